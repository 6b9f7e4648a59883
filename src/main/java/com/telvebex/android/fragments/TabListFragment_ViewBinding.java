/*
 * Fills TabListFragment's view fields from an inflated root: each id is looked up, its type is
 * checked and the view is stored straight into the fragment. unbind sets the same fields back to
 * null and can run once only. Create it after the fragment's layout is inflated, and call unbind
 * when that view is torn down.
 */
package com.telvebex.android.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvebex.android.R;
import com.telvebex.android.customeUI.MyTextView;

/**
 * Binds the views of TabListFragment; calling unbind a second time throws.
 */
public class TabListFragment_ViewBinding implements Unbinder {
  private TabListFragment target;

  public TabListFragment_ViewBinding(TabListFragment target, View source) {
    this.target = target;

    // Throws if the id is not under source or the view is of another type. The quoted field name
    // appears in that error message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MyTextView.class);
    target.list_rv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'list_rv'", RecyclerView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", AppCompatImageView.class);
    target.bookmark = Utils.findRequiredViewAsType(source, R.id.bookmark, "field 'bookmark'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    TabListFragment target = this.target;
    // target also serves as the bound flag: it becomes null after the first unbind, so a second
    // call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to views that are no longer shown.
    target.back = null;
    target.logo = null;
    target.header = null;
    target.list_rv = null;
    target.search = null;
    target.bookmark = null;
  }
}
