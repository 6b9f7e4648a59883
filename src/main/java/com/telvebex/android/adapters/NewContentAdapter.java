/*
 * Shows catalog items in a RecyclerView using one of two row layouts, chosen by each item's layout
 * type string. getItemViewType and onBindViewHolder run the same case-insensitive test for
 * "t_16_9_news": matches get the live row, all others the recycler row. onCreateViewHolder
 * inflates the layout for that view type. updateData swaps in a new list and redraws.
 */
package com.telvebex.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.android.R;
import com.telvebex.android.model.CatalogListItem;
import com.telvebex.android.viewholders.NewContentRecylerViewHolder;
import com.telvebex.android.viewholders.NewLiveContentViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NewContentAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty, so getItemCount returns 0 until updateData is called; afterwards it holds the
     * caller's list reference.
     */
    private List<CatalogListItem> items;
    private Context context;

    private static final int T_16_9_NEWS = 1;
    private static final int T_16_9_BIG_META = 2;

    public NewContentAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {

        // Calling equalsIgnoreCase on the literal means a null layout type falls to
        // T_16_9_BIG_META, but getCatalogObject must be non-null.
        if ("t_16_9_news".equalsIgnoreCase(items.get(position).getCatalogObject().getLayoutType())) {
            return T_16_9_NEWS;
        } else
            return T_16_9_BIG_META;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        switch (viewType) {
            case T_16_9_NEWS: {
                view = LayoutInflater.from(context).inflate(R.layout.new_content_live, parent, false);
                holder = new NewLiveContentViewHolder(view);
            }
            // Without this break, news rows would fall into the default case and end up with the
            // recycler layout and holder.
            break;
            default: {
                view = LayoutInflater.from(context).inflate(R.layout.new_content_recycler_item, parent, false);
                holder = new NewContentRecylerViewHolder(view);
            }
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CatalogListItem newContentListItem = items.get(position);
        // Repeats the getItemViewType test, so each cast matches the holder created for this
        // position's view type.
        if ("t_16_9_news".equalsIgnoreCase(newContentListItem.getCatalogObject().getLayoutType())) {
            NewLiveContentViewHolder newContentRecylerViewHolder = (NewLiveContentViewHolder) holder;
            newContentRecylerViewHolder.itemView.setTag(newContentListItem);
            newContentRecylerViewHolder.updateUI(newContentListItem);
        } else {
            NewContentRecylerViewHolder newContentRecylerViewHolder = (NewContentRecylerViewHolder) holder;
            newContentRecylerViewHolder.itemView.setTag(newContentListItem);
            // Every non-news row is drawn with the fixed "t_1_1_album_meta" style, whatever its
            // own layout type.
            newContentRecylerViewHolder.updateUI(newContentListItem, "t_1_1_album_meta");
        }

    }

    public void updateData(List<CatalogListItem> items) {
        this.items = items;
        // No diff is computed, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
