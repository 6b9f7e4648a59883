/*
 * Fills the title text and card fields of a NewLiveContentViewHolder from the row view by resource
 * id, and nulls them again on unbind. Only one unbind per binding is allowed; the second finds the
 * target already cleared and throws.
 */
package com.telvebex.android.viewholders;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvebex.android.R;
import com.telvebex.android.customeUI.MyTextView;

public class NewLiveContentViewHolder_ViewBinding implements Unbinder {
  private NewLiveContentViewHolder target;

  public NewLiveContentViewHolder_ViewBinding(NewLiveContentViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the row view or the view has another class.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.live_new_content, "field 'titleText'", MyTextView.class);
    target.parent_panel_live = Utils.findRequiredViewAsType(source, R.id.parent_panel_live, "field 'parent_panel_live'", CardView.class);
  }

  @Override
  public void unbind() {
    NewLiveContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields is what makes a repeated unbind throw.
    this.target = null;

    target.titleText = null;
    target.parent_panel_live = null;
  }
}
