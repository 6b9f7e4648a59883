/*
 * Binds the offline player activity's six view fields by looking each one up by id under a root
 * view. A lookup fails with an exception if the id is missing or the view has the wrong type.
 * unbind clears the same fields and detaches this binding from the activity.
 */
package com.telvebex.android;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvebex.android.customeUI.MyTextView;
import com.lansarex.ott.instaplaysdk.InstaPlayView;

public class OfflinePlayerActivity_ViewBinding implements Unbinder {
  private OfflinePlayerActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public OfflinePlayerActivity_ViewBinding(OfflinePlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OfflinePlayerActivity_ViewBinding(OfflinePlayerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws rather than returning null, so after construction every bound
    // field is non-null until unbind.
    target.mInstaPlayView = Utils.findRequiredViewAsType(source, R.id.instaPlayer, "field 'mInstaPlayView'", InstaPlayView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.videoFrame = Utils.findRequiredViewAsType(source, R.id.video_frame, "field 'videoFrame'", RelativeLayout.class);
    target.playerBackBtn = Utils.findRequiredViewAsType(source, R.id.player_back_btn, "field 'playerBackBtn'", ImageView.class);
    target.playerTitleTxt = Utils.findRequiredViewAsType(source, R.id.player_title_txt, "field 'playerTitleTxt'", MyTextView.class);
    target.playerTitleView = Utils.findRequiredViewAsType(source, R.id.player_title_view, "field 'playerTitleView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OfflinePlayerActivity target = this.target;
    // unbind can succeed only once. target is cleared before the fields, so a second call always
    // hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views. The activity must not touch
    // them after unbind.
    target.mInstaPlayView = null;
    target.progressBar = null;
    target.videoFrame = null;
    target.playerBackBtn = null;
    target.playerTitleTxt = null;
    target.playerTitleView = null;
  }
}
