/*
 * Finds each view that BigMetaLayoutViewHolder marks with @BindView inside the given item view and
 * stores it in the holder's field. unbind clears those fields again. ButterKnife.bind creates this
 * class for the holder, and unbind works only once per binding.
 */
package com.telvebex.android.viewholders;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvebex.android.R;
import com.telvebex.android.customeUI.MyTextView;

public class BigMetaLayoutViewHolder_ViewBinding implements Unbinder {
  private BigMetaLayoutViewHolder target;

  public BigMetaLayoutViewHolder_ViewBinding(BigMetaLayoutViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or the view has another type, so a
    // layout missing any of these five views fails when it is bound.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.parentPanel = Utils.findRequiredViewAsType(source, R.id.parentPanel, "field 'parentPanel'", CardView.class);
    target.liveTag = Utils.findRequiredViewAsType(source, R.id.live_tag, "field 'liveTag'", ImageView.class);
    target.title_text = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'title_text'", MyTextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", MyTextView.class);
  }

  @Override
  public void unbind() {
    BigMetaLayoutViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the views.
    target.image = null;
    target.parentPanel = null;
    target.liveTag = null;
    target.title_text = null;
    target.description = null;
  }
}
