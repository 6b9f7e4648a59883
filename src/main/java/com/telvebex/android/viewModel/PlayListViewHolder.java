/*
 * Shows one playlist row with its name and a checkbox. updateUI binds the PlayListItem and the tap
 * handler flips that same object's selected flag, then reports it, so the adapter sees the change
 * through the shared item.
 */
package com.telvebex.android.viewModel;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.android.R;
import com.telvebex.android.model.PlayListItem;

/**
 * A row of the playlist sheet (layout playlist_select): the playlist's name and whether the item
 * is in it. A tap turns that over and tells the listener.
 */
public class PlayListViewHolder extends RecyclerView.ViewHolder {

    private final TextView name;
    private final CheckBox selected;
    private PlayListItem playListItem;
    private ItemClickListener listener;

    public PlayListViewHolder(@NonNull View itemView) {
        super(itemView);
        name = itemView.findViewById(R.id.playlist_name);
        selected = itemView.findViewById(R.id.playlist_check);
        // The item's selected flag is flipped before the listener runs, so updateUI must have
        // bound an item first; the checkbox itself is not redrawn here, only on the next updateUI.
        itemView.setOnClickListener(v -> {
            playListItem.setSelected(!playListItem.isSelected());
            if (listener != null) {
                listener.onItemClick(playListItem);
            }
        });
    }

    public void updateUI(PlayListItem playListItem) {
        this.playListItem = playListItem;
        name.setText(playListItem.getName());
        selected.setChecked(playListItem.isSelected());
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(PlayListItem playListItem);
    }
}
