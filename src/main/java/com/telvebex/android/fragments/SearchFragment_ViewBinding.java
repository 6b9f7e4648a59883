/*
 * Looks up twelve views by id in an inflated layout and stores each in a field of the
 * SearchFragment, then sets all of those fields back to null when unbind is called. The
 * constructor needs a source view that already holds the whole layout. Unbind may run only once
 * per instance. No listeners are attached here, so unbinding only drops view references.
 */
package com.telvebex.android.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvebex.android.R;
import com.telvebex.android.customeUI.GradientTextView;
import com.telvebex.android.customeUI.MyEditText;
import com.telvebex.android.customeUI.MyTextView;

public class SearchFragment_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while the bindings are live; unbind uses a null value here to detect a second
   * call.
   */
  private SearchFragment target;

  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing from source or the
    // view is not of the given class; the quoted text only names the field in that message.
    target.mSearchList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mSearchList'", RecyclerView.class);
    target.mTrendingRecyclerView = Utils.findRequiredViewAsType(source, R.id.TrendingRecyclerView, "field 'mTrendingRecyclerView'", RecyclerView.class);
    target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'mSearchEditText'", MyEditText.class);
    // The same lookup-and-assign pattern repeats for every field, so one bad id stops binding
    // partway and leaves the later fields unset.
    target.mClose = Utils.findRequiredViewAsType(source, R.id.close, "field 'mClose'", AppCompatImageView.class);
    target.mSearchCount = Utils.findRequiredViewAsType(source, R.id.search_count, "field 'mSearchCount'", MyTextView.class);
    target.mNoResultView = Utils.findRequiredViewAsType(source, R.id.no_search_result_container, "field 'mNoResultView'", ConstraintLayout.class);
    target.msearch_voice_btn = Utils.findRequiredViewAsType(source, R.id.voice_search, "field 'msearch_voice_btn'", AppCompatImageView.class);
    target.resentSearchRecyclerView = Utils.findRequiredViewAsType(source, R.id.resentSearchRecyclerView, "field 'resentSearchRecyclerView'", RecyclerView.class);
    target.search_history_container = Utils.findRequiredViewAsType(source, R.id.search_history_container, "field 'search_history_container'", RelativeLayout.class);
    target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", MyTextView.class);
    target.clearTxt = Utils.findRequiredViewAsType(source, R.id.clearTxt, "field 'clearTxt'", AppCompatImageView.class);
    target.try_again_btn = Utils.findRequiredViewAsType(source, R.id.try_again_btn, "field 'try_again_btn'", GradientTextView.class);
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    // A repeated unbind fails loudly instead of silently nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the instance counts as unbound even if clearing
    // is interrupted.
    this.target = null;

    target.mSearchList = null;
    target.mTrendingRecyclerView = null;
    target.mSearchEditText = null;
    target.mClose = null;
    target.mSearchCount = null;
    target.mNoResultView = null;
    target.msearch_voice_btn = null;
    target.resentSearchRecyclerView = null;
    target.search_history_container = null;
    target.clear = null;
    target.clearTxt = null;
    // Once cleared, any fragment code that still touches these fields would hit a
    // NullPointerException.
    target.try_again_btn = null;
  }
}
