/*
 * Binds the fragment's root views. The constructor finds the vertical row container and the nested
 * scroll view by id and stores them in the fragment's fields. It throws if either is missing or of
 * another type.
 */
package com.telvebex.android.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvebex.android.R;

public class HomePageItemsFragment_ViewBinding implements Unbinder {
  private HomePageItemsFragment target;

  public HomePageItemsFragment_ViewBinding(HomePageItemsFragment target, View source) {
    this.target = target;

    target.homePageItem = Utils.findRequiredViewAsType(source, R.id.homePageItem, "field 'homePageItem'", LinearLayout.class);
    target.nestedScrollview = Utils.findRequiredViewAsType(source, R.id.nestedScrollview, "field 'nestedScrollview'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    HomePageItemsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homePageItem = null;
    target.nestedScrollview = null;
  }
}
