/*
 * Binds the movies fragment's row container and swipe-refresh layout from its root view; unbind
 * clears both and throws if it is run twice.
 */
package com.telvebex.android.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvebex.android.R;

public class MoviesTabFragment_ViewBinding implements Unbinder {
  private MoviesTabFragment target;

  public MoviesTabFragment_ViewBinding(MoviesTabFragment target, View source) {
    this.target = target;

    target.homePageItem = Utils.findRequiredViewAsType(source, R.id.homePageItem, "field 'homePageItem'", LinearLayout.class);
    // The layout must declare the id swife_container as a SwipeRefreshLayout, or construction
    // throws.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swife_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MoviesTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homePageItem = null;
    target.swipeRefreshLayout = null;
  }
}
