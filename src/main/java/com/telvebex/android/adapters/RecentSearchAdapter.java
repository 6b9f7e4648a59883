/*
 * Lists recent search words as text rows. updateData swaps in a new list and redraws every row,
 * and a tap on a row hands that row's word to the listener set through
 * setRecentSearchClickListener.
 */
package com.telvebex.android.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.android.R;
import com.telvebex.android.customeUI.MyTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The recent searches, each a word to tap to search it again.
 */
public class RecentSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final FragmentActivity activity;
    /**
     * The adapter's own list: updateData copies the caller's words in, so later changes to the
     * caller's list show only after the next updateData.
     */
    private final List<String> searches = new ArrayList<>();
    private RecentSearchClickListener listener;

    public RecentSearchAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setRecentSearchClickListener(RecentSearchClickListener listener) {
        this.listener = listener;
    }

    public void updateData(ArrayList<String> recentSearches) {
        searches.clear();
        searches.addAll(recentSearches);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated through the activity's inflater; the row layout's root must be a MyTextView,
        // because binding casts the item view to it.
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.recent_search_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String search = searches.get(position);
        ((MyTextView) holder.itemView).setText(search);
        // The word is captured at each bind, so a recycled row always reports the word it
        // currently shows.
        holder.itemView.setOnClickListener(view -> listener.onRecentSearchClick(search));
    }

    @Override
    public int getItemCount() {
        return searches.size();
    }

    public interface RecentSearchClickListener {
        void onRecentSearchClick(String search);
    }
}
