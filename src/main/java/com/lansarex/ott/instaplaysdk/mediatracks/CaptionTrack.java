/*
 * Immutable record of one caption track. The constructor stores its five arguments as given.
 */
package com.lansarex.ott.instaplaysdk.mediatracks;

public class CaptionTrack {
    public final String trackID;
    public final String mimeType;
    public final String language;
    public final String id;
    public final boolean isActive;
    /**
     * As in the audio track, language comes before mimeType, which differs from the field order.
     */
    public CaptionTrack(String trackID, String language, String mimeType, String id, boolean isActive) {
        this.trackID = trackID;
        this.mimeType = mimeType;
        this.language = language;
        this.id = id;
        this.isActive = isActive;
    }
}
