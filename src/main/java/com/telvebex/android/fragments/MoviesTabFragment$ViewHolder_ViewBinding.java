/*
 * Links the movies tab's live image holder to its layout by setting live_image_dummy on
 * construction and nulling it again on a single unbind.
 */
package com.telvebex.android.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvebex.android.R;

public class MoviesTabFragment$ViewHolder_ViewBinding implements Unbinder {
  private MoviesTabFragment.ViewHolder target;

  public MoviesTabFragment$ViewHolder_ViewBinding(MoviesTabFragment.ViewHolder target, View source) {
    this.target = target;

    target.live_image_dummy = Utils.findRequiredViewAsType(source, R.id.live_image_dummy, "field 'live_image_dummy'", ImageView.class);
  }

  @Override
  public void unbind() {
    MoviesTabFragment.ViewHolder target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.live_image_dummy = null;
  }
}
