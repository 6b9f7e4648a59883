/*
 * Holds the JSON body for one heartbeat POST. Gson writes the auth token under "auth_token" and
 * the playback details under "listitem", using these serialized names rather than the field names.
 */
package com.lansarex.ott.instaplaysdk.analytics;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 *
 * Represents the HeartbeatRequest for posting to the server
 */
public class HeartBeatRequest implements Serializable {
    @SerializedName("auth_token")
    @Expose
    private String mAuthToken;

    /**
     * Stays null until setHeartBeatData is called, and Gson's default output then leaves out the
     * "listitem" key.
     */
    @SerializedName("listitem")
    @Expose
    private HeartBeatData mHeartBeatData;

    public String getAuthToken() {
        return mAuthToken;
    }

    public void setAuthToken(String mAuthToken) {
        this.mAuthToken = mAuthToken;
    }

    public HeartBeatData getHeartBeatData() {
        return mHeartBeatData;
    }

    public void setHeartBeatData(HeartBeatData mHeartBeatData) {
        this.mHeartBeatData = mHeartBeatData;
    }
}
