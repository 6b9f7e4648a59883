/*
 * Wraps a Google VR VrVideoView and a white SeekBar in one RelativeLayout, and exposes play,
 * pause, seek and position controls over them. Callers must set the item with setMedia and build
 * the view with createPlayerView before initializePlayer. initializePlayer hides the built-in VR
 * UI by reflection, registers frame and tap callbacks, and loads the item's path as an HLS mono
 * video. The isPaused flag is shared by the tap handler, togglePlay, play, pause and isPlaying.
 * releasePlayer clears the view, so every guarded control does nothing until createPlayerView runs
 * again.
 */
package com.lansarex.ott.instaplaysdk;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.vr.cardboard.UiLayer;
import com.google.vr.sdk.widgets.video.VrVideoEventListener;
import com.google.vr.sdk.widgets.video.VrVideoView;

import java.lang.reflect.Field;

public class VrPlayerWrapper {
    private SeekBar mSeekBar;
    private EventListener mEventWrapperListener;
    protected interface EventListener {
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);
        void onTimeInfo(long currentPosition);
        void onError(int type, String message);
        void onPositionChanged();
    }
    private InstaMediaItem mMediaItem;
    private Context mContext;

    protected VrPlayerWrapper(Context context){
        mContext = context;
    }

    public void setmEventListener(EventListener listener) {
        mEventWrapperListener = listener;
    }

    /**
     * Each call makes a new VrVideoView and SeekBar, replacing any held earlier. The bar is pinned
     * to the bottom with margins given in raw pixels.
     */
    protected View createPlayerView(){
        RelativeLayout container = new RelativeLayout(mContext);
        mVrPlayerView = new VrVideoView(mContext);
        mSeekBar = new SeekBar(mContext);
        RelativeLayout.LayoutParams paramsVr = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mVrPlayerView.setLayoutParams(paramsVr);
        container.addView(mVrPlayerView);
        mVrPlayerView.setLayoutParams(paramsVr);
        RelativeLayout.LayoutParams paramsSeekBar = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsSeekBar.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        paramsSeekBar.bottomMargin =50;
        paramsSeekBar.rightMargin =120;
        paramsSeekBar.leftMargin =20;
        mSeekBar.setLayoutParams(paramsSeekBar);
        //set white color to the seekbar
        mSeekBar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        mSeekBar.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        container.addView(mSeekBar);
        setSeekbarListner();
        return container;
    }

    private void setSeekbarListner() {
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Seeks only on user drags. The per-frame setProgress calls also fire this
                // callback, with fromUser false, so without the check every frame would seek the
                // video onto itself. Progress uses the units of getDuration, because onLoadSuccess
                // sets the bar's max from it.
                if (fromUser && mVrPlayerView != null) {
                    mVrPlayerView.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private VrVideoView mVrPlayerView;
    private VrVideoEventListener mEventListener;
    private boolean isPaused = false;

    /**
     * Does nothing unless createPlayerView has made the view. Each call registers a new event
     * listener on it.
     */
    protected void initializePlayer(boolean isPlay) {
        if (mVrPlayerView != null){
            hideDefaultUI();
            mVrPlayerView.setInfoButtonEnabled(false);
            mVrPlayerView.setStereoModeButtonEnabled(false);
            mVrPlayerView.setTouchTrackingEnabled(true);
            mEventListener = new VrVideoEventListener();

            mVrPlayerView.setEventListener(new VrVideoEventListener() {
                @Override
                public void onLoadSuccess() {
                    // The int cast limits the bar to Integer.MAX_VALUE units of duration.
                    mSeekBar.setMax((int) mVrPlayerView.getDuration());
                }

                @Override
                public void onLoadError(String errorMessage) {
                    Toast.makeText(
                            mContext, "Error loading video: " + errorMessage, Toast.LENGTH_LONG).show();
                }

                @Override
                public void onClick() {
                    // A tap on the view flips playback the same way togglePlay does.
                    if (isPaused) {
                        mVrPlayerView.playVideo();
                    } else {
                        mVrPlayerView.pauseVideo();
                    }

                    isPaused = !isPaused;
                }

                @Override
                public void onNewFrame() {
                    mSeekBar.setProgress((int) mVrPlayerView.getCurrentPosition());
                }

                @Override
                public void onCompletion() {
                    // Rewinds to the start at the end without changing isPaused.
                    mVrPlayerView.seekTo(0);
                }
            });
            // Initial launch loads the video.
            try {
                // After pause() the flag is true, so a later initializePlayer(true) skips
                // loadVideo, calls playVideo, and clears the flag. If setMedia was never called,
                // mMediaItem is null and the exception lands in the catch below as a toast.
                if (!isPaused) {
                    Uri videoUri = Uri.parse(mMediaItem.mediaPath);
                    VrVideoView.Options options = new VrVideoView.Options();
                    options.inputType = VrVideoView.Options.TYPE_MONO;
                    options.inputFormat = VrVideoView.Options.FORMAT_HLS;
                    mVrPlayerView.loadVideo(videoUri, options);
                }

                if (isPlay) {
                    mVrPlayerView.playVideo();
                }

                // Cleared even when isPlay is false, so isPlaying reports true straight after
                // initializePlayer(false).
                isPaused = false;
            } catch (Exception e) {
                Toast.makeText(
                        mContext, "Error opening video: " + e.getMessage(), Toast.LENGTH_LONG)
                        .show();
            }

            // Runs a second time after loading, as it did before setting up the listener.
            hideDefaultUI();
        }
    }

    protected void setMedia(InstaMediaItem mediaItem) {
        mMediaItem = mediaItem;
    }

    /**
     * Returns 0 once the player is released or before the view exists, and getCurrentPosition
     * below does the same.
     */
    protected long getDuration() {
        if (mVrPlayerView != null){
            return mVrPlayerView.getDuration();
        }
        return 0;
    }

    protected long getCurrentPosition() {
        if (mVrPlayerView != null) {
            return mVrPlayerView.getCurrentPosition();
        }
        return 0;
    }

    protected void seekTo(long pos) {
        if (mVrPlayerView != null) {
            mVrPlayerView.seekTo(pos);
        }
    }

    protected void play() {
        if (mVrPlayerView != null) {
            mVrPlayerView.playVideo();
            isPaused = false;
        }
    }

    protected void pause() {
        if (mVrPlayerView != null) {
            mVrPlayerView.pauseVideo();
            isPaused = true;
        }
    }

    protected void togglePlay() {
        if (mVrPlayerView != null) {
            if (isPaused) {
                mVrPlayerView.playVideo();
            } else {
                mVrPlayerView.pauseVideo();
            }

            isPaused = !isPaused;
        }
    }

    protected boolean isPlaying() {
        if (mVrPlayerView != null) {
            return !isPaused;
        }
        return false;
    }

    /**
     * There is no pause-and-keep stop: stopping releases the view, and playback needs a new
     * createPlayerView and initializePlayer.
     */
    protected void stop() {
        if (mVrPlayerView != null) {
            releasePlayer();
        }
    }

    /**
     * Rendering is paused before shutdown. Then the flag is reset and the view is set to null,
     * which turns the other controls into no-ops.
     */
    protected void releasePlayer() {
        if (mVrPlayerView != null) {
            mVrPlayerView.pauseRendering();
            mVrPlayerView.shutdown();

            mEventListener = null;
            isPaused = false;
            mVrPlayerView = null;
        }
    }

    /**
     * Has no null check of its own, so it relies on initializePlayer's guard on mVrPlayerView. It
     * reads the private vrUiLayer field from the direct superclass of the view's runtime class.
     */
    protected void hideDefaultUI() {
        // The built-in VR UI layer is a private field of the superclass, so it is reached via reflection
        Class<?> cls = mVrPlayerView.getClass();
        Class<?> superclass = cls.getSuperclass();
        Field field = null;
        try {
            field = superclass.getDeclaredField("vrUiLayer");
            field.setAccessible(true);
            UiLayer uiLayer = (UiLayer) field.get(mVrPlayerView);
            uiLayer.setSettingsButtonEnabled(false);
            // Clearing the back listener and disabling the layer turns off the built-in back and
            // settings controls. If the field is missing or inaccessible, the error is only
            // printed and the UI is left as it is.
            uiLayer.setBackButtonListener(null);
            uiLayer.setEnabled(false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
