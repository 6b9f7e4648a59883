/*
 * Search result tiles typed as Item; all binding and tap handling come from SearchItemsAdapter,
 * which refills the list passed in.
 */
package com.telvebex.android.adapters;

import androidx.fragment.app.FragmentActivity;

import com.telvebex.android.model.Item;

import java.util.ArrayList;

/**
 * The items a search found.
 */
public class SearchAdapter extends SearchItemsAdapter<Item> {

    public SearchAdapter(FragmentActivity activity, ArrayList<Item> items) {
        super(activity, items);
    }
}
