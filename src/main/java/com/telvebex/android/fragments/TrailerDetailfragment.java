/*
 * Fills in DetailsFragment's hooks for a trailer. sectionsLayout picks the layout, bindViews
 * creates the holder and wires the watch-later and more-trailers rows, and loadPage writes the
 * loaded details into the holder's views. holder is set in bindViews and read in loadPage's
 * callback, so bindViews has to run before the details arrive.
 */
package com.telvebex.android.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.android.R;
import com.telvebex.android.customeUI.GradientTextView;

/**
 * A trailer's page: its title and details from the server, the trailer in the player, watch later
 * (the bookmarked videos), share, and the catalog's other trailers below.
 */
public class TrailerDetailfragment extends DetailsFragment {

    public static String TAG = TrailerDetailfragment.class.getSimpleName();

    private ViewHolder holder;

    @Override
    int sectionsLayout() {
        return R.layout.trailer_details_sections;
    }

    @Override
    DetailsViewHolder bindViews(View view) {
        holder = new ViewHolder(view);
        // null goes in as the third argument; the watch-later view and its image are what carry
        // the bookmark.
        bindBookmark(holder.mWatchLater, holder.mWatchlaterImage, null);
        loadMore(holder.mMoreTitle, holder.mMoreItemView);
        return holder;
    }

    @Override
    void loadPage() {
        // The callback runs once the details have arrived. Texts are set first, then showItem gets
        // the same details.
        loadItem(details -> {
            holder.header.setText(details.getDisplayTitle());
            // metaData is DetailsFragment's; it builds this line from the details.
            holder.mMetaData.setText(metaData(details));
            holder.mDescription.setText(details.getDescription());
            showItem(details);
        });
    }

    static class ViewHolder extends DetailsViewHolder {
        GradientTextView mMetaData;
        GradientTextView mDescription;
        LinearLayout mPreview;
        GradientTextView mMoreTitle;
        RecyclerView mMoreItemView;
        GradientTextView mAssociatedTitle;
        RecyclerView mAssociatedItemView;

        ViewHolder(View view) {
            super(view);
        }
    }
}
