/*
 * Plays a downloaded video file full screen and keeps its watch position in step with the server
 * or with a local table. On create, a request for a logged-in, online user's playlists supplies
 * the resume position and starts playback. Otherwise a download heartbeat task supplies the
 * position, after the storage permission check and the analytics fetcher callback in
 * continuePlaying. Both paths load an age-rating image and then call playDownloadedVideo, which
 * seeks to the static CUR_PROGRESS_TIME. Once the player reports play, a handler loop sends the
 * position every ten seconds, to the server when online or into the local database when not.
 * Completion resets the position to 0 and closes the screen.
 */
package com.telvebex.android;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvebex.android.Analytics.DownloadAnalyticsFetcherAsync;
import com.telvebex.android.BroadcastReciver.NetworkChangeReceiver;
import com.telvebex.android.Database.AppDatabase;
import com.telvebex.android.Database.DownloadDbScheme;
import com.telvebex.android.Database.DownloadHeartBeat;
import com.telvebex.android.Database.DownloadsAnalyticsScheme;
import com.telvebex.android.Database.DownloadsUpdatesScheme;
import com.telvebex.android.Utils.Constants;
import com.telvebex.android.Utils.Helper;
import com.telvebex.android.Utils.PreferenceHandler;
import com.telvebex.android.Utils.PreferenceHandlerForText;
import com.telvebex.android.customeUI.MyTextView;
import com.telvebex.android.model.Data;
import com.telvebex.android.model.DataError;
import com.telvebex.android.model.PlayList;
import com.telvebex.android.model.PlayListResponse;
import com.telvebex.android.model.PlaylistRequestObject;
import com.telvebex.android.rest.ApiService;
import com.telvebex.android.rest.RestClient;
import com.lansarex.ott.instaplaysdk.InstaMediaItem;
import com.lansarex.ott.instaplaysdk.InstaPlayView;
import com.lansarex.ott.instaplaysdk.instaplaydownload.DownloadSupervisor;
import com.lansarex.ott.instaplaysdk.mediatracks.AudioTrack;
import com.lansarex.ott.instaplaysdk.mediatracks.CaptionTrack;
import com.lansarex.ott.instaplaysdk.mediatracks.VideoTrack;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class OfflinePlayerActivity extends BaseActivity {

    @BindView(R.id.instaPlayer)
    InstaPlayView mInstaPlayView;
    /**
     * Counters moved by the player callbacks: mPlayCount starts at 1 and grows on each OnPlay, and
     * mPauseCount grows on each OnPaused.
     */
    private int mPlayCount = 1;
    private int mPauseCount = 0;
    /**
     * Created with the activity on the main thread, so the heartbeat runnables it posts run there
     * and may use the player view directly.
     */
    private Handler handler = new Handler();
    /**
     * Holds the position divided by 1000 on each heartbeat tick, e.g. 75400 becomes 75.
     */
    private long finalPosition;
    private boolean isFinished;
    /**
     * Static, so it is shared by every instance of this activity and outlives a finish until
     * getUserState or the heartbeat task overwrites it; playDownloadedVideo seeks to it and shows
     * the advisory card only when it is 0.
     */
    private static long CUR_PROGRESS_TIME;
    /**
     * Set by the player's OnPaused callback and cleared in onResume, so onResume restarts playback
     * only after the player itself reported a pause.
     */
    private boolean isPaused;
    private static final String TAG = OfflinePlayerActivity.class.getSimpleName();
    private DownloadHeartBeat heartBeatAsync;
    private DownloadAnalyticsFetcherAsync mDownloadFetcher;
    private DownloadsAnalyticsScheme mAnalyticsScheme;


    @BindView(R.id.player_title_txt)
    MyTextView playerTitleTxt;

    @BindView(R.id.player_back_btn)
    ImageView playerBackBtn;

    @BindView(R.id.video_frame)
    RelativeLayout videoFrame;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    private long ANALYTICS_ACTIVE_INTERVAL;

    @BindView(R.id.player_title_view)
    LinearLayout playerTitleView;
    /**
     * Static and replaced in each onCreate; the heartbeat reports in startTimer and OnCompleted
     * and the playlist request all go through it.
     */
    private static ApiService apiService;
    /**
     * Filled by the Picasso target when the age-rating image arrives; while it is null,
     * playDownloadedVideo shows no advisory card.
     */
    private Drawable GUIDELINES_IMAGE;
    private String MEDIA_TYPE = "Video";
    /**
     * Sent with the storage request and matched in onRequestPermissionsResult; results for any
     * other code are ignored there.
     */
    private static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, which follows two lines later;
        // Android throws if a window feature is requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_offline_player);
        // Fills the @BindView fields, so every later use of the player, title, frame and spinner
        // views depends on this coming after setContentView.
        ButterKnife.bind(this);
        RestClient restClient = new RestClient(this);
        apiService = restClient.getApiService();
        // Sets static values in Constants that mark the content as downloaded; being static, they
        // stay set after this screen closes.
        Constants.content_source = "downloaded videos";
        Constants.CONTENT_PRICE = "downloaded";
        // FLAG_SECURE keeps the window's content out of screenshots and screen captures while the
        // video plays.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        );
        final Window window = getWindow();
        if (null != window) {
            // The screen stays on while this activity is in front; onPause clears the flag again.
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // Online, playback is started from the playlist response in getUserState. The heartbeat
        // branch in continuePlaying starts playback when there is no network or no login, since a
        // logged-out user returns from getUserState before any request is made.
        if(NetworkChangeReceiver.isNetworkConnected()){
            getUserState();
        }
        // getUserState returns as soon as it has subscribed, so this runs before its reply, which
        // is handled later on the main thread.
        askPermissionIfNeeded();

    }

    /**
     * Up to Android 9 the file needs the storage permission; the app's own files need none later.
     */
    private void askPermissionIfNeeded() {
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // Only the write permission is checked; when it is missing, write and read are requested
        // together and the answer arrives in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
                && ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission, Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
        } else {
            continuePlaying();
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only when OnPaused fired, as it does when onPause paused the player; a first
        // resume leaves playback to the start paths.
        if (isPaused)
            mInstaPlayView.play();
        isPaused = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        if (requestCode == MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE) {
            // Only the first result, the write permission, decides; an empty array, which a
            // cancelled request gives, counts as a denial and closes the screen.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                continuePlaying();
            } else {
                // finish only schedules the close, so the toast after it still shows.
                finish();
                Helper.showToast(this, PreferenceHandlerForText.getPleaseProvideStoragePermissionText(this), R.drawable.ic_cross);
            }
        }

    }

    /**
     * Prepares the player and back button and shows the title, then starts the analytics fetcher
     * task, whose callback decides whether the heartbeat task starts playback. That task runs only
     * when the device is offline or the user is logged out at the time of the callback.
     */
    private void continuePlaying() {
        Log.d(TAG, "!continuePlaying: ");
        DownloadSupervisor.INSTANCE.setContext(this);
        setUpInstaPlayer();
        playerBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        // The download record arrives as a Parcelable extra under "selectedDownloadsScheme"; the
        // title is shown only when it is present.
        final DownloadDbScheme selectedDownloadScheme = getIntent().getParcelableExtra("selectedDownloadsScheme");
        if (selectedDownloadScheme != null) {
            playerTitleTxt.setVisibility(View.VISIBLE);
            playerTitleTxt.setText(selectedDownloadScheme.getTitle());
        }

        mDownloadFetcher = new DownloadAnalyticsFetcherAsync(selectedDownloadScheme);
        mDownloadFetcher.setDownloadAnalyticsFetcherListener(new DownloadAnalyticsFetcherAsync.DownloadAnalyticsFetcherListener() {
            @Override
            public void onDownloadAnalyticsFetcher(DownloadsAnalyticsScheme analyticsScheme) {
                // A null result keeps any earlier mAnalyticsScheme instead of clearing it.
                if (analyticsScheme != null) {
                    mAnalyticsScheme = analyticsScheme;
                }
                String videoPath = getIntent().getStringExtra("offlineVideoSelectedPath");

                // The check runs when the analytics callback fires, so the network and login state
                // at that moment decide, not the state seen in onCreate.
                if (!NetworkChangeReceiver.isNetworkConnected() || !PreferenceHandler.isLoggedIn(getApplicationContext())) {
                    heartBeatAsync = new DownloadHeartBeat();
                    heartBeatAsync.setDownloadHeartBeatListener(new DownloadHeartBeat.DownloadHeartBeatListener() {
                        @Override
                        public void updateStatus(long progress, final DownloadDbScheme selectedDownloadSchema) {
                            CUR_PROGRESS_TIME = progress;
                            getOTTGuidelineImageUrl(selectedDownloadSchema.getThumbnailUrlForAgeRating());
                            playDownloadedVideo(selectedDownloadSchema.getFilePath());
                        }
                    });

                    // The record from the intent is the task's single argument.
                    heartBeatAsync.execute(selectedDownloadScheme);

                }
            }
        });
        mDownloadFetcher.execute();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    /**
     * Registers one EventListener for both player events and UI events, then sizes the video frame
     * to the screen and hides the system bars.
     */
    private void setUpInstaPlayer() {
        EventListener eventListener = new EventListener();
        mInstaPlayView.addPlayerEventListener(eventListener);
        mInstaPlayView.addPlayerUIListener(eventListener);


        final int orientation = getResources().getConfiguration().orientation;
        // Both branches call the same method, so the frame fills the device size whatever the
        // orientation.
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            getLandScapteModeConfig();

        } else {
            getLandScapteModeConfig();
        }
        hideSystemUI();

    }


    /**
     * Replaces the current item with the file at videoFilePath, configures the controls, prepares,
     * seeks and plays. An exception thrown by any of these calls shows a toast and closes the
     * screen.
     */
    private void playDownloadedVideo(String videoFilePath) {
        if (mInstaPlayView != null) {
            // Any item already loaded is stopped before the new one is set.
            mInstaPlayView.stop();
        }
        try {

            Log.d(TAG, "!playDownloadedVideo: "+videoFilePath);
            InstaMediaItem demoStandardVideo = new InstaMediaItem(videoFilePath, true);
            mInstaPlayView.setMediaItem(demoStandardVideo);
            mInstaPlayView.hideUIController(true);
            // The advisory card, set with the value 3000, only precedes playback that starts from
            // 0 and only if the Picasso target has already filled GUIDELINES_IMAGE; a resumed
            // position skips it.
            if (CUR_PROGRESS_TIME == 0 && GUIDELINES_IMAGE != null) {
                mInstaPlayView.AutoPlayEnable(true);
                mInstaPlayView.setAdvisoryCard(GUIDELINES_IMAGE, 3000);
            }
            mInstaPlayView.prepare();
            mInstaPlayView.setIconsColor("#ffffff");
            mInstaPlayView.setFullscreenVisibility(false);
            mInstaPlayView.setLanguageVisibility(false);
            mInstaPlayView.setQualityVisibility(false);
            mInstaPlayView.setCaptionVisibility(false);
            mInstaPlayView.setBufferVisibility(true);
            mInstaPlayView.setCaptionVisibility(true);
            mInstaPlayView.setMuteVisible(false);
            // The seek comes after prepare and before play, so playback begins at the resume
            // point; with 0 it starts at the beginning.
            mInstaPlayView.seekTo(CUR_PROGRESS_TIME);
            mInstaPlayView.play();


        } catch (Exception e) {
            Toast.makeText(this, PreferenceHandlerForText.getUnableToPlayVideoText(this), Toast.LENGTH_SHORT).show();
            finish();
        }
    }


    /**
     * Puts the window in full screen and sizes the video frame to the full device width and
     * height, then does both again through showLandscape.
     */
    private void getLandScapteModeConfig() {
        final int width = Constants.getDeviceWidth(this);
        final int height = Constants.getDeviceHeight(this);
        showFullScreen();
        ViewGroup.LayoutParams params = videoFrame.getLayoutParams();
        params.width = width;
        params.height = height;
        videoFrame.setLayoutParams(params);
        videoFrame.requestLayout();
        showLandscape();

    }

    /**
     * setSystemUiVisibility replaces the whole flag set, so the second call leaves only
     * HIDE_NAVIGATION; the status bar stays hidden through the window's FLAG_FULLSCREEN, added
     * between the two calls.
     */
    public void showFullScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * Lays the content out behind the bars and hides both; with IMMERSIVE, a swipe from the edge
     * brings the bars back until the flags are set again.
     */
    private void hideSystemUI() {
        getWindow().getDecorView().setSystemUiVisibility
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // On regaining focus, as after a dialog or a return from another app, immersive mode is
        // set again; the sticky variant lets swiped-in bars hide by themselves. The status bar
        // stays hidden through the window-level FLAG_FULLSCREEN from onCreate.
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            Helper.setLightStatusBar(this);
        }


    }

    /**
     * Asks the server for the user's playlists for this content and takes the resume position from
     * the "Watch History" entry before playing. For a logged-out user it returns at once and sends
     * nothing.
     */
    private void getUserState() {
        final DownloadDbScheme selectedDownloadSchema = getIntent().getParcelableExtra("selectedDownloadsScheme");

        if (!PreferenceHandler.isLoggedIn(getApplicationContext())) {
            return;
        }
        // Empties the shared playlist list in Constants before the new request.
        Constants.PLAYLISTITEMSFORCURRENTITEM.clear();
        String userId = PreferenceHandler.getSessionId(getApplicationContext());
        String contentId = selectedDownloadSchema.getContentId();
        // The continue-watching catalogue id is preferred; a null or empty value falls back to the
        // record's catalogue id.
        String catalogueId = selectedDownloadSchema.getCatIdForContinueWatching();
        if (TextUtils.isEmpty(catalogueId)) {
            catalogueId = selectedDownloadSchema.getCatalogId();
        }

        // The MD5 is taken over catalogue id, content id, session id and timestamp joined in that
        // order with a fixed suffix, and the same timestamp is sent with it, so each part must
        // stay in step with the fields set below.
        String ts = Constants.epochtime();
        String hash = Constants.md5(catalogueId + contentId + userId + ts + "YOUR_API_SECRET");
        PlaylistRequestObject loginObject = new PlaylistRequestObject();
        loginObject.setAuthToken("YOUR_AUTH_TOKEN");
        loginObject.setCatalogId(catalogueId);
        // The category goes out as an empty string.
        loginObject.setCategory("");
        loginObject.setContentId(contentId);
        loginObject.setId(userId);
        loginObject.setMd5(hash);
        loginObject.setRegion(PreferenceHandler.getRegion(getApplicationContext()));
        loginObject.setTs(ts);
        // Unless the server's "Watch History" has a position, the content plays from its start,
        // not from the last video's position.
        CUR_PROGRESS_TIME = 0;
        // The request runs on a new thread and its result is handled on the main thread, where the
        // player view may be used.
        apiService.getAllPlayListDetails(loginObject).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<PlayListResponse>() {
            @Override
            public void call(PlayListResponse playListResponse) {
                Log.d(TAG, "!File path url : " + selectedDownloadSchema.getFilePath());
                // A null response or null data leaves this callback without starting playback.
                if (playListResponse != null) {
                    Data data = playListResponse.getPlayListResponse();
                    if (data != null) {
                        List<PlayList> playlist = data.getPlayLists();
                        if (playlist != null && playlist.size() > 0) {
                            for (PlayList list : playlist) {
                                // The name is matched ignoring case. If several lists match, the
                                // last one wins.
                                if (list.getName().equalsIgnoreCase("Watch History")) {
                                    // Constants.parseTimeToMillis turns the entry's position into
                                    // the value playDownloadedVideo seeks to.
                                    CUR_PROGRESS_TIME = Constants.parseTimeToMillis(list.getPos());
                                }
                            }

                            Log.d(TAG, "!File path url : " + selectedDownloadSchema.getFilePath());
                            // Both branches load the image and play; with an empty list the resume
                            // point stays at the 0 set before the request.
                            getOTTGuidelineImageUrl(selectedDownloadSchema.getThumbnailUrlForAgeRating());
                            playDownloadedVideo(selectedDownloadSchema.getFilePath());
                        } else {
                            getOTTGuidelineImageUrl(selectedDownloadSchema.getThumbnailUrlForAgeRating());
                            playDownloadedVideo(selectedDownloadSchema.getFilePath());
                        }


                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Unlike the success path, this path starts no age-rating image load, so an
                // advisory card shows only if GUIDELINES_IMAGE was set earlier.
                throwable.printStackTrace();
                DataError error = Constants.getErrorMessage(throwable);
                String errorMessage = error.getError().getMessage();
                int errorCode = error.getError().getCode();
                // Unheard, the server gives no position: the file plays from its start.
                playDownloadedVideo(selectedDownloadSchema.getFilePath());


            }
        });
    }


    /**
     * Starts the repeating position report: first after 5000 ms, then every 10000 ms, e.g. at 5 s,
     * 15 s and 25 s after OnPlay. Each tick checks the network afresh, so a dropped connection
     * sends the next report to the local table. The loop ends when the handler's callbacks are
     * removed in onPause, onStop or onDestroy.
     */
    private void startTimer() {
        // One loop at a time: a play after a pause in the player starts it afresh.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            public void run() {
                // The position divided by 1000, e.g. 75400 becomes 75; the reports below use the
                // undivided value.
                finalPosition = mInstaPlayView.getCurrentPosition() / 1000;
                // The record is read from the intent again on each tick, so the ids reported are
                // those of the item this screen was opened with.
                final DownloadDbScheme downloadScheme = getIntent().getParcelableExtra("selectedDownloadsScheme");
                if (NetworkChangeReceiver.isNetworkConnected()) {
                    final long currentDuration = mInstaPlayView.getCurrentPosition();
                    String lastUpdatedCatalogId = downloadScheme.getCatIdForContinueWatching();
                    if (TextUtils.isEmpty(lastUpdatedCatalogId)) {
                        lastUpdatedCatalogId = downloadScheme.getCatalogId();
                    }
                    // Sends the full position through Helper.reportHeartBeat, with the same
                    // continue-watching catalogue fallback as getUserState.
                    Helper.reportHeartBeat(MyApplication.getInstance(), apiService, downloadScheme.getContentId(), lastUpdatedCatalogId, currentDuration);
                } else {
                    DownloadsUpdatesScheme updatesScheme = new DownloadsUpdatesScheme();
                    // Stored as a string, e.g. "75400", with the catalogue and content ids, and
                    // written by UpdateProgressAsync off the main thread.
                    updatesScheme.setLastPlayedPosition(mInstaPlayView.getCurrentPosition() + "");
                    String lastUpdatedCatalogId = downloadScheme.getCatIdForContinueWatching();
                    updatesScheme.setCatalogId(TextUtils.isEmpty(lastUpdatedCatalogId) ? downloadScheme.getCatalogId() : lastUpdatedCatalogId);
                    updatesScheme.setContentId(downloadScheme.getContentId());
                    new UpdateProgressAsync().execute(updatesScheme);
                }
                // Posting this same runnable again is what makes the loop repeat; without it only
                // the first report would run.
                handler.postDelayed(this, 10000L);
            }
        }, 5000L);

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here lets the player raise OnPaused, whose isPaused flag onResume checks to
        // restart playback.
        mInstaPlayView.pause();
        // A null token removes every pending callback and message, so no heartbeat tick runs while
        // the screen is not in front.
        handler.removeCallbacksAndMessages(null);
        handler.removeCallbacks(null);
        Log.d(TAG, "!onPause: ");
        final Window window = getWindow();
        if (null != window) {
            // Lets the screen turn off again while this activity is not in front.
            window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        handler.removeCallbacksAndMessages(null);
        handler.removeCallbacks(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "!onDestroy: ");
        handler.removeCallbacksAndMessages(null);
        handler.removeCallbacks(null);
        if (!NetworkChangeReceiver.isNetworkConnected()) mPauseCount++;
        if (mInstaPlayView != null) {
            // Suspends, stops and releases the player in that order as the activity is destroyed.
            mInstaPlayView.suspend();
            mInstaPlayView.stop();
            mInstaPlayView.release();
        }
    }


    /**
     * Repeats the full-screen call and sets the frame to device width and height; both width
     * branches call getDeviceWidth, so the navigation height does not change the result.
     */
    private void showLandscape() {
        showFullScreen();
        Constants.donoWhyButNeeded(OfflinePlayerActivity.this);
        final int width;
        if (Constants.getNavigationHight(OfflinePlayerActivity.this) > 0) {
            width = Constants.getDeviceWidth(OfflinePlayerActivity.this);
        } else
            width = Constants.getDeviceWidth(OfflinePlayerActivity.this);

        final int height = Constants.getDeviceHeight(OfflinePlayerActivity.this);
        ViewGroup.LayoutParams params = videoFrame.getLayoutParams();
        params.width = width;
        params.height = height;
        videoFrame.setLayoutParams(params);

    }

    /**
     * Static nested class, so it holds no reference to the activity and can finish after the
     * screen closes; it writes one DownloadsUpdatesScheme row through the database's updates DAO
     * on a background thread.
     */
    static class UpdateProgressAsync extends AsyncTask<DownloadsUpdatesScheme, Void, Void> {

        @Override
        protected Void doInBackground(DownloadsUpdatesScheme... downloadsUpdatesSchemes) {
            // Only the first argument is used, and a null one writes nothing.
            DownloadsUpdatesScheme scheme = downloadsUpdatesSchemes[0];
            if (scheme != null) {
                AppDatabase.getInstance(MyApplication.getInstance()).getDownloadsUpdateDao().insert(scheme);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

        }
    }

    /**
     * Starts an asynchronous load of the image at url into target; an exception from the call is
     * logged and GUIDELINES_IMAGE keeps its value.
     */
    public void getOTTGuidelineImageUrl(String url) {
        try {
            Log.d("Test", "getOTTGuidelineImageUrl: " + url);
            Picasso.get().load(url).into(target);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Kept in a field because Picasso holds targets only weakly; a target referenced only by a
     * local could be collected before the image arrives.
     */
    Target target = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

            try {

                Log.d("Test", "onBitmapLoaded: ");
                // Wraps the bitmap with the activity's resources so it scales for the screen
                // density; a later play that starts from 0 uses it as the advisory card.
                GUIDELINES_IMAGE = new BitmapDrawable(getResources(), bitmap);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {

        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }
    };

    /**
     * Receives the player's state, track, ad and UI callbacks; setUpInstaPlayer registers one
     * instance through addPlayerEventListener and addPlayerUIListener.
     */
    private class EventListener implements InstaPlayView.PlayerEventListener, InstaPlayView.MediaTrackEventListener, InstaPlayView.AdPlaybackEventListener, InstaPlayView.PlayerUIListener {

        // Player Listener
        @Override
        public void OnStateChanged(int state) {
        }

        @Override
        public void OnBuffering() {
        }

        @Override
        public void OnReady() {
            // The loading spinner is hidden once the player is ready; OnPlay, OnError and some ad
            // events hide it too.
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void OnPaused() {
            isPaused = true;
            mPauseCount++;
        }

        /**
         * Records a finished viewing as position 0 so the next open starts from the beginning,
         * online through the heartbeat report and offline in the local table, then closes the
         * screen.
         */
        @Override
        public void OnCompleted() {
            final DownloadDbScheme downloadScheme = getIntent().getParcelableExtra("selectedDownloadsScheme");
            String lastUpdatedCatalogId = downloadScheme.getCatIdForContinueWatching();
            if (TextUtils.isEmpty(lastUpdatedCatalogId)) {
                lastUpdatedCatalogId = downloadScheme.getCatalogId();
            }

            if (NetworkChangeReceiver.isNetworkConnected()) {
                Helper.reportHeartBeat(MyApplication.getInstance(), apiService, downloadScheme.getContentId(), lastUpdatedCatalogId, 0);
            } else {
                DownloadsUpdatesScheme updatesScheme = new DownloadsUpdatesScheme();
                updatesScheme.setLastPlayedPosition("0");
                // lastUpdatedCatalogId already holds the fallback, so this check picks the same
                // value.
                updatesScheme.setCatalogId(TextUtils.isEmpty(lastUpdatedCatalogId) ? downloadScheme.getCatalogId() : lastUpdatedCatalogId);
                updatesScheme.setContentId(downloadScheme.getContentId());
                new UpdateProgressAsync().execute(updatesScheme);
            }

            isFinished = true;
            finish();

        }

        @Override
        public void OnError(int errorCode, String errorMessage) {
            // On a player error only the spinner is hidden; the screen stays open.
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void OnMuteStateChanged(boolean b) {

        }

        @Override
        public void OnVideoTracks(List<VideoTrack> tracks) {
            if (tracks != null) {
                for (int ii = 0; ii < tracks.size(); ++ii) {
                    VideoTrack vt = tracks.get(ii);
                }
            }
        }

        @Override
        public void OnVideoTrackChanged(VideoTrack videoTrack) {

        }

        @Override
        public void OnAudioTracks(List<AudioTrack> tracks) {
            if (tracks != null) {
                for (int ii = 0; ii < tracks.size(); ++ii) {
                    AudioTrack vt = tracks.get(ii);
                }
            }
        }

        @Override
        public void OnAudioTrackChanged(AudioTrack audioTrack) {

        }

        @Override
        public void OnCaptionTracks(List<CaptionTrack> tracks) {
            if (tracks != null) {
                for (int ii = 0; ii < tracks.size(); ++ii) {
                    CaptionTrack vt = tracks.get(ii);

                }
            }
        }

        @Override
        public void OnCaptionTrackChanged(CaptionTrack captionTrack) {

        }

        @Override
        public void OnTimeInfo(long time) {

        }

        @Override
        public void OnPositionChanged(long position, long duration) {

        }

        /**
         * Each play event, a resume after a pause included, hides the spinner, shows the title and
         * restarts the heartbeat loop.
         */
        @Override
        public void OnPlay() {
            final DownloadDbScheme downloadScheme = getIntent().getParcelableExtra("selectedDownloadsScheme");
            progressBar.setVisibility(View.GONE);
            mPlayCount++;
            downloadScheme.isContentShow();
            NetworkChangeReceiver.isNetworkConnected();
            if (downloadScheme != null) {
                playerTitleTxt.setText(downloadScheme.getTitle());
            }

            Constants.isNetworkConnected(OfflinePlayerActivity.this);
            // startTimer first removes all pending callbacks, so repeated play events keep a
            // single loop and reset its first delay to 5000 ms.
            startTimer();
        }

        @Override
        public void OnAdEvent(InstaPlayView.AdPlaybackEvent adPlaybackEvent) {

            // Events are matched by enum name ignoring case: a content pause request shows the
            // spinner, and an ad start or a content resume request hides it.
            if (adPlaybackEvent.name().equalsIgnoreCase("CONTENT_PAUSE_REQUESTED")) {
                progressBar.setVisibility(View.VISIBLE);
            }

            if (adPlaybackEvent.name().equalsIgnoreCase("STARTED")) {
                progressBar.setVisibility(View.GONE);

            }
            if (adPlaybackEvent.name().equalsIgnoreCase("CONTENT_RESUME_REQUESTED")) {
                progressBar.setVisibility(View.GONE);

            }

        }

        @Override
        public void OnAdError(InstaPlayView.AdPlayerErrorCode adPlayerErrorCode, String s) {

        }

        @Override
        public void OnAdProgress(float v, float v1) {
            // Any ad progress update also hides the spinner.
            progressBar.setVisibility(View.GONE);

        }


        // Player UI Listener
        @Override
        public void OnUIShown() {
            try {
                final int orientation = getResources().getConfiguration().orientation;
                // The title bar shows with the controls only in landscape; in portrait it stays
                // hidden.
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {

                    playerTitleView.setVisibility(View.VISIBLE);
                } else {

                    playerTitleView.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void OnUiTouch(boolean b) {

        }

        @Override
        public void OnUIHidden() {
            // Hiding the controls always hides the title bar, whatever the orientation.
            playerTitleView.setVisibility(View.GONE);
        }

        @Override
        public void OnUIPlay() {

        }

        @Override
        public void OnUIPause() {

        }

        @Override
        public void OnUISeek() {

        }

        @Override
        public void OnUIFullScreen() {

            final int orientation = OfflinePlayerActivity.this.getResources().getConfiguration().orientation;
            // Only a portrait screen is switched, and it is locked to landscape; nothing in this
            // listener switches it back.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                OfflinePlayerActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);


            }

        }

        @Override
        public void OnUIReplay() {

        }


        @Override
        public void OnCastConnected() {

        }

        @Override
        public void OnCastDisconnected() {

        }
    }
}
