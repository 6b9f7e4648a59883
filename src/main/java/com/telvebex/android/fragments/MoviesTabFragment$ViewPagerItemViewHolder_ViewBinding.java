/*
 * Connects a banner row holder to its view by finding the looping pager and its page indicator by
 * id, and unbind nulls both and refuses a second call.
 */
package com.telvebex.android.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.telvebex.android.R;
import com.rd.PageIndicatorView;

public class MoviesTabFragment$ViewPagerItemViewHolder_ViewBinding implements Unbinder {
  private MoviesTabFragment.ViewPagerItemViewHolder target;

  public MoviesTabFragment$ViewPagerItemViewHolder_ViewBinding(MoviesTabFragment.ViewPagerItemViewHolder target,
      View source) {
    this.target = target;

    // The row layout must contain myviewpager and indicator with these exact types, or
    // construction throws before the holder is usable.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.myviewpager, "field 'viewPager'", LoopingViewPager.class);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'pageIndicatorView'", PageIndicatorView.class);
  }

  @Override
  public void unbind() {
    MoviesTabFragment.ViewPagerItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.pageIndicatorView = null;
  }
}
