/*
 * Adds only mediaType to the catalog item fields, and it is read but never set here.
 */
package com.telvebex.android.model;

/**
 * One playable item (video, episode, short) as the search and "more" calls send it: a catalog
 * item, with its media type.
 */
public class Item extends CatalogListItem {

    private String mediaType;

    public String getMediaType() {
        return mediaType;
    }
}
