/*
 * Holds the views that every details page shares, so each page's own holder can add only what
 * differs. Construction does all the work: the constructor hands the holder and the inflated root
 * to ButterKnife, which fills every field in one pass. There is no other shared state and no later
 * call order to keep. The fields stay unset until that bind has run.
 */
package com.telvebex.android.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.lansarex.ott.instaplaysdk.InstaPlayView;
import com.telvebex.android.customeUI.GradientTextView;
import com.telvebex.android.customeUI.MyTextView;

import butterknife.ButterKnife;

/**
 * The views that every details page binds (layout fragment_details): its bar, its player and its
 * error layout. Each page's ViewHolder adds its own; ButterKnife binds them all through that
 * ViewHolder's _ViewBinding.
 */
class DetailsViewHolder {

    ImageView mImage;
    ImageView mPlayIcon;
    TextView mDesGradient;
    LinearLayout mWatchLater;
    LinearLayout mShare;
    ScrollView mScrollLayout;
    AppCompatImageView back;
    MyTextView header;
    AppCompatImageView close;
    ImageView mTopbarImage;
    TextView mGradientBackground;
    AppCompatImageView downArrow;
    InstaPlayView mInstaPlayView;
    RelativeLayout mPlayerContainer;
    LinearLayout metaDataHolder;
    LinearLayout parentPanel;
    AppBarLayout appBarLayout;
    RelativeLayout mErrorLayout;
    GradientTextView mGoBackFromErrorLayout;
    ImageView mWatchlaterImage;
    LinearLayout mPlayerTitleView;
    ImageView mPlayerBackBtn;
    TextView mPlayerTitleTxt;
    SwipeRefreshLayout swipeRefreshLayout;
    TextView mSkipPreview;

    DetailsViewHolder(View view) {
        // Binding runs inside the constructor, so every field is set as soon as the holder exists.
        // The view passed in must be the inflated page root that contains these views.
        ButterKnife.bind(this, view);
    }
}
