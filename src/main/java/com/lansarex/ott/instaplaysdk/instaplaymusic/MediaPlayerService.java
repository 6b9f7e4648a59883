/*
 * One SimpleExoPlayer and one MediaSessionCompat are created in onCreate and released in
 * onDestroy. Controller commands arrive through sessionCallback and drive the player. Player
 * events come back through playerListener, which sets the session state, moves the service in and
 * out of the foreground, starts or stops the progress reports and calls report. stopPlayback is
 * the common end for stop, completion, error and a swiped-away notification: it publishes STOPPED,
 * ends the foreground and stops the service.
 */
package com.lansarex.ott.instaplaysdk.instaplaymusic;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.media.MediaBrowserServiceCompat;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Background audio for InstaMediaManager: a media browser service whose session plays what the
 * manager asks (playFromUri, play, pause, stop, seekTo), publishes PLAYING, PAUSED and STOPPED,
 * keeps a media notification while it plays, and reports to the manager's listener.
 */
public class MediaPlayerService extends MediaBrowserServiceCompat {

    private static final String CHANNEL_ID = "insta_media_playback";
    private static final int NOTIFICATION_ID = 4711;
    private static final String ACTION_NOTIFICATION_REMOVED = "com.lansarex.ott.instaplaysdk.NOTIFICATION_REMOVED";
    private static final long PROGRESS_INTERVAL_MS = 1000;

    private MediaSessionCompat mediaSession;
    private SimpleExoPlayer player;
    /** What plays now, as the session and its notification show it. */
    private MediaMetadataCompat metadata;
    /**
     * False from each onPlayFromUri until playback first starts, so onMediaStarted fires once per
     * URI and not on each resume after a pause.
     */
    private boolean started;
    /**
     * Tied to the main looper, so progress reports run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable progressReporter = new Runnable() {
        @Override
        public void run() {
            // The values are milliseconds cast to int and read fresh on each tick. The runnable
            // reposts itself until removeCallbacks cancels it.
            report(listener -> listener.onMediaProgress((int) player.getDuration(), (int) player.getCurrentPosition()));
            handler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    private final MediaSessionCompat.Callback sessionCallback = new MediaSessionCompat.Callback() {
        @Override
        public void onPlayFromUri(Uri uri, Bundle extras) {
            // Loading is reported before the player is touched.
            report(InstaMediaListener::onMediaLoading);
            started = false;
            AudioMetaData metaData = InstaMediaManager.mMedtaData;
            // With no metadata from the manager, the previous item's metadata stays in the field
            // and in the session.
            if (metaData != null) {
                metadata = new MediaMetadataCompat.Builder()
                        .putString(MediaMetadataCompat.METADATA_KEY_TITLE, metaData.getTitle())
                        .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, metaData.getArtist())
                        .build();
                mediaSession.setMetadata(metadata);
            }
            // Replaces any current item. Once it is ready, prepare and play start it, and
            // onIsPlayingChanged then reports the start.
            player.setMediaItem(MediaItem.fromUri(uri));
            player.prepare();
            player.play();
        }

        @Override
        public void onPlay() {
            player.play();
        }

        @Override
        public void onPause() {
            player.pause();
        }

        @Override
        public void onStop() {
            player.stop();
            // player.stop alone leaves the session state and the foreground as they were.
            // stopPlayback publishes STOPPED and ends the service before the listener hears
            // onMediaStopped.
            stopPlayback();
            report(InstaMediaListener::onMediaStopped);
        }

        @Override
        public void onSeekTo(long position) {
            player.seekTo(position);
        }
    };

    private final Player.EventListener playerListener = new Player.EventListener() {
        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            if (isPlaying) {
                setState(PlaybackStateCompat.STATE_PLAYING);
                // Started as a foreground service so it keeps running without a bound client, then
                // promoted with the notification; the system requires startForeground soon after
                // startForegroundService.
                ContextCompat.startForegroundService(MediaPlayerService.this, new Intent(MediaPlayerService.this, MediaPlayerService.class));
                startForeground(NOTIFICATION_ID, notification());
                handler.post(progressReporter);
                if (!started) {
                    // Duration is in milliseconds, cast to int; the buffered percentage runs from
                    // 0 to 100.
                    report(listener -> listener.onMediaStarted((int) player.getDuration(), player.getBufferedPercentage()));
                }
                started = true;
            } else if (player.getPlaybackState() == Player.STATE_READY && !player.getPlayWhenReady()) {
                setState(PlaybackStateCompat.STATE_PAUSED);
                handler.removeCallbacks(progressReporter);
                // Paused, the notification stays but may be swiped away.
                stopForeground(false);
                report(InstaMediaListener::onMediaPaused);
            }
        }

        @Override
        public void onPlaybackStateChanged(int state) {
            // Only the ended state matters here; other state changes reach the listener through
            // onIsPlayingChanged or not at all.
            if (state == Player.STATE_ENDED) {
                stopPlayback();
                report(InstaMediaListener::onMediaCompleted);
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // The service ends before the listener gets the error message, which may be null.
            stopPlayback();
            report(listener -> listener.onError(error.getMessage()));
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        player = new SimpleExoPlayer.Builder(this).build();
        player.addListener(playerListener);
        mediaSession = new MediaSessionCompat(this, "InstaMediaPlayer");
        mediaSession.setCallback(sessionCallback);
        mediaSession.setActive(true);
        setSessionToken(mediaSession.getSessionToken());
        // Notification channels exist from Android 8. Creating an existing channel again changes
        // nothing, and low importance keeps the notification silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Playback", NotificationManager.IMPORTANCE_LOW));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Sent by the notification's delete intent. It takes the same path as a controller stop,
        // so the listener hears onMediaStopped and then onNotificationRemoved.
        if (intent != null && ACTION_NOTIFICATION_REMOVED.equals(intent.getAction())) {
            sessionCallback.onStop();
            report(InstaMediaListener::onNotificationRemoved);
        }
        // The system does not restart the service on its own after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        // Every client gets the same root; no package or uid is checked.
        return new BrowserRoot("insta_media_root", null);
    }

    @Override
    public void onLoadChildren(String parentId, Result<List<MediaBrowserCompat.MediaItem>> result) {
        // The browse tree is always empty; clients work through the session's transport controls.
        result.sendResult(new ArrayList<>());
    }

    @Override
    public void onDestroy() {
        // Pending progress ticks are removed before the player they read is released.
        handler.removeCallbacks(progressReporter);
        mediaSession.release();
        player.release();
        super.onDestroy();
    }

    /** Tells the manager's listener, if one is registered. */
    private static void report(Consumer<InstaMediaListener> event) {
        // Read at each event, so a listener set or cleared on the manager takes effect at the next
        // report.
        InstaMediaListener listener = InstaMediaManager.mInstaMediaListenerQueue;
        if (listener != null) {
            event.accept(listener);
        }
    }

    private void stopPlayback() {
        setState(PlaybackStateCompat.STATE_STOPPED);
        handler.removeCallbacks(progressReporter);
        // Passing true also removes the notification, unlike the pause path.
        stopForeground(true);
        // As with any bound service, the service is destroyed only once no client is still bound.
        stopSelf();
    }

    private void setState(int state) {
        // Published with all four actions every time, so controllers always offer play, pause,
        // stop and seek. The position is the player's at this moment, and the speed is 1.
        mediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE
                        | PlaybackStateCompat.ACTION_STOP | PlaybackStateCompat.ACTION_SEEK_TO)
                .setState(state, player.getCurrentPosition(), 1f)
                .build());
    }

    private android.app.Notification notification() {
        // Swiping the notification away sends this intent back into onStartCommand.
        Intent removed = new Intent(this, MediaPlayerService.class).setAction(ACTION_NOTIFICATION_REMOVED);
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(metadata == null ? null : metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE))
                .setContentText(metadata == null ? null : metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST))
                .setDeleteIntent(PendingIntent.getService(this, 0, removed, PendingIntent.FLAG_IMMUTABLE))
                .setStyle(new androidx.media.app.NotificationCompat.MediaStyle().setMediaSession(mediaSession.getSessionToken()))
                .build();
    }
}
