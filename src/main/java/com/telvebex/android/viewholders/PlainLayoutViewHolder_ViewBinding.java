/*
 * Looks up PlainLayoutViewHolder's image, title text and card panel in the inflated view and
 * assigns them to its fields. unbind drops the three references, once.
 */
package com.telvebex.android.viewholders;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvebex.android.R;
import com.telvebex.android.customeUI.MyTextView;

/**
 * Binds the views of PlainLayoutViewHolder's card; calling unbind a second time throws.
 */
public class PlainLayoutViewHolder_ViewBinding implements Unbinder {
  private PlainLayoutViewHolder target;

  public PlainLayoutViewHolder_ViewBinding(PlainLayoutViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    // The title must be a MyTextView; a view of another type under titleText makes binding throw
    // with the field name mTitle.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'mTitle'", MyTextView.class);
    target.parentPanel = Utils.findRequiredViewAsType(source, R.id.parentPanel, "field 'parentPanel'", CardView.class);
  }

  @Override
  public void unbind() {
    PlainLayoutViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once cleared, the target is null, so calling unbind again throws IllegalStateException.
    this.target = null;

    target.image = null;
    target.mTitle = null;
    target.parentPanel = null;
  }
}
