/*
 * Looks up MovieStaticViewHolder's card panel and image in the inflated view and assigns them to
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
 * Binds the views of MovieStaticViewHolder's card; calling unbind a second time throws.
 */
public class MovieStaticViewHolder_ViewBinding implements Unbinder {
  private MovieStaticViewHolder target;

  public MovieStaticViewHolder_ViewBinding(MovieStaticViewHolder target, View source) {
    this.target = target;

    // Throws if either view is missing or of another type, naming the field in the message.
    target.parentPanel = Utils.findRequiredViewAsType(source, R.id.parentPanel, "field 'parentPanel'", CardView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    MovieStaticViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind throw rather than repeat.
    this.target = null;

    target.parentPanel = null;
    target.image = null;
  }
}
