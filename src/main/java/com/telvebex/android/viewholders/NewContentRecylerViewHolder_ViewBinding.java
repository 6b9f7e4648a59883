/*
 * Fills the image and card fields of a NewContentRecylerViewHolder from the row view by resource
 * id, and sets them back to null on unbind. A second unbind throws, because the first one clears
 * the target reference.
 */
package com.telvebex.android.viewholders;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvebex.android.R;

public class NewContentRecylerViewHolder_ViewBinding implements Unbinder {
  private NewContentRecylerViewHolder target;

  public NewContentRecylerViewHolder_ViewBinding(NewContentRecylerViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the row view or the view found has another
    // class.
    target.image = Utils.findRequiredViewAsType(source, R.id.recycler_item_new_content, "field 'image'", ImageView.class);
    target.parentPanelNew = Utils.findRequiredViewAsType(source, R.id.parent_view_new, "field 'parentPanelNew'", CardView.class);
  }

  @Override
  public void unbind() {
    NewContentRecylerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind fail at the check above.
    this.target = null;

    target.image = null;
    target.parentPanelNew = null;
  }
}
