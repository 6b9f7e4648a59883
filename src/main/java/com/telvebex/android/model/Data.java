package com.telvebex.android.model;

import java.util.List;

/**
 * The data part of the server's list answers: catalog rows, items, or a user's playlists for one
 * content with whether the user is subscribed.
 */
public class Data {

    private List<CatalogListItem> catalogListItems;
    private List<Item> items;
    private List<PlayList> playLists;
    private boolean subscribed;

    public List<CatalogListItem> getCatalogListItems() {
        return catalogListItems;
    }

    public List<Item> getItems() {
        return items;
    }

    public List<PlayList> getPlayLists() {
        return playLists;
    }

    public boolean isSubscribed() {
        return subscribed;
    }
}
