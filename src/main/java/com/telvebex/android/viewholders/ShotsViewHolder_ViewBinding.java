/*
 * Assigns ShotsViewHolder's image and ConstraintLayout parent from the inflated view.
 */
package com.telvebex.android.viewholders;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvebex.android.R;

/**
 * Binds the tile's image and its clickable parent to the holder's fields, and clears them once on
 * unbind.
 */
public class ShotsViewHolder_ViewBinding implements Unbinder {
  private ShotsViewHolder target;

  public ShotsViewHolder_ViewBinding(ShotsViewHolder target, View source) {
    this.target = target;

    // Both views are required: a missing id or another view type throws, naming the field.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ShotsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind throws instead of touching released
    // fields.
    this.target = null;

    target.image = null;
    target.parentView = null;
  }
}
