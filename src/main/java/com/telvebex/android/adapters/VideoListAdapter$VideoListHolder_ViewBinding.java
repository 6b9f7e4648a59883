/*
 * Binds the six view fields of a VideoListAdapter.VideoListHolder to children of a list row, then
 * clears them in unbind. Each child is found by its resource id and checked against the expected
 * class, such as ConstraintLayout, ImageView or MyTextView, through Utils.findRequiredViewAsType.
 * The quoted field name is passed along so that a missing view can be reported by field.
 */
package com.telvebex.android.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvebex.android.R;
import com.telvebex.android.customeUI.MyTextView;

public class VideoListAdapter$VideoListHolder_ViewBinding implements Unbinder {
  private VideoListAdapter.VideoListHolder target;

  public VideoListAdapter$VideoListHolder_ViewBinding(VideoListAdapter.VideoListHolder target,
                                     View source) {
    this.target = target;

    target.image_catalog_item = Utils.findRequiredViewAsType(source, R.id.image_catalog_item, "field 'image_catalog_item'", ImageView.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", ConstraintLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", MyTextView.class);
    target.meta_data = Utils.findRequiredViewAsType(source, R.id.meta_data, "field 'meta_data'", MyTextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", MyTextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoListAdapter.VideoListHolder target = this.target;
    // Unbinding twice throws, because the first call already nulled the target reference that
    // marks the bindings as live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_catalog_item = null;
    target.parentView = null;
    target.titleText = null;
    target.meta_data = null;
    target.duration = null;
    target.share = null;
  }
}
