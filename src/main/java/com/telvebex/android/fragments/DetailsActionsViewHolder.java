/*
 * Holds the action views that the movie and show pages share below their titles, on top of what
 * DetailsViewHolder holds. DetailsFragment.bindActions takes the like, bookmark and playlist views
 * from here and wires them, while the download and rating views are used by the pages themselves.
 */
package com.telvebex.android.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telvebex.android.customeUI.GradientTextView;

/**
 * The views that the movie and show pages share below their titles (layout details_common): the
 * rating, like, bookmark, favourite, playlist, and the YouTube player's place.
 */
class DetailsActionsViewHolder extends DetailsViewHolder {

    GradientTextView mrating;
    LinearLayout like_lay;
    ImageView like;
    GradientTextView like_txt;
    LinearLayout add_bookmark;
    ImageView bookmark_img;
    GradientTextView bookmark_txt;
    LinearLayout mFavoritelin;
    ImageView favoriteImage;
    LinearLayout mPlaylist;
    FrameLayout youtubeFragment;
    ImageView youtubehide;
    ImageView play_icon_youtube;
    ImageView play_icon_youtube_replay;
    ImageView live_image_dummy;

    DetailsActionsViewHolder(View view) {
        super(view);
    }
}
