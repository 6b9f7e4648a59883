/*
 * Looks up the card's image, panel, live tag and meta views in the inflated item view and stores
 * them in BigLayoutViewHolder's fields. unbind drops those references again, once.
 */
package com.telvebex.android.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvebex.android.R;

/**
 * Binds the views of BigLayoutViewHolder's card; calling unbind a second time throws.
 */
public class BigLayoutViewHolder_ViewBinding implements Unbinder {
  private BigLayoutViewHolder target;

  public BigLayoutViewHolder_ViewBinding(BigLayoutViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field name goes into that error message.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.parentPanel = Utils.findRequiredViewAsType(source, R.id.parentPanel, "field 'parentPanel'", CardView.class);
    target.liveTag = Utils.findRequiredViewAsType(source, R.id.live_tag, "field 'liveTag'", ImageView.class);
    target.meta = Utils.findRequiredViewAsType(source, R.id.meta, "field 'meta'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BigLayoutViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind finds null and throws instead of
    // clearing twice.
    this.target = null;

    target.image = null;
    target.parentPanel = null;
    target.liveTag = null;
    target.meta = null;
  }
}
