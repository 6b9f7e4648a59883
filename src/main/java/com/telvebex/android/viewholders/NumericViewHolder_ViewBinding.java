/*
 * Fills the five view fields of a NumericViewHolder from the row view by resource id, including
 * the thumbnail, number badge, title, caption and card, and sets them back to null on unbind. The
 * constructor does all lookups at once. A second unbind throws, because the first one clears the
 * target reference.
 */
package com.telvebex.android.viewholders;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvebex.android.R;
import com.telvebex.android.customeUI.MyTextView;

public class NumericViewHolder_ViewBinding implements Unbinder {
  private NumericViewHolder target;

  public NumericViewHolder_ViewBinding(NumericViewHolder target, View source) {
    this.target = target;

    // The image field is bound to the imageview_1 id, and each lookup fails if its id is missing
    // or the view has a different class.
    target.image = Utils.findRequiredViewAsType(source, R.id.imageview_1, "field 'image'", ImageView.class);
    target.number_image = Utils.findRequiredViewAsType(source, R.id.number_image, "field 'number_image'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", MyTextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", MyTextView.class);
    target.parentPanel = Utils.findRequiredViewAsType(source, R.id.parentPanel, "field 'parentPanel'", CardView.class);
  }

  @Override
  public void unbind() {
    NumericViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling the fields makes any repeated unbind fail at the check
    // above.
    this.target = null;

    target.image = null;
    target.number_image = null;
    target.titleText = null;
    target.description = null;
    target.parentPanel = null;
  }
}
