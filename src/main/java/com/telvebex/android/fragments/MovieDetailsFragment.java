/*
 * Fills the shared details page with a movie's layout and views. bindViews builds the holder,
 * hooks up the common actions and starts the "more" row. loadPage then puts the loaded details
 * into the header, the title, the metadata and the description, and passes them to showItem.
 */
package com.telvebex.android.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.android.R;
import com.telvebex.android.customeUI.GradientTextView;
import com.telvebex.android.customeUI.MyTextView;

import at.grabner.circleprogress.CircleProgressView;

/**
 * A movie's page: its title, details and like count from the server, the movie in the player, like,
 * bookmark, playlist, share, the download button (an encrypted download whose progress fills the
 * circle), and more of the catalog below.
 */
public class MovieDetailsFragment extends DetailsFragment {

    public static String TAG = MovieDetailsFragment.class.getSimpleName();

    /**
     * Set in bindViews and cleared in onDestroyView; loadPage and showComingSoon rely on it being
     * set.
     */
    private ViewHolder holder;

    @Override
    int sectionsLayout() {
        return R.layout.movie_details_sections;
    }

    @Override
    DetailsViewHolder bindViews(View view) {
        holder = new ViewHolder(view);
        bindActions(holder);
        loadMore(holder.linaerlayout_moretitle, holder.mMoreItemView);
        return holder;
    }

    @Override
    void loadPage() {
        loadItem(details -> {
            // The header and the item title show the same display title.
            holder.header.setText(details.getDisplayTitle());
            holder.item_title.setText(details.getDisplayTitle());
            holder.mMetaData.setText(metaData(details));
            holder.mDescription.setText(details.getDescription());
            showItem(details);
        });
    }

    @Override
    void showComingSoon() {
        super.showComingSoon();
        // Shows the coming-soon image after the base class has done its part.
        holder.mCommingSoon.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        // Cleared so that the page's views are not held once the view is gone.
        holder = null;
        super.onDestroyView();
    }

    static class ViewHolder extends DetailsActionsViewHolder {
        GradientTextView mMetaData;
        GradientTextView mDescription;
        MyTextView item_title;
        LinearLayout layout_preview;
        LinearLayout linaerlayout_moretitle;
        LinearLayout downloadLayout;
        ProgressBar mProgressBar;
        CircleProgressView circleProgressView;
        ImageView download;
        GradientTextView downloadText;
        GradientTextView mWatchlaterTxt;
        GradientTextView mMoreTitle;
        RecyclerView mMoreItemView;
        GradientTextView mAssociatedTitle;
        RecyclerView mAssociatedItemView;
        LinearLayout mAssociatedViewHolder;
        LinearLayout linsecond;
        ImageView mCommingSoon;
        RelativeLayout card_all_episode_btn;

        ViewHolder(View view) {
            super(view);
        }
    }
}
