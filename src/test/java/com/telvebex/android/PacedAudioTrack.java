/*
 * Shadows AudioTrack so that its playback head advances with SystemClock time since it was last
 * read, is capped at the frames written, and resets on flush.
 */
package com.telvebex.android;

import android.media.AudioTrack;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;

/**
 * A device's audio track plays the frames written to it at their sample rate; Robolectric's counts
 * them played as soon as they are written. This one plays them at their rate on the host's clock,
 * which the tests run, so PCM media takes its length to play, as on a device.
 */
@Implements(AudioTrack.class)
public class PacedAudioTrack extends ShadowAudioTrack {

    @RealObject
    private AudioTrack track;
    private long playedFrames;
    private long lastLook;

    @Implementation
    @Override
    protected void play() {
        super.play();
        // Starting the count at play keeps time spent before play from counting as played.
        lastLook = SystemClock.uptimeMillis();
    }

    @Implementation
    @Override
    protected int getPlaybackHeadPosition() {
        long now = SystemClock.uptimeMillis();
        if (track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
            // Frames added equal elapsed ms times the sample rate over 1000, for example 250 ms at
            // 48000 Hz adds 12000, and only while playing.
            playedFrames += (now - lastLook) * track.getSampleRate() / 1000;
        }
        lastLook = now;
        // Never reports more than the base shadow's count of written frames, so playback cannot
        // run ahead of the data.
        playedFrames = Math.min(playedFrames, super.getPlaybackHeadPosition());
        return (int) playedFrames;
    }

    @Implementation
    @Override
    protected void flush() {
        super.flush();
        playedFrames = 0;
    }
}
