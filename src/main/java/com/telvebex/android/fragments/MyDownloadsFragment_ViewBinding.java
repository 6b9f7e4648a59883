/*
 * Wires a downloads screen's views into MyDownloadsFragment: the constructor finds each view by id
 * and casts it to its field's type. The back view also gets a click listener that calls
 * target.onClick(). The back view is also kept in view7f0a0096, so that unbind can detach that
 * listener after nulling every bound field. Unbind throws if it is called again once the target
 * has been cleared.
 */
package com.telvebex.android.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvebex.android.R;
import com.telvebex.android.customeUI.GradientTextView;
import com.telvebex.android.customeUI.MyTextView;
import com.google.android.material.appbar.AppBarLayout;

public class MyDownloadsFragment_ViewBinding implements Unbinder {
  private MyDownloadsFragment target;

  /**
   * Holds the back view only so that unbind can remove its click listener, because target.back is
   * already null by then.
   */
  private View view7f0a0096;

  public MyDownloadsFragment_ViewBinding(final MyDownloadsFragment target, View source) {
    this.target = target;

    target.categoryBackImg = Utils.findRequiredViewAsType(source, R.id.category_back_img, "field 'categoryBackImg'", ImageView.class);
    target.categoryGradBack = Utils.findRequiredViewAsType(source, R.id.category_grad_back, "field 'categoryGradBack'", TextView.class);
    // Finding and casting happen in two steps so the same view object can be stored in the field
    // and given the listener, and the message names both uses.
    View view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f0a0096 = view;
    // DebouncingOnClickListener drops a click that arrives while the previous click is still being
    // handled, and doClick forwards the rest to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The remaining fields need only a lookup and a type cast; a missing id or a view of another
    // class makes construction throw.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MyTextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", AppCompatImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.downloadList = Utils.findRequiredViewAsType(source, R.id.download_list, "field 'downloadList'", RecyclerView.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.no_internet_image, "field 'noInternetImage'", AppCompatImageView.class);
    target.noIntContainer = Utils.findRequiredViewAsType(source, R.id.no_int_container, "field 'noIntContainer'", LinearLayout.class);
    target.noWatchlistContainer = Utils.findRequiredViewAsType(source, R.id.no_watchlist_container, "field 'noWatchlistContainer'", RelativeLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.videosYouMayLikeContainer = Utils.findRequiredViewAsType(source, R.id.videos_you_may_like_container, "field 'videosYouMayLikeContainer'", RelativeLayout.class);
    target.suggetsionRecyclerView = Utils.findRequiredViewAsType(source, R.id.suggestion_recycler_view, "field 'suggetsionRecyclerView'", RecyclerView.class);
    target.suggestionTile = Utils.findRequiredViewAsType(source, R.id.suggestion_title, "field 'suggestionTile'", MyTextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", MyTextView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.me_name_txt, "field 'nameTxt'", TextView.class);
    target.subscribe = Utils.findRequiredViewAsType(source, R.id.subscribe, "field 'subscribe'", TextView.class);
    target.noDownloadsText = Utils.findRequiredViewAsType(source, R.id.movies_tv_shows_txt, "field 'noDownloadsText'", MyTextView.class);
    target.mMeTab = Utils.findRequiredViewAsType(source, R.id.me, "field 'mMeTab'", GradientTextView.class);
  }

  @Override
  public void unbind() {
    MyDownloadsFragment target = this.target;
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
    target.videosYouMayLikeContainer = null;
    target.suggetsionRecyclerView = null;
    target.suggestionTile = null;
    target.title = null;
    target.nameTxt = null;
    target.subscribe = null;
    target.noDownloadsText = null;
    target.mMeTab = null;

    // The listener is removed through the stored view, because the back field on the target was
    // nulled above.
    view7f0a0096.setOnClickListener(null);
    view7f0a0096 = null;
  }
}
