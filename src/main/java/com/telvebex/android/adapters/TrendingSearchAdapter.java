/*
 * Tiles of trending entries typed as plain CatalogListItem; adds nothing to SearchItemsAdapter,
 * which refills the list passed in.
 */
package com.telvebex.android.adapters;

import androidx.fragment.app.FragmentActivity;

import com.telvebex.android.model.CatalogListItem;

import java.util.ArrayList;

/**
 * What is searched most now, shown before anything is typed.
 */
public class TrendingSearchAdapter extends SearchItemsAdapter<CatalogListItem> {

    public TrendingSearchAdapter(FragmentActivity activity, ArrayList<CatalogListItem> items) {
        super(activity, items);
    }
}
