/*
 * Binds a list-row holder to its views. The constructor finds the title text, the horizontal list
 * and the more layout by id inside the row's view and stores them in the holder's fields. It
 * throws if any of them is missing or of another type.
 */
package com.telvebex.android.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvebex.android.R;
import com.telvebex.android.customeUI.GradientTextView;

public class HomePageItemsFragment$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  private HomePageItemsFragment.RecyclerItemViewHolder target;

  public HomePageItemsFragment$RecyclerItemViewHolder_ViewBinding(
      HomePageItemsFragment.RecyclerItemViewHolder target, View source) {
    this.target = target;

    target.displayTitle = Utils.findRequiredViewAsType(source, R.id.display_title, "field 'displayTitle'", GradientTextView.class);
    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recyclerViewItem, "field 'recyclerViewItem'", RecyclerView.class);
    target.more_items = Utils.findRequiredViewAsType(source, R.id.moreitems, "field 'more_items'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomePageItemsFragment.RecyclerItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.displayTitle = null;
    target.recyclerViewItem = null;
    target.more_items = null;
  }
}
