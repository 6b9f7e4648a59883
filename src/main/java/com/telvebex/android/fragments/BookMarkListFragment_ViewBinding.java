/*
 * ButterKnife binding for BookMarkListFragment. The constructor looks up the list, the empty-state
 * layout and the try-again button by id in the given view and assigns them to the fragment's
 * fields. unbind clears those fields and drops the fragment reference.
 */
package com.telvebex.android.fragments;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvebex.android.R;
import com.telvebex.android.customeUI.GradientTextView;

public class BookMarkListFragment_ViewBinding implements Unbinder {
  private BookMarkListFragment target;

  public BookMarkListFragment_ViewBinding(BookMarkListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type, and the
    // quoted field name identifies it in that error.
    target.bookMarkRv = Utils.findRequiredViewAsType(source, R.id.bookMarkRv, "field 'bookMarkRv'", RecyclerView.class);
    target.no_bookmarks = Utils.findRequiredViewAsType(source, R.id.no_bookmarks, "field 'no_bookmarks'", ConstraintLayout.class);
    target.try_again_btn = Utils.findRequiredViewAsType(source, R.id.try_again_btn, "field 'try_again_btn'", GradientTextView.class);
  }

  @Override
  public void unbind() {
    BookMarkListFragment target = this.target;
    // Clearing target makes a second unbind call throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookMarkRv = null;
    target.no_bookmarks = null;
    target.try_again_btn = null;
  }
}
