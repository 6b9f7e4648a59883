/*
 * Fills the view fields of DownloadsAdapter.ShowViewHolder from its inflated show row and clears
 * them again. ButterKnife.bind in that holder's constructor finds this class by the holder's name
 * and runs the constructor against the row view. The constructor resolves each field by id, and
 * unbind() breaks the link afterwards.
 */
package com.telvebex.android.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvebex.android.R;
import com.telvebex.android.customeUI.MyTextView;

public class DownloadsAdapter$ShowViewHolder_ViewBinding implements Unbinder {
  private DownloadsAdapter.ShowViewHolder target;

  public DownloadsAdapter$ShowViewHolder_ViewBinding(DownloadsAdapter.ShowViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when the id is absent from the
    // layout or the view has another type, so a layout change breaks binding at once.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
    target.imageContainer = Utils.findRequiredViewAsType(source, R.id.image_container, "field 'imageContainer'", RelativeLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", MyTextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", MyTextView.class);
    target.metaData = Utils.findRequiredViewAsType(source, R.id.meta_data, "field 'metaData'", MyTextView.class);
  }

  @Override
  public void unbind() {
    DownloadsAdapter.ShowViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.checkbox = null;
    target.imageContainer = null;
    target.titleText = null;
    target.parent = null;
    target.status = null;
    target.metaData = null;
  }
}
