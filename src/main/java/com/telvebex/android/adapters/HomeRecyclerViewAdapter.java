/*
 * Adapter for one home row. The row's layout type picks one layout and view-holder class for all
 * of its cards. onCreateViewHolder inflates that layout, and onBindViewHolder dispatches each item
 * to the matching holder's updateUI by instanceof. getItemViewType is not overridden, so every
 * card shares one view type; this only works because a row never mixes layouts.
 */
package com.telvebex.android.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.android.R;
import com.telvebex.android.fragments.LiveTvFragment;
import com.telvebex.android.model.CatalogListItem;
import com.telvebex.android.viewholders.BigLayoutViewHolder;
import com.telvebex.android.viewholders.BigMetaLayoutViewHolder;
import com.telvebex.android.viewholders.MovieLayoutViewHolder;
import com.telvebex.android.viewholders.MovieStaticViewHolder;
import com.telvebex.android.viewholders.NumericViewHolder;
import com.telvebex.android.viewholders.PlainLayoutViewHolder;
import com.telvebex.android.viewholders.PlayLayoutViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The cards of one home row, in the view holder that the row's layout type names; each card's view
 * carries its item as its tag, which its tap opens.
 */
public class HomeRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final FragmentActivity activity;
    private final List<CatalogListItem> items;
    private final String layoutType;

    public HomeRecyclerViewAdapter(FragmentActivity activity, CatalogListItem row) {
        this.activity = activity;
        // The row's own list is kept, not copied; a missing list becomes an empty one, so
        // getItemCount gives 0 instead of throwing.
        this.items = row.getCatalogListItems() == null ? new ArrayList<>() : row.getCatalogListItems();
        // A null layout type becomes "", which the switch sends to the default big layout.
        this.layoutType = row.getLayoutType() == null ? "" : row.getLayoutType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Cards that can be tapped while the home's live player plays pause it first.
        LiveTvFragment live = LiveTvFragment.getInstance(activity);
        // Switching on the row's layout type, not viewType, means every holder in this adapter is
        // the same class.
        switch (layoutType) {
            case "t_16_9_big_meta":
                return new BigMetaLayoutViewHolder(inflater.inflate(R.layout.t_16_9_big_meta, parent, false), live);
            case "t_2_3_movie":
                return new MovieStaticViewHolder(inflater.inflate(R.layout.t_2_3_movie, parent, false), live);
            case "t_16_9_numeric":
                return new NumericViewHolder(inflater.inflate(R.layout.t_16_9_numeric, parent, false), live);
            case "t_1_1_plain":
                return new PlainLayoutViewHolder(inflater.inflate(R.layout.t_1_1_plain, parent, false));
            case "t_1_1_play":
                return new PlayLayoutViewHolder(inflater.inflate(R.layout.t_1_1_play, parent, false));
            case "t_16_9_small_meta":
                return new MovieLayoutViewHolder(inflater.inflate(R.layout.t_16_9_small_meta, parent, false));
            default:
                // Any layout type not listed, "" included, gets the plain 16:9 big card.
                return new BigLayoutViewHolder(inflater.inflate(R.layout.t_16_9_big, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CatalogListItem item = items.get(position);
        // The tag is set before updateUI, so the holder's click handling can read the item back
        // from the view.
        holder.itemView.setTag(item);
        // The instanceof chain must cover every class onCreateViewHolder can return; anything
        // unmatched reaches the final cast and would throw. Only the numeric holder is also given
        // the position.
        if (holder instanceof BigMetaLayoutViewHolder) {
            ((BigMetaLayoutViewHolder) holder).updateUI(item, layoutType);
        } else if (holder instanceof MovieStaticViewHolder) {
            ((MovieStaticViewHolder) holder).updateUI(item, layoutType);
        } else if (holder instanceof NumericViewHolder) {
            ((NumericViewHolder) holder).updateUI(item, layoutType, position);
        } else if (holder instanceof PlainLayoutViewHolder) {
            ((PlainLayoutViewHolder) holder).updateUI(item, layoutType);
        } else if (holder instanceof PlayLayoutViewHolder) {
            ((PlayLayoutViewHolder) holder).updateUI(item, layoutType);
        } else if (holder instanceof MovieLayoutViewHolder) {
            ((MovieLayoutViewHolder) holder).updateUI(item, layoutType);
        } else {
            ((BigLayoutViewHolder) holder).updateUI(item, layoutType);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
