/*
 * Binds a banner-row holder to its views. The constructor finds the looping pager and the page
 * indicator by id inside the row's view and stores them in the holder. It throws if either is
 * missing or of another type.
 */
package com.telvebex.android.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.telvebex.android.R;
import com.rd.PageIndicatorView;

public class HomePageItemsFragment$ViewPagerItemViewHolder_ViewBinding implements Unbinder {
  private HomePageItemsFragment.ViewPagerItemViewHolder target;

  public HomePageItemsFragment$ViewPagerItemViewHolder_ViewBinding(
      HomePageItemsFragment.ViewPagerItemViewHolder target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.myviewpager, "field 'viewPager'", LoopingViewPager.class);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'pageIndicatorView'", PageIndicatorView.class);
  }

  @Override
  public void unbind() {
    HomePageItemsFragment.ViewPagerItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.pageIndicatorView = null;
  }
}
