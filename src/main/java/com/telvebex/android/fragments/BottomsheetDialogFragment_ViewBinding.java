/*
 * ButterKnife binding for BottomsheetDialogFragment. The constructor finds the playlist list, the
 * add-to-playlist text, the empty text and the done text by id in the given view and assigns them
 * to the fragment's fields. unbind sets all four fields to null and then releases the fragment.
 */
package com.telvebex.android.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvebex.android.R;
import com.telvebex.android.customeUI.MyTextView;

public class BottomsheetDialogFragment_ViewBinding implements Unbinder {
  private BottomsheetDialogFragment target;

  public BottomsheetDialogFragment_ViewBinding(BottomsheetDialogFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class throws, and the quoted name
    // is used in that message.
    target.playlistRecyclerview = Utils.findRequiredViewAsType(source, R.id.playlist_recyclerview, "field 'playlistRecyclerview'", RecyclerView.class);
    target.addToPlaylist = Utils.findRequiredViewAsType(source, R.id.add_to_playlist, "field 'addToPlaylist'", MyTextView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.playlistDone = Utils.findRequiredViewAsType(source, R.id.playlist_done, "field 'playlistDone'", MyTextView.class);
  }

  @Override
  public void unbind() {
    BottomsheetDialogFragment target = this.target;
    // Only the first unbind succeeds, because the target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playlistRecyclerview = null;
    target.addToPlaylist = null;
    target.emptyText = null;
    target.playlistDone = null;
  }
}
