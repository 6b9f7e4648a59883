/*
 * Immutable once built. MediaPlayerService reads it from InstaMediaManager when a URI starts and
 * puts both values into the session metadata.
 */
package com.lansarex.ott.instaplaysdk.instaplaymusic;

/**
 * What the background player shows of the track: its title and artist.
 */
public class AudioMetaData {
    private final String title;
    private final String artist;

    public AudioMetaData(String title, String artist) {
        this.title = title;
        this.artist = artist;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }
}
