/*
 * Immutable record of one video track. The constructor copies all nine arguments into public final
 * fields without any checks.
 */
package com.lansarex.ott.instaplaysdk.mediatracks;

public class VideoTrack {
    public final String trackID;
    public final String mimeType;
    public final String codecs;
    public final int bitrate;
    /**
     * Held as a float, so fractional rates are kept.
     */
    public final float frameRate;
    public final int width;
    public final int height;
    public final String audioGroupID;
    public final boolean isActive;

    /**
     * The argument order follows the field order, unlike the audio and caption track constructors,
     * where language and mimeType swap.
     */
    public VideoTrack(String trackID, String mimeType, String codecs, int bitrate, float frameRate, int width,
                      int height, String audioGroupID, boolean isActive) {
        this.trackID = trackID;
        this.mimeType = mimeType;
        this.codecs = codecs;
        this.bitrate = bitrate;
        this.frameRate = frameRate;
        this.width = width;
        this.height = height;
        this.audioGroupID = audioGroupID;
        this.isActive = isActive;
    }
}
