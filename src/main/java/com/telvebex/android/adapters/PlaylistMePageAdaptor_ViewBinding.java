/*
 * Binds the views of a playlist page into fields of a PlaylistMePageAdaptor. The constructor looks
 * up each required view by id in the source view and casts it to its type, and unbind clears those
 * fields again. One binding serves one target, and unbind can run only once, after which the
 * reference to the target is dropped.
 */
package com.telvebex.android.adapters;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvebex.android.R;
import com.telvebex.android.customeUI.MyTextView;

public class PlaylistMePageAdaptor_ViewBinding implements Unbinder {
  private PlaylistMePageAdaptor target;

  public PlaylistMePageAdaptor_ViewBinding(PlaylistMePageAdaptor target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view there is of another class; the quoted
    // text names the field in that error.
    target.playlist_recyclerview = Utils.findRequiredViewAsType(source, R.id.playlist_recyclerview, "field 'playlist_recyclerview'", RecyclerView.class);
    target.noWatchlistContainer = Utils.findRequiredViewAsType(source, R.id.no_watchlist_container, "field 'noWatchlistContainer'", RelativeLayout.class);
    target.watchDescrText = Utils.findRequiredViewAsType(source, R.id.watch_descr_text, "field 'watchDescrText'", MyTextView.class);
    target.favDescrText = Utils.findRequiredViewAsType(source, R.id.fav_descr_text, "field 'favDescrText'", MyTextView.class);
    target.playlistText = Utils.findRequiredViewAsType(source, R.id.playlist_text, "field 'playlistText'", MyTextView.class);
  }

  @Override
  public void unbind() {
    PlaylistMePageAdaptor target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playlist_recyclerview = null;
    target.noWatchlistContainer = null;
    target.watchDescrText = null;
    target.favDescrText = null;
    target.playlistText = null;
  }
}
