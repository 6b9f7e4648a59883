/*
 * Connects an EpisodesDownloadFragment's fields to its inflated layout: the top bar, the download
 * list, and the containers and text used for the no-internet and empty states. Taps on the back
 * view go to the fragment's onClick through a debouncing listener. unbind nulls every field and
 * detaches that listener, and can run only once per binding.
 */
package com.telvebex.android.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvebex.android.R;
import com.telvebex.android.customeUI.MyTextView;
import com.google.android.material.appbar.AppBarLayout;

public class EpisodesDownloadFragment_ViewBinding implements Unbinder {
  private EpisodesDownloadFragment target;

  /**
   * Holds the back view so unbind can clear its listener even after target.back has been set to
   * null.
   */
  private View backView;

  @UiThread
  public EpisodesDownloadFragment_ViewBinding(final EpisodesDownloadFragment target, View source) {
    this.target = target;

    target.categoryBackImg = Utils.findRequiredViewAsType(source, R.id.category_back_img, "field 'categoryBackImg'", ImageView.class);
    target.categoryGradBack = Utils.findRequiredViewAsType(source, R.id.category_grad_back, "field 'categoryGradBack'", TextView.class);
    // The back view is fetched untyped because it gets both a field and a click listener; castView
    // then requires an ImageView.
    View view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener ignores a tap that arrives before the previous one is handled, so
    // repeated taps call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MyTextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", AppCompatImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.downloadList = Utils.findRequiredViewAsType(source, R.id.download_list, "field 'downloadList'", RecyclerView.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.no_internet_image, "field 'noInternetImage'", AppCompatImageView.class);
    target.noIntContainer = Utils.findRequiredViewAsType(source, R.id.no_int_container, "field 'noIntContainer'", LinearLayout.class);
    target.noWatchlistContainer = Utils.findRequiredViewAsType(source, R.id.no_watchlist_container, "field 'noWatchlistContainer'", RelativeLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    // noDownloadsText is filled from the view with id movies_tv_shows_txt, not from an id matching
    // its name.
    target.noDownloadsText = Utils.findRequiredViewAsType(source, R.id.movies_tv_shows_txt, "field 'noDownloadsText'", MyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EpisodesDownloadFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryBackImg = null;
    target.categoryGradBack = null;
    target.back = null;
    target.header = null;
    target.close = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.downloadList = null;
    target.noInternetImage = null;
    target.noIntContainer = null;
    target.noWatchlistContainer = null;
    target.parent = null;
    target.noDownloadsText = null;

    // Removing the listener breaks the link from the view to the fragment, which the anonymous
    // listener holds.
    backView.setOnClickListener(null);
    backView = null;
  }
}
