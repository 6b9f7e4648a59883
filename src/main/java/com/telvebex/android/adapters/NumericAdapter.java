/*
 * Feeds a RecyclerView from a list of catalog items, inflating one card layout per row and handing
 * each item, its position and the matching layout name to a NumericViewHolder to draw. The list is
 * replaced all at once through updateData, which then refreshes every row.
 */
package com.telvebex.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.android.R;
import com.telvebex.android.model.CatalogListItem;
import com.telvebex.android.viewholders.NumericViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Ranked cards of a list of items, each with its rank badge; each card's view carries its item as
 * its tag, which its tap opens.
 */
public class NumericAdapter extends RecyclerView.Adapter {

    List<CatalogListItem> items;
    private Context context;

    public NumericAdapter(Context context) {
        this.context = context;
        items = new ArrayList<CatalogListItem>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.t_16_9_numeric, parent, false);
        return new NumericViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NumericViewHolder viewHolder = (NumericViewHolder) holder;
        // The tag must be set again on every bind because holders are recycled; otherwise a tap
        // would read the item of the row this holder showed before.
        viewHolder.itemView.setTag(items.get(position));
        viewHolder.updateUI(items.get(position), "t_16_9_numeric", position);
    }

    public void updateData(List<CatalogListItem> items) {
        // Keeps the caller's list itself, not a copy, so later changes the caller makes to it
        // appear at the next bind; a null list gives zero rows.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }
}
