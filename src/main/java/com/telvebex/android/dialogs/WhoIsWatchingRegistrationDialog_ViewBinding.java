/*
 * Does the same view binding for WhoIsWatchingRegistrationDialog, using the same eleven ids and
 * view types as the WhoIsWatchingDialog binding. Construction copies each view from the source
 * root into a matching dialog field. unbind releases them again and must run at most once per
 * binding instance.
 */
package com.telvebex.android.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvebex.android.R;
import com.telvebex.android.customeUI.GradientTextView;
import com.telvebex.android.customeUI.MyTextView;
import com.google.android.material.appbar.AppBarLayout;

public class WhoIsWatchingRegistrationDialog_ViewBinding implements Unbinder {
  /**
   * Non-null only until unbind runs; unbind uses this as its once-only guard.
   */
  private WhoIsWatchingRegistrationDialog target;

  /**
   * Source must be the inflated root containing every id below. Butter Knife raises
   * IllegalStateException, quoting the field name, when an id is missing or its view is not the
   * requested class. That leaves the dialog partly bound, since earlier fields are already
   * assigned.
   */
  public WhoIsWatchingRegistrationDialog_ViewBinding(WhoIsWatchingRegistrationDialog target,
      View source) {
    this.target = target;

    target.categoryBackImg = Utils.findRequiredViewAsType(source, R.id.category_back_img, "field 'categoryBackImg'", ImageView.class);
    target.categoryGradBack = Utils.findRequiredViewAsType(source, R.id.category_grad_back, "field 'categoryGradBack'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MyTextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", AppCompatImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.textWhoIsWatching = Utils.findRequiredViewAsType(source, R.id.text_who_is_watching, "field 'textWhoIsWatching'", MyTextView.class);
    target.membersContainer = Utils.findRequiredViewAsType(source, R.id.members_container, "field 'membersContainer'", RelativeLayout.class);
    target.whoIsWatchingList = Utils.findRequiredViewAsType(source, R.id.who_is_watching_list, "field 'whoIsWatchingList'", RecyclerView.class);
    target.proceed = Utils.findRequiredViewAsType(source, R.id.proceed, "field 'proceed'", GradientTextView.class);
  }

  @Override
  public void unbind() {
    // Read into a local so the fields can still be cleared after this.target is nulled.
    WhoIsWatchingRegistrationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so any later unbind call throws instead of silently repeating.
    this.target = null;

    // The fields are cleared in the same order they were bound, so the dialog keeps no reference
    // to released views.
    target.categoryBackImg = null;
    target.categoryGradBack = null;
    target.back = null;
    target.header = null;
    target.close = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.textWhoIsWatching = null;
    target.membersContainer = null;
    target.whoIsWatchingList = null;
    target.proceed = null;
  }
}
