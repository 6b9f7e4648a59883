/*
 * Drives audio playback in MediaPlayerService from an activity. A single shared manager connects a
 * MediaBrowserCompat to the service and installs the resulting MediaControllerCompat on the
 * activity, and the static transport methods later find that controller through the activity. The
 * activity, listener and browser are static, so every call acts on whichever activity with or
 * connect bound last, and release clears it. The intended order is connect, then wait for
 * onServiceConnected or let play retry, then the transport calls; before that point they do
 * nothing. Construction may also start a background license request, whose result is cached in
 * default shared preferences with a day stamp and a renewal period.
 */
package com.lansarex.ott.instaplaysdk.instaplaymusic;

import android.app.Activity;
import android.content.ComponentName;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import com.lansarex.ott.instaplaysdk.R;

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
import java.util.Date;
import java.util.Iterator;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class InstaMediaManager {

    /**
     * Last seek target in milliseconds, written by seekTo even when no controller is available to
     * receive it.
     */
    public static int mCurSeekPosition;
    private static InstaMediaManager instance;
    /**
     * Activity through which every static call resolves its media controller; with and connect
     * replace it, and release sets it to null.
     */
    private static Activity mContext;
    static AudioMetaData mMedtaData;
    /**
     * Holds at most one listener, because registerListener overwrites it; this class calls only
     * onServiceConnected on it.
     */
    static InstaMediaListener mInstaMediaListenerQueue;
    private static MediaBrowserCompat mMediaBrowserCompat;
    private static MediaPlayerService mService;
    private static final String TAG = "ALEX";
    private MediaBrowserCompat.ConnectionCallback mMediaBrowserCompatConnectionCallback;
    private MediaControllerCompat mMediaControllerCompat;
    /**
     * Set true only inside the browser connection callback, and back to false by disconnect or
     * release; play uses it to choose between sending the command and retrying.
     */
    private boolean isServiceConnected = false;
    private boolean isLicenseValid = false;
    private SharedPreferences prefs;
    /**
     * Holds one of the codes below, set by the license request: 1 or 3 from a parsed reply, 2 when
     * the package lookup fails, 5 on a null value, and 7 for an unusable response.
     */
    private int licenseState;
    private static final int INVALID_RESPONSE = 7;
    protected static final int VALID_LICENSE = 1;
    protected static final int LICENSE_NOT_FOUND = 2;
    protected static final int INVALID_LICENSE = 3;
    protected static final int EXPIRED_LICENSE = 4;
    protected static final int NULL_VALUE = 5;
    protected static final int UNDEFINED = 6;

    /**
     * Returns the currently bound activity, or null after release.
     */
    static Activity getBoundedActivity() {
        return mContext;
    }

    /**
     * Returns the shared manager, building it from the first activity. A later call with a
     * different non-null activity rebinds the static context and, if already connected, attaches
     * the existing controller to that activity so getMediaController on it succeeds. A null
     * activity leaves the binding unchanged.
     */
    public static InstaMediaManager with(Activity context) {

        if (instance == null) {
            instance = new InstaMediaManager(context);
        } else if (context != null && context != mContext) {
            mContext = context;
            if (instance.isServiceConnected && instance.mMediaControllerCompat != null) {
                MediaControllerCompat.setMediaController(context, instance.mMediaControllerCompat);
            }
        }
        return instance;
    }

    /**
     * Stores the metadata in a static field, so every instance shares it and it survives release.
     */
    public void setMetaData(AudioMetaData metaData) {
        this.mMedtaData = metaData;
    }


    /**
     * Returns one of three string resources. It gives the valid-license text after sending
     * playFromUri, or a context error when the bound activity has no controller. If the service is
     * not yet connected, it gives a connecting message and posts the same call again every second
     * until the connection exists.
     */
    public String play(String streamURL) {
        Log.e("|| play()", "");

        isLicenseValid = prefs.getBoolean("session", false);

        isLicenseValid = true;

        if (isServiceConnected) {
            if (MediaControllerCompat.getMediaController(mContext) != null) {
                // The URI reaches the service through the transport controls; the empty Bundle
                // carries no extras.
                MediaControllerCompat.getMediaController(mContext).getTransportControls().playFromUri(Uri.parse(streamURL), new Bundle());
                return mContext.getResources().getString(R.string.INSTA_VALID_LICENSE);
            } else {
                return mContext.getResources().getString(R.string.INSTA_CONTEXT_ERROR);
            }

        } else {
            // Retry once the media browser service has connected
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    play(streamURL);
                }
            }, 1000);

            // The Handler binds to the calling thread's looper, so the retry runs on that thread a
            // second later; the caller gets this string at once, not the result of the retry.
            return mContext.getResources().getString(R.string.INSTA_SERVICE_CONNECTING);

        }

    }

    /**
     * The static transport methods do nothing when no activity is bound or no controller is
     * attached to it, which is the case before onConnected runs and after release.
     */
    public static void play() {
        if (mContext != null && MediaControllerCompat.getMediaController(mContext) != null) {
            MediaControllerCompat.getMediaController(mContext).getTransportControls().play();
        }
    }

    public static void pause() {
        if (mContext != null && MediaControllerCompat.getMediaController(mContext) != null) {
            MediaControllerCompat.getMediaController(mContext).getTransportControls().pause();
        }

    }

    public static void stop() {
        if (mContext != null && MediaControllerCompat.getMediaController(mContext) != null) {
            MediaControllerCompat.getMediaController(mContext).getTransportControls().stop();
        }
    }

    public static void seekTo(int seconds) {
        // Converts seconds to the milliseconds the transport controls expect, so 90 becomes 90000;
        // the int multiplication overflows beyond about 2.1 million seconds.
        mCurSeekPosition = seconds * 1000;
        if (mContext != null && MediaControllerCompat.getMediaController(mContext) != null) {
            MediaControllerCompat.getMediaController(mContext)
                    .getTransportControls()
                    .seekTo(mCurSeekPosition);
        }
    }

    /**
     * True only for STATE_PLAYING; buffering, connecting or a missing playback state all read as
     * false.
     */
    public static boolean isPlaying() {
        if (mContext != null && MediaControllerCompat.getMediaController(mContext) != null) {

            MediaControllerCompat mediaControllerCompat = MediaControllerCompat.getMediaController(mContext);
            if (mediaControllerCompat != null) {
                PlaybackStateCompat stateCompat = mediaControllerCompat.getPlaybackState();
                if (stateCompat != null &&
                        stateCompat.getState() == PlaybackStateCompat.STATE_PLAYING) {
                    return true;
                }
            }

        }
        return false;
    }

    public boolean isConnected() {
        return isServiceConnected;
    }

    /**
     * Binds the activity and starts an asynchronous connection to MediaPlayerService, returning
     * before that connection exists; a call made while already connected is ignored. The callback
     * builds the controller from the session token and registers it on the activity, which is what
     * the static methods look up.
     */
    public void connect(final Activity context) {

        if (isServiceConnected)
            return;

        mContext = context;

        mMediaBrowserCompatConnectionCallback = new MediaBrowserCompat.ConnectionCallback() {
            @Override
            public void onConnected() {

                super.onConnected();
                try {

                    mMediaControllerCompat = new MediaControllerCompat(mContext, mMediaBrowserCompat.getSessionToken());
                    MediaControllerCompat.setMediaController(mContext, mMediaControllerCompat);

                    // The flag is set only after the controller is installed, so play never sees
                    // it true without a controller; an exception above leaves it false and skips
                    // the listener.
                    isServiceConnected = true;

                    if (mInstaMediaListenerQueue != null) {
                        mInstaMediaListenerQueue.onServiceConnected();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };

        // The activity's intent extras are passed to the service as root hints.
        mMediaBrowserCompat = new MediaBrowserCompat(mContext,
                new ComponentName(mContext, MediaPlayerService.class),
                mMediaBrowserCompatConnectionCallback,
                mContext.getIntent().getExtras());

        mMediaBrowserCompat.connect();

    }

    /**
     * Runs the license request only when the cached check is due, so most constructions do no
     * network work.
     */
    private InstaMediaManager(Activity context) {
        mContext = context;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);


        if (isSessionExpiring()) {
            new PostRequest().execute();
        }

        Log.e("Is LICENSE KEy Valid ", " " + isLicenseValid);
    }

    /**
     * Disconnects but keeps the instance and the bound activity, so connect can be called again
     * and will build a fresh browser.
     */
    public synchronized void disconnect() {

        if (mMediaBrowserCompat != null) {
            mMediaBrowserCompat.disconnect();
            isServiceConnected = false;
        }

    }

    public synchronized void release() {

        if (mMediaBrowserCompat != null) {
            // Stopping must come before mContext is cleared, because stop finds the controller
            // through it. Clearing instance makes the next with build a new manager and
            // re-evaluate the license cache. If no browser was ever created, nothing is reset.
            stop();
            mMediaBrowserCompat.disconnect();
            isServiceConnected = false;
            mContext = null;
            instance = null;
        }
    }

    /**
     * Posts the app's license details off the UI thread and hands the raw reply body to
     * onPostExecute on the UI thread; every failure path returns an empty string.
     */
    private class PostRequest extends AsyncTask<String, Void, String> {

        protected void onPreExecute() {

        }

        protected String doInBackground(String... arg0) {


            String urlstring = "http://api.staging.example:18000/appdetails";


            try {

                URL url = new URL(urlstring);


                // License key and auth token come from application meta-data in the manifest; with
                // no meta-data the bundle is null and the NullPointerException branch records code
                // 5.
                ApplicationInfo ai = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
                Bundle aBundle = ai.metaData;


                String license_key = aBundle.getString("INSTAPLAY_SDK_LICENSE_KEY");
                String auth_token = aBundle.getString("INSTAPLAY_SDK_AUTH_TOKEN");
                String package_name = mContext.getPackageName();


                // Body shape: an auth_token field beside an appdetails object holding license_key
                // and package_name.
                JSONObject jsonBody = new JSONObject();

                JSONObject postDataParams = new JSONObject();
                postDataParams.put("license_key", license_key);
                postDataParams.put("package_name", package_name);


                jsonBody.put("auth_token", auth_token);
                jsonBody.put("appdetails", postDataParams);


                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                // Connecting and reading each wait at most 15 seconds before throwing, which lands
                // in the generic catch.
                conn.setReadTimeout(15000 /*milliseconds*/);
                conn.setConnectTimeout(15000 /*milliseconds*/);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setRequestProperty("accept", "application/json");
                conn.setDoInput(true);
                conn.setDoOutput(true);

                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os));
                writer.write(jsonBody.toString());

                writer.flush();
                writer.close();
                os.close();


                // getResponseCode sends the request and waits for the status; only a 200 status
                // reads a body.
                int responseCode = conn.getResponseCode();

                if (responseCode == HttpURLConnection.HTTP_OK) {
                    BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    StringBuffer response = new StringBuffer("");
                    String line = "";

                    while ((line = br.readLine()) != null) {
                        response.append(line);
                        break;
                    }

                    br.close();
                    return response.toString();

                } else {

                    // 7 is the INVALID_RESPONSE code.
                    licenseState = 7;
                    return "";
                }


            } catch (PackageManager.NameNotFoundException e) {
                Log.e(TAG, "Failed to load meta-data, NameNotFound: " + e.getMessage());
                licenseState = 2;

            } catch (NullPointerException e) {
                Log.e(TAG, "Failed to load meta-data, NullPointer: " + e.getMessage());
                licenseState = 5;

            } catch (Exception e) {
                e.printStackTrace();
            }


            return "";
        }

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
            return result.toString();
        }

        /**
         * Every failure in doInBackground returns an empty string, so this branch also runs after
         * codes 2 and 5 are set and replaces them with 7.
         */
        protected void onPostExecute(String result) {
            //this method will be running on UI thread

            if (result.trim().isEmpty()) {
                licenseState = 7;

            } else {

                try {
                    JSONObject jsonResponse = new JSONObject(result);
                    // The reply must carry a boolean valid field; if it is missing, a
                    // JSONException is thrown and the catch below caches false.
                    boolean licenseVal = (boolean) jsonResponse.get("valid");
                    isLicenseValid = licenseVal;

                    if (isLicenseValid) {
                        licenseState = VALID_LICENSE;
                    } else {
                        licenseState = INVALID_LICENSE;
                    }

                    // Caches the verdict under session and stamps today's date, in GMT with day
                    // precision, as the start of the renewal period.
                    prefs.edit().putBoolean("session", licenseVal).apply();

                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd:MM:yyyy");
                    dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                    String date = dateFormat.format(new Date()) + "";
                    prefs.edit().putString("expiry", date).apply();
                    // A 15-day period makes isSessionExpiring report the check as due from day 10
                    // after the stamp.
                    prefs.edit().putLong("frequency", 15).apply();


                    Log.d(TAG, " License Val " + licenseVal);
                } catch (JSONException e) {

                    // A malformed reply caches false but leaves the stamp and period untouched, so
                    // the next construction checks again.
                    prefs.edit().putBoolean("session", false).apply();
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Decides whether the cached license check is due. The stamp is parsed as midnight GMT of the
     * stored day, the elapsed time is truncated to whole days, and the check is due once that
     * reaches the period minus five. With a stored period of 15, 9 days 23 hours gives 9 and
     * false, while 10 days gives true. With no saved period the default 0 makes the threshold -5,
     * so a first run always checks; an unparseable stamp also returns true.
     */
    private boolean isSessionExpiring() {
        SimpleDateFormat format = new SimpleDateFormat("dd:MM:yyyy");
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        String lastDate = prefs.getString("expiry", "01:01:2000");
        long expiryFreq = prefs.getLong("frequency", 0); //Number of days
        Date savedDate;
        Date currentDate;
        try {
            savedDate = format.parse(lastDate);
            currentDate = new Date();
            long diff = currentDate.getTime() - savedDate.getTime();
            long diffInDays = TimeUnit.MILLISECONDS.toDays(diff);
            return diffInDays >= (expiryFreq - 5);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return true;
    }


    /**
     * True only for STATE_PAUSED; a stopped or unconnected player returns false.
     */
    public static boolean isPaused() {
        if (mContext != null && MediaControllerCompat.getMediaController(mContext) != null) {

            MediaControllerCompat mediaControllerCompat = MediaControllerCompat.getMediaController(mContext);
            if (mediaControllerCompat != null) {
                PlaybackStateCompat stateCompat = mediaControllerCompat.getPlaybackState();
                if (stateCompat != null &&
                        stateCompat.getState() == PlaybackStateCompat.STATE_PAUSED) {
                    return true;
                }
            }

        }
        return false;
    }


    /**
     * Replaces any earlier listener; passing null stops connection notifications.
     */
    public void registerListener(InstaMediaListener listener) {
        mInstaMediaListenerQueue = listener;

    }
}
