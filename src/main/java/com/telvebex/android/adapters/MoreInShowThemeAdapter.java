/*
 * Keeps every page of items it receives and gives the episode adapter the whole accumulated list
 * after each new page.
 */
package com.telvebex.android.adapters;

import androidx.fragment.app.FragmentActivity;

import com.telvebex.android.model.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * "More" items under a details page or the downloads: the episode tiles, each page of items
 * appended to those shown.
 */
public class MoreInShowThemeAdapter extends EpisodesAdapter {

    private final List<Item> shown = new ArrayList<>();

    public MoreInShowThemeAdapter(FragmentActivity activity) {
        super(activity);
    }

    public void appendUpdateItems(List<Item> items) {
        shown.addAll(items);
        // A copy is passed, so later appends to shown change nothing already handed over.
        updateItems(new ArrayList<>(shown));
    }
}
