/*
 * Robolectric shadow for MediaSession that keeps the callback and handler from the latest
 * setCallback call in static fields and sends MediaController transport-control calls to that
 * callback. The nested shadow's methods all go through route, which posts the callback call on the
 * stored handler. The call therefore runs only when that handler's looper is run, for example when
 * a test idles the main looper. A media session must set its callback before commands are sent, or
 * they are dropped.
 */
package com.lansarex.ott.instaplaysdk;

import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaSession;

import java.util.function.Consumer;

/**
 * Robolectric has no system media session service: as the system does, this routes a media
 * controller's transport controls to the callback of the app's media session.
 */
@Implements(MediaSession.class)
public class RoutedMediaSession extends ShadowMediaSession {

    /**
     * Static, because the transport-controls shadow has no link to a session instance; the session
     * that last set a callback receives every command, and the value stays in place until
     * setCallback is called again.
     */
    private static MediaSession.Callback callback;
    private static Handler handler;

    @Implementation
    protected void setCallback(MediaSession.Callback sessionCallback, Handler callbackHandler) {
        callback = sessionCallback;
        // With no handler given, commands are posted on the main looper, so they run only when
        // that looper is idled.
        handler = callbackHandler != null ? callbackHandler : new Handler(Looper.getMainLooper());
    }

    static void route(Consumer<MediaSession.Callback> command) {
        // Read once into a local, so the posted command goes to the callback present when it was
        // sent even if setCallback changes it before the post runs; with no callback the command
        // is silently dropped.
        MediaSession.Callback target = callback;
        if (target != null) {
            handler.post(() -> command.accept(target));
        }
    }

    @Implements(MediaController.TransportControls.class)
    public static class RoutedTransportControls {
        @Implementation
        protected void playFromUri(Uri uri, Bundle extras) {
            route(session -> session.onPlayFromUri(uri, extras));
        }

        @Implementation
        protected void play() {
            route(MediaSession.Callback::onPlay);
        }

        @Implementation
        protected void pause() {
            route(MediaSession.Callback::onPause);
        }

        @Implementation
        protected void stop() {
            route(MediaSession.Callback::onStop);
        }

        @Implementation
        protected void seekTo(long position) {
            route(session -> session.onSeekTo(position));
        }
    }
}
