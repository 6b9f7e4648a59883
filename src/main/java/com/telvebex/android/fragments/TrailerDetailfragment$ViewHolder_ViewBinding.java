/*
 * Connects the views of a trailer detail layout to the fields of TrailerDetailfragment.ViewHolder
 * and later releases them, following the ButterKnife Unbinder contract. The constructor looks up
 * each view in the given root by id, checks its type and stores it in the matching holder field.
 * unbind clears the same fields once and refuses a second call. The two methods must be kept in
 * step: a field added to one list without the other is either never set or never released.
 */
package com.telvebex.android.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvebex.android.R;
import com.telvebex.android.customeUI.GradientTextView;
import com.telvebex.android.customeUI.MyTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.lansarex.ott.instaplaysdk.InstaPlayView;

/**
 * Holds the one target it bound, so each instance can be unbound at most once.
 */
public class TrailerDetailfragment$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is the only state the binding keeps.
   */
  private TrailerDetailfragment.ViewHolder target;

  /**
   * Binding happens eagerly in the constructor, so every listed id must already be present under
   * source when it runs.
   */
  public TrailerDetailfragment$ViewHolder_ViewBinding(TrailerDetailfragment.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that message to say which field failed.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    target.mPlayIcon = Utils.findRequiredViewAsType(source, R.id.play_icon, "field 'mPlayIcon'", ImageView.class);
    // GradientTextView and MyTextView fields are cast to those exact classes, so the layout must
    // declare those classes, not a plain TextView, for these ids.
    target.mMetaData = Utils.findRequiredViewAsType(source, R.id.meta_data, "field 'mMetaData'", GradientTextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", GradientTextView.class);
    target.mDesGradient = Utils.findRequiredViewAsType(source, R.id.gradient_shadow, "field 'mDesGradient'", TextView.class);
    target.mPreview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'mPreview'", LinearLayout.class);
    target.mWatchLater = Utils.findRequiredViewAsType(source, R.id.watchLater, "field 'mWatchLater'", LinearLayout.class);
    target.mShare = Utils.findRequiredViewAsType(source, R.id.share, "field 'mShare'", LinearLayout.class);
    target.mMoreTitle = Utils.findRequiredViewAsType(source, R.id.more_title, "field 'mMoreTitle'", GradientTextView.class);
    target.mMoreItemView = Utils.findRequiredViewAsType(source, R.id.more_item_view, "field 'mMoreItemView'", RecyclerView.class);
    target.mScrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'mScrollLayout'", ScrollView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", AppCompatImageView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MyTextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", AppCompatImageView.class);
    target.mTopbarImage = Utils.findRequiredViewAsType(source, R.id.category_back_img, "field 'mTopbarImage'", ImageView.class);
    target.mGradientBackground = Utils.findRequiredViewAsType(source, R.id.category_grad_back, "field 'mGradientBackground'", TextView.class);
    target.downArrow = Utils.findRequiredViewAsType(source, R.id.downArrow, "field 'downArrow'", AppCompatImageView.class);
    // The player view, its container, title bar and back button are bound like any other view; no
    // playback setup happens here.
    target.mInstaPlayView = Utils.findRequiredViewAsType(source, R.id.instaplay, "field 'mInstaPlayView'", InstaPlayView.class);
    target.mPlayerContainer = Utils.findRequiredViewAsType(source, R.id.player_container, "field 'mPlayerContainer'", RelativeLayout.class);
    target.metaDataHolder = Utils.findRequiredViewAsType(source, R.id.meta_data_holder, "field 'metaDataHolder'", LinearLayout.class);
    target.parentPanel = Utils.findRequiredViewAsType(source, R.id.parentPanel, "field 'parentPanel'", LinearLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", RelativeLayout.class);
    target.mGoBackFromErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_go_back, "field 'mGoBackFromErrorLayout'", GradientTextView.class);
    target.mWatchlaterImage = Utils.findRequiredViewAsType(source, R.id.watchLater_img, "field 'mWatchlaterImage'", ImageView.class);
    target.mPlayerTitleView = Utils.findRequiredViewAsType(source, R.id.player_title_view, "field 'mPlayerTitleView'", LinearLayout.class);
    target.mPlayerBackBtn = Utils.findRequiredViewAsType(source, R.id.player_back_btn, "field 'mPlayerBackBtn'", ImageView.class);
    target.mPlayerTitleTxt = Utils.findRequiredViewAsType(source, R.id.player_title_txt, "field 'mPlayerTitleTxt'", TextView.class);
    // The id is used exactly as spelled in the layout resources, so renaming it means changing
    // both places.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swife_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mSkipPreview = Utils.findRequiredViewAsType(source, R.id.skip_preview, "field 'mSkipPreview'", TextView.class);
    target.mAssociatedTitle = Utils.findRequiredViewAsType(source, R.id.associated_title, "field 'mAssociatedTitle'", GradientTextView.class);
    target.mAssociatedItemView = Utils.findRequiredViewAsType(source, R.id.associated_item_view, "field 'mAssociatedItemView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TrailerDetailfragment.ViewHolder target = this.target;
    // Guards against a second unbind; the field is cleared before the views, so a repeat call
    // always fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the holder outlive its views without keeping them in
    // memory; the holder must not use these fields afterwards.
    target.mImage = null;
    target.mPlayIcon = null;
    target.mMetaData = null;
    target.mDescription = null;
    target.mDesGradient = null;
    target.mPreview = null;
    target.mWatchLater = null;
    target.mShare = null;
    target.mMoreTitle = null;
    target.mMoreItemView = null;
    target.mScrollLayout = null;
    target.back = null;
    target.header = null;
    target.close = null;
    target.mTopbarImage = null;
    target.mGradientBackground = null;
    target.downArrow = null;
    target.mInstaPlayView = null;
    target.mPlayerContainer = null;
    target.metaDataHolder = null;
    target.parentPanel = null;
    target.appBarLayout = null;
    target.mErrorLayout = null;
    target.mGoBackFromErrorLayout = null;
    target.mWatchlaterImage = null;
    target.mPlayerTitleView = null;
    target.mPlayerBackBtn = null;
    target.mPlayerTitleTxt = null;
    target.swipeRefreshLayout = null;
    target.mSkipPreview = null;
    target.mAssociatedTitle = null;
    // This list mirrors the constructor's order; keep both matched when fields change.
    target.mAssociatedItemView = null;
  }
}
