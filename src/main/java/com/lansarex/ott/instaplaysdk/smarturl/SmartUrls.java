/*
 * Gson model for a response holding two lists, playback_urls and adaptive_urls, mapped by
 * @SerializedName onto fields with plain getters and setters.
 */
package com.lansarex.ott.instaplaysdk.smarturl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SmartUrls {
    @SerializedName("playback_urls")
    @Expose
    private List<PlaybackUrl> playbackUrls = new ArrayList<PlaybackUrl>();
    @SerializedName("adaptive_urls")
    @Expose
    private List<AdaptiveUrl> adaptiveUrls = new ArrayList<AdaptiveUrl>();

    /**
     * No args constructor for use in serialization
     *
     */
    public SmartUrls() {
    }

    /**
     *
     * @return
     * The playbackUrls
     */
    public List<PlaybackUrl> getPlaybackUrls() {
        // Returns the field itself, not a copy, so changes made through it alter this object.
        return playbackUrls;
    }

    /**
     *
     * @param playbackUrls
     * The playback_urls
     */
    public void setPlaybackUrls(List<PlaybackUrl> playbackUrls) {
        this.playbackUrls = playbackUrls;
    }

    /**
     *
     * @return
     * The adaptiveUrls
     */
    public List<AdaptiveUrl> getAdaptiveUrls() {
        return adaptiveUrls;
    }

    /**
     *
     * @param adaptiveUrls
     * The adaptive_urls
     */
    public void setAdaptiveUrls(List<AdaptiveUrl> adaptiveUrls) {
        this.adaptiveUrls = adaptiveUrls;
    }

}
