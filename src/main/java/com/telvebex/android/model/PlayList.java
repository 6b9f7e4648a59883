/*
 * Read-only; pos stays the "HH:MM:SS" text, so callers parse it themselves, for example "00:01:30"
 * into 90 seconds.
 */
package com.telvebex.android.model;

/**
 * One of the user's playlists holding a content, with the content's position in it ("HH:MM:SS").
 */
public class PlayList {

    private String name;
    private String pos;

    public String getName() {
        return name;
    }

    public String getPos() {
        return pos;
    }
}
