/*
 * Looks up PlayLayoutViewHolder's image and card panel in the inflated view and assigns them to
 * its fields. unbind drops both references, once.
 */
package com.telvebex.android.viewholders;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvebex.android.R;

/**
 * Binds the views of PlayLayoutViewHolder's card; calling unbind a second time throws.
 */
public class PlayLayoutViewHolder_ViewBinding implements Unbinder {
  private PlayLayoutViewHolder target;

  public PlayLayoutViewHolder_ViewBinding(PlayLayoutViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws at binding, naming the field.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.parentPanel = Utils.findRequiredViewAsType(source, R.id.parentPanel, "field 'parentPanel'", CardView.class);
  }

  @Override
  public void unbind() {
    PlayLayoutViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields, so only the first unbind clears them.
    this.target = null;

    target.image = null;
    target.parentPanel = null;
  }
}
