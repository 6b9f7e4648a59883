/*
 * Wraps one ExoPlayer instance for the SDK: it builds the view, picks a media source for the item
 * and reports playback state, errors, duration and track lists to an EventListener. Callers must
 * run setMedia and createPlayerView before initializePlayer, which releases any earlier player,
 * builds an optional DRM session manager, builds the player, the media source and the listeners,
 * then prepares playback. Player and media source events go to one inner listener, which rebuilds
 * track lists through getTracks and tracks the formats now playing in shared fields. Track ids
 * from getTracks are three digits: renderer, group and track index; the setAudioTrack,
 * setVideoTrack and setCaptionTrack methods parse them back into selection overrides. Buffer
 * durations are static, so they are shared by every instance.
 */
package com.lansarex.ott.instaplaysdk;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ControlDispatcher;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.drm.OfflineLicenseHelper;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;
import com.lansarex.ott.instaplaysdk.DRM.DRMoffline.InstaDownloader;
import com.lansarex.ott.instaplaysdk.DRM.DRMoffline.InstaDrmDownloadHelper;
import com.lansarex.ott.instaplaysdk.DRM.InstaDrmContent;
import com.lansarex.ott.instaplaysdk.encryptedmedia.EncryptedDataSourceFactory;
import com.lansarex.ott.instaplaysdk.mediatracks.AudioTrack;
import com.lansarex.ott.instaplaysdk.mediatracks.CaptionTrack;
import com.lansarex.ott.instaplaysdk.mediatracks.VideoTrack;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

class ExoPlayerWrapper {
    /**
     * Static, so every wrapper hands the same meter to its HTTP data source factories and all
     * players share one bandwidth estimate.
     */
    private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();
    /**
     * Built once in the static block and installed as the process-wide default cookie handler by
     * the constructor; the ACCEPT_ORIGINAL_SERVER policy keeps only cookies whose domain matches
     * the server that sent them.
     */
    private static final CookieManager DEFAULT_COOKIE_MANAGER;
    /**
     * Built in setMedia; the data source factories read it, so setMedia must run before any media
     * source is built.
     */
    private String mUserAgent;
    // Saves current audio track
    private String mCurrentAudioTrack = null;
    /**
     * Three-digit id of the active video track, written by getTracks; becomes "Auto" when more
     * than one video track is active at once, as under adaptive selection.
     */
    private String mCurrentVideoTrack = null;

    /**
     * Subtitle Tracks
     */
    private String mCurrentCaptionsTrack = null;

    /**
     * Set true by onTracksChanged; initializePlayer and releasePlayer reset it so a new stream
     * starts with no tracks known.
     */
    private boolean areTracksAvailable = false;

    /**
     * Read by initializePlayer and buildMediaSource for the uri, the encryption flag and key, DRM
     * content, subtitle uri and custom headers; initializePlayer reads it before any null check,
     * so setMedia must come first.
     */
    private InstaMediaItem mMediaItem;
    private Context mContext;
    /**
     * Null before initializePlayer and after releasePlayer; most public methods check it and do
     * nothing, or return 0, while it is null.
     */
    private SimpleExoPlayer mPlayer;
    /**
     * Created by createPlayerView; initializePlayer, releasePlayer and setResizeMode use it
     * without a null check, so the view must exist first.
     */
    private PlayerView mSimpleExoPlayerView;
    /**
     * Used only in onPlayerError to restart playback after a BehindLiveWindowException.
     */
    private InstaPlayView mInstaPlayView;
    /**
     * setMedia builds only one of these two factories, chosen by isEncrypted; progressive
     * encrypted sources use the encrypted one, every other online source uses this one.
     */
    private DataSource.Factory mMediaDataSourceFactory;
    private DataSource.Factory mMediaEncryptedDataSourceFactory;
    /**
     * Replaced on each initializePlayer; getTracks and the track setters read its current mapped
     * track info, which is null until the player has mapped tracks.
     */
    private DefaultTrackSelector trackSelector;
    /**
     * Set to a new ExoPlayerEventListener on each initializePlayer and cleared by releasePlayer.
     */
    private Player.EventListener mEventListener;
    /**
     * Owner of the callbacks; each call site checks it for null, so events that arrive before
     * setEventListener are dropped.
     */
    private EventListener mEventWrapperListener;
    /**
     * Bound in the constructor to the looper of the constructing thread; media source events are
     * delivered on it.
     */
    private Handler mainHandler;

    /**
     * The constructor replaces this with the class name plus the hex identity hash, so log lines
     * from several wrappers can be told apart.
     */
    private String TAG = "ExoWrapper";


    /**
     * Static and public: setBufferDuration changes it for every instance, and a change only takes
     * effect when initializePlayer next builds the load control.
     */
    public static int INSTA_MIN_BUFFER_MS =15000 /* 15 seconds*/  ;
    public static int INSTA_MAX_BUFFER_MS =50000 /* 50 seconds*/ ;


    static {
        // ACCEPT_ORIGINAL_SERVER makes the manager reject cookies set for a domain other than the
        // responding host.
        DEFAULT_COOKIE_MANAGER = new CookieManager();
        DEFAULT_COOKIE_MANAGER.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * Compared directly with the player's renderer types and with MediaLoadData.trackType, so
     * these values match the library's audio, video and text track type constants.
     */
    protected static final int TRACK_TYPE_AUDIO = 1;

    protected static final int TRACK_TYPE_VIDEO = 2;

    protected static final int TRACK_TYPE_TEXT = 3;

    /**
     * Needed before a live stream can fall behind its window, since onPlayerError calls
     * reStartPlayer on this view without a null check.
     */
    public void setInstaViewRef(InstaPlayView instaPlayView) {
        mInstaPlayView = instaPlayView;
    }

    /**
     * The no-argument Handler binds to the current thread's looper, so the wrapper must be built
     * on a thread that has one, normally the main thread; the cookie handler is replaced only when
     * a different one is installed.
     */
    protected ExoPlayerWrapper(Context context) {
        mContext = context;
        mainHandler = new Handler();
        String addr = "@" + Integer.toHexString(hashCode());
        TAG = ExoPlayerWrapper.class.getSimpleName() + addr;
        if (CookieHandler.getDefault() != DEFAULT_COOKIE_MANAGER) {
            CookieHandler.setDefault(DEFAULT_COOKIE_MANAGER);
        }
    }

    /**
     * Replaces any previous listener; passing null silences every callback.
     */
    protected void setEventListener(EventListener e) {
        mEventWrapperListener = e;
    }

    /**
     * Builds the user agent and exactly one data source factory: the decrypting factory when the
     * item is marked encrypted, the HTTP factory otherwise; a changed encryption key takes effect
     * only after a new setMedia.
     */
    protected void setMedia(InstaMediaItem media) {
        mMediaItem = media;
        mUserAgent = Util.getUserAgent(mContext,"InstaPlay Android SDK");
        if(mMediaItem.isEncrypted)
            mMediaEncryptedDataSourceFactory = buildEncryptedDataSourceFactory(true);
        else
            mMediaDataSourceFactory = buildDataSourceFactory(true);
    }

    /**
     * Zero or negative values leave the current value unchanged; for example
     * setBufferDuration(20000, 0) gives a 20000 ms minimum and keeps the 50000 ms maximum.
     */
    protected void setBufferDuration(int minBuffer, int maxBuffer) {
        if(minBuffer>0) INSTA_MIN_BUFFER_MS=minBuffer;
        if(maxBuffer>0) INSTA_MAX_BUFFER_MS=maxBuffer;

    }

    /**
     * Returns null before initializePlayer and after releasePlayer.
     */
    protected SimpleExoPlayer getPlayer() {
        return mPlayer;
    }

    /**
     * The view fills its parent and hides the built-in controller; it must be created before
     * initializePlayer, which attaches the player to it.
     */
    protected PlayerView createPlayerView() {
        mSimpleExoPlayerView = new PlayerView(mContext);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mSimpleExoPlayerView.setLayoutParams(layoutParams);
        mSimpleExoPlayerView.setUseController(false);
        return mSimpleExoPlayerView;
    }


    /**
     * isReady becomes playWhenReady, so true starts playback once enough is buffered and false
     * leaves it paused after preparing.
     */
    protected void initializePlayer(boolean isReady) {
        // Cleared so audio matching in onDownstreamFormatChanged does not compare against formats
        // from the previous stream.
        mCurrentAudioFormat = null;
        mCurrentVideoFormat = null;
        mCurrentCaptionFormat = null;
        areTracksAvailable = false;


        // Releasing first keeps one player per wrapper and also frees the previous media DRM
        // before a new one is created.
        if (mPlayer != null) {
            releasePlayer();
        }

        if (mPlayer == null) {

            DefaultDrmSessionManager drmSessionManager = null;
            // If the DRM scheme is unsupported the stack trace is printed and drmSessionManager
            // stays null, so the source is then built with no DRM session manager.
            if (mMediaItem.getInstaDrmContent() != null) {
                InstaDrmContent instaDrmContent = mMediaItem.getInstaDrmContent();
                try {
                    drmSessionManager = buildDrmSessionManagerV18(instaDrmContent.drmSchemeUuid, instaDrmContent.drmLicenseUrl, instaDrmContent.keyRequestPropertiesArray, instaDrmContent.multiSession);
                } catch (UnsupportedDrmException e) {
                    e.printStackTrace();
                }
            }
            // A fresh selector each time drops every override set on the previous player.
            trackSelector = new DefaultTrackSelector(mContext);

            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(mContext);

            DefaultLoadControl.Builder loadControlBuilder = new DefaultLoadControl.Builder();


            // trimOnReset true frees unused memory when the allocator is reset; 65536 is the size
            // in bytes of each allocated buffer segment.
            loadControlBuilder.setAllocator(new DefaultAllocator(true, 65536));
            // Only the minimum and maximum buffer come from this class; the amounts needed to
            // start or resume playback keep the library defaults.
            loadControlBuilder.setBufferDurationsMs(INSTA_MIN_BUFFER_MS,
                    INSTA_MAX_BUFFER_MS,
                    DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS,
                    DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS);
            // Minus one is the library's unset length, so the byte target is computed from the
            // selected tracks while the durations above bound buffering.
            loadControlBuilder.setTargetBufferBytes(-1);



            // Built with the custom track selector and load control; renderers come from the
            // default factory.
            mPlayer = new SimpleExoPlayer.Builder(mContext, renderersFactory)
                    .setTrackSelector(trackSelector)
                    .setLoadControl(loadControlBuilder.createDefaultLoadControl())
                    .build();

            // Only play/pause and seeking are handled; every other control request is ignored
            ControlDispatcher dispatcher = new ControlDispatcher() {
                @Override
                public boolean dispatchSetPlayWhenReady(Player player, boolean playWhenReady) {
                    // Play and pause go straight to the player; returning true tells the view the
                    // request was handled.
                    player.setPlayWhenReady(playWhenReady);
                    return true;
                }

                @Override
                public boolean dispatchSeekTo(Player player, int windowIndex, long positionMs) {
                    // With a callback set the player does not seek itself: the callback receives
                    // the window index and position and must seek if it wants to.
                    if(mPlayerCallback!=null)
                        mPlayerCallback.onSeek(windowIndex, positionMs);
                    else
                        player.seekTo(windowIndex,positionMs);
                    return true;
                }

                @Override
                public boolean dispatchFastForward(Player player) {
                    // Returning false reports the request as not dispatched, so the view's
                    // controls cannot fast-forward, skip, rewind, change speed, repeat, shuffle or
                    // stop.
                    return false;
                }

                @Override
                public boolean dispatchNext(Player player) {
                    return false;
                }

                @Override
                public boolean dispatchPrepare(Player player) {
                    return false;
                }

                @Override
                public boolean dispatchPrevious(Player player) {
                    return false;
                }

                @Override
                public boolean dispatchRewind(Player player) {
                    return false;
                }

                @Override
                public boolean dispatchSetPlaybackParameters(Player player, PlaybackParameters playbackParameters) {
                    return false;
                }

                @Override
                public boolean dispatchSetRepeatMode(Player player, int repeatMode) {
                    return false;
                }

                @Override
                public boolean dispatchSetShuffleModeEnabled(Player player, boolean shuffleModeEnabled) {
                    return false;
                }

                @Override
                public boolean dispatchStop(Player player, boolean reset) {
                    return false;
                }

                @Override
                public boolean isFastForwardEnabled() {
                    // False here and in isRewindEnabled lets the view hide or disable those
                    // buttons.
                    return false;
                }

                @Override
                public boolean isRewindEnabled() {
                    return false;
                }
            };

            // Fails if createPlayerView has not run, since the view field is then null.
            mSimpleExoPlayerView.setPlayer(mPlayer);
            mSimpleExoPlayerView.setControlDispatcher(dispatcher);
            // Subtitles are shown by default; setCaptionTrack("OFF") disables the text renderer
            // instead of hiding this view.
            mSimpleExoPlayerView.getSubtitleView().setVisibility(View.VISIBLE);
            // The same object serves as player listener and, through the cast below, as media
            // source listener, so its class must implement both interfaces.
            mEventListener = new ExoPlayerEventListener();
            mPlayer.addListener(mEventListener);
            // Set before prepare so playback starts, or stays paused, as soon as the source is
            // ready.
            mPlayer.setPlayWhenReady(isReady);


            // An empty string makes buildMediaSource infer the type from the uri's last path
            // segment.
            String lastPathSegment = "";
            if(mMediaItem == null || mMediaItem.mediaUri == null || mMediaItem.mediaUri.toString().isEmpty())
            {

            }else if(mMediaItem.mediaUri.toString().contains("type=m3u8")){
                // Urls whose query holds "type=m3u8", such as ".../play?type=m3u8", get "m3u8",
                // which buildMediaSource infers as HLS although the path has no such extension.
                lastPathSegment = "m3u8";
            }
            String fileExtension = lastPathSegment;
            MediaSource source = buildMediaSource(mMediaItem.mediaUri, fileExtension, drmSessionManager);

            // Source events such as onDownstreamFormatChanged arrive on mainHandler's thread.
            source.addEventListener(mainHandler, (MediaSourceEventListener) mEventListener);
            // The two true flags reset the position and the state, so a reinitialised player
            // starts from the stream's default position.
            mPlayer.prepare(source, true, true);

            // The output is added after prepare; it stays attached until the player is released.
            mPlayer.addMetadataOutput(new MetadataOutput() {
                @Override
                public void onMetadata(Metadata metadata) {

                    for (int i = 0; i < metadata.length(); i++) {
                        Metadata.Entry metadataEntry = metadata.get(i);
                        if (metadataEntry instanceof TextInformationFrame) {
                            TextInformationFrame metadataInFrame = (TextInformationFrame) metadataEntry;
                            // Only ID3 user-defined text frames are forwarded; other text frames
                            // and metadata entries are ignored.
                            if ("TXXX".equals(metadataInFrame.id)) {


                                Log.d(TAG, "Received user text: " + metadataInFrame.value);
                                // The value is logged even without a callback, and dropped when
                                // none is set.
                                if(mPlayerCallback!=null)
                                    mPlayerCallback.onUserTextReceived(metadataInFrame.value);

                            }
                        }
                    }

                }
            });

        }
    }
    /**
     * The padding is a fraction of the view height, for example 0.1 lifts subtitles by a tenth;
     * the call is ignored before createPlayerView.
     */
    public void setSubtitleBottomPadding(float bottomPadding) {
        if(mSimpleExoPlayerView!=null) {
            SubtitleView subtitleView = mSimpleExoPlayerView.getSubtitleView();
            subtitleView.setBottomPaddingFraction(bottomPadding);
        }
    }

    /**
     * The callback receives ID3 user text and takes over seeking from the view's controls.
     */
    public void setSampleVideoPlayerCallback(SampleVideoPlayerCallback playerCallback) {
        mPlayerCallback = playerCallback;
    }

    private SampleVideoPlayerCallback mPlayerCallback;


    /**
     * Callbacks from the wrapper to its owner; error codes and descriptions come from
     * onPlayerError and track lists from getTracks.
     */
    protected interface EventListener {

        void onError(int code, String description);

        void onPlayerStateChanged(boolean playWhenReady, int state);

        void onPositionChanged();

        /**
         * Called with the duration in milliseconds only once it is known, that is not negative.
         */
        void onTimeInfo(long duration);

        //Track Specific Callbacks
        void OnVideoTracks(List<VideoTrack> videoTracks);

        void OnVideoTrackChanged(VideoTrack videoTrack);

        void OnAudioTracks(List<AudioTrack> audioTracks);

        void OnAudioTrackChanged(AudioTrack audioTrack);

        void OnCaptionTracks(List<CaptionTrack> captionTracks);

        void OnCaptionTrackChanged(CaptionTrack captionTrack);
    }

    /**
     * Set through setSampleVideoPlayerCallback; when present, onSeek replaces the player's own
     * seek from the view controls.
     */
    public interface SampleVideoPlayerCallback{
        void onUserTextReceived(String text);

        void onSeek(int windowIndex, long positionMs);
    }

    /**
     * Passed straight to the view, so it needs createPlayerView to have run.
     */
    public void setResizeMode(int resizeMode) {
        mSimpleExoPlayerView.setResizeMode(resizeMode);
    }

    /**
     * Only sets playWhenReady; playback starts when the player is ready, and nothing happens
     * before initializePlayer.
     */
    protected void play() {
        if (mPlayer != null)
            mPlayer.setPlayWhenReady(true);
    }

    protected void pause() {
        if (mPlayer != null)
            mPlayer.setPlayWhenReady(false);
    }

    /**
     * Flips the requested state, not the actual one: a player that is buffering with playWhenReady
     * true becomes paused.
     */
    protected void togglePlay() {
        if (mPlayer != null)
            mPlayer.setPlayWhenReady(!mPlayer.getPlayWhenReady());
    }

    /**
     * Reports the play intent, so it is true while buffering and false when no player exists.
     */
    protected boolean isPlaying() {
        return mPlayer != null && mPlayer.getPlayWhenReady();
    }

    /**
     * Stopping is a full release; initializePlayer is needed to play again.
     */
    protected void stop() {
        if (mPlayer != null)
            releasePlayer();
    }

    /**
     * The view is detached before the player is stopped and released; DRM is freed after the
     * player, then the format fields are cleared so the next initializePlayer starts from nothing.
     */
    protected void releasePlayer() {
        if (mPlayer != null) {
            setCaptionTrack("disable");
            mSimpleExoPlayerView.setPlayer(null);
            mPlayer.stop();
            mPlayer.release();
            mPlayer.removeListener(mEventListener);
            mEventListener = null;
            mPlayer = null;
            releaseMediaDrm();
            mCurrentAudioFormat = null;
            mCurrentVideoFormat = null;
            mCurrentCaptionFormat = null;
            areTracksAvailable = false;
        }
    }


    /**
     * Wraps a default factory, which handles file, asset, content and http uris, in one that
     * decrypts with the item's key and IV.
     */
    private DataSource.Factory buildEncryptedDataSourceFactory(boolean useBandwidthMeter) {
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(mContext, mUserAgent);
        return new EncryptedDataSourceFactory(mContext, null, dataSourceFactory, mMediaItem.encKey,mMediaItem.encIV);
    }

    /**
     * Custom headers go into the HTTP factory's default request properties, so they are sent with
     * every media request; the outer default factory sends http and https uris to it and handles
     * local uris itself.
     */
    private DataSource.Factory buildDataSourceFactory(boolean useBandwidthMeter) {
        DefaultBandwidthMeter bandwidthMeter = useBandwidthMeter ? BANDWIDTH_METER : null;

        DefaultHttpDataSourceFactory factory = new DefaultHttpDataSourceFactory(mUserAgent,bandwidthMeter);
        if(mMediaItem!=null && mMediaItem.mCustomHeader!=null)
            factory.getDefaultRequestProperties().set(mMediaItem.mCustomHeader); // add the headers

        return new DefaultDataSourceFactory(mContext, bandwidthMeter,
                factory);

    }


    /**
     * Checks sources in a fixed order: a finished offline download first, then an encrypted
     * progressive file, then HLS, DASH, SmoothStreaming or progressive by type; any other type
     * throws IllegalStateException.
     */
    private MediaSource buildMediaSource(Uri uri, String overrideExtension, @Nullable DefaultDrmSessionManager drmSessionManager
    ) {



        // With an override "m3u8" the lookup is on ".m3u8", giving HLS; without one the path's
        // last segment is used, for example "manifest.mpd" gives DASH.
        int type = Util.inferContentType(!TextUtils.isEmpty(overrideExtension) ? "." + overrideExtension
                : uri.getLastPathSegment());

        // Offline playback reads through the download helper's data source factory rather than the
        // online factories set up in setMedia.
        DataSource.Factory dataSourceFactory = InstaDrmDownloadHelper.getInstance().buildDataSourceFactory();
        DownloadRequest downloadRequest = InstaDrmDownloadHelper.getInstance().getDownloadTracker().getDownloadRequest(uri);

        //PLay from Offline Download
        if (downloadRequest != null && InstaDrmDownloadHelper.getInstance().isDownloaded(uri)) {

            // Downloaded DASH with DRM needs a stored offline license; other downloaded content is
            // built from the download request alone.
            if (type == C.TYPE_DASH && drmSessionManager != null) {

                Log.e(TAG, "buildMediaSource: DRM session manager");
                // Licenses are stored as Base64 strings keyed by the uri's text; a decoded key set
                // id switches the manager to query mode so it uses the stored license.
                SharedPreferences sp = InstaDrmDownloadHelper.getInstance().getSharedPreferences();
                String base64Licence = sp.getString(String.valueOf(uri), "");
                if (!TextUtils.isEmpty(base64Licence)) {
                    byte[] keySetId = Base64.decode(base64Licence, Base64.DEFAULT);
                    drmSessionManager.setMode(DefaultDrmSessionManager.MODE_QUERY, keySetId);
                } else {
                    // With no stored license, a license download is started for this uri and the
                    // DASH source is still built with the manager left in its default mode.
                    if (mMediaItem.getInstaDrmContent() != null && !TextUtils.isEmpty(mMediaItem.getInstaDrmContent().drmLicenseUrl)) {
                        InstaDownloader.downloadLicenseUrl(uri, mMediaItem.getInstaDrmContent().drmLicenseUrl, null);
                    }
                }
                // The stream keys limit playback to the representations that were downloaded.
                return new DashMediaSource.Factory(dataSourceFactory).setDrmSessionManager(drmSessionManager).setStreamKeys(downloadRequest.streamKeys).createMediaSource(uri);

            }
            return DownloadHelper.createMediaSource(downloadRequest, dataSourceFactory);

        }



        // Encrypted items always play as progressive media through the decrypting factory; the
        // inferred type and the DRM manager are not used on this path.
        if(mMediaItem.isEncrypted) {
            ProgressiveMediaSource.Factory encryptSourceFactory = new ProgressiveMediaSource.Factory(mMediaEncryptedDataSourceFactory, new DefaultExtractorsFactory());
            MediaSource videoMediaSource = encryptSourceFactory.createMediaSource(uri);
            // Build the subtitle MediaSource.
            if (mMediaItem.srtFileUri != null) {
                // Subtitles get their own data source with a separate bandwidth meter and user
                // agent, apart from the video.
                DefaultBandwidthMeter bandwidthMeterA = new DefaultBandwidthMeter();
                DataSource.Factory subDataSourceFactory = new DefaultDataSourceFactory(mContext, Util.getUserAgent(mContext, "zzzz"), bandwidthMeterA);
                // The sidecar file is declared as SubRip with language "en" whatever it holds, and
                // its duration is left unknown.
                Format subtitleFormat = Format.createTextSampleFormat(
                        null, MimeTypes.APPLICATION_SUBRIP, Format.NO_VALUE, "en", Format.NO_VALUE, Long.MAX_VALUE, null);
                SingleSampleMediaSource subtitleMediaSource =
                        new SingleSampleMediaSource.Factory(subDataSourceFactory)
                                .createMediaSource(mMediaItem.srtFileUri, subtitleFormat, C.TIME_UNSET);
                // Merging plays the video and subtitle sources together as one timeline.
                return new MergingMediaSource(videoMediaSource, subtitleMediaSource);
            } else {
                return videoMediaSource;
            }
        }
        // The HLS, DASH and progressive cases attach the DRM manager only when one exists.
        switch (type) {
            case C.TYPE_HLS:
                if (drmSessionManager != null)
                    return new HlsMediaSource.Factory(mMediaDataSourceFactory).setDrmSessionManager(drmSessionManager).createMediaSource(uri);
                else
                    return new HlsMediaSource.Factory(mMediaDataSourceFactory).createMediaSource(uri);
            case C.TYPE_DASH:

                if (drmSessionManager != null)
                    return new DashMediaSource.Factory(mMediaDataSourceFactory).setDrmSessionManager(drmSessionManager).createMediaSource(uri);
                else
                    return new DashMediaSource.Factory(mMediaDataSourceFactory).createMediaSource(uri);
            // C.TYPE_OTHER is the progressive case.
            case C.TYPE_OTHER:
                if (drmSessionManager != null)
                    return new ProgressiveMediaSource.Factory(mMediaDataSourceFactory).setDrmSessionManager(drmSessionManager).createMediaSource(uri);
                else
                    return new ProgressiveMediaSource.Factory(mMediaDataSourceFactory).createMediaSource(uri);
            case C.TYPE_SS:
                // SmoothStreaming always receives the manager, which may be null.
                return new SsMediaSource.Factory(mMediaDataSourceFactory).setDrmSessionManager(drmSessionManager).createMediaSource(uri);
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }

    }


    /**
     * Bridges player and media source events to mEventWrapperListener; it also keeps the current
     * audio and video formats current and re-picks the audio track when the video format changes.
     */
    private class ExoPlayerEventListener implements Player.EventListener, MediaSourceEventListener {

        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {

            // The player reports a negative value while the duration is unknown, so the callback
            // waits until a real duration exists.
            if (mPlayer.getDuration() >= 0) {
                if (mEventWrapperListener != null) {
                    mEventWrapperListener.onTimeInfo(mPlayer.getDuration());
                }
            }
        }


        /**
         * Same handling for the overload that also carries a manifest; which overload the player
         * calls depends on the library.
         */
        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

            if (mPlayer.getDuration() >= 0) {
                if (mEventWrapperListener != null) {
                    mEventWrapperListener.onTimeInfo(mPlayer.getDuration());
                }
            }
        }
        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            Log("||| On TracksChanged");

            // Set before the listener check, so it turns true even when no owner listens.
            areTracksAvailable = true;
            if (mEventWrapperListener != null) {

                // Either lookup being null ends the update without any track callbacks.
                DefaultTrackSelector.MappedTrackInfo trackInfo = trackSelector.getCurrentMappedTrackInfo();

                if (trackInfo == null)
                    return;
                TrackSelectionArray tracks = mPlayer.getCurrentTrackSelections();
                if (tracks == null)
                    return;

                // Video tracks are sent first; the audio list is then filtered by the current
                // video format's id used as the audio group id, or by the active audio group when
                // that id is unknown.
                List<VideoTrack> videoTracks = (List<VideoTrack>) getTracks(TRACK_TYPE_VIDEO, null);
                mEventWrapperListener.OnVideoTracks(videoTracks);


                List<AudioTrack> audioTracks;
                if(mCurrentVideoFormat!=null && mCurrentVideoFormat.id!=null)
                     audioTracks = (List<AudioTrack>) getTracks(TRACK_TYPE_AUDIO, mCurrentVideoFormat.id);
                else
                     audioTracks = (List<AudioTrack>) getTracks(TRACK_TYPE_AUDIO, null);


                Log("||| Tracks Changed OnAUdioTracks Callback");
                mEventWrapperListener.OnAudioTracks(audioTracks);

                List<CaptionTrack> captionTracks = (List<CaptionTrack>) getTracks(TRACK_TYPE_TEXT, null);
                mEventWrapperListener.OnCaptionTracks(captionTracks);

            }
        }


        @Override
        public void onIsPlayingChanged(boolean isPlaying) {

        }

        @Override
        public void onLoadingChanged(boolean isLoading) {

        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

        }

        @Override
        public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {

        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

        }

        @Override
        public void onSeekProcessed() {

        }

        /**
         * Forwards the raw play intent and the library's playback state value unchanged.
         */
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

            if (mEventWrapperListener != null) {
                mEventWrapperListener.onPlayerStateChanged(playWhenReady, playbackState);
            }
        }



        /**
         * Turns the library error into an integer code and a description for onError; codes not
         * set below stay -1, and the description may stay null.
         */
        @Override
        public void onPlayerError(ExoPlaybackException e) {
            int errorType = -1;

            String description = null;
            // Only source errors are classified by exception; renderer errors give code 8 and
            // unexpected errors keep -1 with "Unknown Error".
            switch (e.type) {
                case ExoPlaybackException.TYPE_SOURCE:
                    IOException externalStorateException;
                    externalStorateException = e.getSourceException();
                    if (externalStorateException != null) {
                        String errorSource = externalStorateException
                                .getClass().getCanonicalName();
                        String errorMessage = externalStorateException.getMessage();
                        errorType = -1;

                        // Simple class name of the source exception
                        String[] error_list = errorSource.split("\\.");
                        // The class is matched by its last name segment, so the nested
                        // "...HttpDataSource.InvalidResponseCodeException" becomes
                        // "InvalidResponseCodeException" and takes its own case before the more
                        // general HTTP case.
                        String error_name = error_list[error_list.length-1];
                        switch (error_name) {
                            case "HttpDataSourceException": {

                                // The check reads the source exception's cause, whose text reveals
                                // denied access or an unknown host.
                                String causedBy = e.getSourceException().getCause().toString();
                                boolean isInternetPermissionDenied = causedBy.toLowerCase().contains("(Permission denied)".toLowerCase());
                                boolean isResourceNotFound = causedBy.toLowerCase().contains("UnknownHostException".toLowerCase());
                                // Code 6 is set when the app lacks the INTERNET permission or the
                                // cause text holds "(Permission denied)"; otherwise the code stays
                                // -1.
                                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.INTERNET) == PackageManager.PERMISSION_DENIED || isInternetPermissionDenied) {
                                    errorType = 6;
                                    description = "Internet Access Permission Denied";
                                }
                                else
                                    errorType = -1;

                                // Checked after the permission test, so an unknown host overrides
                                // it with code 5 and "No Internet Connection".
                                if(isResourceNotFound){
                                    errorType = 5;
                                    description = "No Internet Connection";

                                }

                                break;
                            }
                            case "InvalidResponseCodeException": {
                                errorType = 7;  //  - Media Stream Not Found
                                description = "Media Stream Not Found";

                                break;

                            }
                            // Any DRM session failure is reported as code 11 with the text "DRM
                            // Key Expired".
                            case "DrmSessionException": {
                                errorType = 11;
                                description = "DRM Key Expired";

                                break;

                            }

                            // The storage permission test runs first, so a file that is both
                            // missing and unreadable reports code 3; a missing file gives 2 and
                            // any other file error gives 4 with its own message.
                            case "FileDataSourceException": {
                                boolean notExistMessage = errorMessage.toLowerCase().contains("No such file or directory".toLowerCase());
                                if(mContext.checkCallingOrSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                                    errorType = 3;
                                    description = "Read External Storage Permission Denied";
                                }else if (notExistMessage) {
                                    externalStorateException.getLocalizedMessage();
                                    errorType = 2;
                                    description = "File Not Found";

                                } else {
                                    errorType = 4;
                                    description = externalStorateException.getLocalizedMessage();
                                }
                                break;
                            }
                            // Any other exception class keeps code -1 and a null description.
                            default: {
                                errorType = -1;

                                break;

                            }

                        }


                    } else {
                        // A source error with no source exception gets "Unknown" and code -1.
                        description = "Unknown";


                    }
                    // Only a cause of BehindLiveWindowException, which live streams raise when the
                    // position falls out of the window, restarts the player through the view; the
                    // error is still reported below.
                    if(!(e.getCause() instanceof BehindLiveWindowException)) break;
                    Log.i(TAG, "onPlayerError: + BehindLiveWindowException + reinit");
                    mInstaPlayView.reStartPlayer();
                    break;
                case ExoPlaybackException.TYPE_RENDERER:
                    errorType = 8;
                    description = "Decoding Error";
                    break;
                // Falls through to default, so the code stays -1 while the description is set.
                case ExoPlaybackException.TYPE_UNEXPECTED:
                    description  = "Unknown Error";
                default:
                    break;
            }


            // Reported after any restart, so the owner sees the error even when playback is being
            // rebuilt.
            if (mEventWrapperListener != null) {
                mEventWrapperListener.onError(errorType, description);
            }
        }


        /**
         * Any jump in position, such as a seek or a period change, is passed on without its
         * reason.
         */
        @Override
        public void onPositionDiscontinuity(int reason) {

            if (mEventWrapperListener != null) {
                mEventWrapperListener.onPositionChanged();
            }
        }
        @Override
        public void onLoadStarted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {

        }

        @Override
        public void onLoadCompleted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {

        }

        @Override
        public void onLoadCanceled(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {

        }

        @Override
        public void onLoadError(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException e, boolean b) {

        }

        @Override
        public void onUpstreamDiscarded(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {

        }

        /**
         * Called when the format of loaded media changes, for example on an adaptive bitrate
         * switch; it updates the matching current format and tells the owner which track is now
         * active.
         */
        @Override
        public void onDownstreamFormatChanged(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {

            Log("|||On DownStream group ID : " + windowIndex + " Format : " + mediaPeriodId + " Reason : " + mediaLoadData);

            switch (mediaLoadData.trackType) {

                case TRACK_TYPE_AUDIO:
                    // The audio list is filtered by the video format's id as group id when a video
                    // format is known, so only audio tracks of that group are checked.
                    mCurrentAudioFormat = mediaLoadData.trackFormat;
                    List<AudioTrack> audioTracks;
                    if(mCurrentVideoFormat!=null)
                        audioTracks = (List<AudioTrack>) getTracks(TRACK_TYPE_AUDIO, mCurrentVideoFormat.id);
                    else
                        audioTracks = (List<AudioTrack>) getTracks(TRACK_TYPE_AUDIO, null);

                    for (int i = 0; i < audioTracks.size(); i++) {
                        AudioTrack audioTrack = audioTracks.get(i);
                        // Every active track in the list is reported, so the owner may get more
                        // than one change call.
                        if (audioTrack.isActive) {
                            Log("||| Audio Track ID :" + audioTrack.trackID + " MimeType : " + audioTrack.mimeType
                                    + " Language Type : " + audioTrack.language + " Channel Count " + audioTrack.channelCount
                                    + " SampleRate  : " + audioTrack.sampleRate + " Bitrate " + audioTrack.bitrate + " Active " + audioTrack.isActive);

                            if (mEventWrapperListener != null) {
                                mEventWrapperListener.OnAudioTrackChanged(audioTrack);
                            }
                        }
                    }
                    break;

                // The default track type, used by muxed streams, is handled as video.
                case C.TRACK_TYPE_DEFAULT:
                case TRACK_TYPE_VIDEO:
                    mCurrentVideoFormat = mediaLoadData.trackFormat;
                    List<VideoTrack> videoTracks = (List<VideoTrack>) getTracks(TRACK_TYPE_VIDEO, null);
                    for (int i = 0; i < videoTracks.size(); i++) {
                        VideoTrack videoTrack = videoTracks.get(i);
                        // A track counts as the new one only if active and of the same bitrate as
                        // the new format; with several active tracks of equal bitrate each is
                        // reported.
                        if (videoTrack.isActive && videoTrack.bitrate == mCurrentVideoFormat.bitrate) {


                            Log("| Selected Video " + videoTrack.audioGroupID + "Track ID :" + videoTrack.trackID + " Resolution : " + videoTrack.width + " x " + videoTrack.height
                                    + " Bitrate : " + videoTrack.bitrate);


                            if (mEventWrapperListener != null) {


                                mEventWrapperListener.OnVideoTrackChanged(videoTrack);


                            }
                        }
                    }
                    // When the new video format's id differs from the current audio format's id,
                    // the audio is moved to a track of the video's group in the same language as
                    // the current audio.
                    if(mCurrentAudioFormat!=null &&
                            mCurrentVideoFormat.id!=null &&
                            mCurrentAudioFormat.id!=null &&

                            !mCurrentVideoFormat.id.equals(mCurrentAudioFormat.id)
                    ) {

                        audioTracks = (List<AudioTrack>) getTracks(TRACK_TYPE_AUDIO, mCurrentVideoFormat.id);

                        for (int i = 0; i < audioTracks.size(); i++) {
                            // An exception from one track, such as a null language or group id,
                            // skips only that track.
                            try {
                                AudioTrack audioTrack = audioTracks.get(i);

                                if (audioTrack.language.equals(mCurrentAudioFormat.language)
                                        && audioTrack.groupID.equals(mCurrentVideoFormat.id)) {
                                    // Selecting the track changes the selector parameters, which
                                    // later brings new downstream audio formats.
                                    setAudioTrack(audioTrack.trackID);

                                    Log.d(TAG,"In IF : Track ID :"+audioTrack.groupID);
                                    Log("||| Change Audio Track ID :" + audioTrack.trackID + " Language Type : " +
                                            audioTrack.language + "Group ID " + audioTrack.groupID);
                                }else{

                                    Log.d(TAG,"ELse : Track ID :"+audioTrack.groupID+" mCurr" +mCurrentVideoFormat.id );
                                }
                            } catch (Exception e) {
                            }
                        }
                    }


                    break;

                // Reports each active caption track; the list only holds WebVTT tracks, one per
                // language.
                case TRACK_TYPE_TEXT:
                    List<CaptionTrack> captionTracks = (List<CaptionTrack>) getTracks(TRACK_TYPE_TEXT, null);

                    for (int i = 0; i < captionTracks.size(); i++) {
                        CaptionTrack captionTrack = captionTracks.get(i);
                        if (captionTrack.isActive) {
                            Log("||| Caption Track ID :" + captionTrack.trackID + " MimeType : " + captionTrack.mimeType
                                    + " Language Type : " + captionTrack.language + " Name " + captionTrack.id + " Active " + captionTrack.isActive);
                            if (mEventWrapperListener != null) {
                                mEventWrapperListener.OnCaptionTrackChanged(captionTrack);
                            }
                        }
                    }
                    break;


            }
        }


    }


    /**
     * Zero when there is no player; with a player it returns the library value, which is negative
     * while the duration is unknown.
     */
    protected long getDuration() {
        if (mPlayer != null) {
            return mPlayer.getDuration();
        } else {
            return 0;
        }
    }

    /**
     * Position in milliseconds, or 0 with no player.
     */
    protected long getCurrentPosition() {
        if (mPlayer != null) {
            return mPlayer.getCurrentPosition();
        } else {
            return 0;
        }
    }

    /**
     * Seeks within the current window; does nothing with no player.
     */
    protected void seekTo(long time) {
        if (mPlayer != null) {
            mPlayer.seekTo(time);
        }
    }

    /**
     * Buffered position in milliseconds, or 0 with no player.
     */
    public long getBufferedPosition() {
        if (mPlayer != null) {
            return mPlayer.getBufferedPosition();
        } else {
            return 0;
        }
    }

    // MARK: Tracks
    private Format mCurrentVideoFormat = null;
    /**
     * Updated both by onDownstreamFormatChanged and by getTracks when it finds an active audio
     * track; initializePlayer and releasePlayer reset it.
     */
    private Format mCurrentAudioFormat = null;
    private Format mCurrentCaptionFormat = null;

    /**
     * Reads the track groups and selection of the index it is given and returns the first selected
     * format; with nothing selected it returns the last format seen, or null if there are no
     * groups.
     */
    private Format getActiveAudioFormat(int type) {
        DefaultTrackSelector.MappedTrackInfo currentMappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        Format f1 = null;
        TrackSelectionArray trackSelections = mPlayer.getCurrentTrackSelections();

        TrackGroupArray trackGroups = currentMappedTrackInfo.getTrackGroups(type);
        TrackSelection trackSelection = trackSelections.get(type);

        for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
            TrackGroup trackGroup = trackGroups.get(groupIndex);
            for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
                f1 = trackGroup.getFormat(trackIndex);
                if (getTrackStatus(trackSelection, trackGroup, trackIndex)) {
                    return f1;
                }
            }
        }
        return f1;
    }

    /**
     * Lists tracks of the given type with no group filter asked for; for audio the active group
     * then applies.
     */
    protected List getTracks(int type) {
        return getTracks(type, null);
    }

    /**
     * Lists tracks for type 1, 2 or 3 from every renderer of that type and records the active
     * track ids in the current track fields as a side effect; with no selector, no mapped info or
     * no player the list is empty.
     */
    private List getTracks(int type, String audioGroupID) {
        if (trackSelector == null)
            return Collections.emptyList();

        DefaultTrackSelector.MappedTrackInfo currentMappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (currentMappedTrackInfo == null) {
            return Collections.emptyList();
        }

        List<AudioTrack> audioTracks = new ArrayList<>();
        List<VideoTrack> videoTracks = new ArrayList<>();
        List<CaptionTrack> captionTracks = new ArrayList<>();


        if (mPlayer != null) {

        // videoCounter lives across all renderers, so active video tracks are counted over the
        // whole walk.
        for (int rendererIndex = 0, videoCounter=0; rendererIndex < currentMappedTrackInfo.getRendererCount(); rendererIndex++)     {

            // Renderers are matched by their track type, so only the renderers for the asked type
            // are read.
            if (type == mPlayer.getRendererType(rendererIndex)) {

                TrackSelectionArray trackSelections = mPlayer.getCurrentTrackSelections();

            TrackGroupArray trackGroups = currentMappedTrackInfo.getTrackGroups(rendererIndex);
            TrackSelection trackSelection = trackSelections.get(rendererIndex);
            if(trackGroups.length>0) {

                for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
                    TrackGroup trackGroup = trackGroups.get(groupIndex);
                    for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
                        // Track id is the renderer, group and track index joined together
                        String id = "" + rendererIndex + groupIndex + trackIndex;

                        Format f = trackGroup.getFormat(trackIndex);

                        switch (type) {
                            case TRACK_TYPE_AUDIO:


                                // Without a group asked for, the group is the one of the
                                // renderer's active format; only tracks of that group are listed.
                                if (audioGroupID == null) {
                                    // Once found, the group id stays set for every later track and
                                    // renderer in this walk.
                                    audioGroupID = getActiveAudioFormat(rendererIndex).id;
                                }
                                // Recording the active track here overwrites the format that
                                // onDownstreamFormatChanged stored.
                                boolean isAudioTrackActive = getTrackStatus(trackSelection, trackGroup, trackIndex);
                                if (isAudioTrackActive) {
                                    mCurrentAudioTrack = id;
                                    mCurrentAudioFormat = f;
                                }
                                AudioTrack audioTrack = new AudioTrack(id, f.language, f.sampleMimeType, f.sampleRate, f.channelCount, f.bitrate,f.id, isAudioTrackActive);
                                boolean hasAudioLanguageType = false;
                                for (int i = 0; i < audioTracks.size(); i++) {
                                    AudioTrack audioTrackItem = audioTracks.get(i);

                                    // An earlier entry with a null language counts as a match, so
                                    // after it no other audio track is added.
                                    if (audioTrackItem.language != null && !audioTrackItem.language.equalsIgnoreCase(audioTrack.language)) {
                                        continue;
                                    } else {
                                        hasAudioLanguageType = true;
                                        break;
                                    }
                                }
                                // At most one track per language is kept: for languages "en",
                                // "en", "fr" in one group the list gets the first "en" and the
                                // "fr" track.
                                if (!hasAudioLanguageType && (audioGroupID == null || audioGroupID.equals(f.id))) {
                                    audioTracks.add(audioTrack);
                                    break;
                                }
                                break;

                            case TRACK_TYPE_VIDEO:
                                boolean isVideoTrackActive = getTrackStatus(trackSelection, trackGroup, trackIndex);
                                if (isVideoTrackActive) {
                                    videoCounter++;
                                    mCurrentVideoTrack = id;
                                }
                                // Two or more active video tracks mean adaptive selection, so the
                                // current id becomes "Auto"; every track is still listed.
                                if (videoCounter > 1 ){
                                    mCurrentVideoTrack = "Auto";
                                }
                                VideoTrack videoTrack = new VideoTrack(id, f.sampleMimeType, f.codecs, f.bitrate,
                                        f.frameRate, f.width, f.height,f.id, isVideoTrackActive);
                                videoTracks.add(videoTrack);
                                break;

                            case TRACK_TYPE_TEXT:
                                boolean isCaptionsTrackActive = getTrackStatus(trackSelection, trackGroup, trackIndex);
                                if (isCaptionsTrackActive)
                                    mCurrentCaptionsTrack = id;
                                // Only WebVTT tracks are listed, one per language, with the same
                                // null-language rule as audio; the active id is recorded for any
                                // text format.
                                if(f.sampleMimeType.equals(MimeTypes.TEXT_VTT)) {
                                    CaptionTrack captionTrack = new CaptionTrack(id, f.language, f.sampleMimeType, f.id, isCaptionsTrackActive);
                                    boolean hasText = false;
                                    for (int i = 0; i < captionTracks.size(); i++) {
                                        CaptionTrack captionTrackItem = captionTracks.get(i);

                                        if (captionTrackItem.language != null && !captionTrackItem.language.equalsIgnoreCase(captionTrack.language)) {
                                            continue;
                                        } else {
                                            hasText = true;
                                            break;
                                        }
                                    }
                                    if (!hasText) {
                                        captionTracks.add(captionTrack);
                                        break;
                                    }
                                }
                                break;

                        }
                    }
                }

            }
            }

        }

        }

        // Each list only fills for its own type; any other type returns the empty video list.
        switch (type){
            case TRACK_TYPE_AUDIO:
                return audioTracks;

            case TRACK_TYPE_VIDEO:
                return videoTracks;
            case TRACK_TYPE_TEXT:
                return captionTracks;
        }
        return videoTracks;
    }

    /**
     * Audio Track Selection
     */
    protected void setAudioTrack(String id) {
        // "Mute" disables the audio renderer; any other id is treated as a three-digit track id.
        if(mPlayer==null ||id==null)
            return;

        if(id.equals("Mute")){

            DefaultTrackSelector.MappedTrackInfo currentMappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
            if (currentMappedTrackInfo == null) {
                return;
            }

            TrackSelectionArray trackSelections = mPlayer.getCurrentTrackSelections();
            if (trackSelections == null)
                return;

            // When several renderers play audio, the last one found is disabled.
            int audioTrackRendererIndex = 0;
            for (int rendererIndex = 0; rendererIndex < currentMappedTrackInfo.getRendererCount(); rendererIndex++) {

                if (TRACK_TYPE_AUDIO == mPlayer.getRendererType(rendererIndex))
                    audioTrackRendererIndex = rendererIndex;
            }
            // Disabling the renderer and clearing its overrides stops audio; a later setTrack on
            // that renderer enables it again.
            trackSelector.setParameters(trackSelector.buildUponParameters().setRendererDisabled(audioTrackRendererIndex, true).clearSelectionOverrides(audioTrackRendererIndex));
            return;

        }

        setTrack(TRACK_TYPE_AUDIO, id);
    }


    /**
     * "OFF" disables the text renderer in the same way as "Mute" for audio; other ids go to
     * setTrack.
     */
    protected void setCaptionTrack(String id) {
        if(mPlayer==null ||id==null)
            return;

        if(id.equals("OFF")){

            DefaultTrackSelector.MappedTrackInfo currentMappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
            if (currentMappedTrackInfo == null) {
                return;
            }

            TrackSelectionArray trackSelections = mPlayer.getCurrentTrackSelections();
            if (trackSelections == null)
                return;

            int textTrackRendererIndex = 0;
            for (int rendererIndex = 0; rendererIndex < currentMappedTrackInfo.getRendererCount(); rendererIndex++) {

                if (TRACK_TYPE_TEXT == mPlayer.getRendererType(rendererIndex))
                    textTrackRendererIndex = rendererIndex;
            }
            trackSelector.setParameters(trackSelector.buildUponParameters().setRendererDisabled(textTrackRendererIndex, true).clearSelectionOverrides(textTrackRendererIndex));
            return;

        }

        setTrack(TRACK_TYPE_TEXT, id);
    }

    /**
     * Video Track Selection
     */
    protected void setVideoTrack(String id) {
        // "Auto" returns video to adaptive selection; other ids pin one video track.
        if(mPlayer==null ||id==null)
            return;
        if ("Auto".equals(id)) {
            DefaultTrackSelector.MappedTrackInfo currentMappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
            if (currentMappedTrackInfo == null) {
                return;
            }


            TrackSelectionArray trackSelections = mPlayer.getCurrentTrackSelections();
            if (trackSelections == null)
                return;


            // "Auto" clears manual overrides on every video renderer, letting adaptive selection
            // choose again.
            for (int rendererIndex = 0; rendererIndex < currentMappedTrackInfo.getRendererCount(); rendererIndex++) {

                if (TRACK_TYPE_VIDEO == mPlayer.getRendererType(rendererIndex)) {

                    // Only overrides are cleared, so the selector picks again among all tracks of
                    // that renderer.
                    trackSelector.setParameters(trackSelector.buildUponParameters().clearSelectionOverrides(rendererIndex));

                }
            }
            return;
        }

        setTrack(TRACK_TYPE_VIDEO, id);
    }

    /**
     * Turns a three-digit id from getTracks back into renderer, group and track indexes and sets a
     * selection override; ids of any other length are ignored.
     */
    private void setTrack(int trackType, String id) {
        if (id == null)
            return;
        if (id.length() != 3)
            return;
        // Each character is read as one digit, for example "102" gives renderer 1, group 0, track
        // 2.
        int rendererIndex = Character.getNumericValue(id.charAt(0));
        int groupIndex = Character.getNumericValue(id.charAt(1));
        int trackIndex = Character.getNumericValue(id.charAt(2));

        DefaultTrackSelector.MappedTrackInfo currentMappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (currentMappedTrackInfo == null) {
            Log("|||Set Track Returning NULL");
            return;
        }

        switch (trackType) {
            case TRACK_TYPE_AUDIO:
                mPlayer.getCurrentTrackSelections();

                TrackGroupArray audioTrackGroups = currentMappedTrackInfo.getTrackGroups(rendererIndex);

                DefaultTrackSelector.SelectionOverride override = new DefaultTrackSelector.SelectionOverride(groupIndex, trackIndex);


                // The renderer is enabled again so that a track picked after "Mute" can play; the
                // override replaces any earlier one for the same groups.
                trackSelector.setParameters(trackSelector.buildUponParameters().setRendererDisabled(rendererIndex, false).setSelectionOverride(rendererIndex, audioTrackGroups, override));


                break;

            case TRACK_TYPE_VIDEO:

                mPlayer.getCurrentTrackSelections();
                TrackGroupArray videoTrackGroups = currentMappedTrackInfo.getTrackGroups(rendererIndex);

                DefaultTrackSelector.SelectionOverride videoSelectionOverrideSelectionOverride = new DefaultTrackSelector.SelectionOverride(groupIndex, trackIndex);

                trackSelector.setParameters(trackSelector.buildUponParameters().setRendererDisabled(rendererIndex, false).setSelectionOverride(rendererIndex, videoTrackGroups, videoSelectionOverrideSelectionOverride));


                break;

            case TRACK_TYPE_TEXT:

                mPlayer.getCurrentTrackSelections();
                TrackGroupArray textTrackGroups = currentMappedTrackInfo.getTrackGroups(rendererIndex);
                DefaultTrackSelector.SelectionOverride textSelecionOverrideSelectionOverride = new DefaultTrackSelector.SelectionOverride(groupIndex, trackIndex);
                trackSelector.setParameters(trackSelector.buildUponParameters().setRendererDisabled(rendererIndex, false).setSelectionOverride(rendererIndex,textTrackGroups,textSelecionOverrideSelectionOverride));

                break;
        }
    }


    /**
     * A track is active only if the selection uses this exact group object and contains the track
     * index.
     */
    private static boolean getTrackStatus(@Nullable TrackSelection trackSelection, TrackGroup group, int trackIndex) {
        return trackSelection != null && trackSelection.getTrackGroup() == group
                && trackSelection.indexOf(trackIndex) != C.INDEX_UNSET;
    }

    /**
     * Logs at debug level under the per-instance tag.
     */
    private void Log(String data) {

        Log.d(TAG, data);
    }


    //DRM
    private FrameworkMediaDrm mediaDrm;
    private OfflineLicenseHelper offlineLicenseHelper;


    /**
     * Builds a session manager whose license requests go over HTTP to licenseUrl; it throws
     * UnsupportedDrmException when the device lacks the scheme, and initializePlayer catches that.
     */
    private DefaultDrmSessionManager buildDrmSessionManagerV18(UUID uuid,
                                                               String licenseUrl, String[] keyRequestPropertiesArray, boolean multiSession) throws UnsupportedDrmException {
        HttpDataSource.Factory licenseDataSourceFactory =
                new DefaultHttpDataSourceFactory(Util.getUserAgent(mContext, "Instaplay"));
        HttpMediaDrmCallback drmCallback =
                new HttpMediaDrmCallback(licenseUrl, licenseDataSourceFactory);
        if (keyRequestPropertiesArray != null) {
            // Properties are name-value pairs laid out flat; for a length of 5 the pairs are
            // elements 0-1 and 2-3, and element 4 is ignored.
            for (int i = 0; i < keyRequestPropertiesArray.length - 1; i += 2) {
                drmCallback.setKeyRequestProperty(keyRequestPropertiesArray[i],
                        keyRequestPropertiesArray[i + 1]);
            }
        }
        // The previous media DRM is freed first, so the wrapper holds at most one instance.
        releaseMediaDrm();
        mediaDrm = FrameworkMediaDrm.newInstance(uuid);
        return new DefaultDrmSessionManager(uuid, mediaDrm, drmCallback, null, multiSession);
    }

    /**
     * Can be called repeatedly; the field is cleared so a second call does nothing.
     */
    private void releaseMediaDrm() {
        if (mediaDrm != null) {
            mediaDrm.release();
            mediaDrm = null;
        }
    }

}
