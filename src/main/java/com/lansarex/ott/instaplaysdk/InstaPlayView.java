/*
 * Hosts video playback of an InstaMediaItem inside a FrameLayout. Playback runs locally through an
 * ExoPlayerWrapper (or a VrPlayerWrapper when the VR flag is set) or on a Cast receiver, and the
 * view stacks its own controller, ad container and overlay cards as child views. Most public
 * control calls branch on mPlaybackLocation, which the Cast session listener switches between
 * LOCAL_DEVICE and CAST_DEVICE. The intended order is setMediaItem, optional configuration,
 * prepare (which builds the player, UI and noisy receiver and requests DAI, VAST or custom ads),
 * then play and pause, then stop or release, which tear those parts down again. Wrapper and IMA
 * callbacks arrive in ExoEventListener and AdsListener, which update mExoPlayerState and
 * mIsAdDisplayed and fan events out to the host's listener sets. Several fields are static
 * (thumbnail, advisory cards, VR flag, last error code, noisy flag), so every instance in the
 * process shares them.
 */
package com.lansarex.ott.instaplaysdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.CuePoint;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.StreamDisplayContainer;
import com.google.ads.interactivemedia.v3.api.StreamManager;
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.lansarex.ott.instaplaysdk.ads.CustomAdsHelper;
import com.lansarex.ott.instaplaysdk.mediatracks.AudioTrack;
import com.lansarex.ott.instaplaysdk.mediatracks.CaptionTrack;
import com.lansarex.ott.instaplaysdk.mediatracks.VideoTrack;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A view that displays player related to SSAI content
 */

public class InstaPlayView extends FrameLayout {
    /**
     * User specifies that the video quality should be filtered based on video bitrate.
     */
    public static final int VIDEO_QUALITY_TEXT_BITRATE = 0;
    /**
     * User specifies that the video quality should be filtered based on video height.
     */
    public static final int VIDEO_QUALITY_TEXT_HEIGHT = 1;
    /**
     * User specifies that the video quality should be filtered based on video width.
     */
    public static final int VIDEO_QUALITY_TEXT_WIDTH = 2;
    /**
     * User specifies the video qualities should be sorted in ascending order.
     */
    public static final int SORT_ORDER_ASCENDING = 0;
    /**
     * User specifies the video qualities should be sorted in descending order.
     */
    public static final int SORT_ORDER_DESCENDING = 1;
    /**
     * User specifies the video qualities should be sorted in default order(as it is).
     */
    public static final int SORT_ORDER_DEFAULT = 2;
    /**
     * User specifies the elapsed time to be displayed in UI
     */
    public static final int SHOW_ELAPSED_TIME = 0;
    /**
     * User specifies the remaining time to be displayed in UI
     */
    public static final int SHOW_REMAINING_TIME = 1;
    /**
     * The player is idle
     */
    public static final int PLAYBACK_STATE_IDLE = 1;
    /**
     * The player is buffering
     */
    public static final int PLAYBACK_STATE_BUFFERING = 2;
    /**
     * The player is ready to play
     */
    public static final int PLAYBACK_STATE_READY = 3;
    /**
     * The playback has ended
     */
    public static final int PLAYBACK_STATE_ENDED = 4;
    /**
     * The media is playing
     */
    public static final int PLAYBACK_STATE_PLAYING = 5;
    /**
     * The media is paused
     */
    public static final int PLAYBACK_STATE_PAUSED = 6;
    /**
     * An error occurred during playback
     */
    public static final int PLAYBACK_STATE_ERROR = 7;
    /**
     * Error code values for host apps; within this class onError passes on whatever code the
     * wrapper reports and only tests it against NULL_VALUE, which has the same value, 5, as
     * ERROR_NETWORK_UNAVAILABLE.
     */
    public static final int ERROR_UNKNOWN = -1;
    public static final int ERROR_VIDEO_UNSUPPORTED = 0;
    public static final int ERROR_AUDIO_UNSUPPORTED = 1;
    public static final int ERROR_FILE_NOT_FOUND = 2;
    public static final int ERROR_READ_EXTERNAL_STORAGE_PERMISSION_DENIED = 3;
    public static final int ERROR_FILE_DATA_SOURCE_ERROR = 4;
    public static final int ERROR_NETWORK_UNAVAILABLE = 5;
    public static final int ERROR_INTERNET_PERMISSION_DENIED = 6;
    public static final int ERROR_STREAM_NOT_FOUND = 7;
    public static final int ERROR_DECODING = 8;
    public static final int ERROR_MEDIA_INPUT_NOT_SET = 9;
    public static final int ERROR_MEDIA_SOURCE = 10;
    public static final int ERROR_DRM_KEY_EXPIRED = 11;
    /**
     * The two package names for which decrypt returns a match without comparing any license key or
     * token.
     */
    private static final String DEMO_APP_PKG = "lansarex.demo.instaplay";
    private static final String DEMO_APP_PKG1 = "com.lansarex.ott.instaplay_sdk_android";
    /**
     * @hide
     */
    protected static final int VALID_LICENSE = 1;
    /**
     * @hide
     */
    protected static final int LICENSE_NOT_FOUND = 2;
    /**
     * @hide
     */
    protected static final int INVALID_LICENSE = 3;
    /**
     * @hide
     */
    protected static final int EXPIRED_LICENSE = 4;
    /**
     * @hide
     */
    protected static final int NULL_VALUE = 5;
    /**
     * @hide
     */
    protected static final int UNDEFINED = 6;
    /**
     * @hide
     */
    protected static final int TRACK_TYPE_AUDIO = 1;
    /**
     * @hide
     */
    protected static final int TRACK_TYPE_VIDEO = 2;
    /**
     * @hide
     */
    protected static final int TRACK_TYPE_TEXT = 3;
    /**
     * License state set by the request tasks for an empty body or an HTTP status other than 200 or
     * 500; its value of 7 sits just past the protected states 1 to 6.
     */
    private static final int INVALID_RESPONSE = 7;
    /**
     * Passed to ImaSdkSettings.setPlayerType in initDIAIma, so the IMA SDK sees this player type
     * for DAI streams.
     */
    private static final String PLAYER_TYPE = "DAIInstaPlayer";
    /**
     * Scheme identifier handed to MediaDrm by getDrmSecurityLevel.
     */
    private static final UUID WIDEVINE_UUID = new UUID(-1301668207276963122L, -6645017420763422227L);
    /**
     * Returned unchanged by getVersion.
     */
    private static final String PLAYER_VERSION = "5.1.11";
    /**
     * Static, so it is shared by all instances; isPlayerActive reads it and release() sets it to
     * false.
     */
    private static boolean isActive = false;
    /**
     * Static drawables, so a thumbnail or advisory card set on one view is seen by every instance
     * created later; release() clears only the first advisory card.
     */
    static Drawable mThumbnailImgDrawable, mAdvisoryImg1Drawable, mAdvisoryImg2Drawable;
    /**
     * Advisory card display times in milliseconds, used as the postDelayed delay before each slate
     * is removed; both start at 2000.
     */
    static int mAdvisoryImg1Timer = 2000, mAdvisoryImg2Timer = 2000;
    /**
     * Set to NULL_VALUE by onError for that error code so NetworkChangeReceiver knows to trigger a
     * replay once the network returns; set back to -1 after that replay.
     */
    private static int CUR_ERROR_CODE = -1;
    /**
     * When false, initNoisyReceiver and deInitNoisyReceiver both skip registration, so unplugging
     * headphones no longer pauses; being static, the setting applies to every instance.
     */
    private static boolean isNoisyRecriver = true;
    /**
     * Chooses VrPlayerWrapper over ExoPlayerWrapper in prepare and routes play and pause to it;
     * static, and release() resets it only when a VR wrapper exists.
     */
    private static boolean IS_VR_VIDEO = false;
    private static final String DRM_SECURITY_LEVEL_L3 = "L3";
    private static final String DRM_SECURITY_LEVEL_L1 = "L1";
    /**
     * Registered for connectivity broadcasts only by onError when the error code is NULL_VALUE;
     * unregistered by stop, suspend or by itself after it replays.
     */
    NetworkChangeReceiver networkChangeReceiver = new NetworkChangeReceiver();
    /**
     * Filled in by the constructor with the class name and this instance's hash so log lines from
     * several views can be told apart.
     */
    private String TAG = "";
    private View mExoPlayerView;
    private View mVrPlayerView;
    private ViewGroup mAdUiContainer;
    /**
     * Overlay with a resume button shown while an ad is paused; non-null means it is on screen,
     * which keeps showTempAdResumeButton from adding a second one.
     */
    private ViewGroup mTempAdResumeButton;
    private ExoEventListener mExoEventsListener;
    private VrEventListener mVrEventsListener;
    /**
     * Null until prepare runs initUI and whenever mShowPlayerUI is false, which is why every UI
     * call in this class is guarded by a null check.
     */
    private PlayerUI mPlayerUI;
    private InstaMediaItem mMediaItem;
    private ExoPlayerWrapper mExoWrapper;
    private VrPlayerWrapper mVrWrapper;
    /**
     * init sets this to CONTENT; the ExoEventListener callbacks report events to listeners only in
     * the CONTENT branch.
     */
    private PlaybackMediaType mCurrentPlayingMediaType;
    /**
     * Copy-on-write sets let a listener add or remove itself during a callback without a
     * ConcurrentModificationException, and adding the same listener twice keeps one entry; all
     * four sets are created once in init and survive stop and release.
     */
    private CopyOnWriteArraySet<MediaTrackEventListener> mMediaTrackListeners;
    private CopyOnWriteArraySet<AdPlaybackEventListener> mAdEventListeners;
    private CopyOnWriteArraySet<PlayerEventListener> mPlayerEventListeners;
    private CopyOnWriteArraySet<PlayerUIListener> mPlayerUIListeners;
    /**
     * Set by hideUIController; when false prepare skips initUI and onTouchEvent leaves touches
     * unhandled.
     */
    private boolean mShowPlayerUI = true;
    /**
     * Auto-hide delay that maybeShowController gives the controller while content is playing.
     */
    private int mPlayerUIShowTimeoutMs = 5000;
    /**
     * How long showRatingCard keeps the rating view on screen, in milliseconds; replaced by
     * setGuidelineView.
     */
    private long RATING_CARD_TIMEOUT = 10000;
    private AdsLoader mAdsLoader;
    private AdsManager mAdsManager;
    private StreamManager mStreamManager;
    /**
     * True from CONTENT_PAUSE_REQUESTED to CONTENT_RESUME_REQUESTED; while set, play resumes the
     * ads manager, pause pauses it, and seekTo, togglePlay and the track setters do nothing.
     */
    private boolean mIsAdDisplayed;
    // player position just before the last seek, reported through OnPositionChanged
    private long mPlayerPositionBeforeSeek;
    /**
     * Receives loader, error and ad events; replaced each time IMA is set up again.
     */
    private AdsListener mAdsListener;
    private ImaSdkFactory mSdkFactory;
    /**
     * isImaAdsSdkPresent is refreshed at each prepare and gates all ad requests; isDebugMode gates
     * the private Log helper.
     */
    private boolean isImaAdsSdkPresent = false, isDebugMode = false;
    /**
     * licenseState is written by the license request tasks using the state constants above.
     */
    private int licenseState = -1, attempts = 0;
    private boolean isLicenseValid = false;
    private SharedPreferences prefs;
    /**
     * Defaults of height text with descending order; stored here so initUI can hand them to each
     * new controller.
     */
    private int mVideoQualityTextType = VIDEO_QUALITY_TEXT_HEIGHT;
    private int mVideoQUalitySortOrder = SORT_ORDER_DESCENDING;
    /**
     * One of the PLAYBACK_STATE_* values, derived by ExoEventListener from wrapper callbacks;
     * getPlayerState returns it only for local playback.
     */
    private int mExoPlayerState;
    private AudioManager audioManager;
    /**
     * When true, prepare asks for audio focus up front, the wrapper starts playing as soon as it
     * is ready, and onAdsManagerLoaded starts IMA without waiting for play().
     */
    public boolean mAutoPlayEnabled = false;
    /**
     * Set and cleared by the DAI ad period callbacks; while true, touches do not bring up the
     * controller.
     */
    public boolean isAdRunning = false;
    /**
     * Set by suspend and release so play() does nothing locally; cleared again by prepare,
     * prepareExoplayer and resumeSuspend.
     */
    private boolean mIsReleasecalled = false;
    /**
     * Makes play and togglePlay call mAdsManager.init at most once per media load; stop and
     * release reset it.
     */
    private boolean hasAddInitialized = false;
    /**
     * Set by requestAds so onAdsManagerLoaded starts the ads at once even without autoplay; stop
     * and release reset it.
     */
    private boolean externalAdRequested = false;
    /**
     * Registered with each requestAudioFocus call; abandoned in deinitAudioFocus.
     */
    private AudioManager.OnAudioFocusChangeListener audioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int i) {
            // Both full and transient loss go through pause(), so an ad that is showing is paused
            // too and gets the resume overlay.
            switch (i) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    // focus regained: resume if the view still has focus
                    if (mExoWrapper != null && !isPlaying() && hasFocus()) {
                        play();
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    pause();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    pause();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    // ducking is ignored
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Quality values kept for the next controller; written only when a controller exists and the
     * array is non-empty.
     */
    private int[] videoQualitysForFiltering;
    /**
     * IMA registers its callbacks here through the VideoStreamPlayer; onUserTextReceived forwards
     * stream text to each of them so DAI can track ad timing.
     */
    private List<VideoStreamPlayer.VideoStreamPlayerCallback> mPlayerCallbacks = new ArrayList<>();
    /**
     * Set by a content error so replay() rebuilds the player through prepare instead of seeking;
     * cleared by stop and release.
     */
    private boolean IS_ERROR_TRIGGERED = false;
    private PlaybackLocation mPlaybackLocation = PlaybackLocation.LOCAL_DEVICE;
    /**
     * Created by prepareExoplayer when the item carries an adsObject and a controller exists;
     * deinitCustomAds resets its data.
     */
    private CustomAdsHelper mInstaAddsHelper;
    private CastContext mCastContext;
    /**
     * Built in setupCastListener and registered with the Cast session manager by getCastSession.
     */
    private SessionManagerListener<CastSession> mSessionManagerListener;
    private CastSession mCastSession;
    /**
     * Created on first use by initRemoteMediaClient and then reused by every loadRemoteMedia call.
     */
    RemoteMediaClient.Listener remoteMediaCallback;
    /**
     * Snapshot taken by cacheFlagStates before a stop and prepare cycle and applied once by
     * resetFlagStates, which then sets it back to null.
     */
    IconVisibilityStates iconVisibilityStates;
    /**
     * Kept so a controller created later gets the same color; white until setIconsColor changes
     * it.
     */
    private int mIconsColor = Color.WHITE;
    private APIState mAPIState;
    /**
     * Last receiver position in milliseconds, updated by the Cast progress listener; used to
     * resume remote playback and to seek the local player after a disconnect.
     */
    private long curCastProg = 0;
    /**
     * Kept equal to whether mPlaybackLocation is CAST_DEVICE by updatePlaybackLocation.
     */
    public boolean isCastConnected = false;
    // RATING CARD
    private String RATING_TITLE = "", RATING_SUB_TITLE = "";
    private int RATING_INCREASE_PERCENTAGE = 0;
    /**
     * Ad cue points rounded to whole values; only positive ones are added, so a cue point at 0 or
     * below gets no seek bar marker.
     */
    private ArrayList<Integer> mAdsCuePoints = new ArrayList<>();
    /**
     * Registered for AudioManager.ACTION_AUDIO_BECOMING_NOISY, which the platform sends when audio
     * is about to move to the speaker; it pauses only while a local ExoPlayer wrapper exists.
     */
    private BroadcastReceiver mNoisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (mExoWrapper == null) {
                return;
            }
            pause();
        }
    };
    /**
     * isMuteSet is reapplied when playback starts; curVol holds the volume saved at mute time so
     * unmute can restore it.
     */
    private boolean isMuteSet = false;
    private float curVol = 0f;
    Context mContext;

    /**
     * Order matters: mContext and prefs must be set before validateSDKLicense, which reads the
     * package manager and writes a preference on success, and init needs mContext for the audio
     * service.
     */
    public InstaPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // tag is used to distinguish multiple views
        String tagSuffix = "@" + Integer.toHexString(this.hashCode());
        // A view with hash 1b2c3d would log under Insta-InstaPlayView@1b2c3d.
        TAG = "Insta-" + InstaPlayView.class.getSimpleName() + tagSuffix;
        mContext = context;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        isLicenseValid = validateSDKLicense();
        Log("Is LICENSE KEy Valid " + isLicenseValid);
        init();
    }

    /**
     * Switches this class's own Log helper; enableDebugMode sets a separate static flag.
     */
    public void enableDebugLogs(boolean isDebug) {
        this.isDebugMode = isDebug;
    }

    /**
     * Static, so it reports the shared flag rather than the state of one view.
     */
    public static boolean isPlayerActive() {
        return isActive;
    }

    /**
     * Asks for permanent focus on the music stream each time; returns false when the platform
     * denies it, and the callers then return without starting anything.
     */
    private boolean successfullyRetrievedAudioFocus() {

        return audioManager.requestAudioFocus(audioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    /**
     * True when the current ExoPlayer window is dynamic, meaning its content can still change;
     * false when nothing is prepared locally.
     */
    public boolean isLiveStream() {

        if (mExoWrapper != null) {
            if (mExoWrapper.getPlayer().isCurrentWindowDynamic()) {
                return true;
            }
        }

        return false;
    }

    /**
     * A live stream counts as DVR only if the window is dynamic, live and seekable and the
     * seekable duration exceeds 65000 ms, so a 60 s window returns false and a 120 s window true.
     * The three log lines query the player, so mExoWrapper must have a player once it is non-null.
     */
    public boolean isDvrLiveStream() {
        if (mExoWrapper != null) {
            Log.i(TAG, "isLiveStream: isCurrentWindowSeekable " + mExoWrapper.getPlayer().isCurrentWindowSeekable());
            Log.i(TAG, "isLiveStream: isCurrentWindowDynamic " + mExoWrapper.getPlayer().isCurrentWindowDynamic());
            Log.i(TAG, "isLiveStream: isCurrentWindowLive " + mExoWrapper.getPlayer().isCurrentWindowLive());
            if (mExoWrapper.getPlayer().isCurrentWindowDynamic()
                    && mExoWrapper.getPlayer().isCurrentWindowLive()
                    && mExoWrapper.getPlayer().isCurrentWindowSeekable()
                    && mExoWrapper.getDuration() > (65 * 1000))
                return true;
        }

        return false;
    }

    /**
     * stop() ends in release(), which removes the controller, so the icon visibility flags are
     * copied first and pushed into the new controller that prepare creates.
     */
    public void reStartPlayer() {
        if (mExoWrapper != null && mMediaItem != null) {
            cacheFlagStates();
            stop();
            prepare();
            resetFlagStates();
        }
    }

    public InstaPlayView(Context context) {
        // Chains to the three-argument constructor with no attributes and style 0.
        this(context, null);
    }

    public InstaPlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Needs mCastContext, so it is only reached from setCastContext; it registers the session
     * listener, then chooses the location from whether a session is already connected.
     */
    private void getCastSession() {
        mCastContext.getSessionManager().
                addSessionManagerListener(mSessionManagerListener, CastSession.class);

        if (mCastSession != null && mCastSession.isConnected()) {
            updatePlaybackLocation(PlaybackLocation.CAST_DEVICE);
        } else {
            updatePlaybackLocation(PlaybackLocation.LOCAL_DEVICE);
        }
    }

    /**
     * Runs once from the constructor; the listener sets made here outlive every prepare, stop and
     * release cycle, so listeners added before prepare keep working.
     */
    private void init() {
        Log("|| init()");

        mPlaybackLocation = PlaybackLocation.LOCAL_DEVICE;
        mCurrentPlayingMediaType = PlaybackMediaType.CONTENT;

        // initialize listener sets
        mPlayerEventListeners = new CopyOnWriteArraySet<PlayerEventListener>();
        mMediaTrackListeners = new CopyOnWriteArraySet<MediaTrackEventListener>();
        mAdEventListeners = new CopyOnWriteArraySet<AdPlaybackEventListener>();
        mPlayerUIListeners = new CopyOnWriteArraySet<PlayerUIListener>();
        audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * The player view is inserted at index 0 so the controller added at index 1 and any later
     * overlays draw above the video.
     */
    private void initExoPlayer() {
        Log("|| initExoPlayer()");

        mExoEventsListener = new ExoEventListener();
        mExoWrapper = new ExoPlayerWrapper(mContext);
        mExoPlayerView = mExoWrapper.createPlayerView();

        mExoWrapper.setEventListener(mExoEventsListener);
        mExoWrapper.setInstaViewRef(this);


        addView(mExoPlayerView, 0);
    }

    /**
     * Only drops the view and references; callers call releasePlayer on the wrapper before this.
     */
    private void deinitExoPlayer() {
        Log("|| deinitExo()");

        mExoEventsListener = null;
        removeView(mExoPlayerView);
        mExoWrapper = null;
        mExoPlayerView = null;
    }

    /**
     * Mirrors initExoPlayer for the VR wrapper, using the same bottom slot in the view stack.
     */
    private void initVrPlayer() {
        Log("|| initExoPlayer()");

        mVrEventsListener = new VrEventListener();
        mVrWrapper = new VrPlayerWrapper(mContext);
        mVrPlayerView = mVrWrapper.createPlayerView();

        mVrWrapper.setmEventListener(mVrEventsListener);


        addView(mVrPlayerView, 0);
    }

    /**
     * Only drops the VR view and references; release() calls releasePlayer first.
     */
    private void deinitVrPlayer() {
        Log("|| deinitExo()");

        mVrEventsListener = null;
        removeView(mVrPlayerView);
        mVrWrapper = null;
        mVrPlayerView = null;
    }

    /**
     * Settings made before prepare were only stored, so this pushes icon color, quality text type
     * and order, quality filter and thumbnail into the new controller; setPlayer gives the
     * controller its data source and actions.
     */
    private void initUI() {
        Log("|| initUI()");

        UIControlListener mUIControlListener = new UIControlListener();
        FrameLayout.LayoutParams uiLP = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mPlayerUI = new PlayerUI(mContext);
        mPlayerUI.setLayoutParams(uiLP);
        mPlayerUI.setVisibility(VISIBLE);
        mPlayerUI.setUIListener(mUIControlListener);
        // player provides the data and actions to the UI
        mPlayerUI.setPlayer(this);
        mPlayerUI.setIconsColor(mIconsColor);
        mPlayerUI.setVideoQualityTextType(mVideoQualityTextType, mVideoQUalitySortOrder);
        mPlayerUI.setVideoQualitysForFiltering(videoQualitysForFiltering);
        if (mThumbnailImgDrawable != null) {
            mPlayerUI.setmThumbnailImage(mThumbnailImgDrawable);
        }

        addView(mPlayerUI, 1);
    }

    /**
     * Detaches the controller from this view before removing it so it no longer calls back into
     * the player.
     */
    private void deinitUI() {
        Log("|| initUI()");
        if (mPlayerUI != null) {
            mPlayerUI.setPlayer(null);
            removeView(mPlayerUI);
            mPlayerUI = null;
        }
    }

    /**
     * While casting, any touch shows the cast panel and is consumed. Locally, only ACTION_DOWN is
     * handled, and only with a wrapper and built-in UI: a visible controller is hidden, otherwise
     * it is shown unless an ad is running, and each UI listener gets OnUiTouch with the new
     * intended state. Everything else returns false so parents can handle it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mPlaybackLocation == PlaybackLocation.CAST_DEVICE) {
            if (mPlayerUI != null)
                mPlayerUI.showCast();
            return true;
        } else if (mShowPlayerUI == true && mExoWrapper != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            boolean isControllerShown = false;
            if (mPlayerUI != null && mPlayerUI.isVisible()) {
                mPlayerUI.hide();
                isControllerShown = false;
            } else {
                if (!isAdRunning) {
                    maybeShowController(true);

                }
                // Reported as shown even when isAdRunning kept the controller hidden.
                isControllerShown = true;
            }
            if (mPlayerUIListeners != null) {
                for (PlayerUIListener l : mPlayerUIListeners) {
                    l.OnUiTouch(isControllerShown);
                }
            }

            return true;
        }
        return false;
    }

    /**
     * Idle, ended, paused, error or any not-playing state keeps the controller up with no timeout;
     * during playback it hides after mPlayerUIShowTimeoutMs. For example, while playing with the
     * 5000 ms default the timeout becomes 5000 and the controller appears only if forced; while
     * paused the timeout is 0 and it always appears.
     */
    private void maybeShowController(boolean isForced) {
        if (!mShowPlayerUI || mExoWrapper == null || mPlayerUI == null) {
            return;
        }

        boolean wasShowingIndefinitely = mPlayerUI.isVisible() && mPlayerUI.getShowTimeoutMs() <= 0;
        boolean shouldShowIndefinitely = mExoPlayerState == PLAYBACK_STATE_IDLE
                || mExoPlayerState == PLAYBACK_STATE_ENDED
                || mExoPlayerState == PLAYBACK_STATE_PAUSED
                || mExoPlayerState == PLAYBACK_STATE_ERROR
                || !isPlaying();

        mPlayerUI.setShowTimeoutMs(shouldShowIndefinitely ? 0 : mPlayerUIShowTimeoutMs);
        if (isForced || shouldShowIndefinitely || wasShowingIndefinitely) {
            mPlayerUI.show();
        }
    }

    /**
     * A null item is ignored and the previous item stays; the item is only read at the next
     * prepare.
     */
    public void setMediaItem(InstaMediaItem item) {
        if (item != null) {
            mMediaItem = item;
        }
    }

    public InstaMediaItem getMediaItem() {
        return mMediaItem;
    }

    /**
     * Returns the INSTA_FOUCS_ERROR string when autoplay is on and audio focus is refused,
     * otherwise an empty string. Locally it builds either the VR wrapper alone or the ExoPlayer
     * wrapper with noisy receiver, controller, optional advisory slates and ads; on a connected
     * Cast session it still builds the local wrapper and controller so the controls work, and then
     * loads the item on the receiver.
     */
    public String prepare() {
        Log("|| prepare()");
        isLicenseValid = prefs.getBoolean("session", false);
        isLicenseValid = true;
        // Cached so prepareExoplayer and requestAds can skip IMA work when the library is not on
        // the classpath.
        this.isImaAdsSdkPresent = isImaAdsSdkPresent();
        // Without autoplay, focus is requested later by play() or togglePlay().
        if (mAutoPlayEnabled && !successfullyRetrievedAudioFocus()) {
            return getResources().getString(R.string.INSTA_FOUCS_ERROR);
        }
        updatePlaybackLocation(PlaybackLocation.CAST_DEVICE);
        if (mCastSession != null && mCastSession.isConnected()) {
            updatePlaybackLocation(PlaybackLocation.CAST_DEVICE);
        } else {
            updatePlaybackLocation(PlaybackLocation.LOCAL_DEVICE);
        }

        switch (mPlaybackLocation) {
            case LOCAL_DEVICE:
                // The VR path builds no controller, noisy receiver or ads.
                if (IS_VR_VIDEO) {
                    initVrPlayer();
                    if (mVrWrapper != null) {
                        mVrWrapper.setMedia(mMediaItem);
                        mVrWrapper.initializePlayer(mAutoPlayEnabled);
                        mIsReleasecalled = false;

                    }
                } else {
                    initExoPlayer();
                    initNoisyReceiver();
                    if (mShowPlayerUI) {
                        initUI();
                    }

                    // With an advisory card set, prepareExoplayer is deferred until the slate or
                    // slates have timed out, so the content is loaded only after they are gone.
                    if (mAdvisoryImg1Drawable != null) {

                        showAdvisorySlate1();
                    } else {
                        prepareExoplayer();
                    }
                }
                break;
            case CAST_DEVICE:
                initExoPlayer();
                initNoisyReceiver();
                if (mShowPlayerUI) {
                    initUI();
                }
                // Loads the remote item from the last known receiver position and starts it.
                loadRemoteMedia(curCastProg, true);


                break;
        }

        return "";
    }

    /**
     * Shows the rating card, stops the wrapper, loads the item and initializes the player, then
     * picks at most one ad path in this priority: DAI asset key, VAST ad URL, then the custom
     * adsObject. The custom path also needs a controller for its seek bar markers. It also clears
     * the suspended flag so play() works again.
     */
    private void prepareExoplayer() {
        showRatingCard();
        if (mExoWrapper != null) {
            mExoWrapper.stop();
            mExoWrapper.setMedia(mMediaItem);
            mExoWrapper.initializePlayer(mAutoPlayEnabled);
            if (isImaAdsSdkPresent) {
                // A DAI item with an empty asset key falls through to the ad URL and adsObject
                // checks.
                if (mMediaItem.isDaiAd && !TextUtils.isEmpty(mMediaItem.daiAssetKey)) {
                    requestDaiAds(mMediaItem.daiAssetKey);
                } else if (mMediaItem.adURL != null && mMediaItem.adURL.length() > 0) {
                    requestAdsInternal(mMediaItem.adURL);
                } else if (mMediaItem.adsObject != null) {

                    if (mPlayerUI != null) {

                        mPlayerUI.setSeekBarMarkers(mMediaItem.adsObject.getMidRoleAddIntervals());
                        mInstaAddsHelper = new CustomAdsHelper(this, mMediaItem.adsObject);

                    }

                }
            }

        }
        mIsReleasecalled = false;
    }

    /**
     * Inflates the rating layout, hides whichever text is empty, adds the card on top of the stack
     * and removes it after RATING_CARD_TIMEOUT using a Handler on the calling thread's looper. For
     * example, setGuidelineView with a title, an empty subtitle and 8000 shows only the title line
     * for 8 s.
     */
    private void showRatingCard() {
        if (!RATING_TITLE.isEmpty() || !RATING_SUB_TITLE.isEmpty()) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View ratingView = inflater.inflate(R.layout.insta_rating_layout, null);


            TextView txtTitle = (TextView) ratingView.findViewById(R.id.rating_txt_title);
            TextView txtSubTitle = (TextView) ratingView.findViewById(R.id.rating_txt_sub_title);

            if (!RATING_TITLE.isEmpty()) {
                txtTitle.setText(RATING_TITLE);
            } else {
                txtTitle.setVisibility(GONE);
            }
            if (!RATING_SUB_TITLE.isEmpty()) {
                txtSubTitle.setText(RATING_SUB_TITLE);
            } else {
                txtSubTitle.setVisibility(GONE);
            }
            addView(ratingView);
            new android.os.Handler().postDelayed(
                    new Runnable() {
                        public void run() {
                            removeView(ratingView);
                        }
                    },
                    RATING_CARD_TIMEOUT);
        }
    }

    /**
     * Stored only; the card appears at the next prepareExoplayer, and the int timeout is widened
     * to long.
     */
    public void setGuidelineView(String title, String subTitle, int timeout) {
        RATING_TITLE = title;
        RATING_SUB_TITLE = subTitle;
        RATING_CARD_TIMEOUT = timeout;

    }

    /**
     * True only when a connected receiver's current content ID equals mMediaItem.mediaPath; an
     * empty mediaPath always gives false. Used to avoid reloading the same item and to allow
     * remote seeks.
     */
    private boolean checkIfSameContentIsPlayed() {
        if (!TextUtils.isEmpty(mMediaItem.mediaPath)) {
            if (mCastSession != null && mCastSession.isConnected() &&
                    mCastSession.getRemoteMediaClient() != null && mCastSession.getRemoteMediaClient().getMediaInfo() != null
                    && !TextUtils.isEmpty(mCastSession.getRemoteMediaClient().getMediaInfo().getContentId())
                    && mCastSession.getRemoteMediaClient().getMediaInfo().getContentId().equals(mMediaItem.mediaPath)) {
                return true;
            }
        }


        return false;
    }

    /**
     * Stores the first-run date as day, month and year in preferences, and on later runs counts
     * whole days since then; more than 15 clears isLicenseValid. For example, 16 days gives
     * differenceInTimeDays 16 and an invalid license, 15 keeps it valid. A parse failure leaves
     * isLicenseValid as it was.
     */
    private void trialLicenseImplementation() {
        SimpleDateFormat format = new SimpleDateFormat("dd:MM:yyyy");
        if (prefs != null) {
            try {
                String strInstallDate = prefs.getString("InstallDate", null);
                if (strInstallDate == null) {
                    isLicenseValid = true;
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putString("InstallDate", format.format(new Date()));
                    edit.commit();
                } else {
                    Date installDate = format.parse(strInstallDate);
                    Date currentInstallDate = new Date();
                    long differenceInMilis = (currentInstallDate.getTime() - installDate.getTime());
                    long differenceInTimeDays = (differenceInMilis) / (1000 * 60 * 60 * 24);
                    if (differenceInTimeDays > 15) {
                        isLicenseValid = false;
                    } else {
                        isLicenseValid = true;
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Tears down any earlier DAI loader and stream manager first so listeners are not attached
     * twice, then asks IMA for a live stream for the asset key with no API key.
     */
    private void requestDaiAds(String daiAssetKey) {
        deinitDIAIma();
        initDIAIma();
        mAdsLoader.requestStream(mSdkFactory.createLiveStreamRequest(daiAssetKey, null));
    }

    /**
     * Keeps isCastConnected in step with the location; every control method reads
     * mPlaybackLocation afterwards.
     */
    private void updatePlaybackLocation(PlaybackLocation location) {
        Log.d(TAG, "updatePlaybackLocation: " + location);
        isCastConnected = location == PlaybackLocation.CAST_DEVICE;
        mPlaybackLocation = location;

    }

    /**
     * Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB and throws
     * IllegalArgumentException for anything else; the value is also kept for controllers created
     * later.
     */
    public void setIconsColor(String colorCode) {
        mIconsColor = Color.parseColor(colorCode);
        if (mPlayerUI != null) {
            mPlayerUI.setIconsColor(mIconsColor);
        }
    }

    /**
     * Resolves a color resource id, using the theme-aware lookup from API 23 and the older one
     * below it.
     */
    public void setIconsColor(int color) {
        if (Build.VERSION.SDK_INT >= 23) {
            mIconsColor = mContext.getResources().getColor(color, mContext.getTheme());
        } else {
            mIconsColor = mContext.getResources().getColor(color);
        }
        if (mPlayerUI != null) {
            mPlayerUI.setIconsColor(mIconsColor);
        }
    }

    /**
     * Sets the type of text(bitrate or height or width) that should be displayed in UI for different video qualities.
     * Sets the sort order of video qualities to be displayed in UI.
     *
     * @param type      the text type. Must be VIDEO_QUALITY_TEXT_BITRATE or VIDEO_QUALITY_TEXT_HEIGHT or VIDEO_QUALITY_TEXT_WIDTH.
     * @param sortOrder the sort order. Must be SORT_ORDER_ASCENDING or SORT_ORDER_DESCENDING or SORT_ORDER_DEFAULT.
     */

    public void setVideoQualitySelectionText(int type, int sortOrder) {
        // Both values are stored so that the next initUI applies them even when no controller
        // exists yet.
        this.mVideoQUalitySortOrder = sortOrder;
        this.mVideoQualityTextType = type;
        if (mPlayerUI != null) {
            mPlayerUI.setVideoQualityTextType(type, sortOrder);
        }
    }

    /**
     * Sets the video qualities which has to be filtered in UI.
     *
     * @param qualities the video qualities which has to be filtered in UI.
     */
    public void setVideoQualitysForFiltering(int[] qualities) {
        // Nothing is stored when no controller exists yet or the array is empty, so a value set
        // before prepare is not applied.
        if (mPlayerUI != null) {
            if (qualities.length > 0) {
                this.videoQualitysForFiltering = qualities;
                mPlayerUI.setVideoQualitysForFiltering(qualities);
            }
        }
    }

    /**
     * Sets the player to display in fullscreen mode.
     *
     * @param isFullscreen true to display in fullscreen mode, false otherwise.
     */
    public void setFullScreen(boolean isFullscreen) {
        // Forwarded only; nothing is stored, so calling this before prepare has no effect.
        if (mPlayerUI != null) {
            mPlayerUI.setFullScreen(isFullscreen);
        }
    }

    /**
     * Sets the current time format to SHOW_ELAPSED_TIME or SHOW_REMAINING_TIME.
     * If SHOW_ELAPSED_TIME timeline follows this order "00:00/01:00" and -01:00/01:00 for SHOW_REMAINING_TIME.
     *
     * @param timeFormat Must be SHOW_ELAPSED_TIME or SHOW_REMAINING_TIME
     */
    public void setCurrentTimeFormat(int timeFormat) {
        // Forwarded only, like setFullScreen.
        if (mPlayerUI != null)
            mPlayerUI.setCurrentTimeFormat(timeFormat);
    }

    /**
     * Starts playback.
     */
    public void play() {
        Log("|| play()");
        // Locally the checks run in order: suspended, audio focus, VR, ad showing, first ad start,
        // then content. On Cast, a receiver that reports playing and not paused gets the item
        // loaded again from curCastProg; otherwise its playback is resumed.
        switch (mPlaybackLocation) {
            case LOCAL_DEVICE:

                if (mIsReleasecalled) {
                    return;
                }

                if (!successfullyRetrievedAudioFocus()) {
                    return;
                }

                if (IS_VR_VIDEO && mVrWrapper != null) {
                    mVrWrapper.play();
                    return;
                }

                // While an ad is showing, play resumes the ad and removes the resume overlay, and
                // content stays paused.
                if (mIsAdDisplayed && mAdsManager != null) {
                    mAdsManager.resume();
                    removeTempAdView();
                    return;
                }

                // Without autoplay, onAdsManagerLoaded leaves the ads manager idle, so the first
                // play starts IMA here; hasAddInitialized keeps that to once per load.
                if (mMediaItem != null && mMediaItem.adURL != null && mMediaItem.adURL.length() > 0 && !hasAddInitialized) {
                    if (mAdsManager != null && !mAutoPlayEnabled)
                        mAdsManager.init();
                    hasAddInitialized = true;
                }
                if (mExoWrapper != null)
                    mExoWrapper.play();
                break;
            case CAST_DEVICE:
                if (mCastSession != null && mCastSession.isConnected()) {
                    if (mCastSession.getRemoteMediaClient().isPlaying() && !mCastSession.getRemoteMediaClient().isPaused()) {

                        loadRemoteMedia(curCastProg, true);

                    } else {
                        mCastSession.getRemoteMediaClient().play();
                    }
                }
                break;
        }
    }

    /**
     * Pauses playback.
     */
    public void pause() {
        Log("|| pause()");

        // During an ad the ads manager is paused and the resume overlay appears instead of pausing
        // content.
        switch (mPlaybackLocation) {
            case LOCAL_DEVICE:
                if (IS_VR_VIDEO && mVrWrapper != null) {
                    mVrWrapper.pause();
                    return;
                }
                if (mIsAdDisplayed) {
                    mAdsManager.pause();
                    showTempAdResumeButton();
                } else {
                    if (mExoWrapper != null)
                        mExoWrapper.pause();
                }
                break;
            case CAST_DEVICE:
                if (mCastSession != null && mCastSession.isConnected()) {
                    mCastSession.getRemoteMediaClient().pause();
                }
                break;
        }
    }

    /**
     * Seeks 10 s back; when that would fall below 0 nothing happens rather than clamping, so at
     * 7000 ms the call is ignored and at 25000 ms it seeks to 15000. On Cast the seek is sent
     * without that check.
     */
    public void rewind() {
        Log("|| rewind()");
        switch (mPlaybackLocation) {
            case LOCAL_DEVICE:
                if (mExoWrapper != null) {
                    long time = mExoWrapper.getCurrentPosition() - 10000;
                    if (time >= 0) {
                        mPlayerPositionBeforeSeek = mExoWrapper.getCurrentPosition();
                        mExoWrapper.seekTo(time);
                    }

                }
                break;
            case CAST_DEVICE:
                if (mCastSession != null && mCastSession.isConnected()) {
                    mCastSession.getRemoteMediaClient().seek(getCurrentPosition() - 10000);
                }
                break;
        }
    }

    /**
     * Seeks 10 s ahead only if the target is within the duration, so at 55000 ms of a 60000 ms
     * item nothing happens. On Cast the seek is sent unchecked.
     */
    public void forward() {
        Log("|| forward()");
        switch (mPlaybackLocation) {
            case LOCAL_DEVICE:
                if (mExoWrapper != null) {
                    long time = mExoWrapper.getCurrentPosition() + 10000;
                    if (time <= mExoWrapper.getDuration()) {
                        mPlayerPositionBeforeSeek = mExoWrapper.getCurrentPosition();
                        mExoWrapper.seekTo(time);
                    }

                }
                break;
            case CAST_DEVICE:
                if (mCastSession != null && mCastSession.isConnected()) {
                    mCastSession.getRemoteMediaClient().seek(getCurrentPosition() + 10000);
                }
                break;
        }
    }

    /**
     * Adds a full-size half-transparent black overlay with a centered 100 by 100 pixel play icon;
     * tapping it calls play(), which resumes the ad while mIsAdDisplayed is set, then removes the
     * overlay.
     */
    private void showTempAdResumeButton() {
        Log.e(TAG, "showTempAdResumeButton: ");
        FrameLayout.LayoutParams adsLayout = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);

        // overlay with a resume button shown while an ad is paused
        if (mTempAdResumeButton != null)
            return;

        mTempAdResumeButton = new RelativeLayout(mContext);
        mTempAdResumeButton.setLayoutParams(adsLayout);
        mTempAdResumeButton.setBackgroundColor(Color.parseColor("#80000000"));

        ImageView play = new ImageView(mContext);
        play.setImageResource(R.drawable.insta_ic_play);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(100, 100);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        play.setLayoutParams(lp);
        play.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                play();
                removeTempAdView();
            }
        });

        mTempAdResumeButton.addView(play);
        addView(mTempAdResumeButton);

    }

    /**
     * Called by play, stop, release and the overlay's own click, so it must tolerate the overlay
     * being absent.
     */
    private void removeTempAdView() {
        Log.e(TAG, "removeTempAdView: ");
        if (mTempAdResumeButton != null) {
            removeView(mTempAdResumeButton);
            mTempAdResumeButton = null;
        }
    }

    /**
     * Toggles the play and pause state of playback.
     */
    public void togglePlay() {
        // Ignored while an ad is showing. On Cast, a receiver that is neither playing nor paused
        // gets the item loaded from curCastProg; otherwise its playback is toggled.
        Log("|| togglePlay()");

        switch (mPlaybackLocation) {
            case LOCAL_DEVICE:
                if (mIsAdDisplayed) {
                    return;
                }

                if (!successfullyRetrievedAudioFocus()) {
                    return;
                }
                if (mMediaItem != null && mMediaItem.adURL != null && mMediaItem.adURL.length() > 0 && !hasAddInitialized) {
                    if (mAdsManager != null && !mAutoPlayEnabled)
                        mAdsManager.init();
                    hasAddInitialized = true;
                }
                if (mExoWrapper != null)
                    mExoWrapper.togglePlay();
                break;
            case CAST_DEVICE:
                if (mCastSession != null && mCastSession.isConnected()) {
                    if (!mCastSession.getRemoteMediaClient().isPlaying() && !mCastSession.getRemoteMediaClient().isPaused()) {
                        if (mCastContext != null && mCastContext.getSessionManager() != null) {

                            loadRemoteMedia(curCastProg, true);
                            Log.d(TAG, "togglePlay: +++++++++++ PREPARING");
                        }
                    } else {
                        mCastSession.getRemoteMediaClient().togglePlayback();
                    }
                }
                break;
        }
    }

    /**
     * Checks whether the player is currently playing or not.
     *
     * @return true if player is playing, false otherwise.
     */
    public boolean isPlaying() {
        // Without a local wrapper or a connected session with a media client this returns false.
        switch (mPlaybackLocation) {
            case LOCAL_DEVICE:
                if (mExoWrapper != null) {
                    return mExoWrapper.isPlaying();
                }
                break;
            case CAST_DEVICE:
                if (mCastSession != null && mCastSession.isConnected() && mCastSession.getRemoteMediaClient() != null) {
                    return mCastSession.getRemoteMediaClient().isPlaying();
                }
                break;
        }

        return false;
    }

    /**
     * Checks whether the player is currently paused or not.
     *
     * @return true if player is paused, false otherwise.
     */
    public boolean isPaused() {
        // Locally this is simply not playing, so buffering, idle and ended also count as paused;
        // with no wrapper or session it returns false.
        Log("|| isPaused()");

        switch (mPlaybackLocation) {
            case LOCAL_DEVICE:
                if (mExoWrapper != null) {
                    return !mExoWrapper.isPlaying();
                }
                break;
            case CAST_DEVICE:
                if (mCastSession != null && mCastSession.isConnected() && mCastSession.getRemoteMediaClient() != null) {
                    return mCastSession.getRemoteMediaClient().isPaused();
                }
                break;
        }

        return false;
    }

    /**
     * Returns the current state of playback. Will be one of the following values:
     * <ul>
     *   <li>PLAYBACK_STATE_IDLE</li>
     *   <li>PLAYBACK_STATE_BUFFERING</li>
     *   <li>PLAYBACK_STATE_READY</li>
     *   <li>PLAYBACK_STATE_ENDED</li>
     *   <li>PLAYBACK_STATE_PLAYING</li>
     *   <li>PLAYBACK_STATE_PAUSED</li>
     *   <li>PLAYBACK_STATE_ERROR</li>
     * </ul>
     *
     * @return the current state of playback.
     */
    public int getPlayerState() {
        // During casting the receiver state is not mapped, so PLAYBACK_STATE_IDLE is returned.
        switch (mPlaybackLocation) {
            case LOCAL_DEVICE:
                return mExoPlayerState;
        }

        return PLAYBACK_STATE_IDLE;
    }

    /**
     * Replays the media.
     */
    public void replay(long startPosition) {
        // After a playback error the player is rebuilt through prepare instead of seeking;
        // otherwise it seeks to startPosition. On Cast the receiver just resumes and startPosition
        // is ignored.
        switch (mPlaybackLocation) {
            case LOCAL_DEVICE:

                if (mExoWrapper != null) {
                    if (IS_ERROR_TRIGGERED) {
                        prepare();
                        return;
                    }
                    seekTo(startPosition);
                }
                break;
            case CAST_DEVICE:
                if (mCastSession != null && mCastSession.isConnected()) {
                    mCastSession.getRemoteMediaClient().play();
                }
                break;
        }
    }

    /**
     * Cancels the playback.
     */
    public void stop() {
        // Locally this stops and releases the wrapper and then runs release(), which removes the
        // player view, controller and ad views, so prepare is needed before playing again. It also
        // drops the network receiver and audio focus and resets the ad and error flags. On Cast
        // nothing is sent to the receiver.
        Log("|| stop()");

        switch (mPlaybackLocation) {
            case LOCAL_DEVICE:
                if (mExoWrapper != null) {
                    mExoWrapper.stop();
                    mExoWrapper.releasePlayer();
                    removeTempAdView();
                    release();
                    deinitCustomAds();
                    hasAddInitialized = false;
                    externalAdRequested = false;
                    unregisterNetworkReciever();

                    deinitAudioFocus();
                    IS_ERROR_TRIGGERED = false;

                }
                break;
            case CAST_DEVICE:
                if (mCastSession != null && mCastSession.isConnected()) {
                    Log.d("Test", "stop: ");
                }
                break;
        }
    }

    private void deinitCustomAds() {
        // The helper exists only when the item used custom ads; its data is reset so a new prepare
        // starts over.
        if (mInstaAddsHelper != null)
            mInstaAddsHelper.resetData();
    }

    private void deinitAudioFocus() {
        // A RuntimeException from the audio manager is printed and not rethrown.
        try {
            audioManager.abandonAudioFocus(audioFocusChangeListener);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Suspends the player.
     */
    public void suspend() {
        // Keeps the player and its views but blocks play() through mIsReleasecalled and gives up
        // the network receiver and audio focus; resumeSuspend clears the block.
        Log("|| suspend()");

        switch (mPlaybackLocation) {
            case LOCAL_DEVICE:
                if (mExoWrapper != null) {
                    mIsReleasecalled = true;
                }

                unregisterNetworkReciever();
                deinitAudioFocus();

                break;
            case CAST_DEVICE:
                if (mCastSession != null && mCastSession.isConnected()) {
                }
                break;
        }
    }

    /**
     * Resumes the player.
     */
    public void resumeSuspend() {
        // Only clears the suspended flag; it neither requests focus nor starts playback, which the
        // next play() does.
        Log("|| resumeSuspend()");

        switch (mPlaybackLocation) {
            case LOCAL_DEVICE:
                if (mExoWrapper != null) {
                    mIsReleasecalled = false;
                }
                break;
            case CAST_DEVICE:
                if (mCastSession != null && mCastSession.isConnected()) {

                }
                break;
        }
    }

    public void castRelease() {
        // Removes the session listener, stops remote playback, then ends the current session with
        // the flag that also stops the receiver application. Any exception, such as one from a
        // missing Cast context, is swallowed.
        Log.d(TAG, "castRelease: ");
        try {
            mCastContext.getSessionManager().removeSessionManagerListener(mSessionManagerListener, CastSession.class);

            if (mCastSession != null && mCastSession.isConnected()) {
                mCastSession.getRemoteMediaClient().stop();
            }
            mCastContext.getSessionManager().endCurrentSession(true);

        } catch (Exception e) {
        }
    }


    /**
     * Clears any resources held by this player.
     */
    public void release() {
        // Local teardown handles the ExoPlayer and VR wrappers independently and resets the ad,
        // mute, error and suspended flags. It also clears the static first advisory card, so later
        // prepares skip the slates until it is set again. The Cast branch releases only the local
        // ExoPlayer side and leaves the mute and error flags as they were. Exceptions are logged
        // and swallowed.
        Log("|| release()");

        try {
            switch (mPlaybackLocation) {
                case LOCAL_DEVICE:
                    if (mExoWrapper != null) {
                        isActive = false;
                        mExoWrapper.releasePlayer();
                        deinitExoPlayer();
                        removeTempAdView();
                        deinitUI();
                        deinitIMA();
                        deinitAudioFocus();
                        deInitNoisyReceiver();
                        deinitCustomAds();
                        mIsAdDisplayed = false;
                        mIsReleasecalled = true;
                        hasAddInitialized = false;
                        externalAdRequested = false;
                        isMuteSet = false;
                        isAdRunning = false;
                        IS_ERROR_TRIGGERED = false;
                        mAdvisoryImg1Drawable = null;
                    }
                    if (mVrWrapper != null) {
                        mVrWrapper.releasePlayer();
                        deinitVrPlayer();
                        IS_VR_VIDEO = false;
                        deinitUI();
                        deinitIMA();
                        deinitAudioFocus();
                        deInitNoisyReceiver();
                        deinitCustomAds();
                        mIsAdDisplayed = false;
                        mIsReleasecalled = true;
                        hasAddInitialized = false;
                        externalAdRequested = false;
                        isMuteSet = false;
                        isAdRunning = false;
                        IS_ERROR_TRIGGERED = false;
                    }
                    break;
                case CAST_DEVICE:
                    Log.d(TAG, "release: " + "CastDisconnect");

                    Log.d(TAG, "release: ");
                    if (mExoWrapper != null) {
                        isActive = false;
                        mExoWrapper.releasePlayer();
                        deinitExoPlayer();
                        deinitUI();
                        deinitIMA();
                        deinitAudioFocus();
                        deInitNoisyReceiver();
                        deinitCustomAds();
                        mIsAdDisplayed = false;
                        mIsReleasecalled = true;
                        hasAddInitialized = false;
                        externalAdRequested = false;
                    }
                    break;
            }
        } catch (Exception e) {
            Log.e(TAG, "release: " + e.getLocalizedMessage());
        }


    }

    private void unregisterNetworkReciever() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; catching it lets stop, suspend and the receiver itself call this whether or
        // not it was registered.
        if (networkChangeReceiver != null && mContext != null) {
            try {
                mContext.unregisterReceiver(networkChangeReceiver);
            } catch (IllegalArgumentException illegal) {

            }

        }
    }

    /**
     * Returns the duration of the media.
     *
     * @return the duration of the media.
     */
    public long getDuration() {

        // Milliseconds; on Cast it is the stream duration, and 0 when neither a local wrapper nor
        // a connected client exists.
        switch (mPlaybackLocation) {
            case LOCAL_DEVICE:
                if (mExoWrapper != null) {
                    return mExoWrapper.getDuration();
                }
                break;
            case CAST_DEVICE:
                if (mCastSession != null && mCastSession.isConnected() && mCastSession.getRemoteMediaClient() != null) {
                    return mCastSession.getRemoteMediaClient().getStreamDuration();
                }
                break;
        }

        return 0;
    }

    /**
     * Returns the current position of the media.
     *
     * @return the current position of the media.
     */
    public long getCurrentPosition() {
        // Milliseconds; on Cast the approximate stream position, and 0 when nothing is playing.
        switch (mPlaybackLocation) {
            case LOCAL_DEVICE:
                if (mExoWrapper != null) {
                    return mExoWrapper.getCurrentPosition();
                }
                break;
            case CAST_DEVICE:
                if (mCastSession != null && mCastSession.isConnected() && mCastSession.getRemoteMediaClient() != null) {
                    return mCastSession.getRemoteMediaClient().getApproximateStreamPosition();
                }
                break;
        }

        return 0;
    }

    /**
     * Seeks to a position specified in milliseconds.
     *
     * @param timeMillis the offset in milliseconds from the start to seek to.
     */
    public void seekTo(long timeMillis) {
        // Locally the request is ignored during an ad and the prior position is kept for
        // OnPositionChanged; on Cast it is sent only when the receiver is playing this same item.
        switch (mPlaybackLocation) {
            case LOCAL_DEVICE:
                if (mIsAdDisplayed) {
                    return;
                }
                if (mExoWrapper != null) {
                    mPlayerPositionBeforeSeek = mExoWrapper.getCurrentPosition();
                    mExoWrapper.seekTo(timeMillis);
                }
                break;
            case CAST_DEVICE:
                if (mCastSession != null && mCastSession.isConnected()) {
                    if (checkIfSameContentIsPlayed() && mCastSession.getRemoteMediaClient() != null) {
                        mCastSession.getRemoteMediaClient().seek(timeMillis);
                    }

                }
                break;
        }
    }

    /**
     * Returns the current buffered position of the media.
     *
     * @return the current buffered position of the media.
     */
    public long getBufferedPosition() {

        // The receiver's buffer is not exposed, so casting returns 0.
        switch (mPlaybackLocation) {
            case LOCAL_DEVICE:
                if (mExoWrapper != null) {
                    return mExoWrapper.getBufferedPosition();
                }
                break;
        }

        return 0;
    }

    /**
     * Returns the video tracks.
     *
     * @return the video tracks.
     */
    public List<VideoTrack> getVideoTracks() {

        // Only the local wrapper is asked; during casting an empty list comes back.
        switch (mPlaybackLocation) {
            case LOCAL_DEVICE:
                if (mExoWrapper != null) {
                    return mExoWrapper.getTracks(TRACK_TYPE_VIDEO);
                }
                break;
        }

        return Collections.emptyList();
    }

    /**
     * Returns the audio tracks.
     *
     * @return the audio tracks.
     */
    public List<AudioTrack> getAudioTracks() {
        // Unlike getVideoTracks this asks the local wrapper whatever the playback location.
        if (mExoWrapper != null) {
            return mExoWrapper.getTracks(TRACK_TYPE_AUDIO);
        }

        return Collections.emptyList();
    }

    /**
     * Returns the caption tracks.
     *
     * @return the caption tracks.
     */
    public List<CaptionTrack> getCaptionTracks() {
        if (mExoWrapper != null) {
            return mExoWrapper.getTracks(TRACK_TYPE_TEXT);
        }
        return Collections.emptyList();
    }

    /**
     * Sets a caption track.
     *
     * @param id specifies the trackID of the caption track.
     */
    public void setCaptionTrack(String id) {
        // A null or empty id only logs; the request is also dropped while an ad is showing.
        if (id == null || id.length() == 0) {
            Log("|| Invalid Caption TRACK ID");
            return;
        }

        if (mIsAdDisplayed) {
            return;
        }

        if (mExoWrapper != null) {
            mExoWrapper.setCaptionTrack(id);
        }
    }

    /**
     * Sets a audio track.
     *
     * @param id specifies the trackID of the audio track.
     */
    public void setAudioTrack(String id) {
        // Same guards as setCaptionTrack.
        if (id == null || id.length() == 0) {
            Log("|| Invalid Audio TRACK ID");
            return;
        }

        if (mIsAdDisplayed) {
            return;
        }

        if (mExoWrapper != null) {
            mExoWrapper.setAudioTrack(id);
        }
    }

    /**
     * Sets a video track.
     *
     * @param id specifies the trackID of the video track.
     */
    public void setVideoTrack(String id) {
        // Same guards as setCaptionTrack.
        if (id == null || id.length() == 0) {
            Log("|| Invalid Video TRACK ID");
            return;
        }

        if (mIsAdDisplayed) {
            return;
        }

        if (mExoWrapper != null) {
            mExoWrapper.setVideoTrack(id);
        }
    }

    public String getDrmSecurityLevel() {
        try
        {
            // Opens a MediaDrm instance for the scheme, reads the security level property and
            // releases it at once; if the device does not support the scheme, "L3" is returned.
            MediaDrm mediaDrm = new MediaDrm(WIDEVINE_UUID);
            // The platform has no constant for the Widevine "securityLevel" property.
            String levelL3 = mediaDrm.getPropertyString("securityLevel");
            mediaDrm.release();
            return levelL3;
        }
        catch (UnsupportedSchemeException e)
        {
            e.printStackTrace();
            return DRM_SECURITY_LEVEL_L3;
        }

    }

    /**
     * Adds a listener to receive media track events.
     *
     * @param listener the listener to be added.
     */
    public void addMediaTrackEventListener(MediaTrackEventListener listener) {
        // The set ignores a listener that is already present.
        if (mMediaTrackListeners != null) {
            mMediaTrackListeners.add(listener);
        }
    }

    /**
     * Removes a listener from receiving media track events.
     *
     * @param listener the listener to be removed.
     */
    public void removeMediaTrackEventListener(MediaTrackEventListener listener) {
        if (mMediaTrackListeners != null) {
            mMediaTrackListeners.remove(listener);
        }
    }

    /**
     * Removes all listeners from receiving media track events.
     *
     */
    public void removeAllMediaTrackEventListeners() {
        if (mMediaTrackListeners != null) {
            // Removing the set from itself empties it; the set object stays in place for new
            // listeners.
            mMediaTrackListeners.removeAll(mMediaTrackListeners);
        }
    }

    /**
     * Adds a listener to receive player events.
     *
     * @param listener the listener to be added.
     */
    public void addPlayerEventListener(PlayerEventListener listener) {
        if (mPlayerEventListeners != null) {
            mPlayerEventListeners.add(listener);
        }
    }

    /**
     * Removes a listener from receiving player events.
     *
     * @param listener the listener to be removed.
     */
    public void removePlayerEventListener(PlayerEventListener listener) {
        if (mPlayerEventListeners != null) {
            mPlayerEventListeners.remove(listener);
        }
    }

    /**
     * Removes all listeners from receiving player events.
     *
     */
    public void removeAllPlayerEventListeners() {
        if (mPlayerEventListeners != null) {
            mPlayerEventListeners.removeAll(mPlayerEventListeners);
        }
    }

    /**
     * Adds a listener to receive ad playback events.
     *
     * @param listener the listener to be added.
     */
    public void addAdEventListener(AdPlaybackEventListener listener) {
        if (mAdEventListeners != null) {
            mAdEventListeners.add(listener);
        }
    }

    /**
     * Removes a listener from receiving ad playback events.
     *
     * @param listener the listener to be removed.
     */
    public void removeAdEventListener(AdPlaybackEventListener listener) {
        if (mAdEventListeners != null) {
            mAdEventListeners.remove(listener);
        }
    }

    /**
     * Removes all listeners from receiving ad playback events.
     *
     */
    public void removeAllAdEventListeners() {
        if (mAdEventListeners != null) {
            mAdEventListeners.removeAll(mAdEventListeners);
        }
    }

    /**
     * Adds a listener to receive player UI events.
     *
     * @param listener the listener to be added.
     */
    public void addPlayerUIListener(PlayerUIListener listener) {
        if (mPlayerUIListeners != null) {
            mPlayerUIListeners.add(listener);
        }
    }

    /**
     * Removes a listener from receiving player UI events.
     *
     * @param listener the listener to be removed.
     */
    public void removePlayerUIListener(PlayerUIListener listener) {
        if (mPlayerUIListeners != null) {
            mPlayerUIListeners.remove(listener);
        }
    }

    /**
     * Removes all listeners from receiving player UI events.
     *
     */
    public void removeAllPlayerUIListeners() {
        if (mPlayerUIListeners != null) {
            mPlayerUIListeners.removeAll(mPlayerUIListeners);
        }
    }

    private void initIMA() {
        // The ad container is added last so it draws above the player and controller, and starts
        // INVISIBLE until CONTENT_PAUSE_REQUESTED shows it. A new AdsListener is attached to the
        // new loader so older loaders no longer report here.
        FrameLayout.LayoutParams adsLayout = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);

        // create a ad container for ima sdk
        mAdUiContainer = new FrameLayout(mContext);
        mAdUiContainer.setLayoutParams(adsLayout);
        addView(mAdUiContainer);
        mAdUiContainer.setVisibility(INVISIBLE);

        // Set up the ad display container.
        mAdsListener = new AdsListener();
        mSdkFactory = ImaSdkFactory.getInstance();
        AdDisplayContainer adDisplayContainer = mSdkFactory.createAdDisplayContainer();

        adDisplayContainer.setAdContainer(mAdUiContainer);

        ImaSdkSettings numPlayerSettings = mSdkFactory.createImaSdkSettings();

        // creates a ads loader
        mAdsLoader = mSdkFactory.createAdsLoader(getContext(), numPlayerSettings, adDisplayContainer);
        AddAdsLister();
    }

    private void deinitIMA() {
        // Detaches the listener from the loader, destroys any ads manager and removes the ad
        // container from the view.
        if (mAdsLoader != null) {
            mAdsLoader.removeAdErrorListener(mAdsListener);
            mAdsLoader.removeAdsLoadedListener(mAdsListener);
        }

        if (mAdsManager != null) {
            mAdsManager.destroy();
            mAdsManager = null;
            mAdsLoader = null;
        }
        mAdsListener = null;
        if (mAdUiContainer != null)
            removeView(mAdUiContainer);
    }

    public boolean isImaAdsSdkPresent() {
        // If the IMA library is missing at runtime, touching ImaSdkFactory throws
        // NoClassDefFoundError, which is caught so the player still works without ads.
        boolean isPresent = false;
        try {
            if (ImaSdkFactory.getInstance() != null) {
                isPresent = true;
            }
        } catch (NoClassDefFoundError e) {
            isPresent = false;
        }
        return isPresent;
    }

    private void initDIAIma() {
        // Needs mExoWrapper, so it is reached only from prepareExoplayer after initExoPlayer. The
        // stream display container is wired to a VideoStreamPlayer that drives the same wrapper,
        // so IMA loads the stitched stream into the content player.
        mSdkFactory = ImaSdkFactory.getInstance();

        // create a ad container for ima sdk
        FrameLayout.LayoutParams adsLayout = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);

        mAdUiContainer = new FrameLayout(mContext);
        mAdUiContainer.setLayoutParams(adsLayout);
        addView(mAdUiContainer);
        mAdUiContainer.setVisibility(INVISIBLE);


        ImaSdkSettings numPlayerSettings = ImaSdkFactory.getInstance().createImaSdkSettings();

        numPlayerSettings.setPlayerType(PLAYER_TYPE);

        // create stream display and player
        StreamDisplayContainer streamDisplayContainer = mSdkFactory.createStreamDisplayContainer();
        VideoStreamPlayer mVideoStreamPlayer = createVideoStreamPlayer();

        mExoWrapper.setSampleVideoPlayerCallback(new ExoPlayerWrapper.SampleVideoPlayerCallback() {
            @Override
            public void onUserTextReceived(String userText) {
                for (VideoStreamPlayer.VideoStreamPlayerCallback callback : mPlayerCallbacks) {
                    callback.onUserTextReceived(userText);
                }
            }

            @Override
            public void onSeek(int windowIndex, long positionMs) {
                // an unplayed ad break before the target position is played first
                if (mStreamManager != null) {
                    // Stream time is converted to seconds for the lookup and back to milliseconds.
                    // For example, seeking to 300000 ms past an unplayed break starting at 240 s
                    // changes the target to 240000 ms, so that break plays first.
                    CuePoint cuePoint = mStreamManager.getPreviousCuePointForStreamTime(positionMs / 1000);
                    if (cuePoint != null && !cuePoint.isPlayed()) {
                        positionMs = (long) (1000 * cuePoint.getStartTime());
                    }
                }
                seekTo(positionMs);
            }
        });
        streamDisplayContainer.setVideoStreamPlayer(mVideoStreamPlayer);
        streamDisplayContainer.setAdContainer(mAdUiContainer);
        mAdsLoader = mSdkFactory.createAdsLoader(mContext, numPlayerSettings, streamDisplayContainer);

        mAdsListener = new AdsListener();
        AddAdsLister();
    }

    private void deinitDIAIma() {
        if (mAdsLoader != null) {
            mAdsLoader.removeAdErrorListener(mAdsListener);
            mAdsLoader.removeAdsLoadedListener(mAdsListener);
        }

        if (mStreamManager != null) {
            mStreamManager.destroy();
            mStreamManager = null;
            mAdsLoader = null;
        }
        mAdsListener = null;
        if (mAdUiContainer != null)
            removeView(mAdUiContainer);
    }

    private VideoStreamPlayer createVideoStreamPlayer() {
        // IMA hands the stitched stream URL to loadUrl, which loads a fresh item into the wrapper
        // and starts it whatever mAutoPlayEnabled says; subtitles are ignored. pause and resume do
        // nothing, and the volume is always reported as 100.
        return new VideoStreamPlayer() {
            public void loadUrl(String url, List<HashMap<String, String>> subtitles) {
                Log.d(">>>>>>>>>>>>", "loadUrl: " + url);
                if (mExoWrapper != null) {
                    mExoWrapper.setMedia(new InstaMediaItem(url));
                    mExoWrapper.initializePlayer(true);
                }
            }

            public void addCallback(VideoStreamPlayer.VideoStreamPlayerCallback callback) {
                mPlayerCallbacks.add(callback);
            }

            public void removeCallback(VideoStreamPlayer.VideoStreamPlayerCallback callback) {
                mPlayerCallbacks.remove(callback);
            }

            public void onAdBreakStarted() {
                Log("Ad Break Started" + "\n");
                // Hides the controller at the start of each ad break.
                hideControls(true);
            }

            public void onAdBreakEnded() {
                Log("Ad Break Ended" + "\n");
            }

            public void onAdPeriodStarted() {
                Log("Ad Period Started" + "\n");
                isAdRunning = true;
            }

            public void onAdPeriodEnded() {
                Log("Ad Period Ended" + "\n");
                isAdRunning = false;
            }

            public void pause() {

            }

            public void resume() {

            }

            public void seek(long timeMs) {
                seekTo(timeMs);
                Log("DAI seek");
            }

            // Reports the current position and duration in milliseconds through the location-aware
            // getters.
            public VideoProgressUpdate getContentProgress() {
                long position = getCurrentPosition();

                return new VideoProgressUpdate(position, getDuration());
            }

            public int getVolume() {
                return 100;
            }
        };
    }

    public void hideControls(boolean isHide) {
        // Does nothing before a controller exists.
        if (mPlayerUI != null) {
            if (isHide) {
                mPlayerUI.hide();
            } else {
                mPlayerUI.show();
            }
        }
    }

    public void requestAdsInternal(String url) {
        // Rebuilds IMA from scratch for each request. The content progress provider returns
        // VIDEO_TIME_NOT_READY during an ad, without a wrapper or before the duration is known, so
        // IMA does not schedule breaks against an unknown timeline. Without autoplay the loaded
        // ads manager waits for play().
        deinitIMA();
        initIMA();
        AdDisplayContainer adDisplayContainer = mSdkFactory.createAdDisplayContainer();
        adDisplayContainer.setAdContainer(mAdUiContainer);
        // Create the ads request.
        AdsRequest request = mSdkFactory.createAdsRequest();
        if (url != null && url.length() > 0) {
            request.setAdTagUrl(url);

            request.setContentProgressProvider(new ContentProgressProvider() {
                @Override
                public VideoProgressUpdate getContentProgress() {
                    if (mIsAdDisplayed || mExoWrapper == null || mExoWrapper.getDuration() <= 0) {
                        return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
                    }

                    return new VideoProgressUpdate(mExoWrapper.getCurrentPosition(),
                            mExoWrapper.getDuration());
                }
            });
            mAdsLoader.requestAds(request);
        }
    }

    public void requestAds(String url) {
        // isImaAdsSdkPresent is only refreshed in prepare, so a call before the first prepare
        // returns without requesting anything. Audio focus must also be granted.
        if (!isImaAdsSdkPresent) {
            return;
        }


        if (!successfullyRetrievedAudioFocus()) {
            return;
        }

        deinitIMA();
        initIMA();
        AdsRequest request = mSdkFactory.createAdsRequest();
        if (url != null && url.length() > 0) {
            request.setAdTagUrl(url);

            request.setContentProgressProvider(new ContentProgressProvider() {
                @Override
                public VideoProgressUpdate getContentProgress() {
                    if (mIsAdDisplayed || mExoWrapper == null || mExoWrapper.getDuration() <= 0) {
                        return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
                    }

                    return new VideoProgressUpdate(mExoWrapper.getCurrentPosition(),
                            mExoWrapper.getDuration());
                }
            });
            // Makes onAdsManagerLoaded start the ads as soon as they load, even without autoplay.
            externalAdRequested = true;
            mAdsLoader.requestAds(request);
        }
    }

    private void AddAdsLister() {
        // Skipped when no loader exists; both listener kinds go to the current mAdsListener.
        if (mAdsLoader != null) {
            mAdsLoader.addAdErrorListener(mAdsListener);
            mAdsLoader.addAdsLoadedListener(mAdsListener);
        }
    }

    public void setMaxDuration() {
        // Called from ExoEventListener each time content reaches the ready state while playing, so
        // the seek bar range follows the current duration.
        if (mPlayerUI != null)
            mPlayerUI.setSeekBarMaxDuration();
    }

    public void setMarkerColor(int color) {
        if (mPlayerUI != null)
            mPlayerUI.setMarkerColor(color);
    }

    public void setMarkerWidth(int width) {
        if (mPlayerUI != null)
            mPlayerUI.setMarkerWidth(width);
    }

    private boolean validateSDKLicense() {
        // Reads the license key and auth token from manifest meta-data and the reference values
        // from the LicenseKey, packageName and LicenseToken style resources, then compares them
        // through decrypt. A match with the running package stores session=true in preferences.
        // Missing meta-data ends in the NullPointerException handler and a false result.
        try {
            ApplicationInfo app = mContext.getPackageManager()
                    .getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = app.metaData;
            String LICENSE_KEY = bundle.getString("INSTAPLAY_SDK_LICENSE_KEY");
            String AUTH_TOKEN = bundle.getString("INSTAPLAY_SDK_AUTH_TOKEN");
            String packageName = mContext.getPackageName();

            // android.R.attr.text is the single attribute read from each style, so index 0 holds
            // that style's text value.
            int[] textSizeAttr = new int[]{android.R.attr.text};
            TypedArray a = mContext.obtainStyledAttributes(R.style.LicenseKey, textSizeAttr);
            String strLICENSE_KEY = a.getString(0);

            TypedArray b = mContext.obtainStyledAttributes(R.style.packageName, textSizeAttr);
            String strePACKAGE_NAME = b.getString(0);

            TypedArray c = mContext.obtainStyledAttributes(R.style.LicenseToken, textSizeAttr);
            String strAUTH_TOKEN = c.getString(0);


            String strReturn = decrypt(strLICENSE_KEY, strePACKAGE_NAME, strAUTH_TOKEN, LICENSE_KEY, AUTH_TOKEN, packageName);
            if (strReturn.equals(packageName)) {
                prefs.edit().putBoolean("session", true).apply();
                return true;
            }

        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Failed to load meta-data, NameNotFound: " + e.getMessage());
        } catch (NullPointerException e) {
            Log.e(TAG, "Failed to load meta-data, NullPointer: " + e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private String decrypt(String strLICENSE_KEYEncrypt, String strePACKAGE_NAMEEncrypt, String strAUTH_TOKENEncrypt,
                           String strLICENSE_KEYDecrypt, String strAUTH_TOKENDecrypt, String strePACKAGE_NAMEDecrypt) {
        // No decryption happens here: the package name itself is returned for either of the two
        // fixed package names, or when all three style values equal the manifest and package
        // values; anything else gives "-1". The non-short-circuit & runs all three equals calls.
        if (strePACKAGE_NAMEDecrypt.equals(DEMO_APP_PKG1)) {
            return strePACKAGE_NAMEDecrypt;
        } else if (strePACKAGE_NAMEDecrypt.equals(DEMO_APP_PKG)) {
            return strePACKAGE_NAMEDecrypt;
        } else if ((strLICENSE_KEYEncrypt.equals(strLICENSE_KEYDecrypt) & strAUTH_TOKENEncrypt.equals(strAUTH_TOKENDecrypt) & strePACKAGE_NAMEEncrypt.equals(strePACKAGE_NAMEDecrypt))) {
            return strePACKAGE_NAMEEncrypt;
        }
        return "-1";
    }

    private void Log(String msg) {
        // Writes to logcat only when enableDebugLogs(true) was called.
        if (isDebugMode == true) {
            Log.d(TAG, msg);
        }
    }

    /**
     * check if session expiring
     * return boolean
     */
    private boolean isSessionExpiring() {
        // Counts whole days since the stored expiry date in GMT and reports expiring once that
        // count reaches frequency minus 3. With the stored frequency of 15 that happens from day
        // 12; with the default frequency of 0 the threshold is -3, so the result is true. A date
        // that will not parse also gives true.
        SimpleDateFormat format = new SimpleDateFormat("dd:MM:yyyy");
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        String strExpiry = prefs.getString("expiry", "01:01:2000");
        long frequency = prefs.getLong("frequency", 0);

        try {
            Date exipryDate = format.parse(strExpiry);
            long different = System.currentTimeMillis() - exipryDate.getTime();
            return TimeUnit.MILLISECONDS.toDays(different) < (frequency - 3) ? false : true;
        } catch (ParseException e) {
            e.printStackTrace();
            return true;
        }
    }

    public void hideUIController(boolean isHide) {
        // The value is stored as given: true keeps the built-in controller and false leaves it out
        // at the next prepare.
        mShowPlayerUI = isHide;
    }

    public void AutoPlayEnable(boolean isAutoPlay) {
        // Read at the next prepare and when ads load, not applied to a running player.
        mAutoPlayEnabled = isAutoPlay;
    }

    public void setIsVrVideo(boolean isVideo) {
        // Static, so it affects every instance's next prepare.
        IS_VR_VIDEO = isVideo;
    }

    /**
     * Selects which branch of the ExoEventListener callbacks runs.
     */
    private enum PlaybackMediaType {
        CONTENT,
        AD
    }

    /**
     * onAdError maps IMA errors by name with valueOf, so each constant must match an IMA error
     * code name exactly.
     */
    public enum AdPlayerErrorCode {
        INTERNAL_ERROR,
        VAST_MALFORMED_RESPONSE,
        UNKNOWN_AD_RESPONSE,
        VAST_LOAD_TIMEOUT,
        VAST_TOO_MANY_REDIRECTS,
        VIDEO_PLAY_ERROR,
        VAST_MEDIA_LOAD_TIMEOUT,
        VAST_LINEAR_ASSET_MISMATCH,
        OVERLAY_AD_PLAYING_FAILED,
        OVERLAY_AD_LOADING_FAILED,
        VAST_NONLINEAR_ASSET_MISMATCH,
        COMPANION_AD_LOADING_FAILED,
        UNKNOWN_ERROR,
        VAST_EMPTY_RESPONSE,
        FAILED_TO_REQUEST_ADS,
        VAST_ASSET_NOT_FOUND,
        ADS_REQUEST_NETWORK_ERROR,
        INVALID_ARGUMENTS,
        PLAYLIST_NO_CONTENT_TRACKING,
        VAST_TRAFFICKING_ERROR,;
    }


    /**
     * onAdEvent maps IMA event types by name with valueOf, so the constant names must match the
     * IMA event type names.
     */
    public enum AdPlaybackEvent {
        /**
         * Event fired when the ads manager is done playing all the valid ads in the ads response,
         * or when the response doesn't return any valid ads.
         */
        ALL_ADS_COMPLETED,
        /**
         * Event fired when the ad is clicked.
         */
        CLICKED,
        /**
         * Event fired when the ad completes playing.
         */
        COMPLETED,
        /**
         * Event fired when the array of cue points changes.
         */
        CUEPOINTS_CHANGED,
        /**
         * Event fired when an ad rule or a VMAP ad break would like to pause the
         * content.
         */
        CONTENT_PAUSE_REQUESTED,
        /**
         * Event fired when an ad rule or a VMAP ad break would like to resume the
         * content.
         */
        CONTENT_RESUME_REQUESTED,
        /**
         * Event fired when the ad playhead crosses first quartile.
         */
        FIRST_QUARTILE,
        /**
         * Event fired when the ads manager receives all data for an individual ad,
         * so the data may be logged to the console.
         */
        LOG,

        /**
         * Event fired when a new ad break is available and ready to be started.
         */
        AD_BREAK_READY,

        /**
         * Event fired when the ad playhead crosses second quartile.
         */
        MIDPOINT,
        /**
         * The user canceled the ad click which paused the ad, or the ad was paused
         * programmatically.
         */
        PAUSED,
        /**
         * Event fired when the ad is resumed.
         */
        RESUMED,
        /**
         * Event fired when the ad is skipable and user wants to skip the ad.
         */
        SKIPPED,
        /**
         * Event fired when the ad starts playing.
         */
        STARTED,
        /**
         * Event fired when the ad is tapped.
         */
        TAPPED,

        /**
         * Event fired when the ad icon is tapped.
         */
        ICON_TAPPED,

        /**
         * Event fired when the fallback image shown for a tapped ad icon is closed.
         */
        ICON_FALLBACK_IMAGE_CLOSED,
        /**
         * Event fired when the ad playhead crosses third quartile.
         */
        THIRD_QUARTILE,

        /**
         * Event fired when an ad has loaded.
         */
        LOADED,

        /**
         * Event fired when the ad playhead makes progress.
         */
        AD_PROGRESS,

        /**
         * Indicates that a new ad break has started playing.
         */
        AD_BREAK_STARTED,
        /**
         * Indicates that a new ad break has finished playing, either by playing all of its
         * ads or due to an error.
         */
        AD_BREAK_ENDED,
        /**
         * Indicates that the player can't buffer further data to continue playback.
         */
        AD_BUFFERING,
        /**
         * Indicates that the ad at the given index has started playing.
         */
        AD_PERIOD_STARTED,
        /**
         * Indicates that the ad at the given index has finished playing.
         */
        AD_PERIOD_ENDED,

        /**
         * Indicates that the fetch for a VAST ad break request timed out.
         */
        AD_BREAK_FETCH_ERROR,


        /**
         * Passed on through the same name mapping as the other events.
         */
        SKIPPABLE_STATE_CHANGED,
    }

    /**
     * Callbacks for ads; all three run on each listener in the ad listener set.
     */
    public interface AdPlaybackEventListener {
        /**
         * the <code>onAdEvent</code> callback function is responsible for handling AD Events
         * like ad loaded, ad started and ad completed.
         *
         * @param event Internal event of AD fired by player
         */
        void OnAdEvent(AdPlaybackEvent event);

        /**
         * the <code>onAdError</code> callback function is responsible for handling AD errors
         * like VAST LOAD TIMEOUT etc.
         *
         * @param errorCode Internal error of AD fired by player
         * @param message   Description of Error occurred
         */
        void OnAdError(AdPlayerErrorCode errorCode, String message);

        /**
         * Values come from the ads manager's VideoProgressUpdate and are sent only for loaded,
         * started, quartile, paused and resumed events.
         */
        void OnAdProgress(float currentTime, float duration);
    }

    /**
     * Each method is called from ExoEventListener with the lists or track the wrapper reports.
     */
    public interface MediaTrackEventListener {
        void OnVideoTracks(List<VideoTrack> videoTracks);

        void OnVideoTrackChanged(VideoTrack currentTrack);

        void OnAudioTracks(List<AudioTrack> audioTracks);

        void OnAudioTrackChanged(AudioTrack currentTrack);

        void OnCaptionTracks(List<CaptionTrack> captionTracks);

        void OnCaptionTrackChanged(CaptionTrack currentTrack);
    }

    /**
     * Local playback events come from ExoEventListener; during casting only OnPlay, OnPaused and
     * the two cast callbacks are sent.
     */
    public interface PlayerEventListener {
        void OnReady();

        void OnTimeInfo(long duration);

        void OnPlay();

        void OnPaused();

        /**
         * previousPosition is the position recorded before the last seek made through this view,
         * so it need not be the position just before this change.
         */
        void OnPositionChanged(long previousPosition, long currentPosition);

        void OnBuffering();

        void OnCompleted();

        /**
         * code is the value the wrapper reported, passed on unchanged.
         */
        void OnError(int code, String message);

        /**
         * Sent after every local content state callback and after each error, with a
         * PLAYBACK_STATE_* value.
         */
        void OnStateChanged(int state);

        void OnCastConnected();

        void OnCastDisconnected();

        void OnMuteStateChanged(boolean isMuteSet);
    }

    /**
     * OnUiTouch comes from onTouchEvent; the others are relayed from the controller by
     * UIControlListener.
     */
    public interface PlayerUIListener {
        void OnUIPlay();

        void OnUIPause();

        void OnUIFullScreen();

        void OnUIReplay();

        void OnUISeek();

        void OnUIShown();

        void OnUIHidden();

        void OnUiTouch(boolean isTouched);
    }

    protected enum MediaTrackType {
        AUDIO,
        VIDEO,
        CAPTION
    }

    /**
     * @hide Player API call states
     */
    private enum APIState {
        INIT,
        PREPARE,
        PLAY,
        PAUSE,
        TOGGLEPLAY,
        STOP,
        RELEASE
    }

    /**
     * Every control method branches on this value.
     */
    private enum PlaybackLocation {
        LOCAL_DEVICE,
        CAST_DEVICE,
    }

    /**
     * Values for setResizeMode, which hands them to the wrapper unchanged.
     */
    public static final class AspectRatio {
        public static final int RESIZE_MODE_FIT = 0;
        public static final int RESIZE_MODE_FIXED_WIDTH = 1;
        public static final int RESIZE_MODE_FIXED_HEIGHT = 2;
        public static final int RESIZE_MODE_FILL = 3;
    }

    /**
     * When connectivity returns after an error stored as NULL_VALUE, it clicks the controller's
     * replay button, clears the stored code and unregisters itself, so it acts at most once per
     * such error. Without a controller it stays registered and only logs.
     */
    public class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {

            if (isNetworkAvailable(context) && CUR_ERROR_CODE == NULL_VALUE && mPlayerUI != null) {
                mPlayerUI.replayButton.performClick();
                CUR_ERROR_CODE = -1;
                unregisterNetworkReciever();
            }
            Log.e("NetworkChangeReceiver", "onReceive: " + isNetworkAvailable(context));
        }

        /**
         * Returns false when the connectivity service or the active network is missing.
         */
        public boolean isNetworkAvailable(Context context) {
            ConnectivityManager connectivityManager
                    = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = null;
            if (connectivityManager != null) {
                activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            }
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        }
    }

    /**
     * Every flag starts true and is overwritten by cacheFlagStates only when a controller exists.
     */
    public class IconVisibilityStates {
        boolean IS_FULLSCREEN_TOOGLE_VISIBLE = true;
        boolean IS_QUALITY_VISIBLE = true;
        boolean IS_LANGUAGE_VISIBLE = true;
        boolean IS_CAPTION_VISIBLE = true;
        boolean IS_BUFFER_VISIBLE = true;
        boolean IS_ERROR_TEXT_VISIBLE = true;
        boolean IS_SEEKBAR_VISIBLE = true;
        boolean IS_CUR_PROG_VISIBLE = true;
        boolean IS_DUR_TIME_VISIBLE = true;
        boolean IS_REWIND_VISIBLE = true;
        boolean IS_FORWARD_VISIBLE = true;
        boolean IS_HD_VISIBLE = true;
        boolean IS_LIVE_TAG_VISIBLE = true;
    }

    /**
     * Background request to the license endpoint using the manifest key and token. On HTTP 200 the
     * first line of the body is returned; a 500 resets licenseState to -1 and any other status
     * sets INVALID_RESPONSE. Exceptions map to LICENSE_NOT_FOUND for a package lookup failure,
     * NULL_VALUE for missing meta-data, or an empty result.
     */
    private class GetRequest extends AsyncTask<String, Void, String> {

        protected void onPreExecute() {

        }

        protected String doInBackground(
                String... arg0) {
            try {

                URL url = new URL("https://license.example/sdk_license.json");
                ApplicationInfo app = mContext.getPackageManager()
                        .getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
                Bundle bundle = app.metaData;
                String LICENSE_KEY = bundle.getString("INSTAPLAY_SDK_LICENSE_KEY");
                String AUTH_TOKEN = bundle.getString("INSTAPLAY_SDK_AUTH_TOKEN");
                String PACKAGE_NAME = mContext.getPackageName();

                JSONObject postDataParams = new JSONObject();
                JSONObject postDataParams1 = new JSONObject();
                postDataParams1.put("license_key", LICENSE_KEY);
                postDataParams1.put("package_name", PACKAGE_NAME);
                postDataParams.put("auth_token", AUTH_TOKEN);
                postDataParams.put("appdetails", postDataParams1);


                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setReadTimeout(15000 /* milliseconds */);
                conn.setConnectTimeout(15000 /* milliseconds */);
                // The JSON built above is not written to this GET connection.
                conn.setRequestMethod("GET");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setRequestProperty("accept", "application/json");


                int responseCode = conn.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    BufferedReader in = new BufferedReader(
                            new InputStreamReader(
                                    conn.getInputStream()));
                    StringBuffer sb = new StringBuffer("");
                    String line = "";
                    while ((line = in.readLine()) != null) {
                        sb.append(line);
                        break;
                    }

                    in.close();
                    return sb.toString();
                } else if (responseCode == 500) {
                    licenseState = -1;
                    return "";
                } else {

                    licenseState = INVALID_RESPONSE;
                    return "";
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.e(TAG, "Failed to load meta-data, NameNotFound: " + e.getMessage());
                licenseState = LICENSE_NOT_FOUND;
                return "";
            } catch (NullPointerException e) {
                Log.e(TAG, "Failed to load meta-data, NullPointer: " + e.getMessage());
                licenseState = NULL_VALUE;
                return "";
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        @Override
        protected void onPostExecute(String result) {
            //this method will be running on UI thread

            boolean isValid = false;

            if (result.trim().isEmpty()) {
                licenseState = INVALID_RESPONSE;
            } else {
                JSONObject jsonResponse;

                try {
                    jsonResponse = new JSONObject(result);

                    isValid = (boolean) jsonResponse.get("valid");
                    isLicenseValid = isValid;
                    if (isValid) {
                        licenseState = VALID_LICENSE;
                    } else {
                        licenseState = INVALID_LICENSE;
                    }

                    prefs.edit().putBoolean("session", isValid).apply();
                    SimpleDateFormat format = new SimpleDateFormat("dd:MM:yyyy");
                    format.setTimeZone(TimeZone.getTimeZone("GMT"));
                    String expiry = new StringBuilder()
                            .append(format.format(new Date()))
                            .toString();
                    prefs.edit().putString("expiry", expiry).apply();
                    prefs.edit().putLong("frequency", 15).apply();

                    Log.d(TAG + " License Validity ", "" + isValid);
                } catch (JSONException e) {
                    prefs.edit().putBoolean("session", false).apply();
                    e.printStackTrace();
                }
            }
        }

        /**
         * Joins entries as URL-encoded key=value pairs separated by &, in UTF-8; for example
         * {"a":"x y","b":1} becomes a=x+y&b=1, and a nested object is encoded as its JSON text.
         */
        String getPostDataString(JSONObject params) throws Exception {

            StringBuilder result = new StringBuilder();
            boolean first = true;

            Iterator<String> itr = params.keys();

            while (itr.hasNext()) {

                String key = itr.next();
                Object value = params.get(key);

                if (first)
                    first = false;
                else
                    result.append("&");

                result.append(URLEncoder.encode(key, "UTF-8"));
                result.append("=");
                result.append(URLEncoder.encode(value.toString(), "UTF-8"));

            }
            Log.e(" ENCODED ", "+++++++++++++ " + result.toString());
            Log.e(" PARAM PARAM ", "+++++++++++++ " + params);


            return result.toString();
        }
    }

    /**
     * Same flow as GetRequest, but the JSON body with the auth token and app details is written to
     * a POST connection before the response code is read.
     */
    private class PostRequest extends AsyncTask<String, Void, String> {

        protected void onPreExecute() {

        }

        protected String doInBackground(
                String... arg0) {
            try {

                URL url = new URL("http://api.example:18000/appdetails");
                ApplicationInfo app = mContext.getPackageManager()
                        .getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
                Bundle bundle = app.metaData;
                String LICENSE_KEY = bundle.getString("INSTAPLAY_SDK_LICENSE_KEY");
                String AUTH_TOKEN = bundle.getString("INSTAPLAY_SDK_AUTH_TOKEN");
                String PACKAGE_NAME = mContext.getPackageName();

                JSONObject postDataParams = new JSONObject();
                JSONObject postDataParams1 = new JSONObject();
                postDataParams1.put("license_key", LICENSE_KEY);
                postDataParams1.put("package_name", PACKAGE_NAME);
                postDataParams.put("auth_token", AUTH_TOKEN);
                postDataParams.put("appdetails", postDataParams1);


                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setReadTimeout(15000 /* milliseconds */);
                conn.setConnectTimeout(15000 /* milliseconds */);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setRequestProperty("accept", "application/json");
                conn.setDoInput(true);
                conn.setDoOutput(true);

                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os));

                // The body is the nested JSON text, not the form encoding from getPostDataString.
                writer.write(postDataParams.toString());
                writer.flush();
                writer.close();
                os.close();

                int responseCode = conn.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    BufferedReader in = new BufferedReader(
                            new InputStreamReader(
                                    conn.getInputStream()));
                    StringBuffer sb = new StringBuffer("");
                    String line = "";
                    while ((line = in.readLine()) != null) {
                        sb.append(line);
                        break;
                    }

                    in.close();
                    return sb.toString();
                } else if (responseCode == 500) {
                    licenseState = -1;
                    return "";
                } else {

                    licenseState = INVALID_RESPONSE;
                    return "";
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.e(TAG, "Failed to load meta-data, NameNotFound: " + e.getMessage());
                licenseState = LICENSE_NOT_FOUND;
                return "";
            } catch (NullPointerException e) {
                Log.e(TAG, "Failed to load meta-data, NullPointer: " + e.getMessage());
                licenseState = NULL_VALUE;
                return "";
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        @Override
        protected void onPostExecute(String result) {
            //this method will be running on UI thread

            boolean isValid = false;

            if (result.trim().isEmpty()) {
                licenseState = INVALID_RESPONSE;
            } else {
                JSONObject jsonResponse;

                try {
                    jsonResponse = new JSONObject(result);

                    isValid = (boolean) jsonResponse.get("valid");
                    isLicenseValid = isValid;
                    if (isValid) {
                        licenseState = VALID_LICENSE;
                    } else {
                        licenseState = INVALID_LICENSE;
                    }

                    prefs.edit().putBoolean("session", isValid).apply();
                    SimpleDateFormat format = new SimpleDateFormat("dd:MM:yyyy");
                    format.setTimeZone(TimeZone.getTimeZone("GMT"));
                    String expiry = new StringBuilder()
                            .append(format.format(new Date()))
                            .toString();
                    prefs.edit().putString("expiry", expiry).apply();
                    prefs.edit().putLong("frequency", 15).apply();
                    Log.d(TAG + " License Validity ", "" + isValid);
                } catch (JSONException e) {
                    prefs.edit().putBoolean("session", false).apply();
                    e.printStackTrace();
                }
            }
        }

        /**
         * Same encoding as GetRequest.getPostDataString.
         */
        String getPostDataString(JSONObject params) throws Exception {

            StringBuilder result = new StringBuilder();
            boolean first = true;

            Iterator<String> itr = params.keys();

            while (itr.hasNext()) {

                String key = itr.next();
                Object value = params.get(key);

                if (first)
                    first = false;
                else
                    result.append("&");

                result.append(URLEncoder.encode(key, "UTF-8"));
                result.append("=");
                result.append(URLEncoder.encode(value.toString(), "UTF-8"));

            }
            Log.e(" ENCODED ", "+++++++++++++ " + result.toString());
            Log.e(" PARAM PARAM ", "+++++++++++++ " + params);


            return result.toString();
        }
    }

    /********************************** AD LISTENER **********************************/
    private class AdsListener implements
            AdsLoader.AdsLoadedListener,
            AdErrorEvent.AdErrorListener,
            AdEvent.AdEventListener {
        /**
         * Each ad listener gets the error mapped by name, then content is started with play() so
         * an ad failure does not leave the view stopped.
         */
        public void onAdError(AdErrorEvent event) {
            Log("|| Ad Error: Code" + event.getError().getErrorCode().name()
                    + " Message :" + event.getError().getMessage());
            for (AdPlaybackEventListener l : mAdEventListeners) {

                if (event.getError() != null && event.getError().getErrorCode() != null) {
                    if (!event.getError().getErrorCode().name().isEmpty())
                        l.OnAdError(AdPlayerErrorCode.valueOf(event.getError().getErrorCode().name()),
                                event.getError().getMessage());
                }

            }

            InstaPlayView.this.play();

        }

        /**
         * Every event is first sent to each ad listener, and progress-type events also send that
         * listener the current ad progress; the event then drives playback: LOADED starts the ads
         * manager, the pause request hands the screen to the ad, the resume request returns it to
         * content, and ALL_ADS_COMPLETED destroys the manager.
         */
        public void onAdEvent(AdEvent event) {
            Log("|| OnAdEvent: " + event.getType().name());

            if (mAdEventListeners != null) {
                for (AdPlaybackEventListener l : mAdEventListeners) {
                    l.OnAdEvent(AdPlaybackEvent.valueOf(event.getType().name()));
                    switch (event.getType()) {
                        case LOADED:
                        case STARTED:
                        case FIRST_QUARTILE:
                        case MIDPOINT:
                        case THIRD_QUARTILE:
                        case PAUSED:
                        case RESUMED: {
                            if (mAdsManager != null) {
                                VideoProgressUpdate videoProgress = mAdsManager.getAdProgress();
                                if (videoProgress != null)
                                    l.OnAdProgress(videoProgress.getCurrentTime(), videoProgress.getDuration());
                            }
                        }
                        break;
                    }

                }
            }
            switch (event.getType()) {
                case LOADED: {
                    if (mAdsManager != null) {
                        mAdsManager.start();
                    }
                }
                break;
                case CONTENT_PAUSE_REQUESTED: {
                    // pause() runs before mIsAdDisplayed is set, so it pauses the content; set
                    // first, it would pause the ads manager instead.
                    InstaPlayView.this.pause();
                    mAdUiContainer.setVisibility(VISIBLE);
                    mIsAdDisplayed = true;
                }
                break;
                case CONTENT_RESUME_REQUESTED: {
                    // Cleared before play(), because while it is set play() resumes the ads
                    // manager and returns without restarting content.
                    mIsAdDisplayed = false;
                    InstaPlayView.this.play();
                }
                break;
                case ALL_ADS_COMPLETED: {
                    if (mAdsManager != null) {
                        mAdsManager.destroy();
                        mAdsManager = null;
                    }
                }
                break;
                case AD_PROGRESS:
                    break;
                default: {
                    Log("|| OnAdEvent: " + event.getType().name());
                }
            }
        }

        /**
         * For DAI items a new listener is attached to the stream manager and it is initialized at
         * once. For client-side ads the manager is started at once only with autoplay or after
         * requestAds; otherwise play or togglePlay starts it. Cue points are rounded and positive
         * ones become seek bar markers, so cues of 0, 30.4, 59.6 and -1 add markers at 30 and 60.
         */
        public void onAdsManagerLoaded(AdsManagerLoadedEvent event) {
            Log("||| On1AdsManagerLoaded");

            if (mMediaItem.isDaiAd) {
                mAdsListener = new AdsListener();
                mStreamManager = event.getStreamManager();
                mStreamManager.addAdErrorListener(mAdsListener);
                mStreamManager.addAdEventListener(mAdsListener);
                mStreamManager.init();
            } else {
                mAdsManager = event.getAdsManager();
                mAdsManager.addAdErrorListener(mAdsListener);
                mAdsManager.addAdEventListener(mAdsListener);

                if (mAutoPlayEnabled) {
                    mAdsManager.init();
                } else {
                    if (externalAdRequested) {
                        mAdsManager.init();
                    }
                }

                List<Float> cuepoints = mAdsManager.getAdCuePoints();

                int len = cuepoints.size();
                for (int i = 0; i < len; i++) {

                    int cuePoint = Math.round(cuepoints.get(i));
                    if (cuePoint > 0) {
                        mAdsCuePoints.add(cuePoint);
                    }
                }
                if (mPlayerUI != null) {
                    mPlayerUI.setSeekBarMarkers(mAdsCuePoints);
                }
            }
        }
    }


    /********************************** CONTENT LISTENER **********************************/
    private class ExoEventListener implements ExoPlayerWrapper.EventListener {

        /**
         * Maps ExoPlayer states to PLAYBACK_STATE_* for content: idle only when not already in
         * error, buffering, ended, and ready split into playing, first ready, or paused. Every
         * content callback ends with OnStateChanged to each listener; ad-typed callbacks return
         * without reporting.
         */
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

            Log("|| onPlayerStateChanged : " + playbackState
                    + " MediaType >> "
                    + mCurrentPlayingMediaType);

            switch (mCurrentPlayingMediaType) {
                case CONTENT:

                    switch (playbackState) {
                        case Player.STATE_IDLE:
                            // An error state is not replaced by idle, so getPlayerState keeps
                            // reporting the error until new content plays.
                            if (mExoPlayerState != PLAYBACK_STATE_ERROR && mExoWrapper != null && !mExoWrapper.isPlaying()) {
                                mExoPlayerState = PLAYBACK_STATE_IDLE;
                            }
                            break;
                        case Player.STATE_BUFFERING:
                            mExoPlayerState = PLAYBACK_STATE_BUFFERING;
                            if (mPlayerEventListeners != null) {
                                for (PlayerEventListener l : mPlayerEventListeners) {
                                    l.OnBuffering();
                                }
                            }
                            break;
                        case Player.STATE_ENDED:

                            mExoPlayerState = PLAYBACK_STATE_ENDED;
                            // Tells IMA the content finished so any post-roll can still play.
                            if (isImaAdsSdkPresent && mAdsLoader != null) {
                                mAdsLoader.contentComplete();

                            }
                            if (mPlayerEventListeners != null) {
                                for (PlayerEventListener l : mPlayerEventListeners) {
                                    l.OnCompleted();
                                }
                            }
                            break;
                        case Player.STATE_READY:
                            if (mExoWrapper != null) {

                                // at this stage we simply send out a signal back to host app.


                                if (mExoWrapper.isPlaying()) {
                                    // setMute and setMaxDuration run inside the listener loop,
                                    // once per registered listener, so a mute set earlier is
                                    // applied to the newly started playback.
                                    mExoPlayerState = PLAYBACK_STATE_PLAYING;
                                    if (mPlayerEventListeners != null) {
                                        for (PlayerEventListener l : mPlayerEventListeners) {
                                            l.OnPlay();
                                            if (isMuteSet) {
                                                setMute(isMuteSet);
                                            }
                                            setMaxDuration();
                                        }
                                    }
                                    // same idle check as for STATE_IDLE, in case a listener stopped playback
                                    if (mExoPlayerState != PLAYBACK_STATE_ERROR && mExoWrapper != null && !mExoWrapper.isPlaying()) {
                                        mExoPlayerState = PLAYBACK_STATE_IDLE;
                                    }
                                } else {
                                    if (mExoWrapper != null) {

                                        // From idle or buffering, a ready but not playing player
                                        // means it is loaded and waiting: state becomes idle and
                                        // listeners get OnReady. For example, prepare without
                                        // autoplay goes buffering, then ready not playing, then
                                        // OnReady. From playing it means a pause, so the state
                                        // becomes paused and OnPaused fires.
                                        if (mExoPlayerState == PLAYBACK_STATE_IDLE || mExoPlayerState == PLAYBACK_STATE_BUFFERING) {
                                            if (!mExoWrapper.isPlaying()) {
                                                mExoPlayerState = PLAYBACK_STATE_IDLE;
                                                if (mPlayerEventListeners != null) {
                                                    for (PlayerEventListener l : mPlayerEventListeners) {
                                                        if (l != null)
                                                            l.OnReady();
                                                    }
                                                }
                                            }
                                        } else if (mExoPlayerState == PLAYBACK_STATE_PLAYING) {
                                            mExoPlayerState = PLAYBACK_STATE_PAUSED;
                                            if (mPlayerEventListeners != null) {
                                                for (PlayerEventListener l : mPlayerEventListeners) {
                                                    if (l != null)
                                                        l.OnPaused();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            break;

                    }
                    if (mPlayerEventListeners != null) {
                        for (PlayerEventListener l : mPlayerEventListeners) {
                            l.OnStateChanged(mExoPlayerState);
                        }
                    }
                    return;

                case AD:
                    return;
            }
        }

        /**
         * timeMs is not used; listeners get the wrapper's duration in milliseconds, and 0 is
         * logged when no wrapper exists.
         */
        public void onTimeInfo(long timeMs) {

            Log("|| onTimeInfo MediaType >> "
                    + mCurrentPlayingMediaType);

            switch (mCurrentPlayingMediaType) {
                case CONTENT:
                    if (mPlayerEventListeners != null) {
                        long duration = 0;
                        if (mExoWrapper != null) {
                            duration = mExoWrapper.getDuration();
                        }
                        Log("   || Media Duration : " + duration);
                        for (PlayerEventListener l : mPlayerEventListeners) {
                            if (mExoWrapper != null) {
                                l.OnTimeInfo(duration);
                            }
                        }
                    }

                    return;

                case AD:
                    return;
            }
        }

        /**
         * Reports the recorded pre-seek position together with the wrapper's current position.
         */
        public void onPositionChanged() {
            Log("|| onPositionChanged MediaType >> "
                    + mCurrentPlayingMediaType);

            switch (mCurrentPlayingMediaType) {
                case CONTENT:
                    if (mPlayerEventListeners != null) {
                        for (PlayerEventListener l : mPlayerEventListeners) {
                            if (mExoWrapper != null) {
                                l.OnPositionChanged(mPlayerPositionBeforeSeek, mExoWrapper.getCurrentPosition());

                            }
                        }
                    }
                    return;

                case AD:
                    return;
            }
        }

        /**
         * Marks the error so replay() re-prepares. NULL_VALUE and ERROR_NETWORK_UNAVAILABLE share
         * the value 5, so that case registers the connectivity receiver and stores the code for an
         * automatic replay. Listeners get OnError and then OnStateChanged with
         * PLAYBACK_STATE_ERROR.
         */
        public void onError(int errorCode, String message) {


            Log("|| onError MediaType >> "
                    + mCurrentPlayingMediaType +
                    ": " + errorCode + " MSG :" + message);


            switch (mCurrentPlayingMediaType) {
                case CONTENT:
                    IS_ERROR_TRIGGERED = true;
                    if (errorCode == NULL_VALUE) {
                        try {
                            // Registration failure is printed and the error is still reported.
                            mContext.registerReceiver(networkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        CUR_ERROR_CODE = errorCode;
                    }
                    mExoPlayerState = PLAYBACK_STATE_ERROR;
                    if (mPlayerEventListeners != null) {
                        for (PlayerEventListener l : mPlayerEventListeners) {
                            l.OnError(errorCode, message);
                        }
                    }

                    if (mPlayerEventListeners != null) {
                        for (PlayerEventListener l : mPlayerEventListeners) {
                            l.OnStateChanged(mExoPlayerState);
                        }
                    }

                    return;

                case AD:
                    return;
            }
        }

        /**
         * Forwards the wrapper's video track list to every track listener; the five methods below
         * do the same for the other track events.
         */
        public void OnVideoTracks(List<VideoTrack> videoTracks) {
            if (mMediaTrackListeners != null) {
                for (MediaTrackEventListener l : mMediaTrackListeners) {
                    l.OnVideoTracks(videoTracks);
                }
            }
        }

        public void OnVideoTrackChanged(VideoTrack currentTrack) {
            if (mMediaTrackListeners != null) {
                for (MediaTrackEventListener l : mMediaTrackListeners) {
                    l.OnVideoTrackChanged(currentTrack);
                }
            }
        }

        public void OnAudioTracks(List<AudioTrack> audioTracks) {
            if (mMediaTrackListeners != null) {
                for (MediaTrackEventListener l : mMediaTrackListeners) {
                    l.OnAudioTracks(audioTracks);
                }
            }
        }

        public void OnAudioTrackChanged(AudioTrack currentTrack) {
            if (mMediaTrackListeners != null) {
                for (MediaTrackEventListener l : mMediaTrackListeners) {
                    l.OnAudioTrackChanged(currentTrack);
                }
            }
        }

        public void OnCaptionTracks(List<CaptionTrack> captionTracks) {
            if (mMediaTrackListeners != null) {
                for (MediaTrackEventListener l : mMediaTrackListeners) {
                    l.OnCaptionTracks(captionTracks);
                }
            }
        }

        public void OnCaptionTrackChanged(CaptionTrack currentTrack) {
            if (mMediaTrackListeners != null) {
                for (MediaTrackEventListener l : mMediaTrackListeners) {
                    l.OnCaptionTrackChanged(currentTrack);
                }
            }
        }
    }

    /**
     * Every callback is empty, so VR playback sends no events to the host listeners.
     */
    private class VrEventListener implements VrPlayerWrapper.EventListener {

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

        }

        @Override
        public void onTimeInfo(long timeMs) {

        }

        @Override
        public void onPositionChanged() {

        }

        @Override
        public void onError(int errorCode, String message) {

        }
    }


    /********************************** PLAYER UI LISTENER **********************************/
    private class UIControlListener implements PlayerUIListener {
        /**
         * Relays each controller event to the host's UI listeners; OnUiTouch below stays empty
         * because onTouchEvent sends that event itself.
         */
        public void OnUIPlay() {
            Log("|| OnUIPlay");
            if (mPlayerUIListeners != null) {
                for (PlayerUIListener l : mPlayerUIListeners) {
                    l.OnUIPlay();
                }
            }
        }

        public void OnUIPause() {
            Log("|| OnUIPause");
            if (mPlayerUIListeners != null) {
                for (PlayerUIListener l : mPlayerUIListeners) {
                    l.OnUIPause();
                }
            }
        }

        public void OnUIFullScreen() {
            Log("|| OnUIFullScreen");

            if (mPlayerUIListeners != null) {
                for (PlayerUIListener l : mPlayerUIListeners) {
                    l.OnUIFullScreen();
                }
            }
        }

        public void OnUIReplay() {
            Log("|| OnUIReplay");

            if (mPlayerUIListeners != null) {
                for (PlayerUIListener l : mPlayerUIListeners) {
                    l.OnUIReplay();
                }
            }
        }

        public void OnUISeek() {
            Log("|| OnUISeek");
            if (mPlayerUIListeners != null) {
                for (PlayerUIListener l : mPlayerUIListeners) {
                    l.OnUISeek();
                }
            }
        }

        public void OnUIShown() {
            if (mPlayerUIListeners != null) {
                for (PlayerUIListener l : mPlayerUIListeners) {
                    l.OnUIShown();
                }
            }
        }

        public void OnUIHidden() {
            if (mPlayerUIListeners != null) {
                for (PlayerUIListener l : mPlayerUIListeners) {
                    l.OnUIHidden();
                }
            }
        }

        @Override
        public void OnUiTouch(boolean isTouched) {

        }
    }

    private void setupCastListener() {
        // Started and resumed sessions count as connected; ended sessions and failed starts or
        // resumes count as disconnected; the starting, ending, resuming and suspended events only
        // log.
        mSessionManagerListener = new SessionManagerListener<CastSession>() {

            @Override
            public void onSessionEnded(CastSession session, int error) {
                Log.d(TAG, " onSessionEnded" + error);
                onApplicationDisconnected(session);
            }

            @Override
            public void onSessionResumed(CastSession session, boolean wasSuspended) {
                Log.d(TAG, " onSessionResumed");
                onApplicationConnected(session);
            }


            @Override
            public void onSessionResumeFailed(CastSession session, int error) {
                Log.d(TAG, " onSessionResumeFailed");
                onApplicationDisconnected(session);
            }

            @Override
            public void onSessionStarted(CastSession session, String sessionId) {
                Log.d(TAG, " onSessionStarted");
                onApplicationConnected(session);
            }

            @Override
            public void onSessionStartFailed(CastSession session, int error) {
                Log.d(TAG, " onSessionStartFailed");
                onApplicationDisconnected(session);
            }

            @Override
            public void onSessionStarting(CastSession session) {
                Log.d(TAG, " onSessionStarting");
            }

            @Override
            public void onSessionEnding(CastSession session) {
                Log.d(TAG, " onSessionEnding");
            }

            @Override
            public void onSessionResuming(CastSession session, String sessionId) {
                Log.d(TAG, " onSessionResuming");
            }

            @Override
            public void onSessionSuspended(CastSession session, int reason) {
                Log.d(TAG, " onSessionSuspended");
            }

            // Switches to Cast, labels the controller with the receiver's name and notifies
            // listeners. If an item is set and the local wrapper exists, local playback is paused
            // and the item loads on the receiver from the local position, so 95000 ms locally
            // continues at 95000 ms remotely.
            private void onApplicationConnected(CastSession castSession) {
                Log.d(TAG, " onApplicationConnected");
                mCastSession = castSession;

                updatePlaybackLocation(PlaybackLocation.CAST_DEVICE);

                if (mPlayerUI != null) {
                    mPlayerUI.setCastTitle("Casting to "
                            + mCastSession.getCastDevice().getFriendlyName());
                    mPlayerUI.isCasting(true);
                }
                if (mPlayerEventListeners != null) {
                    for (PlayerEventListener l : mPlayerEventListeners) {
                        l.OnCastConnected();
                    }
                }

                if (mMediaItem != null) {
                    if (mExoWrapper != null) {
                        mExoWrapper.pause();
                        loadRemoteMedia(mExoWrapper.getCurrentPosition(), true);
                    } else {
                        updatePlaybackLocation(PlaybackLocation.CAST_DEVICE);
                    }

                }

            }

            // Switches back to local, resets the controller's cast mode, rebuilds local playback
            // through updatePlayButton and only then notifies listeners.
            private void onApplicationDisconnected(CastSession castSession) {

                updatePlaybackLocation(PlaybackLocation.LOCAL_DEVICE);

                if (mPlayerUI != null) {
                    mPlayerUI.isCasting(false);
                }

                updatePlayButton();
                if (mPlayerEventListeners != null) {
                    for (PlayerEventListener l : mPlayerEventListeners) {
                        l.OnCastDisconnected();
                    }
                }
            }

        };
    }

    /**
     * After casting ends, the local player is rebuilt with the icon flags kept and seeked to the
     * last receiver position, so a receiver at 120000 ms resumes locally at 120000 ms. If the
     * location is not local it is set to CAST_DEVICE directly, leaving isCastConnected untouched.
     */
    private void updatePlayButton() {

        if (mPlaybackLocation == PlaybackLocation.LOCAL_DEVICE) {
            if (mExoWrapper != null && mMediaItem != null) {
                cacheFlagStates();
                stop();
                prepare();
                resetFlagStates();
                seekTo(curCastProg);
            }

        } else {
            mPlaybackLocation = PlaybackLocation.CAST_DEVICE;
        }
    }

    /**
     * Copies the controller's icon visibility flags into a new snapshot; without a controller the
     * snapshot keeps its all-true defaults.
     */
    private void cacheFlagStates() {
        iconVisibilityStates = null;
        this.iconVisibilityStates = new IconVisibilityStates();
        if (mPlayerUI != null) {
            iconVisibilityStates.IS_FULLSCREEN_TOOGLE_VISIBLE = mPlayerUI.isIS_FULLSCREEN_TOOGLE_VISIBLE();
            iconVisibilityStates.IS_QUALITY_VISIBLE = mPlayerUI.isIS_QUALITY_VISIBLE();
            iconVisibilityStates.IS_LANGUAGE_VISIBLE = mPlayerUI.isIS_LANGUAGE_VISIBLE();
            iconVisibilityStates.IS_CAPTION_VISIBLE = mPlayerUI.isIS_CAPTION_VISIBLE();
            iconVisibilityStates.IS_BUFFER_VISIBLE = mPlayerUI.isIS_BUFFER_VISIBLE();
            iconVisibilityStates.IS_ERROR_TEXT_VISIBLE = mPlayerUI.isIS_ERROR_TEXT_VISIBLE();
            iconVisibilityStates.IS_SEEKBAR_VISIBLE = mPlayerUI.isIS_SEEKBAR_VISIBLE();
            iconVisibilityStates.IS_CUR_PROG_VISIBLE = mPlayerUI.isIS_CUR_PROG_VISIBLE();
            iconVisibilityStates.IS_DUR_TIME_VISIBLE = mPlayerUI.isIS_DUR_TIME_VISIBLE();
            iconVisibilityStates.IS_REWIND_VISIBLE = mPlayerUI.isIS_REWIND_VISIBLE();
            iconVisibilityStates.IS_FORWARD_VISIBLE = mPlayerUI.isIS_FORWARD_VISIBLE();
            iconVisibilityStates.IS_HD_VISIBLE = mPlayerUI.isIS_HD_VISIBLE();
            iconVisibilityStates.IS_LIVE_TAG_VISIBLE = mPlayerUI.isIS_LIVE_TAG_VISIBLE();
        }
    }

    /**
     * Applies the snapshot to the new controller, then drops it so it is used once.
     */
    private void resetFlagStates() {
        if (iconVisibilityStates != null && mPlayerUI != null) {
            mPlayerUI.setIsFullscreenToogleVisible(iconVisibilityStates.IS_FULLSCREEN_TOOGLE_VISIBLE);
            mPlayerUI.setIsQualityVisible(iconVisibilityStates.IS_QUALITY_VISIBLE);
            mPlayerUI.setIsLanguageVisible(iconVisibilityStates.IS_LANGUAGE_VISIBLE);
            mPlayerUI.setIsCaptionVisible(iconVisibilityStates.IS_CAPTION_VISIBLE);
            mPlayerUI.setIsBufferVisible(iconVisibilityStates.IS_BUFFER_VISIBLE);
            mPlayerUI.setIsErrorTextVisible(iconVisibilityStates.IS_ERROR_TEXT_VISIBLE);
            mPlayerUI.setSeekBarVisible(iconVisibilityStates.IS_SEEKBAR_VISIBLE);
            mPlayerUI.setCurrentProgVisible(iconVisibilityStates.IS_CUR_PROG_VISIBLE);
            mPlayerUI.setDurationTimeVisible(iconVisibilityStates.IS_DUR_TIME_VISIBLE);
            mPlayerUI.setRewindVisible(iconVisibilityStates.IS_REWIND_VISIBLE);
            mPlayerUI.setForwardTimeVisible(iconVisibilityStates.IS_FORWARD_VISIBLE);
            mPlayerUI.setIsHDVisible(iconVisibilityStates.IS_HD_VISIBLE);
            mPlayerUI.setLiveTagVisible(iconVisibilityStates.IS_LIVE_TAG_VISIBLE);
        }
        this.iconVisibilityStates = null;
    }

    /**
     * Needs a session and a media client. It attaches the status listener, created on first use,
     * and a progress listener that updates curCastProg about every 1000 ms, then loads the item at
     * position unless the receiver already plays it, in which case only the controller's cast
     * state is refreshed.
     */
    private void loadRemoteMedia(long position, boolean autoPlay) {
        if (mCastSession == null) {
            return;
        }

        if (mPlayerUI != null) {
            mPlayerUI.isCasting(true);
        }

        final RemoteMediaClient client = mCastSession.getRemoteMediaClient();
        if (client == null) {
            return;
        }

        if (remoteMediaCallback != null) {
            client.addListener(remoteMediaCallback);

        } else {
            initRemoteMediaClient();
            client.addListener(remoteMediaCallback);
        }

        client.addProgressListener(new RemoteMediaClient.ProgressListener() {
            @Override
            public void onProgressUpdated(long l, long l1) {
                // The first argument is the receiver's progress in milliseconds.
                curCastProg = l;
            }
        }, 1000);
        if (!checkIfSameContentIsPlayed()) {
            client.load(buildMediaInfo(), autoPlay, position);
        } else {
            if (mPlayerUI != null) {
                mPlayerUI.isCasting(true);
                mPlayerUI.updateCastPlayPauseBtn();
            }
        }
        Log.d(TAG, "loadRemoteMedia: ");
    }

    private void initRemoteMediaClient() {
        // Status updates refresh the controller and send OnPlay or OnPaused according to
        // isPlaying(), which reads the receiver while casting.
        remoteMediaCallback = new RemoteMediaClient.Listener() {
            @Override
            public void onStatusUpdated() {
                Log.d(TAG, "onStatusUpdated: ");
                if (mPlayerUI != null) {
                    mPlayerUI.isCasting(true);
                    mPlayerUI.updateCastPlayPauseBtn();
                }
                if (mPlayerEventListeners != null) {
                    if (isPlaying()) {
                        for (PlayerEventListener l : mPlayerEventListeners) {
                            l.OnPlay();
                        }
                    } else {
                       {
                            for (PlayerEventListener l : mPlayerEventListeners) {
                                l.OnPaused();
                            }
                        }
                    }
                }
            }

            @Override
            public void onMetadataUpdated() {
            }

            @Override
            public void onQueueStatusUpdated() {
            }

            @Override
            public void onPreloadStatusUpdated() {
            }

            @Override
            public void onSendingRemoteMediaRequest() {
                Log.d(TAG, "onSendingRemoteMediaRequest: ");
                if (mPlayerUI != null) {
                    mPlayerUI.isCasting(true);
                    mPlayerUI.setCastTitle("Casting to "
                            + mCastSession.getCastDevice().getFriendlyName());
                }
            }

            @Override
            public void onAdBreakStatusUpdated() {
            }
        };

    }

    /**
     * Builds the receiver's MediaInfo from the item's cast title, subtitle and two image URLs.
     * Custom data carries licenseUrl, empty without DRM, plus each custom header as a top-level
     * key; headers are written after licenseUrl, so a header with that name replaces it. The MIME
     * type follows Util.inferContentType of mediaPath: DASH, HLS, SmoothStreaming, type value 4 as
     * application/mp4, anything else empty. The stream type is always BUFFERED.
     */
    private MediaInfo buildMediaInfo() {
        String mediaUrl = "";
        MediaMetadata movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);

// Make sure your metadata keys match those used in your receiver app.
        movieMetadata.putString(MediaMetadata.KEY_SUBTITLE, mMediaItem.getInstaCastItem().castSubTitle);
        movieMetadata.putString(MediaMetadata.KEY_TITLE, mMediaItem.getInstaCastItem().castTitle);
        movieMetadata.addImage(new WebImage(Uri.parse(mMediaItem.getInstaCastItem().castImageURL1)));
        movieMetadata.addImage(new WebImage(Uri.parse(mMediaItem.getInstaCastItem().castImageURL2)));


        JSONObject customData = new JSONObject();
        try {
            if (mMediaItem.getInstaDrmContent() != null && mMediaItem.getInstaDrmContent().drmLicenseUrl != null) {
                customData.put("licenseUrl", mMediaItem.getInstaDrmContent().drmLicenseUrl);
            } else {
                customData.put("licenseUrl", "");
            }
            if (mMediaItem.getmCustomHeader() != null) {
                Map<String, String> headers = mMediaItem.getmCustomHeader();
                Log.i(TAG, "ChromeCast: " + "Custom headers added" + headers.size());
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    customData.put(header.getKey(), header.getValue());
                }
            }
        } catch (JSONException ex) {
            Log.e("CHROME_CAST", "Failed to add description to the json object", ex);
        }
        int type = Util.inferContentType(mMediaItem.mediaPath);
        String mimeType = "";
        if (type == C.TYPE_DASH) {
            mimeType = "application/dash+xml";
        } else if (type == C.TYPE_HLS) {
            mimeType = "application/x-mpegURL";
        } else if (type == C.TYPE_SS) {
            mimeType = "application/vnd.ms-sstr+xml";
        } else if (type == 4) {
            mimeType = "application/mp4";
        }
        Log.e(TAG, "buildMediaInfo: " + mimeType + " >>>>> " + customData);
        MediaInfo b = new MediaInfo.Builder(mMediaItem.mediaPath)
                // Set the media type to BUFFERED or LIVE
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(mimeType)
                .setMetadata(movieMetadata)
                .setCustomData(customData)

                .build();
        return b;
    }


    public void setCastContext(CastContext context) {
        // Sets up the session listener, takes the current session from the shared CastContext and
        // picks the playback location from it; any exception is printed and leaves the location as
        // it was.
        this.mCastContext = context;
        try {
            setupCastListener();
            mCastSession = CastContext.getSharedInstance(mContext).getSessionManager().getCurrentCastSession();
            getCastSession();
            Log.e("mCastSession", "  :: " + mCastSession);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setFullscreenVisibility(boolean isVisible) {
        // Forwarded only; without a controller nothing changes, and a later controller starts from
        // its own defaults unless a stop and prepare cycle restores cached flags.
        if (mPlayerUI != null) {
            mPlayerUI.setIsFullscreenToogleVisible(isVisible);
        }
    }

    public void setQualityVisibility(boolean isVisible) {
        // Forwarded only, like setFullscreenVisibility.
        if (mPlayerUI != null) {
            mPlayerUI.setIsQualityVisible(isVisible);
        }
    }

    public void setLanguageVisibility(boolean isVisible) {
        if (mPlayerUI != null) {
            mPlayerUI.setIsLanguageVisible(isVisible);
        }
    }

    public void setCaptionVisibility(boolean isVisible) {
        if (mPlayerUI != null) {
            mPlayerUI.setIsCaptionVisible(isVisible);
        }
    }

    public void setBufferVisibility(boolean isVisible) {
        if (mPlayerUI != null) {
            mPlayerUI.setIsBufferVisible(isVisible);
        }
    }

    public void setErrorMsgVisibility(boolean isVisible) {
        if (mPlayerUI != null) {
            mPlayerUI.setIsErrorTextVisible(isVisible);
        }
    }

    public void setSeekBarVisibility(boolean isVisible) {
        if (mPlayerUI != null) {
            mPlayerUI.setSeekBarVisible(isVisible);
        }
    }

    public void setCurrentProgVisible(boolean isVisible) {
        if (mPlayerUI != null) {
            mPlayerUI.setCurrentProgVisible(isVisible);
        }
    }

    public void setDurationTimeVisible(boolean isVisible) {
        if (mPlayerUI != null) {
            mPlayerUI.setDurationTimeVisible(isVisible);
        }
    }

    public void setRewindVisible(boolean isVisible) {
        if (mPlayerUI != null) {
            mPlayerUI.setRewindVisible(isVisible);
        }
    }

    public void setForwardTimeVisible(boolean isVisible) {
        if (mPlayerUI != null) {
            mPlayerUI.setForwardTimeVisible(isVisible);
        }
    }

    public void setPlayPauseVisible(boolean isVisible) {
        // Forwarded only; this flag is not part of the snapshot taken by cacheFlagStates.
        if (mPlayerUI != null) {
            mPlayerUI.setPlayPauseVisible(isVisible);
        }
    }

    public void setMuteVisible(boolean isVisible) {
        // Forwarded only; not part of the cached flag snapshot.
        if (mPlayerUI != null) {
            mPlayerUI.setMuteVisible(isVisible);
        }
    }

    public void setLiveTagVisible(boolean isVisible) {
        if (mPlayerUI != null) {
            mPlayerUI.setLiveTagVisible(isVisible);
        }
    }

    public View getInstaViewRef() {
        // Returns the controller view, or null before prepare or when the built-in UI is off.
        if (mPlayerUI != null) {
            return mPlayerUI;
        }
        return null;
    }

    public void setHDVisibility(boolean isVisible) {
        if (mPlayerUI != null) {
            mPlayerUI.setIsHDVisible(isVisible);
        }
    }

    private void initNoisyReceiver() {
        // Registered on each local prepare and removed by release; skipped when the static noisy
        // flag is off.
        if (isNoisyRecriver) {
            IntentFilter filter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
            mContext.registerReceiver(mNoisyReceiver, filter);
        }
    }

    private void deInitNoisyReceiver() {
        // Unregistering a receiver that is not registered throws, which is caught and printed.
        try {
            if (mNoisyReceiver != null && isNoisyRecriver) {
                mContext.unregisterReceiver(mNoisyReceiver);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void deRegisterNoisyReciever() {
        // Public entry to the same teardown release uses.
        deInitNoisyReceiver();
    }

    public void setNoisyReceiver(boolean isRecriver) {
        // Static, so it changes the behaviour of every instance from their next prepare or
        // release.
        isNoisyRecriver = isRecriver;
    }

    public String getCastingMedia() {
        // Returns the receiver's current content ID, or an empty string when nothing is casting.
        if (mCastSession != null && mCastSession.isConnected() && mCastSession.getRemoteMediaClient() != null && mCastSession.getRemoteMediaClient().getMediaInfo() != null
                && !TextUtils.isEmpty(mCastSession.getRemoteMediaClient().getMediaInfo().getContentId())) {
            return mCastSession.getRemoteMediaClient().getMediaInfo().getContentId();
        }

        return "";
    }

    public void setCurCastProg(long curcastProg) {
        // Lets the host set the position used by the next remote load or by the local seek after
        // casting ends.
        this.curCastProg = curcastProg;
    }

    public void setMute(boolean isMuted) {
        // The flag is kept so the ready-and-playing callback can mute a newly started playback
        // again.
        isMuteSet = isMuted;
        setAudioState(isMuted);
    }

    private void setAudioState(boolean isMuted) {
        // Muting saves the current volume before setting 0; unmuting restores it, or uses 0.5 when
        // the saved value is 0. Muting twice saves 0 the second time, so the next unmute gives
        // 0.5. Any exception, such as with no wrapper, is printed and listeners are not told.
        try {
            if (isMuted) {
                curVol = mExoWrapper.getPlayer().getVolume();
                mExoWrapper.getPlayer().setVolume(0f);
            } else {
                if (curVol > 0) {
                    mExoWrapper.getPlayer().setVolume(curVol);
                } else {
                    mExoWrapper.getPlayer().setVolume(0.5f);
                }
            }
            if (mPlayerEventListeners != null) {
                for (PlayerEventListener l : mPlayerEventListeners) {
                    if (l != null) {
                        l.OnMuteStateChanged(isMuted);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean getMuteState() {
        return isMuteSet;
    }

    public void setPlayerSkin(int resId) {

        // Static on PlayerUI, so the skin applies to controllers created afterwards in every
        // instance.
        PlayerUI.setPlayerSkin(resId);
    }

    public void setThumbnailImage(Drawable mThumbnailImgRes) {
        // A non-null drawable is stored statically for later controllers; null only clears the
        // current controller and leaves the stored drawable in place.
        if (mThumbnailImgRes != null) {
            InstaPlayView.mThumbnailImgDrawable = mThumbnailImgRes;

            if (mPlayerUI != null)
                mPlayerUI.setmThumbnailImage(mThumbnailImgRes);
        } else {
            if (mPlayerUI != null)
                mPlayerUI.setmThumbnailImage(null);
        }
    }

    public void setAdvisoryCard(Drawable mAdvisoryCardRes, int timer) {
        // A non-null card is stored statically, which makes the next local prepare show it before
        // loading content; null only clears the controller and keeps the stored card. The timer in
        // milliseconds is kept either way.
        if (mAdvisoryCardRes != null) {
            InstaPlayView.mAdvisoryImg1Drawable = mAdvisoryCardRes;
            if (mPlayerUI != null)
                mPlayerUI.setAdvisoryDrawable(mAdvisoryCardRes);
        } else {
            if (mPlayerUI != null)
                mPlayerUI.setAdvisoryDrawable(null);
        }
        if (mPlayerUI != null)
            mPlayerUI.setAdvisoryDrawableTimer(timer);
        InstaPlayView.mAdvisoryImg1Timer = timer;
    }

    public void setSecondaryAdvisoryCard(Drawable mAdvisoryCardRes2, int timer) {
        // Shown only after the first card, so without a first card this one never appears; null
        // keeps the stored card.
        if (mAdvisoryCardRes2 != null) {
            InstaPlayView.mAdvisoryImg2Drawable = mAdvisoryCardRes2;
            if (mPlayerUI != null)
                mPlayerUI.setAdvisoryDrawable(mAdvisoryCardRes2);
        } else {
            if (mPlayerUI != null)
                mPlayerUI.setAdvisoryDrawable(null);
        }
        if (mPlayerUI != null)
            mPlayerUI.setAdvisoryDrawableTimer(timer);
        InstaPlayView.mAdvisoryImg2Timer = timer;
    }

    public void setBufferDuration(int min, int max) {
        // Forwarded only when a wrapper exists, that is after prepare.
        if (mExoWrapper != null)
            mExoWrapper.setBufferDuration(min, max);
    }


    public void setResizeMode(int resizeMode) {
        // Takes one of the AspectRatio values; ignored before prepare.
        if (mExoWrapper != null)
            mExoWrapper.setResizeMode(resizeMode);
    }

    public void setSubtitleBottomPadding(float padding) {
        if (mExoWrapper != null)
            mExoWrapper.setSubtitleBottomPadding(padding);
    }

    public void enableDebugMode(boolean isDebug) {
        // Sets the static isDebug flag on L; enableDebugLogs controls this class's own Log helper
        // instead.
        L.isDebug = isDebug;
    }

    private void showAdvisorySlate1() {
        // Covers the view with a black full-size image of the first card and removes it after
        // mAdvisoryImg1Timer, then shows the second card or prepares content. With both timers at
        // 2000 ms, content starts loading about 4 s after prepare. If building the slate throws,
        // content is prepared at once.
        try {
            InstaplayImageView imageView = new InstaplayImageView(mContext);
            imageView.setBackgroundColor(Color.parseColor("#000000"));
            imageView.setImageDrawable(mAdvisoryImg1Drawable);
            addView(imageView);
            new android.os.Handler().postDelayed(
                    () -> {
                        imageView.setVisibility(GONE);
                        removeView(imageView);
                        if (mAdvisoryImg2Drawable != null) {
                            showAdvisorySlate2();
                        } else {
                            prepareExoplayer();
                        }
                    }, mAdvisoryImg1Timer);
        } catch (Exception e) {
            prepareExoplayer();
        }
    }

    private void showAdvisorySlate2() {
        // Same as the first slate, and always ends in prepareExoplayer.
        try {
            InstaplayImageView imageView = new InstaplayImageView(mContext);
            imageView.setBackgroundColor(Color.parseColor("#000000"));
            imageView.setImageDrawable(mAdvisoryImg2Drawable);
            addView(imageView);
            new android.os.Handler().postDelayed(
                    () -> {
                        imageView.setVisibility(GONE);
                        removeView(imageView);
                        prepareExoplayer();
                    }, mAdvisoryImg2Timer);
        } catch (Exception e) {
            prepareExoplayer();
        }
    }

    public void filterAudioTracks(String track) {
        // Passes true together with the given track name to the controller's audio track filter.
        if (mPlayerUI != null)
            mPlayerUI.filterUnSupportedAudioTracks(true, track);
    }

    public void filterAudioTracks(boolean isSupported) {
        // Passes only the flag; ignored before a controller exists.
        if (mPlayerUI != null)
            mPlayerUI.filterUnSupportedAudioTracks(isSupported);
    }

    public boolean isDolby51Supported() {
        // Delegates to Utils and does not touch the player.
        return Utils.isDolby51Supported();
    }

    public String getVersion() {
        return PLAYER_VERSION;
    }
}
