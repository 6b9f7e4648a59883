/*
 * Binds the views of the show details page layout to the fields of
 * ShowDetailsPageFragment.ViewHolder, and later releases them, through ButterKnife's Unbinder
 * contract. The constructor looks up every view under a root View by resource id, checks its type
 * and stores it in the holder field named in the matching message string. The unbind method then
 * sets the same fields back to null and forgets the holder, and it can succeed only once per
 * binding. A field added to the holder for a layout view needs a lookup in the constructor and a
 * matching null assignment in unbind.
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

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvebex.android.R;
import com.telvebex.android.customeUI.GradientTextView;
import com.telvebex.android.customeUI.MyTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.lansarex.ott.instaplaysdk.InstaPlayView;

/**
 * One instance serves one holder and one inflated view tree, and it is the handle the caller keeps
 * to release that binding.
 */
public class ShowDetailsPageFragment$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; non-null from construction until the first unbind call and null
   * afterwards, which is how a repeated unbind is detected.
   */
  private ShowDetailsPageFragment.ViewHolder target;

  /**
   * Performs all lookups eagerly, so every id here must exist inside source; a missing view or one
   * of the wrong class makes ButterKnife's Utils throw an exception whose message includes the
   * quoted field description, and the constructor stops at that line with the earlier fields
   * already assigned.
   */
  public ShowDetailsPageFragment$ViewHolder_ViewBinding(ShowDetailsPageFragment.ViewHolder target,
      View source) {
    // Stored before the lookups so that unbind knows which holder to clear.
    this.target = target;

    // The quoted string only feeds error messages; the id decides which view is found and the
    // class argument decides the required type, so a layout switching to a subclass still binds
    // but a different widget class fails.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    target.mPlayIcon = Utils.findRequiredViewAsType(source, R.id.play_icon, "field 'mPlayIcon'", ImageView.class);
    target.meta_data = Utils.findRequiredViewAsType(source, R.id.meta_data, "field 'meta_data'", GradientTextView.class);
    target.youtubehide = Utils.findRequiredViewAsType(source, R.id.youtubehide, "field 'youtubehide'", ImageView.class);
    target.play_icon_youtube = Utils.findRequiredViewAsType(source, R.id.play_icon_youtube, "field 'play_icon_youtube'", ImageView.class);
    target.play_icon_youtube_replay = Utils.findRequiredViewAsType(source, R.id.play_icon_youtube_replay, "field 'play_icon_youtube_replay'", ImageView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", GradientTextView.class);
    // Field and id names differ here and on several other lines (favoritelin1, category_back_img,
    // swife_container and more), so renaming a layout id means editing the id on that line, not
    // the field name.
    target.mDesGradient = Utils.findRequiredViewAsType(source, R.id.gradient_shadow, "field 'mDesGradient'", TextView.class);
    target.titleEpisode = Utils.findRequiredViewAsType(source, R.id.title_episode, "field 'titleEpisode'", MyTextView.class);
    target.episode_recycler_view = Utils.findRequiredViewAsType(source, R.id.episode_recycler_view, "field 'episode_recycler_view'", RecyclerView.class);
    target.linearlayout_allepisode = Utils.findRequiredViewAsType(source, R.id.linearlayout_allepisode, "field 'linearlayout_allepisode'", LinearLayout.class);
    target.others = Utils.findRequiredViewAsType(source, R.id.others, "field 'others'", GradientTextView.class);
    target.card_all_other_btn = Utils.findRequiredViewAsType(source, R.id.card_all_other_btn, "field 'card_all_other_btn'", RelativeLayout.class);
    target.other_items_view = Utils.findRequiredViewAsType(source, R.id.other_items_view, "field 'other_items_view'", RecyclerView.class);
    target.mFavoritelin = Utils.findRequiredViewAsType(source, R.id.favoritelin1, "field 'mFavoritelin'", LinearLayout.class);
    target.mPlaylist = Utils.findRequiredViewAsType(source, R.id.playlist, "field 'mPlaylist'", LinearLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", AppCompatImageView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MyTextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", AppCompatImageView.class);
    target.mWatchLater = Utils.findRequiredViewAsType(source, R.id.watchLater, "field 'mWatchLater'", LinearLayout.class);
    target.mWatchLaterTxt = Utils.findRequiredViewAsType(source, R.id.watchLater_txt, "field 'mWatchLaterTxt'", GradientTextView.class);
    target.mrating = Utils.findRequiredViewAsType(source, R.id.rating_txt, "field 'mrating'", GradientTextView.class);
    target.mShare = Utils.findRequiredViewAsType(source, R.id.share, "field 'mShare'", LinearLayout.class);
    target.favoriteImage = Utils.findRequiredViewAsType(source, R.id.favorite_img1, "field 'favoriteImage'", ImageView.class);
    target.mPlayerContainer = Utils.findRequiredViewAsType(source, R.id.player_container, "field 'mPlayerContainer'", RelativeLayout.class);
    target.live_image_dummy = Utils.findRequiredViewAsType(source, R.id.live_image_dummy, "field 'live_image_dummy'", ImageView.class);
    target.downArrow = Utils.findRequiredViewAsType(source, R.id.downArrow, "field 'downArrow'", AppCompatImageView.class);
    // InstaPlayView comes from the instaplaysdk package, so the layout must declare that view
    // class, or a subclass, under the instaplay id.
    target.mInstaPlayView = Utils.findRequiredViewAsType(source, R.id.instaplay, "field 'mInstaPlayView'", InstaPlayView.class);
    target.mTopbarImage = Utils.findRequiredViewAsType(source, R.id.category_back_img, "field 'mTopbarImage'", ImageView.class);
    target.mGradientBackground = Utils.findRequiredViewAsType(source, R.id.category_grad_back, "field 'mGradientBackground'", TextView.class);
    target.parentPanel = Utils.findRequiredViewAsType(source, R.id.parentPanel, "field 'parentPanel'", LinearLayout.class);
    target.metaDataHolder = Utils.findRequiredViewAsType(source, R.id.meta_data_holder, "field 'metaDataHolder'", LinearLayout.class);
    target.mScrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'mScrollLayout'", ScrollView.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", RelativeLayout.class);
    target.mComingSoon = Utils.findRequiredViewAsType(source, R.id.coming_soon_layout, "field 'mComingSoon'", RelativeLayout.class);
    target.coming_soon_error = Utils.findRequiredViewAsType(source, R.id.coming_soon_error, "field 'coming_soon_error'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.mGoBackFromErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_go_back, "field 'mGoBackFromErrorLayout'", GradientTextView.class);
    target.mWatchlaterImage = Utils.findRequiredViewAsType(source, R.id.watchLater_img, "field 'mWatchlaterImage'", ImageView.class);
    target.allEpisodes = Utils.findRequiredViewAsType(source, R.id.all_episodes, "field 'allEpisodes'", GradientTextView.class);
    target.mCardAllEpsBtn = Utils.findRequiredViewAsType(source, R.id.card_all_episode_btn, "field 'mCardAllEpsBtn'", RelativeLayout.class);
    target.mPlayerTitleView = Utils.findRequiredViewAsType(source, R.id.player_title_view, "field 'mPlayerTitleView'", LinearLayout.class);
    target.mPlayerBackBtn = Utils.findRequiredViewAsType(source, R.id.player_back_btn, "field 'mPlayerBackBtn'", ImageView.class);
    target.mPlayerTitleTxt = Utils.findRequiredViewAsType(source, R.id.player_title_txt, "field 'mPlayerTitleTxt'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swife_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mSkipPreview = Utils.findRequiredViewAsType(source, R.id.skip_preview, "field 'mSkipPreview'", TextView.class);
    target.otherLinear = Utils.findRequiredViewAsType(source, R.id.other_linear, "field 'otherLinear'", LinearLayout.class);
    target.season_relative = Utils.findRequiredViewAsType(source, R.id.season_relative, "field 'season_relative'", RelativeLayout.class);
    target.recycler_view_seasons = Utils.findRequiredViewAsType(source, R.id.recycler_view_seasons, "field 'recycler_view_seasons'", RecyclerView.class);
    target.description_lin = Utils.findRequiredViewAsType(source, R.id.description_lin, "field 'description_lin'", LinearLayout.class);
    target.recycler_view_episodes = Utils.findRequiredViewAsType(source, R.id.recycler_view_episodes, "field 'recycler_view_episodes'", RecyclerView.class);
    target.progressbarrecyle = Utils.findRequiredViewAsType(source, R.id.progressbarrecyle, "field 'progressbarrecyle'", ProgressBar.class);
    target.add_bookmark = Utils.findRequiredViewAsType(source, R.id.add_bookmark, "field 'add_bookmark'", LinearLayout.class);
    target.bookmark_img = Utils.findRequiredViewAsType(source, R.id.bookmark_img, "field 'bookmark_img'", ImageView.class);
    target.bookmark_txt = Utils.findRequiredViewAsType(source, R.id.bookmark_txt, "field 'bookmark_txt'", GradientTextView.class);
    target.coming_soon = Utils.findRequiredViewAsType(source, R.id.coming_soon, "field 'coming_soon'", MyTextView.class);
    // youtube_fragment is bound as a plain FrameLayout, so the holder only receives the container
    // view, not whatever is later placed inside it.
    target.youtubeFragment = Utils.findRequiredViewAsType(source, R.id.youtube_fragment, "field 'youtubeFragment'", FrameLayout.class);
    target.like_lay = Utils.findRequiredViewAsType(source, R.id.like_lay, "field 'like_lay'", LinearLayout.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", ImageView.class);
    // Last lookup; if any lookup throws, the fields above it are already set on the holder while
    // the binding object never reaches the caller, so no unbind call will clear them.
    target.like_txt = Utils.findRequiredViewAsType(source, R.id.like_txt, "field 'like_txt'", GradientTextView.class);
  }

  /**
   * Drops the holder's references to the bound views so they can be collected once the view tree
   * is gone; call it once, when that tree is torn down.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first while the holder stays reachable for the
    // null assignments below.
    ShowDetailsPageFragment.ViewHolder target = this.target;
    // A second call finds target already null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so from here on this binding keeps no reference to the holder.
    this.target = null;

    // Nulls the same fields the constructor set, in the same order; afterwards any holder code
    // touching these views gets null.
    target.mImage = null;
    target.mPlayIcon = null;
    target.meta_data = null;
    target.youtubehide = null;
    target.play_icon_youtube = null;
    target.play_icon_youtube_replay = null;
    target.description = null;
    target.mDesGradient = null;
    target.titleEpisode = null;
    target.episode_recycler_view = null;
    target.linearlayout_allepisode = null;
    target.others = null;
    target.card_all_other_btn = null;
    target.other_items_view = null;
    target.mFavoritelin = null;
    target.mPlaylist = null;
    target.back = null;
    target.header = null;
    target.close = null;
    target.mWatchLater = null;
    target.mWatchLaterTxt = null;
    target.mrating = null;
    target.mShare = null;
    target.favoriteImage = null;
    target.mPlayerContainer = null;
    target.live_image_dummy = null;
    target.downArrow = null;
    target.mInstaPlayView = null;
    target.mTopbarImage = null;
    target.mGradientBackground = null;
    target.parentPanel = null;
    target.metaDataHolder = null;
    target.mScrollLayout = null;
    target.mErrorLayout = null;
    target.mComingSoon = null;
    target.coming_soon_error = null;
    target.appBarLayout = null;
    target.mGoBackFromErrorLayout = null;
    target.mWatchlaterImage = null;
    target.allEpisodes = null;
    target.mCardAllEpsBtn = null;
    target.mPlayerTitleView = null;
    target.mPlayerBackBtn = null;
    target.mPlayerTitleTxt = null;
    target.swipeRefreshLayout = null;
    target.mSkipPreview = null;
    target.otherLinear = null;
    target.season_relative = null;
    target.recycler_view_seasons = null;
    target.description_lin = null;
    target.recycler_view_episodes = null;
    target.progressbarrecyle = null;
    target.add_bookmark = null;
    target.bookmark_img = null;
    target.bookmark_txt = null;
    target.coming_soon = null;
    target.youtubeFragment = null;
    target.like_lay = null;
    target.like = null;
    // Last field cleared; the holder object is not reset in any other way.
    target.like_txt = null;
  }
}
