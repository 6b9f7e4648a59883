/*
 * Wires the views of a PlusViewHolder. The constructor finds each required view by id inside the
 * item layout and stores it in the holder's matching field, and unbind clears those fields again.
 * The two must be used in that order, and unbind works only once.
 */
package com.telvebex.android.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvebex.android.R;
import com.telvebex.android.customeUI.MyTextView;

public class TelveBexPlusAdapter$PlusViewHolder_ViewBinding implements Unbinder {
  private TelveBexPlusAdapter.PlusViewHolder target;

  public TelveBexPlusAdapter$PlusViewHolder_ViewBinding(TelveBexPlusAdapter.PlusViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from the layout or the view is not of the
    // stated class. The string names the field in that error.
    target.image_catalog_item = Utils.findRequiredViewAsType(source, R.id.image_catalog_item, "field 'image_catalog_item'", ImageView.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", ConstraintLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", MyTextView.class);
    target.meta_data = Utils.findRequiredViewAsType(source, R.id.meta_data, "field 'meta_data'", MyTextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", MyTextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
  }

  @Override
  public void unbind() {
    TelveBexPlusAdapter.PlusViewHolder target = this.target;
    // A second unbind throws, since the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_catalog_item = null;
    target.parentView = null;
    target.titleText = null;
    target.meta_data = null;
    target.duration = null;
    target.share = null;
  }
}
