/*
 * Gson fills playbackUrl by reflection from the "playback_url" key; there is no setter, and a
 * missing key leaves it null.
 */
package com.lansarex.ott.instaplaysdk.smarturl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one entry of "adaptive_urls": the signed manifest URL to play.
 */
public class AdaptiveUrl {
    @SerializedName("playback_url")
    @Expose
    private String playbackUrl;

    public String getPlaybackUrl() {
        return playbackUrl;
    }
}
