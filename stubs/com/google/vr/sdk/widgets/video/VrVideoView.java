package com.google.vr.sdk.widgets.video;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.vr.sdk.widgets.common.VrWidgetView;

/**
 * Stand-in for the Google VR SDK's 360° video widget, which is not served here: only the members
 * the app calls. The video is loaded and played by ExoPlayer, as in the widget, and reported to
 * the listener (loaded, load error, tap, completion); the sphere renderer is not rebuilt, so
 * nothing is drawn and no frame is reported.
 */
public class VrVideoView extends VrWidgetView {
    private VrVideoEventListener listener = new VrVideoEventListener();
    private SimpleExoPlayer player;

    public VrVideoView(Context context) {
        super(context);
        setOnClickListener(view -> listener.onClick());
    }

    public void setEventListener(VrVideoEventListener listener) {
        this.listener = listener;
    }

    /**
     * Declares no checked exception, while the SDK's loadVideo is declared to throw IOException;
     * here a failure reaches the caller only through onLoadError.
     */
    public void loadVideo(Uri uri, Options options) {
        shutdown();
        player = new SimpleExoPlayer.Builder(getContext()).build();
        player.addListener(new Player.Listener() {
            private boolean loaded;

            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_READY && !loaded) {
                    loaded = true;
                    listener.onLoadSuccess();
                } else if (state == Player.STATE_ENDED) {
                    listener.onCompletion();
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                listener.onLoadError(error.getMessage());
            }
        });
        player.setMediaItem(new MediaItem.Builder().setUri(uri)
                .setMimeType(options.inputFormat == Options.FORMAT_HLS ? MimeTypes.APPLICATION_M3U8 : null).build());
        player.prepare();
    }

    public void playVideo() {
        if (player != null) player.play();
    }

    public void pauseVideo() {
        if (player != null) player.pause();
    }

    public void seekTo(long positionMs) {
        if (player != null) player.seekTo(positionMs);
    }

    public long getDuration() {
        return player == null ? 0 : player.getDuration();
    }

    public long getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    public void shutdown() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public static class Options {
        public static final int FORMAT_HLS = 2;
        public static final int TYPE_MONO = 1;

        public int inputFormat;
        /**
         * Only inputFormat is read, and only to pick HLS; inputType is ignored, while the SDK's
         * widget uses it to map the frames onto the sphere as mono or stereo.
         */
        public int inputType;
    }
}
