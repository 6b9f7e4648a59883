package com.telvebex.android.model;

/**
 * One playable item (video, episode, short) as the search and "more" calls send it.
 */
public class Item {

    private String title;
    private String mediaType;

    public String getTitle() {
        return title;
    }

    public String getMediaType() {
        return mediaType;
    }
}
