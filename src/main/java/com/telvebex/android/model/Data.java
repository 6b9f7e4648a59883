/*
 * Getter-only holder. Each answer fills whichever lists apply to it, and the others stay unset.
 */
package com.telvebex.android.model;

import java.util.List;

/**
 * The data part of the server's list answers: catalog rows, items, or a user's playlists for one
 * content with whether the user is subscribed, or all the user's playlists, selected where they
 * hold the content.
 */
public class Data {

    private List<CatalogListItem> catalogListItems;
    private List<Item> items;
    private List<PlayList> playLists;
    private List<PlayListItem> playListItems;
    /**
     * False unless the answer sets it, so when it is absent the user counts as not subscribed.
     */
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

    public List<PlayListItem> getPlayListItems() {
        return playListItems;
    }

    public boolean isSubscribed() {
        return subscribed;
    }
}
