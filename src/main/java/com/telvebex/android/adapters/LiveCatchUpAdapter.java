/*
 * Adapter for the live player's catch-up and more-live lists. The adapter keeps its own copy of
 * the items, refilled wholesale by updateListItems. Each row binds the item's small-meta
 * thumbnail, title and caption into a LiveItemViewHolder. A tap hands the bound item to the
 * listener set through setOnItemClickListener.
 */
package com.telvebex.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.telvebex.android.R;
import com.telvebex.android.Utils.ThumnailFetcher;
import com.telvebex.android.customeUI.MyTextView;
import com.telvebex.android.model.CatalogListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the live player's catch-up and more-live tabs: an item's image, title and caption; a
 * tap goes to the listener.
 */
public class LiveCatchUpAdapter extends RecyclerView.Adapter<LiveCatchUpAdapter.LiveItemViewHolder> {

    /**
     * Each row uses the thumbnail made for the small 16:9 meta layout.
     */
    private static final String LAYOUT_TYPE = "t_16_9_small_meta";

    private final Context context;
    private final List<CatalogListItem> itemList = new ArrayList<>();
    private ItemClickListener listener;

    public LiveCatchUpAdapter(Context context) {
        this.context = context;
    }

    public void updateListItems(List<CatalogListItem> items) {
        itemList.clear();
        // Items are copied into the adapter's own list, so later changes to the caller's list do
        // not show until the next update. A null list throws here.
        itemList.addAll(items);
        // The whole list is redrawn, since no per-item changes are worked out.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public LiveItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LiveItemViewHolder(LayoutInflater.from(context).inflate(R.layout.live_catch_up_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LiveItemViewHolder holder, int position) {
        CatalogListItem item = itemList.get(position);
        Picasso.get().load(ThumnailFetcher.fetchAppropriateThumbnail(item.getThumbnails(), LAYOUT_TYPE))
                .placeholder(R.drawable.ic_large_placeholder_16x9)
                .error(R.drawable.ic_large_placeholder_16x9)
                .into(holder.image);
        holder.title.setText(item.getDisplayTitle());
        holder.caption.setText(item.getItemCaption());
        // A new click listener is set on every bind, so a recycled row always opens the item it
        // now shows.
        holder.itemView.setOnClickListener(view -> {
            // The listener is read when the tap happens, so it may be set after binding; while it
            // is null, taps do nothing.
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public interface ItemClickListener {
        void onItemClick(CatalogListItem catalogListItem);
    }

    static class LiveItemViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final MyTextView title;
        final MyTextView caption;

        LiveItemViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            title = view.findViewById(R.id.titleText);
            caption = view.findViewById(R.id.meta_data);
        }
    }
}
