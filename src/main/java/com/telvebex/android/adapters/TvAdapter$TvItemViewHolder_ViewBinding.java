/*
 * Binds the six view fields of a TvAdapter.TvItemViewHolder to children of an item view, then
 * clears them again in unbind. The constructor looks up each child by resource id and expected
 * type through Utils.findRequiredViewAsType. The quoted field name is passed along so that a
 * missing or mismatched view can be reported by field when the holder is built. Unbind then nulls
 * the same fields.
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

public class TvAdapter$TvItemViewHolder_ViewBinding implements Unbinder {
  private TvAdapter.TvItemViewHolder target;

  public TvAdapter$TvItemViewHolder_ViewBinding(TvAdapter.TvItemViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.play_icon = Utils.findRequiredViewAsType(source, R.id.play_icon, "field 'play_icon'", ImageView.class);
    target.lyt = Utils.findRequiredViewAsType(source, R.id.lyt, "field 'lyt'", RelativeLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", MyTextView.class);
    target.parentPanel = Utils.findRequiredViewAsType(source, R.id.parentPanel, "field 'parentPanel'", CardView.class);
    target.liveTag = Utils.findRequiredViewAsType(source, R.id.live_tag, "field 'liveTag'", ImageView.class);
  }

  @Override
  public void unbind() {
    TvAdapter.TvItemViewHolder target = this.target;
    // The target reference works as a one-shot flag, so a second unbind finds it null and throws
    // instead of clearing twice.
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
