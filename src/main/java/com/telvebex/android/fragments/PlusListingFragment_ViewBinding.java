/*
 * Finds the required RecyclerView with id plusRv in source and stores it in the listing fragment's
 * plusRv field; unbind sets that field back to null and throws if it is called twice.
 */
package com.telvebex.android.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvebex.android.R;

public class PlusListingFragment_ViewBinding implements Unbinder {
  private PlusListingFragment target;

  public PlusListingFragment_ViewBinding(PlusListingFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if source lacks plusRv or the view found is not a RecyclerView.
    target.plusRv = Utils.findRequiredViewAsType(source, R.id.plusRv, "field 'plusRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlusListingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.plusRv = null;
  }
}
