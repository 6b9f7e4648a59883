/*
 * Connects CatchUpFragment's catch_up_rv field to the RecyclerView with id catch_up_rv in the
 * inflated view, and clears it again on unbind.
 */
package com.telvebex.android.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvebex.android.R;

public class CatchUpFragment_ViewBinding implements Unbinder {
  private CatchUpFragment target;

  public CatchUpFragment_ViewBinding(CatchUpFragment target, View source) {
    this.target = target;

    target.catch_up_rv = Utils.findRequiredViewAsType(source, R.id.catch_up_rv, "field 'catch_up_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CatchUpFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.catch_up_rv = null;
  }
}
