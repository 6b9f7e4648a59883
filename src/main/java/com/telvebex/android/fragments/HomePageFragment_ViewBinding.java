/*
 * Binds eight views of a HomePageFragment's layout into its fields and later clears them.
 * Construction looks each id up under source and fails on the first missing or mistyped view,
 * while unbind clears the fields and may be called only once.
 */
package com.telvebex.android.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvebex.android.R;
import com.telvebex.android.customeUI.ContentWrappingViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class HomePageFragment_ViewBinding implements Unbinder {
    private HomePageFragment target;

    public HomePageFragment_ViewBinding(HomePageFragment target, View source) {
        this.target = target;

        // The view under R.id.pager must be a ContentWrappingViewPager or a subclass of it,
        // otherwise the type check throws.
        target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ContentWrappingViewPager.class);
        target.mTabView = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabView'", TabLayout.class);
        target.mImageBackGround = Utils.findRequiredViewAsType(source, R.id.image_id, "field 'mImageBackGround'", ImageView.class);
        // Field names and ids differ here and on the next lines: mSerachIcon is the LinearLayout
        // under R.id.home_search, and swipeRefreshLayout comes from R.id.swife_container.
        target.mSerachIcon = Utils.findRequiredViewAsType(source, R.id.home_search, "field 'mSerachIcon'", LinearLayout.class);
        target.mCollapsToolBar = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mCollapsToolBar'", AppBarLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.nestedScroll, "field 'scrollView'", NestedScrollView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swife_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.live_banner = Utils.findRequiredViewAsType(source, R.id.live_banner, "field 'live_banner'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The stored target is cleared before the fields, so a repeated unbind throws
        // IllegalStateException.
        HomePageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPager = null;
        target.mTabView = null;
        target.mImageBackGround = null;
        target.mSerachIcon = null;
        target.mCollapsToolBar = null;
        target.scrollView = null;
        target.swipeRefreshLayout = null;
        target.live_banner = null;
    }
}
