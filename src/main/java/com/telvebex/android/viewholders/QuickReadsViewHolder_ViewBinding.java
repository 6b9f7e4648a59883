/*
 * Looks up QuickReadsViewHolder's image and its ConstraintLayout parent in the inflated view and
 * assigns them to its fields. unbind drops both references, once.
 */
package com.telvebex.android.viewholders;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvebex.android.R;

/**
 * Binds the views of QuickReadsViewHolder; calling unbind a second time throws.
 */
public class QuickReadsViewHolder_ViewBinding implements Unbinder {
  private QuickReadsViewHolder target;

  public QuickReadsViewHolder_ViewBinding(QuickReadsViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    // The parent must be a ConstraintLayout; any other type makes binding throw with the field
    // name.
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    QuickReadsViewHolder target = this.target;
    // A second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.parentView = null;
  }
}
