/*
 * Shows tiles for any CatalogListItem type. The adapter keeps the caller's list, binds each item's
 * thumbnail through Picasso and its title, and forwards taps, with the item, to an optional
 * listener. updateSearchItems replaces the contents in place and redraws all tiles.
 */
package com.telvebex.android.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.telvebex.android.R;
import com.telvebex.android.Utils.ThumnailFetcher;
import com.telvebex.android.customeUI.MyTextView;
import com.telvebex.android.model.CatalogListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The search screen's tiles of items: each item's image and title; a tap goes to the listener.
 */
public class SearchItemsAdapter<T extends CatalogListItem> extends RecyclerView.Adapter<SearchItemsAdapter.TileHolder> {

    private final FragmentActivity activity;
    /**
     * The same list object the constructor received, not a copy: updateSearchItems clears and
     * refills it, so the caller's list changes too.
     */
    private final List<T> items;
    private OnSearchItemClickListener<T> listener;

    public SearchItemsAdapter(FragmentActivity activity, ArrayList<T> items) {
        this.activity = activity;
        this.items = items;
    }

    public void updateSearchItems(List<T> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void setOnSearchItemClickListner(OnSearchItemClickListener<T> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public TileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TileHolder(LayoutInflater.from(activity).inflate(R.layout.search_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TileHolder holder, int position) {
        T item = items.get(position);
        // Loads the thumbnail that ThumnailFetcher picks for this size key; the placeholder shows
        // while loading and stays if loading fails.
        Picasso.get().load(ThumnailFetcher.fetchAppropriateThumbnail(item.getThumbnails(), "t_16_9_small_meta"))
                .placeholder(R.drawable.ic_large_placeholder_16x9)
                .error(R.drawable.ic_large_placeholder_16x9)
                .into(holder.image);
        holder.title.setText(item.getTitle());
        holder.itemView.setOnClickListener(view -> {
            // Taps made before a listener is set are ignored; the listener is read at tap time, so
            // one set after binding still receives taps.
            if (listener != null) {
                listener.onSearchItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnSearchItemClickListener<T> {
        void onSearchItemClick(T item);
    }

    /**
     * Looks up the image and title once per inflated view, so binding does not search the view
     * tree again.
     */
    static class TileHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final MyTextView title;

        TileHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            title = view.findViewById(R.id.titleText);
        }
    }
}
