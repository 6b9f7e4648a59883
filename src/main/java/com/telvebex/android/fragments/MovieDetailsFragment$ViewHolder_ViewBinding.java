/*
 * Fills the view fields of a MovieDetailsFragment.ViewHolder from an inflated layout, and later
 * clears them. The constructor looks up each field's view by resource ID inside a source view and
 * casts it to the field's declared type. It throws as soon as any view is absent or of the wrong
 * class. It keeps the holder in its one private field, which unbind reads, nulls out and then uses
 * to set each bound view reference back to null. The calls must therefore come in order: construct
 * once, then unbind at most once.
 */
package com.telvebex.android.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.grabner.circleprogress.CircleProgressView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvebex.android.R;
import com.telvebex.android.customeUI.GradientTextView;
import com.telvebex.android.customeUI.MyTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.lansarex.ott.instaplaysdk.InstaPlayView;

/**
 * Implements Butter Knife's Unbinder so that a holder's owner can release every view reference
 * through one call, without knowing the individual fields.
 */
public class MovieDetailsFragment$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The only state this object holds. It is non-null from construction until the first unbind, and
   * unbind uses it to detect a second call.
   */
  private MovieDetailsFragment.ViewHolder target;

  /**
   * The source is searched by ID with findViewById, so it must be the root of the inflated layout,
   * or an ancestor of it, that contains every listed ID. A partial layout makes the first missing
   * ID throw, and the holder is then left only partly filled.
   */
  public MovieDetailsFragment$ViewHolder_ViewBinding(MovieDetailsFragment.ViewHolder target,
      View source) {
    // Stored before any lookup runs. If a lookup throws, the constructor aborts and no binder
    // object is returned to call unbind on.
    this.target = target;

    // The quoted field description is used only to build the exception message. When R.id.image is
    // missing, for example, the error names field 'mImage' and does not just report an unknown ID.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    target.mPlayIcon = Utils.findRequiredViewAsType(source, R.id.play_icon, "field 'mPlayIcon'", ImageView.class);
    target.mMetaData = Utils.findRequiredViewAsType(source, R.id.meta_data, "field 'mMetaData'", GradientTextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", GradientTextView.class);
    target.mDesGradient = Utils.findRequiredViewAsType(source, R.id.gradient_shadow, "field 'mDesGradient'", TextView.class);
    target.item_title = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'item_title'", MyTextView.class);
    target.layout_preview = Utils.findRequiredViewAsType(source, R.id.layout_preview, "field 'layout_preview'", LinearLayout.class);
    target.linaerlayout_moretitle = Utils.findRequiredViewAsType(source, R.id.linaerlayout_moretitle, "field 'linaerlayout_moretitle'", LinearLayout.class);
    target.youtubehide = Utils.findRequiredViewAsType(source, R.id.youtubehide, "field 'youtubehide'", ImageView.class);
    target.play_icon_youtube = Utils.findRequiredViewAsType(source, R.id.play_icon_youtube, "field 'play_icon_youtube'", ImageView.class);
    target.play_icon_youtube_replay = Utils.findRequiredViewAsType(source, R.id.play_icon_youtube_replay, "field 'play_icon_youtube_replay'", ImageView.class);
    target.downloadLayout = Utils.findRequiredViewAsType(source, R.id.download_layout, "field 'downloadLayout'", LinearLayout.class);
    // The lookup type must match the view class the layout declares for that ID or one of its
    // superclasses. A cast that fails ends binding with an IllegalStateException that carries the
    // same field description.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.circleProgressView = Utils.findRequiredViewAsType(source, R.id.download_prog, "field 'circleProgressView'", CircleProgressView.class);
    target.download = Utils.findRequiredViewAsType(source, R.id.download, "field 'download'", ImageView.class);
    target.downloadText = Utils.findRequiredViewAsType(source, R.id.downloadText, "field 'downloadText'", GradientTextView.class);
    target.mWatchLater = Utils.findRequiredViewAsType(source, R.id.watchLater, "field 'mWatchLater'", LinearLayout.class);
    target.mFavoritelin = Utils.findRequiredViewAsType(source, R.id.favoritelin1, "field 'mFavoritelin'", LinearLayout.class);
    target.mPlaylist = Utils.findRequiredViewAsType(source, R.id.playlist, "field 'mPlaylist'", LinearLayout.class);
    target.mrating = Utils.findRequiredViewAsType(source, R.id.rating_txt, "field 'mrating'", GradientTextView.class);
    target.mWatchlaterTxt = Utils.findRequiredViewAsType(source, R.id.watchLater_txt, "field 'mWatchlaterTxt'", GradientTextView.class);
    target.live_image_dummy = Utils.findRequiredViewAsType(source, R.id.live_image_dummy, "field 'live_image_dummy'", ImageView.class);
    target.mShare = Utils.findRequiredViewAsType(source, R.id.share, "field 'mShare'", LinearLayout.class);
    target.mMoreTitle = Utils.findRequiredViewAsType(source, R.id.more_title, "field 'mMoreTitle'", GradientTextView.class);
    target.mMoreItemView = Utils.findRequiredViewAsType(source, R.id.more_item_view, "field 'mMoreItemView'", RecyclerView.class);
    target.mScrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'mScrollLayout'", ScrollView.class);
    // Three fields here (back, close and downArrow) are typed as AppCompatImageView rather than
    // ImageView. Their layout tags must therefore inflate to that class or a subclass, or the cast
    // check fails.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", AppCompatImageView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MyTextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", AppCompatImageView.class);
    target.mTopbarImage = Utils.findRequiredViewAsType(source, R.id.category_back_img, "field 'mTopbarImage'", ImageView.class);
    target.mGradientBackground = Utils.findRequiredViewAsType(source, R.id.category_grad_back, "field 'mGradientBackground'", TextView.class);
    target.downArrow = Utils.findRequiredViewAsType(source, R.id.downArrow, "field 'downArrow'", AppCompatImageView.class);
    // Binds a player view from an external SDK in the same way as the platform widgets. The layout
    // must include that SDK's view class under R.id.instaplay for binding to succeed.
    target.mInstaPlayView = Utils.findRequiredViewAsType(source, R.id.instaplay, "field 'mInstaPlayView'", InstaPlayView.class);
    target.mPlayerContainer = Utils.findRequiredViewAsType(source, R.id.player_container, "field 'mPlayerContainer'", RelativeLayout.class);
    target.metaDataHolder = Utils.findRequiredViewAsType(source, R.id.meta_data_holder, "field 'metaDataHolder'", LinearLayout.class);
    target.parentPanel = Utils.findRequiredViewAsType(source, R.id.parentPanel, "field 'parentPanel'", LinearLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", RelativeLayout.class);
    target.mGoBackFromErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_go_back, "field 'mGoBackFromErrorLayout'", GradientTextView.class);
    target.mWatchlaterImage = Utils.findRequiredViewAsType(source, R.id.watchLater_img, "field 'mWatchlaterImage'", ImageView.class);
    target.favoriteImage = Utils.findRequiredViewAsType(source, R.id.favorite_img1, "field 'favoriteImage'", ImageView.class);
    target.add_bookmark = Utils.findRequiredViewAsType(source, R.id.add_bookmark, "field 'add_bookmark'", LinearLayout.class);
    target.bookmark_img = Utils.findRequiredViewAsType(source, R.id.bookmark_img, "field 'bookmark_img'", ImageView.class);
    target.bookmark_txt = Utils.findRequiredViewAsType(source, R.id.bookmark_txt, "field 'bookmark_txt'", GradientTextView.class);
    target.mPlayerTitleView = Utils.findRequiredViewAsType(source, R.id.player_title_view, "field 'mPlayerTitleView'", LinearLayout.class);
    target.mPlayerBackBtn = Utils.findRequiredViewAsType(source, R.id.player_back_btn, "field 'mPlayerBackBtn'", ImageView.class);
    target.mPlayerTitleTxt = Utils.findRequiredViewAsType(source, R.id.player_title_txt, "field 'mPlayerTitleTxt'", TextView.class);
    // The ID name is spelled differently from the field name. Renaming either the ID or the field
    // means changing both this lookup and the matching line in unbind.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swife_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mSkipPreview = Utils.findRequiredViewAsType(source, R.id.skip_preview, "field 'mSkipPreview'", TextView.class);
    target.mAssociatedTitle = Utils.findRequiredViewAsType(source, R.id.associated_title, "field 'mAssociatedTitle'", GradientTextView.class);
    target.mAssociatedItemView = Utils.findRequiredViewAsType(source, R.id.associated_item_view, "field 'mAssociatedItemView'", RecyclerView.class);
    target.mAssociatedViewHolder = Utils.findRequiredViewAsType(source, R.id.associated_view_holder, "field 'mAssociatedViewHolder'", LinearLayout.class);
    target.linsecond = Utils.findRequiredViewAsType(source, R.id.linsecond, "field 'linsecond'", LinearLayout.class);
    target.mCommingSoon = Utils.findRequiredViewAsType(source, R.id.comming_soon_image, "field 'mCommingSoon'", ImageView.class);
    // youtubeFragment is bound as a plain FrameLayout container, so only the container view is
    // looked up here.
    target.youtubeFragment = Utils.findRequiredViewAsType(source, R.id.youtube_fragment, "field 'youtubeFragment'", FrameLayout.class);
    target.card_all_episode_btn = Utils.findRequiredViewAsType(source, R.id.card_all_episode_btn, "field 'card_all_episode_btn'", RelativeLayout.class);
    target.like_lay = Utils.findRequiredViewAsType(source, R.id.like_lay, "field 'like_lay'", LinearLayout.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", ImageView.class);
    // The last required lookup. Adding a field to the holder needs a matching lookup above and a
    // matching null assignment in unbind, or the field is either never filled or kept after
    // release.
    target.like_txt = Utils.findRequiredViewAsType(source, R.id.like_txt, "field 'like_txt'", GradientTextView.class);
  }

  /**
   * Releases the holder's view references so the views and their context can be garbage-collected
   * while the holder object itself is still reachable.
   */
  @Override
  public void unbind() {
    // Copied to a local because the field is cleared before the field-by-field reset below, which
    // keeps working through this local reference.
    MovieDetailsFragment.ViewHolder target = this.target;
    // Makes a second unbind fail loudly instead of silently doing nothing. A second call finds the
    // field already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that this binder no longer holds the holder even while the individual
    // fields are still being reset.
    this.target = null;

    // Each field assigned in the constructor is reset here in the same order. The holder must not
    // touch any of these views after unbind, since every one of them is now null.
    target.mImage = null;
    target.mPlayIcon = null;
    target.mMetaData = null;
    target.mDescription = null;
    target.mDesGradient = null;
    target.item_title = null;
    target.layout_preview = null;
    target.linaerlayout_moretitle = null;
    target.youtubehide = null;
    target.play_icon_youtube = null;
    target.play_icon_youtube_replay = null;
    target.downloadLayout = null;
    target.mProgressBar = null;
    target.circleProgressView = null;
    target.download = null;
    target.downloadText = null;
    target.mWatchLater = null;
    target.mFavoritelin = null;
    target.mPlaylist = null;
    target.mrating = null;
    target.mWatchlaterTxt = null;
    target.live_image_dummy = null;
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
    target.favoriteImage = null;
    target.add_bookmark = null;
    target.bookmark_img = null;
    target.bookmark_txt = null;
    target.mPlayerTitleView = null;
    target.mPlayerBackBtn = null;
    target.mPlayerTitleTxt = null;
    target.swipeRefreshLayout = null;
    target.mSkipPreview = null;
    target.mAssociatedTitle = null;
    target.mAssociatedItemView = null;
    target.mAssociatedViewHolder = null;
    target.linsecond = null;
    target.mCommingSoon = null;
    target.youtubeFragment = null;
    target.card_all_episode_btn = null;
    target.like_lay = null;
    target.like = null;
    // After this the holder keeps none of the bound views, and this binder keeps no holder.
    // Re-binding the holder requires constructing a new binder with a fresh source view.
    target.like_txt = null;
  }
}
