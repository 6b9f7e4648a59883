/*
 * Callback contract for playback and service events; InstaMediaManager keeps one registered
 * implementation and, in its own code, calls only onServiceConnected once the media browser
 * connects.
 */
package com.lansarex.ott.instaplaysdk.instaplaymusic;

public interface InstaMediaListener {

    void onMediaLoading();

    void onMediaStarted(int duration, int bufferPercentage);

    void onMediaStopped();

    void onMediaPaused();

    void onMediaCompleted();

    void onMediaProgress(int duration, int CurrentPosition);

    void onServiceConnected();

    void onNotificationRemoved();

    void onError(String errorMessage);
}
