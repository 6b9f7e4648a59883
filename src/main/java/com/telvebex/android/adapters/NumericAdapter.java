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
 * Adapter whose list starts empty and which offers no way to fill it, so as shown it always
 * reports zero rows.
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
        // The holder is cast but nothing is bound yet, so rows show only what the inflated layout
        // holds.
        NumericViewHolder viewHolder = (NumericViewHolder) holder;

    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }
}
