/*
 * Lists episode items in a RecyclerView with one layout, leaves drawing to EpisodeItemViewHolder
 * and forwards item taps to a single ItemClickListener. updateItems replaces the backing list and
 * redraws every row.
 */
package com.telvebex.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.android.R;
import com.telvebex.android.model.Item;
import com.telvebex.android.viewholders.EpisodeItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class EpisodesAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Item> itemList;
    private ItemClickListener listener;

    public EpisodesAdapter(Context context) {
        this.context = context;
        itemList = new ArrayList<>();
    }

    public void updateItems(List<Item> itemList) {
        // A different old list is cleared before it is dropped, so any caller still holding it
        // sees it emptied; passing the same list again keeps its contents.
        if (this.itemList != null && this.itemList != itemList) {
            this.itemList.clear();
        }
        // Keeps the caller's list itself, which may be null; getItemCount treats null as empty.
        this.itemList = itemList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.t_16_9_small_title_meta, parent, false);
        return new EpisodeItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((EpisodeItemViewHolder) holder).updateUI(itemList.get(position));
        ((EpisodeItemViewHolder) holder).itemView.setTag(itemList.get(position));
        ((EpisodeItemViewHolder) holder).setOnItemClickListener(new EpisodeItemViewHolder.ItemClickListener() {
            @Override
            public void onItemClick(Item item) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return itemList != null ? itemList.size() : 0;
    }

    public interface ItemClickListener {
        void onItemClick(Item item);
    }
}
