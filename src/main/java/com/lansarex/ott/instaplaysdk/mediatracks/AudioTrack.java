/*
 * Immutable record of one audio track whose constructor copies its arguments into public final
 * fields unchanged.
 */
package com.lansarex.ott.instaplaysdk.mediatracks;

public class AudioTrack {
    /**
     * Unknown-value marker. The constructor never substitutes it and only stores what callers
     * pass.
     */
    public static final int NO_VALUE = -1;
    public final String trackID;
    public final String mimeType;
    public final String language;
    public final int sampleRate;
    public final int channelCount;
    public final int bitrate;
    public final String groupID;
    public final boolean isActive;

    /**
     * Language comes before mimeType here, which is the reverse of the field order above.
     */
    public AudioTrack(String trackID, String language, String mimeType, int sampleRate, int channelCount,
                      int bitrate, String groupID, boolean isActive) {
        this.trackID = trackID;
        this.mimeType = mimeType;
        this.language = language;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.bitrate = bitrate;
        this.groupID = groupID;
        this.isActive = isActive;
    }
}
