/*
 * Connects a movies-tab row holder to its row view: the constructor finds the title text,
 * horizontal list and more-items layout by id and stores them in the holder, and unbind nulls them
 * and may run only once.
 */
package com.telvebex.android.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvebex.android.R;
import com.telvebex.android.customeUI.GradientTextView;

public class MoviesTabFragment$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  private MoviesTabFragment.RecyclerItemViewHolder target;

  public MoviesTabFragment$RecyclerItemViewHolder_ViewBinding(MoviesTabFragment.RecyclerItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the view has no view with that id or the view has another type, and
    // the quoted field text goes into the message.
    target.displayTitle = Utils.findRequiredViewAsType(source, R.id.display_title, "field 'displayTitle'", GradientTextView.class);
    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recyclerViewItem, "field 'recyclerViewItem'", RecyclerView.class);
    target.more_items = Utils.findRequiredViewAsType(source, R.id.moreitems, "field 'more_items'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MoviesTabFragment.RecyclerItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.displayTitle = null;
    target.recyclerViewItem = null;
    target.more_items = null;
  }
}
