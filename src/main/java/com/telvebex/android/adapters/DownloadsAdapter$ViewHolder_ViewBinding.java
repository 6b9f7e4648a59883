/*
 * Binds the nine view fields of DownloadsAdapter.ViewHolder, the row for a single downloaded item,
 * and releases them on unbind. ButterKnife.bind in the holder's constructor finds this class by
 * name and runs the constructor against the inflated download_item row, and unbind() may then run
 * once.
 */
package com.telvebex.android.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import at.grabner.circleprogress.CircleProgressView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvebex.android.R;
import com.telvebex.android.customeUI.MyTextView;

public class DownloadsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DownloadsAdapter.ViewHolder target;

  public DownloadsAdapter$ViewHolder_ViewBinding(DownloadsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Lookups throw on a missing id or a wrong view type, and the message names the field.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", MyTextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", MyTextView.class);
    target.download = Utils.findRequiredViewAsType(source, R.id.download, "field 'download'", ImageView.class);
    // The progress ring is looked up under download_prog, not under its field name, so renaming
    // either side must keep this id.
    target.circleProgressView = Utils.findRequiredViewAsType(source, R.id.download_prog, "field 'circleProgressView'", CircleProgressView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", AppCompatCheckBox.class);
    target.deleteNew = Utils.findRequiredViewAsType(source, R.id.delete_new, "field 'deleteNew'", ImageView.class);
    target.metaData = Utils.findRequiredViewAsType(source, R.id.meta_data, "field 'metaData'", MyTextView.class);
  }

  @Override
  public void unbind() {
    DownloadsAdapter.ViewHolder target = this.target;
    // Clearing target before the fields are nulled makes any second call throw here rather than
    // touch the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.titleText = null;
    target.status = null;
    target.download = null;
    target.circleProgressView = null;
    target.parent = null;
    target.checkBox = null;
    target.deleteNew = null;
    target.metaData = null;
  }
}
