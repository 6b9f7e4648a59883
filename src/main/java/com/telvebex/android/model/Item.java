package com.telvebex.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One playable item (video, episode, short) as the server sends it.
 */
public class Item {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("media_type")
    @Expose
    private String mediaType;

    public String getTitle() {
        return title;
    }

    public String getMediaType() {
        return mediaType;
    }
}
