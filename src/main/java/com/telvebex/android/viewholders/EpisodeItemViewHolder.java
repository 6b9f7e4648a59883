/*
 * Binds an Item to a small 16:9 tile. updateUI picks the thumbnail that suits this layout type and
 * loads it with Picasso behind a placeholder, then sets the display title and the duration text. A
 * tap on the whole tile passes the bound Item to the listener, if one is set.
 */
package com.telvebex.android.viewholders;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.telvebex.android.R;
import com.telvebex.android.Utils.ThumnailFetcher;
import com.telvebex.android.customeUI.MyTextView;
import com.telvebex.android.model.Item;

/**
 * A tile of an episode or "more" item (layout t_16_9_small_title_meta): its image, title and
 * caption; a tap goes to the listener.
 */
public class EpisodeItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Tells ThumnailFetcher which layout the thumbnail is for, so it can choose among the item's
     * thumbnails.
     */
    private static final String LAYOUT_TYPE = "t_16_9_small_title_meta";

    private final ImageView image;
    private final MyTextView title;
    private final MyTextView meta;
    private Item item;
    private ItemClickListener listener;

    public EpisodeItemViewHolder(@NonNull View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.image);
        title = itemView.findViewById(R.id.titleText);
        meta = itemView.findViewById(R.id.meta_data);
        // The listener is read at tap time, so setting it after construction still works; a tap
        // before updateUI passes null.
        itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
    }

    public void updateUI(Item item) {
        this.item = item;
        Picasso.get().load(ThumnailFetcher.fetchAppropriateThumbnail(item.getThumbnails(), LAYOUT_TYPE))
                .placeholder(R.drawable.ic_large_placeholder_16x9).into(image);
        title.setText(item.getDisplayTitle());
        // The caption shows the item's duration string, not a description.
        meta.setText(item.getDurationString());
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(Item item);
    }
}
