/*
 * Sends periodic playback heartbeats for one piece of content to an analytics endpoint. init
 * registers a player listener, and OnPlay then starts a Handler loop. Every hBeatRate milliseconds
 * the loop reads the player position, builds a HeartBeatRequest as JSON and posts it on an
 * AsyncTask. OnCompleted sends a last beat and stops the loop, and OnError stops it. Registered
 * InstaAnalyticsListener objects are told when a body is about to be posted and whether the POST
 * worked. The loop and the player callbacks share the handler, the runnable and CUR_PROGRESS_TIME.
 */
package com.lansarex.ott.instaplaysdk.analytics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.lansarex.ott.instaplaysdk.InstaPlayView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;

public class InstaAnalytics {

    private static final String TAG = "InstaAnalytics";

    /**
     * Default and minimum interval in milliseconds; the constructor only accepts larger rates.
     */
    public static final int DEF_HEARTBEAT_RATE = 10000;
    public int hBeatRate = DEF_HEARTBEAT_RATE;

    /**
     * Created in the constructor and set to null by release. After that, every method that posts
     * or removes the runnable does nothing.
     */
    private Handler handler;

    public String endPoint;

    public String contentID;

    public String sessionID;

    public String catalogID;

    public String API_key;

    public Context mContext;

    public InstaPlayView instaPlayView;

    /**
     * Being a set, it keeps one entry when the same listener is added twice. Copy-on-write lets
     * the background POST task iterate it while other threads add or remove listeners.
     */
    private CopyOnWriteArraySet<InstaAnalyticsListener> mInstaAnalyticsListener;

    /**
     * These callbacks are invoked from the AsyncTask background thread, so implementations that
     * touch UI must switch threads themselves.
     */
    public interface InstaAnalyticsListener {

        public void OnPostHeartBeat(String postJSON);

        public void OnHeartBeatSuccess(String successMSG);

        public void OnHeartBeatFailure(int errorCode, String errorMSG);
    }

    /**
     * @param mContext   The Application Context
     * @param endPoint   The End Point of Insta Analytics Platform
     * @param contentID  The Content ID to be used
     * @param catalogID  The Catalog ID to be used
     * @param API_key    API Key for authentication
     * @param sessionID  Unique Session ID can be GUID Or so
     * @param hBeatRate  HeartBeat rate
     * @param instaPlayView  Insta Player instance
     */
    public InstaAnalytics(Context mContext,
                          String endPoint,
                          String contentID,
                          String catalogID,
                          String API_key,
                          String sessionID,
                          int hBeatRate,
                          InstaPlayView instaPlayView) {
        this.mContext = mContext;
        this.endPoint = endPoint;
        this.contentID = contentID;
        this.catalogID = catalogID;
        this.API_key = API_key;
        this.sessionID = sessionID;
        // Rates at or below the default are ignored: passing 5000 keeps hBeatRate at 10000, while
        // 15000 is used as given.
        if (hBeatRate > DEF_HEARTBEAT_RATE) {
            this.hBeatRate = hBeatRate;
        }
        this.instaPlayView = instaPlayView;
        // Handler() binds to the calling thread's Looper, so the constructor must run on a thread
        // that has one. The heartbeat runnable later runs on that same thread.
        handler = new Handler();

        mInstaAnalyticsListener = new CopyOnWriteArraySet<InstaAnalyticsListener>();
    }

    /**
     * Must be called after construction for any heartbeat to be sent; otherwise OnPlay never
     * reaches this object.
     */
    public void init() {
        Log.d(TAG, "init: ");
        if (instaPlayView != null) {
            instaPlayView.addPlayerEventListener(playerEventListener);
        }
    }

    public void addInstaAnalyticsListener(InstaAnalyticsListener listener) {
        if (mInstaAnalyticsListener != null) {
            mInstaAnalyticsListener.add(listener);
        }
    }

    public void removeInstaAnalyticsListener(InstaAnalyticsListener listener) {
        if (mInstaAnalyticsListener != null) {
            mInstaAnalyticsListener.remove(listener);
        }
    }

    /**
     * Reschedules itself after each report, so one post keeps the loop alive until its callbacks
     * are removed. A null instaPlayView ends the loop, because it then neither reports nor
     * reschedules.
     */
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            if (instaPlayView != null) {
                reportHeartBeat();
                if (handler != null) {
                    handler.postDelayed(heartBeatRunnable, hBeatRate);
                }
            }
        }
    };

    /**
     * Highest position in milliseconds already reported. It is never reset, so it carries over
     * across plays on the same instance.
     */
    private long CUR_PROGRESS_TIME = 0 ;
    /**
     * Starts & Sets a looping runnable to run every [hBeatRate] milliseconds
     * to get the current progress & report To the Insta Server
     */
    public void StartReportingHeartBeat() {
        // Removing first keeps at most one pending runnable, so repeated OnPlay events restart the
        // timer instead of stacking loops. The first beat goes out after one full interval, not
        // immediately.
        removeHeartBeatRunnable();
        if (handler != null) {
            handler.postDelayed(heartBeatRunnable, hBeatRate);
        }
    }

    private void removeHeartBeatRunnable() {
        if (handler != null) {
            handler.removeCallbacks(heartBeatRunnable);
        }
    }

    InstaPlayView.PlayerEventListener playerEventListener = new InstaPlayView.PlayerEventListener() {
        @Override
        public void OnReady() {

        }

        @Override
        public void OnStateChanged(int state) {

        }

        @Override
        public void OnPlay() {
            StartReportingHeartBeat();
        }

        // Pausing leaves the loop running. The position then equals CUR_PROGRESS_TIME, which
        // passes the check in reportHeartBeat, so beats keep being sent with the same time.
        @Override
        public void OnPaused() {

        }

        @Override
        public void OnCastConnected() {

        }

        @Override
        public void OnCastDisconnected() {

        }

        @Override
        public void OnTimeInfo(long timeInfo) {

        }

        @Override
        public void OnPositionChanged(long duration, long currentPosition) {

        }

        @Override
        public void OnBuffering() {

        }

        @Override
        public void OnCompleted() {
            reportHeartBeat();
            removeHeartBeatRunnable();

        }

        @Override
        public void OnMuteStateChanged(boolean muted) {

        }

        @Override
        public void OnError(int code, String message) {
            removeHeartBeatRunnable();
        }
    };

    /**
     * Builds and sends one heartbeat. It returns without sending when sessionID, contentID or
     * catalogID is empty, when the position is negative, or when the position is below the highest
     * already reported. So after a backward seek nothing is sent until playback passes that point
     * again. sessionID is checked but not put in the body. Any exception is logged and dropped.
     */
    @SuppressLint("LongLogTag")
    private void reportHeartBeat() {
        try {
            long currentPosittion = instaPlayView.getCurrentPosition();
            /*
             * Check for the valid values
             */
            if (TextUtils.isEmpty(sessionID) ||
                    TextUtils.isEmpty(contentID) ||
                    TextUtils.isEmpty(catalogID)) {
                return;

            } else if (currentPosittion < 0) {
                return;
            } else if (currentPosittion < CUR_PROGRESS_TIME) {
                return;
            }

            CUR_PROGRESS_TIME = currentPosittion;

            // Splits milliseconds into hours, minutes within the hour and seconds within the
            // minute. For example, 3723000 ms gives 1 h, 62 − 60 = 2 min and 3723 − 3720 = 3 s,
            // formatted "01:02:03".
            String hhmmss = String.format("%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(currentPosittion),
                    TimeUnit.MILLISECONDS.toMinutes(currentPosittion) - TimeUnit.HOURS.toMinutes(
                            TimeUnit.MILLISECONDS.toHours(currentPosittion)),
                    TimeUnit.MILLISECONDS.toSeconds(currentPosittion) - TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(currentPosittion)));

            HeartBeatRequest request = new HeartBeatRequest();
            request.setAuthToken(API_key);

            HeartBeatData heartBeatData = new HeartBeatData();
            heartBeatData.setCatalogID(catalogID);
            heartBeatData.setContentID(contentID);
            heartBeatData.setPlaybackTime(hhmmss);
            request.setHeartBeatData(heartBeatData);

            String url = endPoint;
            Gson gson = new Gson();
            String jsonString = gson.toJson(request);

            HeartBeatReporter reporter = new HeartBeatReporter();
            // A new task is made per beat because an AsyncTask instance runs only once. The
            // arguments arrive as arg0[0] (the URL) and arg0[1] (the JSON body).
            reporter.execute(url, jsonString);

        } catch (Exception e) {
            Log.e(TAG, " reportHeartBeat " + e.getLocalizedMessage());
            e.printStackTrace();
        }
    }

    /**
     * Stops the loop, detaches from the player and drops the handler. A later init or OnPlay
     * cannot restart reporting, because the handler is null.
     */
    public void release() {
        removeHeartBeatRunnable();
        if (instaPlayView != null) {
            instaPlayView.removePlayerEventListener(playerEventListener);
        }
        handler = null;
    }

    /**
     * Posts one heartbeat body off the calling thread. The returned string is discarded by the
     * empty onPostExecute, so outcomes reach callers only through the listener callbacks.
     */
    private class HeartBeatReporter extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {

        }

        @SuppressLint("LongLogTag")
        @Override
        protected String doInBackground(String... arg0) {
            try {
                // Listeners see the exact JSON before any connection is made, so they are notified
                // even when the POST later fails.
                reportOnPostHeartBeat(arg0[1]);
                /**
                 * URL and JSON String
                 */
                URL url = new URL(arg0[0]);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setReadTimeout(15000);
                conn.setConnectTimeout(15000);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setRequestProperty("accept", "application/json");
                conn.setDoInput(true);
                conn.setDoOutput(true);

                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os));
                writer.write(arg0[1]);
                writer.flush();
                writer.close();
                os.close();
                int responseCode = conn.getResponseCode();

                if (responseCode == HttpURLConnection.HTTP_OK) {
                    Log.d(TAG, " Success: ");
                    // Success listeners get the HTTP reason phrase, not the body; only the first
                    // line of the body is read and returned.
                    String responseMsg = conn.getResponseMessage();
                    reportOnHeartBeatSuccess(responseMsg);
                    BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    StringBuffer responseOutput = new StringBuffer("");
                    String line = br.readLine();
                    if (line != null) {
                        responseOutput.append(line);
                    }
                    br.close();

                    return responseOutput.toString();
                } else if (responseCode == 500) {
                    reportOnHeartBeatError(responseCode, conn.getResponseMessage());
                    return "Internal Error 500";
                } else {
                    reportOnHeartBeatError(responseCode, conn.getResponseMessage());
                    return "Internal Error";
                }

            } catch (Exception e) {
                // Connection and I/O failures are reported with code -1 and the exception message,
                // which may be null.
                reportOnHeartBeatError(-1, e.getLocalizedMessage());
                e.printStackTrace();
                return "catch";
            }
        }

        @Override
        protected void onPostExecute(String feedback) {
        }
    }

    /**
     * The iterator walks a snapshot of the set, so a listener removed during the walk can still
     * get this call.
     */
    private void reportOnPostHeartBeat(String postJSON) {
        if (mInstaAnalyticsListener != null) {
            Iterator<InstaAnalyticsListener> iterator = mInstaAnalyticsListener.iterator();
            while (iterator.hasNext()) {
                InstaAnalyticsListener listener = iterator.next();
                listener.OnPostHeartBeat(postJSON);
            }
        }
    }

    private void reportOnHeartBeatSuccess(String successMSG) {
        if (mInstaAnalyticsListener != null) {
            Iterator<InstaAnalyticsListener> iterator = mInstaAnalyticsListener.iterator();
            while (iterator.hasNext()) {
                InstaAnalyticsListener listener = iterator.next();
                listener.OnHeartBeatSuccess(successMSG);
            }
        }
    }

    private void reportOnHeartBeatError(int errorCode, String errorMSG) {
        if (mInstaAnalyticsListener != null) {
            Iterator<InstaAnalyticsListener> iterator = mInstaAnalyticsListener.iterator();
            while (iterator.hasNext()) {
                InstaAnalyticsListener listener = iterator.next();
                listener.OnHeartBeatFailure(errorCode, errorMSG);
            }
        }
    }
}
