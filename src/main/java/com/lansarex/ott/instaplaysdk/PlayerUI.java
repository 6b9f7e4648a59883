/*
 * Builds and drives the on-screen playback controls for an InstaPlayView. It inflates a layout
 * chosen by a static skin id, binds its buttons, seek bar and time labels, and routes clicks and
 * seeks to the player. Player events arrive through the inner player listener, which sets the
 * auto-hide timeout and calls show, updateAll or hideAfterTimeout. updateAll refreshes the
 * play/pause, mute, cast and progress views and applies the visibility flags. A self-rescheduling
 * runnable posted on this view refreshes the progress, and hide, setPlayer(null) and detachment
 * all cancel it. The public visibility setters only store their flag, which takes effect on the
 * next refresh.
 */
package com.lansarex.ott.instaplaysdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.lansarex.ott.instaplaysdk.mediatracks.AudioTrack;
import com.lansarex.ott.instaplaysdk.mediatracks.CaptionTrack;
import com.lansarex.ott.instaplaysdk.mediatracks.VideoTrack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

/**
 * Two of the visibility flags and the skin id are static, so they are shared by every PlayerUI in
 * the process; every other flag belongs to its own instance.
 */
class PlayerUI extends FrameLayout {
    /**
     * The default show timeout, in milliseconds.
     */
    protected static final int DEFAULT_SHOW_TIMEOUT_MS = 5000;

    /**
     * Stored in mHideAtMs whenever no auto-hide is pending, that is after hide or when the show
     * timeout is zero or negative.
     */
    private static final long TIME_UNSET = -0x7fffffffffffffffL;
    /**
     * Layout inflated by every PlayerUI built after it is set. It is static, so one setPlayerSkin
     * call applies to all later instances, and setPlayer(null) sets it to -1, which makes initUI
     * fall back to the default layout.
     */
    private static int playerSkin = R.layout.insta_player_ui;
    /**
     * Static and false until setMuteVisible is called, so the mute button stays invisible by
     * default and one call changes it for every instance.
     */
    private static boolean IS_MUTE_VISIBLE;
    Context mContext;
    InstaplayImageView playButton;
    InstaplayImageView forwardButton;
    InstaplayImageView rewindButton;
    InstaplayImageView replayButton;
    TextView switchToHD;
    InstaplayImageView fullScreenButton;
    InstaplayImageView changeVideoTrackButton;
    InstaplayImageView changeCaptionTrackButton;
    TextView changeAudioTrackButton;
    TextView playerMessageTextView;
    InstaplayImageView mThumbnailImage;

    InstaplayImageView castPlay;
    RelativeLayout RemotePlay;
    RelativeLayout localPlay;
    TextView castTitle;
    InstaplayImageView muteButton;
    ProgressBar bufferingIcon;

    /**
     * Static like IS_MUTE_VISIBLE; hiding play/pause on one instance hides it on all of them at
     * their next refresh.
     */
    private static boolean IS_PLAY_PAUSE_VISIBLE = true;

    private boolean IS_FULLSCREEN_TOOGLE_VISIBLE = true;
    private boolean IS_QUALITY_VISIBLE = true;
    private boolean IS_LANGUAGE_VISIBLE = false;
    private boolean IS_CAPTION_VISIBLE = false;
    private boolean IS_BUFFER_VISIBLE = true;
    private boolean IS_ERROR_TEXT_VISIBLE = true;
    private boolean IS_SEEKBAR_VISIBLE = true;
    private boolean IS_CUR_PROG_VISIBLE = true;
    private boolean IS_DUR_TIME_VISIBLE = true;
    private boolean IS_REWIND_VISIBLE = false;
    private boolean IS_FORWARD_VISIBLE = false;
    private boolean IS_LIVE_TAG_VISIBLE = false;
    private boolean IS_APP_LIVE_TAG_VISIBLE_REQ = false;
    private boolean IS_HD_VISIBLE = false;
    /**
     * Filled in by the constructor with the instance hash so log lines from several players can be
     * told apart.
     */
    private String TAG = "";
    /**
     * Milliseconds behind the end of a DVR live stream that still count as live; also the gap the
     * live tag click seeks back from the end.
     */
    private static final int DVR_DELTA_BUFFER = 5000;
    /**
     * Minimum track height, in pixels, that setHDstate and the HD switch treat as HD.
     */
    private static final int HD = 720;


    InstaPlayView.PlayerUIListener mUIControlListener;

    private boolean isAttachedToWindow;
    // Progress
    private static final int PROGRESS_BAR_MAX = 100;
    private InstaSeekBar mSeekBar;
    /**
     * True while the user holds the seek-bar thumb; updateProgress then leaves the thumb and
     * current-time text alone so the drag is not overwritten every second.
     */
    private boolean mDragging;

    private TextView mCurrentTime;
    private TextView mDuration;

    /**
     * Reused buffer for stringForTime; it is cleared before each format, so a returned string must
     * be used before the next call, and the pair is not meant for use from several threads.
     */
    private StringBuilder mFormatBuilder;
    private Formatter mFormatter;

    InstaPlayViewListener mPlayerListener;
    InstaPlayView mInstaPlayer;
    private UIListener mUIListener;
    private ImageView mLiveTag;


    /**
     * Uptime in milliseconds at which the controls are due to hide, or TIME_UNSET when no hide is
     * pending.
     */
    private long mHideAtMs;
    /**
     * Zero until OnPlay sets the default; zero or less means show leaves the controls up with no
     * auto-hide, which is how the paused, error and completed states keep them visible.
     */
    private int mShowTimeoutMs;
    /**
     * Position replay restarts from; OnError stores the position at failure, while OnCompleted and
     * setPlayer reset it to 0.
     */
    private long mReplayPosition = 0;

    /**
     * Index into the current dialog's name list, shared by the dialog builder, the single-choice
     * listener and the OK handler. When the list starts with "Mute", "Auto" or "OFF", index i + 1
     * maps to track i.
     */
    private int mTrackChoice = 0;
    private List<VideoTrack> mVideoTracks;
    private List<AudioTrack> mAudioTracks;
    private List<CaptionTrack> mCaptionTracks;
    /**
     * Names shown in the open dialog, kept so the OK handler can check whether the leading entry
     * was chosen.
     */
    private String[] selectedDialogTrackNames = null;
    /**
     * Heights, in pixels, removed from the quality list before it is shown.
     */
    private int[] videoQualitysForFiltering;
    private AlertDialog mTrackSelectionDialog;
    /**
     * Which list the dialog shows: 1 audio, 2 video, 3 captions; set from the clicked button's
     * tag.
     */
    private int mCurrentTrackSelectionDialogType = 2;
    /**
     * 0 labels qualities by bitrate, 1 by height and 2 by width; modes 1 and 2 fall back to
     * bitrate when that size is -1.
     */
    private int mVideoQualityTextType = 1;
    /**
     * 1 sorts qualities by descending height, 0 ascending, and any other value keeps the player's
     * order.
     */
    private int mVideoQUalitySortOrder = 1;
    private boolean isFullScreen = false;
    private boolean isShowElapsedTime = true;
    /**
     * Milliseconds the advisory image stays up before playback resumes.
     */
    private int AdvisoryDrawableTimer = 2000;
    private Drawable AdvisoryDrawable;
    private InstaplayImageView advisory_thumb_image;
    private boolean isGDPRCardShown = false;
    private boolean filterAudioTracks = false;
    private String filterAudioTrackMimetype;

    /**
     * Chains to the three-argument constructor, which already builds the UI, so the layout is
     * inflated before mContext is assigned here a second time.
     */
    public PlayerUI(Context context) {
        this(context, null);
        mContext = context;
    }

    public PlayerUI(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // Uses the identity hash in hex so each instance logs under its own tag.
        String hashString = "@" + Integer.toHexString(hashCode());
        TAG = "Insta-" + PlayerUI.class.getSimpleName() + hashString;
        initUI();
    }

    public static void setPlayerSkin(int playerSkin) {
        PlayerUI.playerSkin = playerSkin;
    }

    /**
     * For listening the PlayerUI Visibility
     */
    protected void setUIListener(InstaPlayView.PlayerUIListener listener) {
        mUIControlListener = listener;
    }

    /**
     * Inflates the skin into this frame, looks up each control by id and hooks clicks and seek
     * changes to one shared UIListener. Controls that are only null-checked here are optional. The
     * views listed in the final check are required, and a missing one throws IllegalStateException
     * naming the layout resource. The method ends by hiding everything but the play icons until a
     * player is attached and updateAll runs.
     */
    private void initUI() {
        Log.d(TAG, "initUI: ");

        mUIListener = new UIListener();
        mPlayerListener = new InstaPlayViewListener();
        mFormatBuilder = new StringBuilder();
        // The formatter writes into mFormatBuilder, so stringForTime only has to reset the
        // builder's length between calls.
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        // A skin id of zero or less, such as the -1 left by setPlayer(null), falls back to the
        // default layout.
        if (playerSkin > 0) {
            LayoutInflater.from(mContext).inflate(playerSkin, this);
        } else {
            LayoutInflater.from(mContext).inflate(R.layout.insta_player_ui, this);
        }


        playButton = findViewById(R.id.playImageView);
        if (playButton != null) {
            playButton.setOnClickListener(mUIListener);
        }

        replayButton = findViewById(R.id.replayImageView);
        if (replayButton != null) {
            replayButton.setOnClickListener(mUIListener);
        }

        rewindButton = findViewById(R.id.rewindImageView);
        if (rewindButton != null) {
            rewindButton.setOnClickListener(mUIListener);
        }

        forwardButton = findViewById(R.id.forwardImageView);
        if (forwardButton != null) {
            forwardButton.setOnClickListener(mUIListener);
        }

        fullScreenButton = findViewById(R.id.fullScreenImageView);
        if (fullScreenButton != null) {
            fullScreenButton.setOnClickListener(mUIListener);
        }

        bufferingIcon = findViewById(R.id.bufferingIcon);
        if (bufferingIcon != null) {
            // Hidden until updatePlayPauseButton sees state 2 with IS_BUFFER_VISIBLE set.
            bufferingIcon.setVisibility(INVISIBLE);
        }

        changeVideoTrackButton = findViewById(R.id.changeVideoTrackImageView);
        if (changeVideoTrackButton != null) {
            changeVideoTrackButton.setOnClickListener(mUIListener);
            // The track buttons start hidden. Each is shown only when the player reports a
            // non-empty list of that kind and the matching flag is on.
            changeVideoTrackButton.setVisibility(GONE);
        }

        changeAudioTrackButton = findViewById(R.id.changeAudioTrackImageView);
        if (changeAudioTrackButton != null) {
            changeAudioTrackButton.setOnClickListener(mUIListener);
            changeAudioTrackButton.setVisibility(GONE);
        }

        changeCaptionTrackButton = findViewById(R.id.changeCaptionTrackImageView);
        if (changeCaptionTrackButton != null) {
            changeCaptionTrackButton.setOnClickListener(mUIListener);
            changeCaptionTrackButton.setVisibility(GONE);
        }
        switchToHD = findViewById(R.id.switchToHd);
        if (switchToHD != null) {
            switchToHD.setOnClickListener(mUIListener);
            switchToHD.setVisibility(VISIBLE);
        }
        playerMessageTextView = findViewById(R.id.playerMessageTextView);
        mDuration = findViewById(R.id.time_duration);
        mCurrentTime = findViewById(R.id.time_current);

        // Progress
        mSeekBar = findViewById(R.id.media_seekbar);
        if (mSeekBar != null) {
            mSeekBar.setOnSeekBarChangeListener(mUIListener);
            // The bar always runs from 0 to PROGRESS_BAR_MAX; progressBarValue and positionValue
            // convert between that range and milliseconds.
            mSeekBar.setMax(PROGRESS_BAR_MAX);
        }

        muteButton = (InstaplayImageView) findViewById(R.id.muteImageView);
        if (muteButton != null) {
            muteButton.setOnClickListener(mUIListener);
        }
        mThumbnailImage = (InstaplayImageView) findViewById(R.id.thumbnail_image);
        if (mThumbnailImage != null) {
            mThumbnailImage.setOnClickListener(mUIListener);
        }
        mLiveTag = (ImageView) findViewById(R.id.insta_live_tag);
        if (mLiveTag != null) {
            mLiveTag.setOnClickListener(mUIListener);
        }
        localPlay = (RelativeLayout) findViewById(R.id.playback_view);
        RemotePlay = (RelativeLayout) findViewById(R.id.cast_view);
        castTitle = (TextView) findViewById(R.id.cast_text);
        castPlay = (InstaplayImageView) findViewById(R.id.cast_play);
        if (castPlay != null) {
            castPlay.setOnClickListener(mUIListener);
        }

        if (playButton == null || replayButton == null || fullScreenButton == null || changeAudioTrackButton == null
                || changeCaptionTrackButton == null || changeVideoTrackButton == null || playerMessageTextView == null
                || bufferingIcon == null || localPlay == null || RemotePlay == null || castTitle == null
                || castPlay == null || mDuration == null || mCurrentTime == null || mSeekBar == null) {
            throw new IllegalStateException("VIEWS NOT ATTACHED, Please ensure all required views are included in the layout file "
                    + getResources().getResourceName(playerSkin));
        }
        showOnlyPlayIconsAtFirst();
    }

    private void showOnlyPlayIconsAtFirst() {
        mSeekBar.setVisibility(INVISIBLE);
        changeVideoTrackButton.setVisibility(View.GONE);
        changeAudioTrackButton.setVisibility(View.GONE);
        changeCaptionTrackButton.setVisibility(View.GONE);
        muteButton.setVisibility(View.GONE);
        fullScreenButton.setVisibility(View.GONE);
    }

    /**
     * Turns every visibility flag on, including the two static flags shared with other instances.
     */
    private void resetStates() {
        IS_FULLSCREEN_TOOGLE_VISIBLE = true;
        IS_QUALITY_VISIBLE = true;
        IS_LANGUAGE_VISIBLE = true;
        IS_CAPTION_VISIBLE = true;
        IS_BUFFER_VISIBLE = true;
        IS_ERROR_TEXT_VISIBLE = true;
        IS_SEEKBAR_VISIBLE = true;
        IS_CUR_PROG_VISIBLE = true;
        IS_DUR_TIME_VISIBLE = true;
        IS_PLAY_PAUSE_VISIBLE = true;
        IS_MUTE_VISIBLE = true;
        IS_REWIND_VISIBLE = true;
        IS_FORWARD_VISIBLE = true;
        IS_HD_VISIBLE = true;
        IS_LIVE_TAG_VISIBLE = true;
    }

    /**
     * A color of -1 leaves the current icons untouched. Otherwise each image button gets a
     * SRC_ATOP tint, which recolors the drawable while keeping its alpha. The audio button and the
     * time labels are text views, so they get the text color instead.
     */
    protected void setIconsColor(int color) {
        if (color == -1) {
            return;
        }
        ColorFilter colorFilter = createColorFilter(color);
        if (playButton != null) {
            playButton.setColorFilter(colorFilter);
        }
        if (replayButton != null) {
            replayButton.setColorFilter(colorFilter);
        }
        if (fullScreenButton != null) {
            fullScreenButton.setColorFilter(colorFilter);
        }
        if (changeAudioTrackButton != null) {
            changeAudioTrackButton.setTextColor(color);
        }
        if (changeVideoTrackButton != null) {
            changeVideoTrackButton.setColorFilter(colorFilter);
        }
        if (changeCaptionTrackButton != null) {
            changeCaptionTrackButton.setColorFilter(colorFilter);
        }
        if (mCurrentTime != null) {
            mCurrentTime.setTextColor(color);
        }
        if (mDuration != null) {
            mDuration.setTextColor(color);
        }
        if (muteButton != null) {
            muteButton.setColorFilter(colorFilter);
        }
    }

    private ColorFilter createColorFilter(int color) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP) :
                new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);

    }


    /**
     * Only stored; read the next time the quality dialog is built.
     */
    protected void setVideoQualityTextType(int videoQuality, int videoQualityTrackSortOrder) {
        mVideoQualityTextType = videoQuality;
        mVideoQUalitySortOrder = videoQualityTrackSortOrder;
    }

    /**
     * Only stored; filterVideoQualities reads it the next time the quality dialog is built, and a
     * null or empty array skips filtering.
     */
    protected void setVideoQualitysForFiltering(int[] videoQualitysForFiltering) {
        this.videoQualitysForFiltering = videoQualitysForFiltering;
    }

    /**
     * Uses the drawables set on the button as its enter and exit tags, falling back to the bundled
     * icons when either is null, and shows the exit icon while full screen. mContext must be an
     * Activity here, since the cast throws otherwise.
     */
    protected void setFullScreen(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
        if (fullScreenButton != null) {
            Activity activity = (Activity) mContext;
            Drawable exitfullscreen = fullScreenButton.getExitFullScreenTag();
            Drawable enterfullscreen = fullScreenButton.getEnterFullScreenTag();
            if (enterfullscreen == null) {
                enterfullscreen = ResourcesCompat.getDrawable(getResources(), R.drawable.insta_ic_enterfullscreen, null);
            }
            if (exitfullscreen == null) {
                exitfullscreen = ResourcesCompat.getDrawable(getResources(), R.drawable.insta_ic_exitfullscreen, null);
            }
            fullScreenButton.setImageDrawable(this.isFullScreen ? exitfullscreen : enterfullscreen);
        }
    }

    /**
     * Moves both event listeners from the previous player to the new one, so events from a
     * replaced player no longer reach this UI. Passing the current player again does nothing.
     * Passing null clears the advisory state, cancels the progress and hide callbacks and sets the
     * static skin to -1, which affects PlayerUI instances built afterwards. The replay position is
     * reset either way, and a new player triggers updateAll at once.
     */
    protected void setPlayer(InstaPlayView instaPlayer) {
        if (mInstaPlayer == instaPlayer) {
            return;
        }

        if (instaPlayer == null) {
            isGDPRCardShown = false;
            AdvisoryDrawable = null;
            AdvisoryDrawableTimer = 2000;
        }

        if (mInstaPlayer != null) {
            if (mPlayerListener != null) {
                mInstaPlayer.removePlayerEventListener(mPlayerListener);
                mInstaPlayer.removeMediaTrackEventListener(mPlayerListener);
            }

        }

        mInstaPlayer = instaPlayer;

        if (mInstaPlayer == null) {
            removeCallbacks(updateProgressAction);
            removeCallbacks(hideAction);
            playerSkin = -1;
        }
        mReplayPosition = 0L;
        if (mInstaPlayer != null) {
            if (mPlayerListener != null) {
                mInstaPlayer.addPlayerEventListener(mPlayerListener);
                mInstaPlayer.addMediaTrackEventListener(mPlayerListener);
                updateAll();
            }
        }

    }

    /**
     * 0 shows elapsed time; any other value shows remaining time, so a 120000 ms stream at 30000
     * ms reads "01:30".
     */
    public void setCurrentTimeFormat(int type) {
        if (type == 0) {
            isShowElapsedTime = true;
        } else {
            isShowElapsedTime = false;
        }
    }

    /**
     * Pauses playback and shows the advisory drawable, then hideGDPRtimmer resumes after
     * AdvisoryDrawableTimer ms; without a drawable the image is only hidden.
     */
    private void showGDPRSlate() {

        if (advisory_thumb_image == null) {
            return;
        }
        if (AdvisoryDrawable != null) {
            mInstaPlayer.pause();
            advisory_thumb_image.setImageDrawable(AdvisoryDrawable);
            advisory_thumb_image.setVisibility(VISIBLE);
            hideGDPRtimmer();
        } else {
            advisory_thumb_image.setVisibility(GONE);
        }
    }

    private void hideGDPRtimmer() {
        // A Handler built with no looper binds to the calling thread's looper, so this must run on
        // the UI thread for the delayed task to touch views.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            isGDPRCardShown = true;
            advisory_thumb_image.setVisibility(GONE);
            mInstaPlayer.play();
        }, AdvisoryDrawableTimer);
    }

    /**
     * Builds a single-choice list for the type in mCurrentTrackSelectionDialogType and preselects
     * the active track. The choice is applied only when OK is pressed. Every list except a lone
     * video track starts with "Mute", "Auto" or "OFF", so entry i + 1 stands for track i. The type
     * must be set before the call, and nothing is shown while no player is attached.
     */
    private void showTrackSelectionDialog(String tag) {
        String title = "";
        if (mInstaPlayer != null) {
            selectedDialogTrackNames = null;
            String[] trackNames = null;
            // 1: audio, 2: video, 3: caption
            switch (mCurrentTrackSelectionDialogType) {
                case 1: {
                    title = "Select Audio";
                    mAudioTracks = mInstaPlayer.getAudioTracks();

                    // Audio filtering runs only when the device lacks Dolby 5.1 support and
                    // filtering was turned on with filterUnSupportedAudioTracks.
                    if (!Utils.isDolby51Supported()) {
                        filterUnSupportedAudioTracks();
                    }
                    trackNames = new String[mAudioTracks.size() + 1];
                    trackNames[0] = "Mute";
                    mTrackChoice = 0;
                    for (int i = 0; i < mAudioTracks.size(); i++) {
                        AudioTrack audioTrack = mAudioTracks.get(i);
                        String language = audioTrack.language;
                        if (audioTrack.language != null) {
                            // Capitalises only the first letter, so "english" becomes "English"; a
                            // null language is listed as "Unknown".
                            trackNames[i + 1] = language.substring(0, 1).toUpperCase() + language.substring(1);
                        } else {
                            trackNames[i + 1] = "Unknown";
                        }


                        // If several audio tracks report active, the last one is preselected.
                        if (audioTrack.isActive) {
                            mTrackChoice = i + 1;
                        }
                    }
                    break;
                }
                case 2: {
                    title = "Select Quality";
                    mVideoTracks = mInstaPlayer.getVideoTracks();
                    mTrackChoice = 0;
                    // Filtering runs before sorting, so removed heights never reach the list.
                    if (videoQualitysForFiltering != null && videoQualitysForFiltering.length > 0) {
                        filterVideoQualities();
                    }
                    //sort the Video List: 1 descending, 0 ascending by height
                    if (mVideoQUalitySortOrder == 1) {
                        Collections.sort(mVideoTracks, new Comparator<VideoTrack>() {
                            @Override
                            public int compare(VideoTrack setting1, VideoTrack setting2) {
                                if (setting1.height < setting2.height) return 1;
                                if (setting1.height > setting2.height) return -1;
                                return 0;
                            }
                        });
                    } else if (mVideoQUalitySortOrder == 0) {
                        Collections.sort(mVideoTracks, new Comparator<VideoTrack>() {
                            @Override
                            public int compare(VideoTrack setting1, VideoTrack setting2) {
                                if (setting1.height < setting2.height) return -1;
                                if (setting1.height > setting2.height) return 1;
                                return 0;
                            }
                        });
                    }
                    // A lone track is listed without "Auto", so index 0 is that track itself,
                    // which the OK handler's fallback covers.
                    if (mVideoTracks.size() == 1) {
                        trackNames = new String[]{mVideoTracks.get(0).height + "p"};
                    } else {
                        trackNames = new String[mVideoTracks.size() + 1];
                        trackNames[0] = "Auto";
                        int selectedCount = 0;
                        for (int i = 0; i < mVideoTracks.size(); i++) {
                            VideoTrack videoTrack = mVideoTracks.get(i);


                            //set the type of string based used checking for width,height and bitRate
                            switch (mVideoQualityTextType) {
                                case 0:
                                    // A bitrate of 2500000, for example, is listed as "2500 kbps".
                                    trackNames[i + 1] = videoTrack.bitrate / 1000 + " kbps";

                                    break;
                                case 1:
                                    if (videoTrack.height != -1) {
                                        trackNames[i + 1] = videoTrack.height + "p";
                                    } else {
                                        trackNames[i + 1] = videoTrack.bitrate / 1000 + " kbps";
                                    }
                                    break;
                                case 2:
                                    if (videoTrack.width != -1) {
                                        trackNames[i + 1] = videoTrack.width + "p";
                                    } else {
                                        trackNames[i + 1] = videoTrack.bitrate / 1000 + " kbps";
                                    }
                                    break;
                            }
                            if (videoTrack.isActive) {
                                ++selectedCount;
                                mTrackChoice = i + 1;
                            }
                        }
                        // More than one active track preselects "Auto" rather than the last active
                        // one.
                        if (selectedCount > 1) {
                            mTrackChoice = 0;
                        }
                    }
                    break;
                }
                case 3: {
                    title = "Select Text";
                    mCaptionTracks = mInstaPlayer.getCaptionTracks();
                    trackNames = new String[mCaptionTracks.size() + 1];
                    trackNames[0] = "OFF";
                    mTrackChoice = 0;
                    for (int i = 0; i < mCaptionTracks.size(); i++) {
                        CaptionTrack captionTrack = mCaptionTracks.get(i);
                        String language = captionTrack.id;
                        trackNames[i + 1] = language.substring(0, 1).toUpperCase() + language.substring(1);

                        if (captionTrack.isActive) {
                            mTrackChoice = i + 1;
                        }
                    }
                    break;
                }
            }
            // Only one dialog is kept; an earlier one is dismissed before its replacement is
            // built.
            if (mTrackSelectionDialog != null) {
                mTrackSelectionDialog.dismiss();
                mTrackSelectionDialog = null;
            }

            selectedDialogTrackNames = trackNames;
            Activity activity = (Activity) mContext;
            // mContext must be an Activity for this cast; the dialog is themed with the SDK's
            // InstaAlertDialogCustom style.
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.InstaAlertDialogCustom));
            dialogBuilder.setTitle(title)
                    .setSingleChoiceItems(trackNames, mTrackChoice, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only records the choice; nothing is applied until OK.
                            mTrackChoice = which;
                        }
                    })
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            Log("||| Track selection OK Button clicked Track Choice " + mTrackChoice);
                            switch (mCurrentTrackSelectionDialogType) {
                                case 1: {
                                    // When the first entry is chosen, setAudioTrack receives the
                                    // literal "Mute" in place of a track id.
                                    if (selectedDialogTrackNames[mTrackChoice].equals("Mute")) {
                                        mInstaPlayer.setAudioTrack("Mute");
                                    } else {
                                        // Entry i + 1 maps to track i; if that lookup throws, the
                                        // entry index itself is used as the track index.
                                        try {
                                            AudioTrack audioTrack = mAudioTracks.get(mTrackChoice - 1);
                                            Log("|||| Audio Track ID:" + audioTrack.trackID);
                                            mInstaPlayer.setAudioTrack(audioTrack.trackID);
                                        } catch (Exception e) {
                                            AudioTrack audioTrack = mAudioTracks.get(mTrackChoice);
                                            Log("|||| Audio Track ID:" + audioTrack.trackID);
                                            mInstaPlayer.setAudioTrack(audioTrack.trackID);
                                        }

                                    }
                                    break;

                                }
                                case 2: {
                                    if (selectedDialogTrackNames[mTrackChoice].equals("Auto")) {
                                        mInstaPlayer.setVideoTrack("Auto");
                                    } else {
                                        // With a single track there is no "Auto" entry, so choice
                                        // 0 gives index -1, the lookup throws and the fallback
                                        // picks track 0. setHDstate recolors the HD switch before
                                        // the track is applied.
                                        try {
                                            VideoTrack videoTrack = mVideoTracks.get(mTrackChoice - 1);
                                            Log("|||| Video Track ID:" + videoTrack.trackID);
                                            setHDstate(videoTrack);
                                            mInstaPlayer.setVideoTrack(videoTrack.trackID);
                                        } catch (Exception e) {
                                            VideoTrack videoTrack = mVideoTracks.get(mTrackChoice);
                                            Log("|||| Video Track ID:" + videoTrack.trackID);
                                            setHDstate(videoTrack);
                                            mInstaPlayer.setVideoTrack(videoTrack.trackID);
                                        }
                                    }
                                    break;
                                }
                                case 3: {
                                    if (selectedDialogTrackNames[mTrackChoice].equals("OFF")) {
                                        mInstaPlayer.setCaptionTrack("OFF");
                                    } else {
                                        // Caption lists always start with "OFF", so the i + 1
                                        // offset always holds here.
                                        CaptionTrack captionTrack = mCaptionTracks.get(mTrackChoice - 1);
                                        Log("|||| Caption Track ID:" + captionTrack.trackID);
                                        mInstaPlayer.setCaptionTrack(captionTrack.trackID);
                                    }
                                    break;
                                }
                            }
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            mTrackSelectionDialog = dialogBuilder.create();
            mTrackSelectionDialog.show();
        }
    }

    /**
     * Walks a copy so removals from mVideoTracks do not shift the indices being visited. Every
     * track whose height equals any filter value is removed, so filters {240, 360} drop all 240p
     * and 360p tracks.
     */
    private void filterVideoQualities() {
        if (mVideoTracks != null) {
            List<VideoTrack> iterSet = new ArrayList<>(mVideoTracks);
            for (int i = 0; i < iterSet.size(); i++) {
                for (int filter : videoQualitysForFiltering) {
                    if (iterSet.get(i).height == filter) {
                        mVideoTracks.remove(iterSet.get(i));
                    }
                }
            }
        }
    }

    /**
     * Does nothing unless the filter flag is set. It removes every audio track whose MIME type
     * equals filterAudioTrackMimetype, walking a copy so removals do not disturb the loop.
     */
    private void filterUnSupportedAudioTracks() {
        if (filterAudioTracks) {
            if (mAudioTracks != null) {
                List<AudioTrack> iterSet = new ArrayList<>(mAudioTracks);
                for (int i = 0; i < iterSet.size(); i++) {
                    AudioTrack audioTrack = iterSet.get(i);
                    if (audioTrack.mimeType.equals(filterAudioTrackMimetype)) {
                        mAudioTracks.remove(iterSet.get(i));
                    }
                }
            }
        }
    }


    /**
     * To filter unSupported AudioTracks from playerUI
     */
    public void filterUnSupportedAudioTracks(boolean filter, String mimetype) {
        // Only stored; the filter is applied the next time the audio dialog is built on a device
        // without Dolby 5.1 support.
        filterAudioTracks = filter;
        filterAudioTrackMimetype = mimetype;
    }

    /***
     * filter By Default for DolbyAudioFilter
     *
     * @param filter
     */
    public void filterUnSupportedAudioTracks(boolean filter) {
        filterAudioTracks = filter;
        // Same as the two-argument form with the MIME type fixed to "audio/eac3".
        filterAudioTrackMimetype = "audio/eac3";
    }

    /**
     * White text marks a track at least HD tall, such as 720 or 1080; a lower one, such as 480,
     * gets the unselected color.
     */
    private void setHDstate(VideoTrack track) {
        if (track.height >= HD) {
            switchToHD.setTextColor(ContextCompat.getColor(getContext(), R.color.instaColorWhite));
        } else {
            switchToHD.setTextColor(ContextCompat.getColor(getContext(), R.color.insta_unselected_btn));
        }
    }

    /**
     * For a DVR live stream, the live tag shows the live dot when the position is within
     * DVR_DELTA_BUFFER of the end and the not-live dot otherwise. With a 600000 ms duration,
     * 596000 counts as live and 590000 does not. Other streams hide the tag.
     */
    private void updateLiveDvrUI() {
        if (mInstaPlayer.isDvrLiveStream()) {


            if (mInstaPlayer.getCurrentPosition() < mInstaPlayer.getDuration() - DVR_DELTA_BUFFER) {
                Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.insta_icon_dotnotlive, null);
                mLiveTag.setImageDrawable(drawable);
            } else {
                Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.insta_icon_dotlive, null);
                mLiveTag.setImageDrawable(drawable);
            }
        } else {
            mLiveTag.setVisibility(GONE);
        }
    }

    public int getShowTimeoutMs() {
        return mShowTimeoutMs;
    }

    /**
     * Only stored; the value is used the next time hideAfterTimeout runs, and OnPlay and OnPaused
     * overwrite it.
     */
    public void setShowTimeoutMs(int showTimeoutMs) {
        mShowTimeoutMs = showTimeoutMs;
    }

    /**
     * When the local controls are hidden, this picks the cast or local panel first.
     * isCasting(false) makes localPlay visible, which the update methods need before they draw
     * anything, so updateAll must come after it. The auto-hide timer is rearmed on every call,
     * even when the controls are already visible.
     */
    public void show() {
        if (!isVisible()) {
            if (mInstaPlayer != null && mInstaPlayer.isCastConnected) {
                isCasting(true);
            } else {
                isCasting(false);

            }
            updateAll();
            if (mUIControlListener != null) {
                mUIControlListener.OnUIShown();
            }
        }
        hideAfterTimeout();
    }

    /**
     * Makes this whole frame visible rather than the local panel, then refreshes; nothing happens
     * while the local panel is already visible.
     */
    public void showCast() {

        if (!isVisible()) {
            setVisibility(VISIBLE);
            updateAll();
        }
    }


    /**
     * Hides only the local panel, leaving the cast panel and this frame as they are, and stops
     * both the progress polling and any pending hide.
     */
    public void hide() {
        if (isVisible()) {
            localPlay.setVisibility(GONE);
            if (mUIControlListener != null) {
                mUIControlListener.OnUIHidden();
            }
            removeCallbacks(updateProgressAction);
            removeCallbacks(hideAction);
            mHideAtMs = TIME_UNSET;
        }
    }

    /**
     * Holding one runnable instance lets removeCallbacks find and cancel a pending progress
     * update.
     */
    private final Runnable updateProgressAction = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };

    /**
     * A single instance, so hideAfterTimeout can cancel the previous hide before posting a new
     * one.
     */
    private final Runnable hideAction = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    /**
     * Any earlier hide is cancelled first, so repeated calls push the deadline forward instead of
     * stacking. A timeout of 5000 ms posts a hide five seconds out, but only while attached; a
     * timeout of zero or less leaves the controls up.
     */
    private void hideAfterTimeout() {
        removeCallbacks(hideAction);
        if (mShowTimeoutMs > 0) {
            mHideAtMs = SystemClock.uptimeMillis() + mShowTimeoutMs;
            if (isAttachedToWindow) {
                postDelayed(hideAction, mShowTimeoutMs);
            }
        } else {
            mHideAtMs = TIME_UNSET;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log("|||onAttachedToWindow");
        isAttachedToWindow = true;
    }

    /**
     * Cancels both runnables and dismisses the dialog, so nothing posted by this view runs or
     * stays on screen after it leaves the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log("|||onDetachedToWindow");
        isAttachedToWindow = false;
        removeCallbacks(updateProgressAction);
        removeCallbacks(hideAction);
        if (mTrackSelectionDialog != null)
            mTrackSelectionDialog.dismiss();
    }

    /**
     * Visibility is judged by the local panel alone, so while casting the controls count as
     * hidden.
     */
    protected boolean isVisible() {
        return localPlay.getVisibility() == VISIBLE;
    }

    /**
     * Refreshes the state-driven views, then applies the visibility flags. Rewind and forward
     * become INVISIBLE rather than GONE, so they keep their place in the layout.
     */
    private void updateAll() {
        updatePlayPauseButton();
        updateMuteButton();
        updateCastPlayPauseBtn();
        updateProgress();
        fullScreenButton.setVisibility(IS_FULLSCREEN_TOOGLE_VISIBLE ? VISIBLE : View.GONE);
        changeVideoTrackButton.setVisibility(IS_QUALITY_VISIBLE ? VISIBLE : View.GONE);
        changeAudioTrackButton.setVisibility(IS_LANGUAGE_VISIBLE ? VISIBLE : View.GONE);
        changeCaptionTrackButton.setVisibility(IS_CAPTION_VISIBLE ? VISIBLE : View.GONE);
        switchToHD.setVisibility(IS_HD_VISIBLE ? VISIBLE : View.GONE);
        rewindButton.setVisibility(IS_REWIND_VISIBLE ? VISIBLE : INVISIBLE);
        forwardButton.setVisibility(IS_FORWARD_VISIBLE ? VISIBLE : INVISIBLE);
        // This sets the live tag from the flag alone; updateProgress then hides it again for
        // streams that are not DVR live.
        mLiveTag.setVisibility(IS_LIVE_TAG_VISIBLE ? VISIBLE : View.GONE);
    }

    /**
     * Skipped while hidden or detached. It sets the content description to "muted" or "unmuted"
     * from the player's state, and uses the button's own mute and unmute drawables when set, else
     * the bundled icons.
     */
    private void updateMuteButton() {
        if (!isVisible() || !isAttachedToWindow) {
            return;
        }
        muteButton.setVisibility(IS_MUTE_VISIBLE ? VISIBLE : INVISIBLE);
        boolean muteState = mInstaPlayer != null && mInstaPlayer.getMuteState();
        muteButton.setContentDescription(muteState ? "muted" : "unmuted");
        Activity activity = (Activity) mContext;
        Drawable mutedrawable = muteButton.getMuteTag();
        Drawable unmutedrawable = muteButton.getUnMuteTag();
        if (mutedrawable == null) {
            mutedrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.insta_ic_mute, null);
        }
        if (unmutedrawable == null) {
            unmutedrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.insta_ic_unmute, null);
        }
        muteButton.setImageDrawable(muteState ? unmutedrawable : mutedrawable);
    }

    /**
     * Checks only attachment, not visibility, because it serves the cast panel. Its content
     * description, "Play" or "Pause", is what the click handler reads to choose OnUIPlay or
     * OnUIPause.
     */
    protected void updateCastPlayPauseBtn() {
        if (!isAttachedToWindow) {
            return;
        }
        boolean playing = mInstaPlayer != null && mInstaPlayer.isPlaying();
        castPlay.setContentDescription(playing ? "Pause" : "Play");
        Activity activity = (Activity) mContext;
        Drawable playdrawable = castPlay.getCastPlayTag();
        Drawable pausedrawable = castPlay.getCastPauseTag();
        if (playdrawable == null) {
            playdrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.insta_ic_play, null);
        }
        if (pausedrawable == null) {
            pausedrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.insta_ic_pause, null);
        }
        castPlay.setImageDrawable(playing ? playdrawable : pausedrawable);
    }

    /**
     * Sets the icon and description from isPlaying, then the player state picks which of play,
     * buffering and replay is visible. State 2 shows buffering, states 4 and 7 show replay, and 1
     * or any other state shows play. A missing player counts as state 1.
     */
    private void updatePlayPauseButton() {
        if (!isVisible() || !isAttachedToWindow) {
            return;
        }
        boolean playing = mInstaPlayer != null && mInstaPlayer.isPlaying();
        playButton.setContentDescription(playing ? "Pause" : "Play");
        Activity activity = (Activity) mContext;
        Drawable playdrawable = playButton.getPlayTag();
        Drawable pausedrawable = playButton.getPauseTag();
        if (playdrawable == null) {
            playdrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.insta_ic_play, null);
        }
        if (pausedrawable == null) {
            pausedrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.insta_ic_pause, null);
        }
        playButton.setImageDrawable(playing ? pausedrawable : playdrawable);

        int state = mInstaPlayer == null ? 1 : mInstaPlayer.getPlayerState();
        Log("|||| Player State " + state);

        switch (state) {
            case 2:
                playButton.setVisibility(INVISIBLE);
                bufferingIcon.setVisibility(IS_BUFFER_VISIBLE ? VISIBLE : INVISIBLE);
                replayButton.setVisibility(INVISIBLE);
                break;
            case 4:
            case 7:
                playButton.setVisibility(INVISIBLE);
                bufferingIcon.setVisibility(INVISIBLE);
                replayButton.setVisibility(VISIBLE);
                break;
            case 1:
            default:
                playButton.setVisibility(IS_PLAY_PAUSE_VISIBLE ? VISIBLE : INVISIBLE);
                bufferingIcon.setVisibility(INVISIBLE);
                replayButton.setVisibility(INVISIBLE);
        }

        // The message text that OnError sets is cleared on every refresh except in state 7.
        if (state != 7 && playerMessageTextView != null) {
            playerMessageTextView.setVisibility(INVISIBLE);
            playerMessageTextView.setText("");
        }
    }

    /**
     * Skipped while hidden or detached. It applies the seek bar and time-label flags, writes the
     * duration and position, then reposts itself one second later. States 1, 3, 4 and 6 keep
     * polling only while the player reports playing; any other state polls regardless.
     */
    private void updateProgress() {
        if (!isVisible() || !isAttachedToWindow) {
            return;
        }

        if (!IS_SEEKBAR_VISIBLE) {
            mSeekBar.setVisibility(INVISIBLE);
        } else {
            mSeekBar.setVisibility(VISIBLE);
        }
        if (!IS_DUR_TIME_VISIBLE) {
            mDuration.setVisibility(GONE);
        } else {
            mDuration.setVisibility(VISIBLE);
        }
        if (!IS_CUR_PROG_VISIBLE) {
            mCurrentTime.setVisibility(GONE);
        } else {
            mCurrentTime.setVisibility(VISIBLE);
        }
        if (!IS_PLAY_PAUSE_VISIBLE) {
            playButton.setVisibility(INVISIBLE);
        }
        final long duration = mInstaPlayer == null ? 0 : mInstaPlayer.getDuration();
        final long position = mInstaPlayer == null ? 0 : mInstaPlayer.getCurrentPosition();
        Log("|||| Update Progress " + stringForTime(position) + "/" + stringForTime(duration));
        mDuration.setText(stringForTime(duration));
        // While dragging, only the duration and buffered progress change, so the thumb stays where
        // the user holds it.
        if (!mDragging) {
            if (isShowElapsedTime) {
                mCurrentTime.setText(stringForTime(position));
            } else {
                // In remaining-time mode, a 120000 ms duration at a 30000 ms position shows
                // "01:30".
                mCurrentTime.setText(stringForTime(duration - position));
            }
            mSeekBar.setProgress(progressBarValue(position));
            if (mInstaPlayer != null && mInstaPlayer.isDvrLiveStream()) {
                if (IS_LIVE_TAG_VISIBLE) {
                    mLiveTag.setVisibility(VISIBLE);

                } else {
                    mLiveTag.setVisibility(GONE);

                }
            } else {
                mLiveTag.setVisibility(GONE);
            }
        }
        final long bufferedPosition = mInstaPlayer != null ? mInstaPlayer.getBufferedPosition() : 0;
        mSeekBar.setSecondaryProgress(progressBarValue(bufferedPosition));
        // The pending update is removed first, so calls from updateAll never leave two polling
        // loops running.
        removeCallbacks(updateProgressAction);
        int playBackState = mInstaPlayer == null ? 1 : mInstaPlayer.getPlayerState();
        if (playBackState != 1 && playBackState != 4 && playBackState != 3 && playBackState != 6) {
            postDelayed(updateProgressAction, 1000);
        } else if (mInstaPlayer != null && mInstaPlayer.isPlaying()) {
            postDelayed(updateProgressAction, 1000);
        }
    }

    /**
     * Rounds to the nearest second and drops the hour field when it is zero. 3725400 ms gives 3725
     * s, shown as "1:02:05", and 59600 ms rounds to 60 s, shown as "01:00". Negative input shows
     * "00:00".
     */
    private String stringForTime(long timeMs) {
        if (timeMs < 0) {
            timeMs = 0;
        }
        long totalSeconds = (timeMs + 500) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        mFormatBuilder.setLength(0);
        return hours > 0
                ? mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : mFormatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * Scales a millisecond position into 0..PROGRESS_BAR_MAX, so position 30000 of 120000 gives
     * 25. A zero duration, or no player, gives 0 instead of dividing by zero.
     */
    private int progressBarValue(long position) {
        long duration = mInstaPlayer == null ? 0 : mInstaPlayer.getDuration();
        return duration == 0 ? 0
                : (int) ((position * PROGRESS_BAR_MAX) / duration);
    }

    /**
     * Inverse of progressBarValue: progress 25 of a 120000 ms duration gives 30000 ms. Multiplying
     * before dividing keeps full millisecond precision.
     */
    private long positionValue(int progress) {
        long duration = mInstaPlayer == null ? 0 : mInstaPlayer.getDuration();
        return duration == 0 ? 0 : (duration * progress) / PROGRESS_BAR_MAX;
    }

    /**
     * One listener serves every button and the seek bar; onClick compares the clicked view with
     * each field to pick the action.
     */
    private class UIListener implements OnClickListener, SeekBar.OnSeekBarChangeListener {

        @Override
        public void onClick(View v) {
            if (playButton == v) {
                if (mUIControlListener != null) {
                    // The description set by updatePlayPauseButton decides which callback fires;
                    // togglePlay then runs whatever the text was.
                    if (playButton.getContentDescription().toString().equals("Play")) {
                        mUIControlListener.OnUIPlay();
                    } else if (playButton.getContentDescription().toString().equals("Pause")) {
                        mUIControlListener.OnUIPause();
                    }
                }
                if (mInstaPlayer != null) {
                    mInstaPlayer.togglePlay();
                }
            } else if (replayButton == v) {
                if (mInstaPlayer != null) {
                    // After OnError, mReplayPosition holds the failure position, so replay resumes
                    // there; after completion it is 0.
                    if (mReplayPosition > -1) {
                        mInstaPlayer.replay(mReplayPosition);
                    } else {
                        mInstaPlayer.replay(0);
                    }

                }
                if (mUIControlListener != null) {
                    mUIControlListener.OnUIReplay();
                }
            } else if (fullScreenButton == v) {
                if (mUIControlListener != null) {
                    mUIControlListener.OnUIFullScreen();
                }
            } else if (changeVideoTrackButton == v || changeAudioTrackButton == v || changeCaptionTrackButton == v) {
                // The button's tag selects the dialog type; a tag other than the three names keeps
                // the previous type.
                String tag = v.getTag().toString();
                if (tag.equals("videoTracks")) {
                    mCurrentTrackSelectionDialogType = 2;
                } else if (tag.equals("audioTracks")) {
                    mCurrentTrackSelectionDialogType = 1;
                } else if (tag.equals("captionTracks")) {
                    mCurrentTrackSelectionDialogType = 3;
                }
                showTrackSelectionDialog(tag);

            }
            // This check stands outside the chain above, so a click is also tested against
            // castPlay and the buttons after it.
            if (castPlay == v) {
                if (mUIControlListener != null) {
                    if (castPlay.getContentDescription().toString().equals("Play")) {
                        mUIControlListener.OnUIPlay();
                    } else if (castPlay.getContentDescription().toString().equals("Pause")) {
                        mUIControlListener.OnUIPause();
                    }
                }
                if (mInstaPlayer != null) {
                    updateCastPlayPauseBtn();
                    mInstaPlayer.togglePlay();
                }
            } else if (rewindButton == v) {
                if (mInstaPlayer != null) {
                    mInstaPlayer.rewind();
                }
            } else if (forwardButton == v) {
                if (mInstaPlayer != null) {
                    mInstaPlayer.forward();
                }
            } else if (switchToHD == v) {
                // Takes the first track, in the player's list order, whose height is at least HD
                // and stops there; with none, nothing changes.
                if (mInstaPlayer != null) {
                    mVideoTracks = mInstaPlayer.getVideoTracks();
                    for (VideoTrack track : mVideoTracks) {
                        if (track.height >= HD) {
                            mInstaPlayer.setVideoTrack(track.trackID);
                            setHDstate(track);
                            return;
                        }
                    }
                }

            } else if (muteButton == v) {
                if (mInstaPlayer != null) {
                    // updateMuteButton runs right away, so the icon does not wait for a player
                    // event.
                    mInstaPlayer.setMute(!mInstaPlayer.getMuteState());
                    updateMuteButton();
                }

            } else if (mThumbnailImage == v) {
                // clicks on the thumbnail are ignored
            } else if (mLiveTag == v) {
                if (mInstaPlayer != null) {
                    // Seeks to DVR_DELTA_BUFFER before the end, a position that updateLiveDvrUI
                    // treats as live.
                    mInstaPlayer.seekTo(mInstaPlayer.getDuration() - DVR_DELTA_BUFFER);
                    updateLiveDvrUI();
                }
            }
        }

        /**
         * Stops updateProgress from moving the thumb and the time until the touch ends.
         */
        public void onStartTrackingTouch(SeekBar seekBar) {
            mDragging = true;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }


        /**
         * Converts the bar position to milliseconds only on release, so each drag issues one seek;
         * progress 50 on a 600000 ms stream seeks to 300000.
         */
        public void onStopTrackingTouch(SeekBar seekBar) {
            mDragging = false;
            Log("Seek to " + positionValue(seekBar.getProgress()));
            if (mInstaPlayer != null) {
                mInstaPlayer.seekTo(positionValue(seekBar.getProgress()));
                updateLiveDvrUI();
            }
            if (mUIControlListener != null) {
                mUIControlListener.OnUISeek();
            }
        }

    }

    /**
     * Translates player and track events into UI changes; the track-changed, mute, cast, position
     * and time callbacks leave the UI as it is.
     */
    private class InstaPlayViewListener implements InstaPlayView.PlayerEventListener, InstaPlayView.MediaTrackEventListener {


        @Override
        public void OnReady() {
            Log("||||  OnReady ");
        }

        @Override
        public void OnPlay() {
            // Playback starts the five-second auto-hide and removes the thumbnail poster.
            mShowTimeoutMs = DEFAULT_SHOW_TIMEOUT_MS;
            hideAfterTimeout();
            hideThumbnailImage();
        }

        @Override
        public void OnPaused() {
            // A zero timeout keeps the controls up for as long as playback stays paused.
            mShowTimeoutMs = 0;
            show();
        }

        @Override
        public void OnError(int error, String errorMessage) {
            // The failure position is kept so the replay button can resume from it; a negative
            // position is stored as 0.
            if (mInstaPlayer.getCurrentPosition() > -1) {
                mReplayPosition = mInstaPlayer.getCurrentPosition();
            } else {
                mReplayPosition = 0;
            }
            updateAll();
            mShowTimeoutMs = 0;
            show();

            // The error text is written after both refreshes, since updatePlayPauseButton clears
            // it in any state other than 7.
            if (playerMessageTextView != null) {

                playerMessageTextView.setVisibility(IS_ERROR_TEXT_VISIBLE ? VISIBLE : INVISIBLE);
                playerMessageTextView.setText(errorMessage);
            }

        }

        @Override
        public void OnBuffering() {

            // Only shows the controls; the buffering icon itself comes from updatePlayPauseButton
            // during the refresh.
            show();
        }

        @Override
        public void OnCompleted() {

            // Replay after completion starts from 0, and a zero timeout keeps the replay button on
            // screen.
            mReplayPosition = 0;
            mShowTimeoutMs = 0;
            show();
        }

        @Override
        public void OnVideoTrackChanged(VideoTrack track) {

        }

        @Override
        public void OnAudioTrackChanged(AudioTrack track) {

        }

        @Override
        public void OnCaptionTrackChanged(CaptionTrack track) {

        }

        @Override
        public void OnStateChanged(int state) {

            Log("|||| UI Player State " + state);
            // Every player state change redraws the whole control set.
            updateAll();
        }

        @Override
        public void OnMuteStateChanged(boolean isMute) {

        }

        @Override
        public void OnVideoTracks(List<VideoTrack> list) {
            Log("|||| OnVideoTracks");
            // Shows the button only when tracks exist and the flag allows it; an already shown
            // button is never hidden here.
            if (list != null && list.size() > 0 && IS_QUALITY_VISIBLE) {

                changeVideoTrackButton.setVisibility(VISIBLE);
            }


        }

        @Override
        public void OnAudioTracks(List<AudioTrack> list) {
            Log("|||| OnAudioTracks");
            if (list != null && list.size() > 0 && IS_LANGUAGE_VISIBLE) {
                changeAudioTrackButton.setVisibility(VISIBLE);
            }
        }

        @Override
        public void OnCaptionTracks(List<CaptionTrack> list) {
            Log("|||| OnCaptionTracks");
            if (list != null && list.size() > 0 && IS_CAPTION_VISIBLE) {
                changeCaptionTrackButton.setVisibility(VISIBLE);
            }
        }

        @Override
        public void OnCastConnected() {

        }

        @Override
        public void OnCastDisconnected() {

        }

        @Override
        public void OnPositionChanged(long position, long duration) {

        }

        @Override
        public void OnTimeInfo(long time) {

        }
    }

    /**
     * Called from OnPlay so the poster image goes away once playback starts; a skin without the
     * thumbnail view skips it.
     */
    private void hideThumbnailImage() {
        if (mThumbnailImage == null) {
            return;
        }
        mThumbnailImage.setVisibility(View.GONE);

    }

    /**
     * The parameter is the message; it is logged under this instance's tag field.
     */
    private void Log(String TAG) {
        Log.d(this.TAG, TAG);
    }

    /**
     * Switches between the cast panel and the local panel. Because isVisible reads the local
     * panel, passing true makes the controls count as hidden.
     */
    protected void isCasting(Boolean caster) {


        Log.d(TAG, "isCasting: " + caster);
        if (caster) {
            RemotePlay.setVisibility(VISIBLE);
            localPlay.setVisibility(GONE);
        } else {
            RemotePlay.setVisibility(GONE);
            localPlay.setVisibility(VISIBLE);
            Log.d(TAG, "isCasting: >>>>>" + localPlay);
        }


    }

    /**
     * An empty title keeps the current text.
     */
    protected void setCastTitle(String title) {
        if (castTitle != null && !title.isEmpty())
            castTitle.setText(title);
    }

    /**
     * This and the other visibility setters only store the flag; the views change at the next
     * updateAll or updateProgress.
     */
    public void setIsFullscreenToogleVisible(boolean isFullscreenToogleVisible) {
        this.IS_FULLSCREEN_TOOGLE_VISIBLE = isFullscreenToogleVisible;
    }

    public void setIsQualityVisible(boolean isQualityVisible) {
        this.IS_QUALITY_VISIBLE = isQualityVisible;
    }

    public void setIsLanguageVisible(boolean isLanguageVisible) {
        this.IS_LANGUAGE_VISIBLE = isLanguageVisible;
    }

    public void setIsCaptionVisible(boolean isCaptionVisible) {
        this.IS_CAPTION_VISIBLE = isCaptionVisible;
    }

    public void setIsBufferVisible(boolean isBufferVisible) {
        this.IS_BUFFER_VISIBLE = isBufferVisible;
    }

    public void setIsErrorTextVisible(boolean isErrorTextVisible) {
        this.IS_ERROR_TEXT_VISIBLE = isErrorTextVisible;
    }

    public void setSeekBarVisible(boolean isSeekBarVisible) {
        this.IS_SEEKBAR_VISIBLE = isSeekBarVisible;
    }

    public void setCurrentProgVisible(boolean isCurProgVisible) {
        this.IS_CUR_PROG_VISIBLE = isCurProgVisible;
    }

    public void setDurationTimeVisible(boolean isDurTimeVisible) {
        this.IS_DUR_TIME_VISIBLE = isDurTimeVisible;
    }

    /**
     * Static, so this applies to every PlayerUI instance.
     */
    public void setPlayPauseVisible(boolean isPlayPauseVisible) {
        IS_PLAY_PAUSE_VISIBLE = isPlayPauseVisible;
    }

    /**
     * Static too; the button follows it at the next updateMuteButton.
     */
    public void setMuteVisible(boolean isMuteVisible) {
        IS_MUTE_VISIBLE = isMuteVisible;
    }

    public void setSeekBarMarkers(ArrayList<Integer> ticks) {
        // A null or empty list is ignored and the existing markers stay.
        if (ticks != null && ticks.size() > 0 && mSeekBar != null) {
            mSeekBar.setDots(ticks);
        }
    }

    /**
     * Markers are cue points in seconds, placed against the real duration in milliseconds; it is
     * skipped while the duration is unknown or zero.
     */
    public void setSeekBarMaxDuration() {

        final long duration = mInstaPlayer == null ? 0 : mInstaPlayer.getDuration();
        if (duration > 0) {
            mSeekBar.setMaxDuration(duration);
        }
    }

    public void setRewindVisible(boolean isRewindVisible) {
        this.IS_REWIND_VISIBLE = isRewindVisible;
    }

    public void setForwardTimeVisible(boolean isForwardTimeVisible) {
        this.IS_FORWARD_VISIBLE = isForwardTimeVisible;
    }

    public void setIsHDVisible(boolean isHDVisible) {
        this.IS_HD_VISIBLE = isHDVisible;
    }

    public void setLiveTagVisible(boolean isLiveTagVisible) {
        IS_LIVE_TAG_VISIBLE = isLiveTagVisible;
    }

    /**
     * To set markers color in the seek bar
     *
     * @param color color of the markers
     */
    public void setMarkerColor(int color) {
        // Delegates to the seek bar, which initUI guarantees is present.
        mSeekBar.setMarkerColor(color);
    }

    /**
     * To set markers width in the seek bar
     *
     * @param width width of the markers
     */
    public void setMarkerWidth(int width) {
        mSeekBar.setMarkerWidth(width);
    }

    /**
     * A null drawable hides the thumbnail; a skin without the thumbnail view makes this call do
     * nothing.
     */
    public void setmThumbnailImage(Drawable drawable) {
        if (mThumbnailImage == null) {
            return;
        }
        if (drawable != null) {
            mThumbnailImage.setImageDrawable(drawable);
            mThumbnailImage.setVisibility(VISIBLE);
        } else {
            mThumbnailImage.setVisibility(View.GONE);
        }
    }

    public Drawable getAdvisoryDrawable() {
        return AdvisoryDrawable;
    }

    /**
     * Read when the advisory slate is shown; setPlayer(null) clears it.
     */
    public void setAdvisoryDrawable(Drawable advisoryDrawable) {
        AdvisoryDrawable = advisoryDrawable;
    }

    public int getAdvisoryDrawableTimer() {
        return AdvisoryDrawableTimer;
    }

    /**
     * In milliseconds; setPlayer(null) restores the 2000 ms default.
     */
    public void setAdvisoryDrawableTimer(int advisoryDrawableTimer) {
        AdvisoryDrawableTimer = advisoryDrawableTimer;
    }

    public boolean isIS_FULLSCREEN_TOOGLE_VISIBLE() {
        return IS_FULLSCREEN_TOOGLE_VISIBLE;
    }

    public boolean isIS_QUALITY_VISIBLE() {
        return IS_QUALITY_VISIBLE;
    }

    public boolean isIS_LANGUAGE_VISIBLE() {
        return IS_LANGUAGE_VISIBLE;
    }

    public boolean isIS_CAPTION_VISIBLE() {
        return IS_CAPTION_VISIBLE;
    }

    public boolean isIS_BUFFER_VISIBLE() {
        return IS_BUFFER_VISIBLE;
    }

    public boolean isIS_ERROR_TEXT_VISIBLE() {
        return IS_ERROR_TEXT_VISIBLE;
    }

    public boolean isIS_SEEKBAR_VISIBLE() {
        return IS_SEEKBAR_VISIBLE;
    }

    public boolean isIS_CUR_PROG_VISIBLE() {
        return IS_CUR_PROG_VISIBLE;
    }

    public boolean isIS_DUR_TIME_VISIBLE() {
        return IS_DUR_TIME_VISIBLE;
    }

    public boolean isIS_REWIND_VISIBLE() {
        return IS_REWIND_VISIBLE;
    }

    public boolean isIS_FORWARD_VISIBLE() {
        return IS_FORWARD_VISIBLE;
    }

    public boolean isIS_HD_VISIBLE() {
        return IS_HD_VISIBLE;
    }

    public boolean isIS_LIVE_TAG_VISIBLE() {
        return IS_LIVE_TAG_VISIBLE;
    }


    /**
     * Maps null to an empty string; any other name passes through unchanged.
     */
    private String getTagString(String name) {
        if (name == null) {
            return "";
        }
        return name;
    }
}
