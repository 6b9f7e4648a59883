/*
 * Binds MoreLiveFragment's more_live_rv field to the RecyclerView with ID more_live_rv under
 * source, and clears that field on unbind.
 */
package com.telvebex.android.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvebex.android.R;

public class MoreLiveFragment_ViewBinding implements Unbinder {
  private MoreLiveFragment target;

  public MoreLiveFragment_ViewBinding(MoreLiveFragment target, View source) {
    this.target = target;

    target.more_live_rv = Utils.findRequiredViewAsType(source, R.id.more_live_rv, "field 'more_live_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MoreLiveFragment target = this.target;
    // Only one unbind is allowed per binding; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.more_live_rv = null;
  }
}
