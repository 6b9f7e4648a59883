/*
 * Shows a selectable playlist list built from a deep copy of the given items. A tap rebuilds that
 * copy so that only entries whose name matches the tapped one, ignoring case, keep their
 * selection. Each refresh through updateList also publishes the new list to
 * Constants.PLAYLISTITEMSFORCURRENTITEM, so that shared field and the adapter then refer to the
 * same list object.
 */
package com.telvebex.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.android.R;
import com.telvebex.android.Utils.Constants;
import com.telvebex.android.Utils.Helper;
import com.telvebex.android.model.PlayListItem;
import com.telvebex.android.viewModel.PlayListViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PlaylistAdapter extends RecyclerView.Adapter {
    List<PlayListItem> playListItemList = new ArrayList<>();
    Context context;

    public PlaylistAdapter(Context context, List<PlayListItem> list) {
        this.context = context;
        // The copy means later edits to the caller's list do not change the rows; only updateList,
        // not the constructor, publishes the list to the shared constant.
        this.playListItemList = Helper.doDeepCopy(list);
    }

    public void updateList(List<PlayListItem> list) {
        playListItemList.clear();
        playListItemList = Helper.doDeepCopy(list);
        // After this line the shared constant and the adapter hold the same list, so changes made
        // through one are seen by the other.
        Constants.PLAYLISTITEMSFORCURRENTITEM = playListItemList;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.playlist_select, parent, false);
        return new PlayListViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlayListViewHolder playListViewHolder = (PlayListViewHolder) holder;

        if (playListItemList != null && playListItemList.size() > 0) {

            PlayListItem playListItem = playListItemList.get(position);

            if (playListItem != null) {

                playListViewHolder.updateUI(playListItem);

                playListViewHolder.itemView.setTag(playListItem);

                // A fresh listener is attached on every bind and replaces the one left from
                // whatever row this holder showed before.
                playListViewHolder.setOnItemClickListener(new PlayListViewHolder.ItemClickListener() {
                    @Override
                    public void onItemClick(PlayListItem playListItem) {
                        List<PlayListItem> playListItemList = new ArrayList<>();
                        // Works on a new copy of the adapter's current list rather than on the
                        // clicked object, so the selection change is made on new objects and
                        // installed in one step by updateList.
                        List<PlayListItem> playListItemsCopy = Helper.doDeepCopy(PlaylistAdapter.this.playListItemList);
                        for (PlayListItem playListItem1 : playListItemsCopy
                        ) {
                            // Matching is by name, so every entry sharing the tapped name keeps
                            // its state; e.g. with names A, b and B and a tap on b, both b and B
                            // keep theirs and A is cleared.
                            if (playListItem.getName().equalsIgnoreCase(playListItem1.getName())) {
                                // the clicked item keeps its selection state
                            } else {
                                // Nothing here sets the tapped entry to selected; it keeps
                                // whatever flag its copy already holds.
                                playListItem1.setSelected(false);
                            }
                        }
                        updateList(playListItemsCopy);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return playListItemList == null ? 0 : playListItemList.size();
    }
}
