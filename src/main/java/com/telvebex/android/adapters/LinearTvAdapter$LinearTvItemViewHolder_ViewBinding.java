/*
 * Connects a LinearTvItemViewHolder to the views inside one inflated row by looking each one up by
 * resource ID and assigning it to the matching holder field. unbind later nulls those fields and
 * can succeed only once per binding.
 */
package com.telvebex.android.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvebex.android.R;
import com.telvebex.android.customeUI.MyTextView;

public class LinearTvAdapter$LinearTvItemViewHolder_ViewBinding implements Unbinder {
  private LinearTvAdapter.LinearTvItemViewHolder target;

  public LinearTvAdapter$LinearTvItemViewHolder_ViewBinding(
      LinearTvAdapter.LinearTvItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent from source or the view is not of the given class,
    // and the quoted field name appears in that error message.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.play_icon = Utils.findRequiredViewAsType(source, R.id.play_icon, "field 'play_icon'", ImageView.class);
    target.lyt = Utils.findRequiredViewAsType(source, R.id.lyt, "field 'lyt'", RelativeLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", MyTextView.class);
    target.parentPanel = Utils.findRequiredViewAsType(source, R.id.parentPanel, "field 'parentPanel'", CardView.class);
    target.liveTag = Utils.findRequiredViewAsType(source, R.id.live_tag, "field 'liveTag'", ImageView.class);
  }

  @Override
  public void unbind() {
    LinearTvAdapter.LinearTvItemViewHolder target = this.target;
    // A second unbind fails here because target was already nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.play_icon = null;
    target.lyt = null;
    target.titleText = null;
    target.parentPanel = null;
    target.liveTag = null;
  }
}
