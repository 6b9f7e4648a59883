/*
 * Filled by setters only and read by Gson, which writes each field under its @SerializedName key;
 * there are no getters.
 */
package com.lansarex.ott.instaplaysdk.analytics;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The content a heartbeat reports and how far it has played ("HH:MM:SS").
 */
public class HeartBeatData implements Serializable {
    /**
     * A field that is never set stays null, and by default Gson leaves null fields out of the
     * output.
     */
    @SerializedName("catalog_id")
    @Expose
    private String mCatalogID;

    @SerializedName("content_id")
    @Expose
    private String mContentID;

    @SerializedName("playback_time")
    @Expose
    private String mPlaybackTime;

    public void setCatalogID(String catalogID) {
        this.mCatalogID = catalogID;
    }

    public void setContentID(String contentID) {
        this.mContentID = contentID;
    }

    public void setPlaybackTime(String playbackTime) {
        this.mPlaybackTime = playbackTime;
    }
}
