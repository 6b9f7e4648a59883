/*
 * The answer's data sits under the key playListResponse, not data, because the field name is the
 * key.
 */
package com.telvebex.android.model;

/**
 * Answer of the playlist call.
 */
public class PlayListResponse {

    private Data playListResponse;

    public Data getPlayListResponse() {
        return playListResponse;
    }
}
