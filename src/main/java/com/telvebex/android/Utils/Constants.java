/*
 * Static holder of state shared across screens (region, the now-playing item, playlists, analytics
 * fields and scheme colours), plus stateless helpers for display size, connectivity, request
 * signing, time parsing and error decoding. The fields are plain statics with no locking: one
 * screen writes them and others read them, so each holds whatever was set last.
 */
package com.telvebex.android.Utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telvebex.android.model.CatalogListItem;
import com.telvebex.android.model.DataError;
import com.telvebex.android.model.PlayListItem;
import com.telvebex.android.model.SchemeColor;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.HttpException;

/**
 * App-wide values shared between screens and the analytics senders.
 */
public class Constants {

    /**
     * Region and device id sent with every backend analytics event.
     */
    public static String REGION;
    public static String DEVICE_I;

    /**
     * What the live player plays now, and whether it is live (false for a catch-up item).
     */
    public static CatalogListItem catalogListItem;
    public static boolean IS_LIVE;

    /**
     * Titles of the live player's tabs, in the order of HomeTabPagerAdapter's pages.
     */
    public static final String[] TAB_TITLES = {"Catch Up", "More Live"};

    /**
     * The playlists offered for the item on screen, as the playlist sheet's choices leave them.
     */
    public static List<PlayListItem> PLAYLISTITEMSFORCURRENTITEM = new ArrayList<>();

    /**
     * Where the content playing came from and its price, for the analytics of what plays.
     */
    public static String content_source;
    public static String CONTENT_PRICE;

    /**
     * The id of the one ongoing download notification; completed ones take their ids from
     * PreferenceHandler.getNotificationID.
     */
    public static final int NOTIFICATION_ID = 1;

    /**
     * The content id of the last completed-download notification, so that one completion is told
     * once.
     */
    public static String ForWorkAround = "";

    /**
     * Replaced as a whole by setSchemeColors; getSchemeColor returns null for a key the last
     * configuration did not name.
     */
    private static final Map<String, SchemeColor> SCHEME_COLORS = new HashMap<>();

    /**
     * The scheme colours the configuration names; rows of a home link take its colours.
     */
    public static void setSchemeColors(Map<String, SchemeColor> schemeColors) {
        // Cleared first so that colours dropped from a newer configuration do not remain; a null
        // map leaves it empty.
        SCHEME_COLORS.clear();
        if (schemeColors != null) {
            SCHEME_COLORS.putAll(schemeColors);
        }
    }

    public static SchemeColor getSchemeColor(String key) {
        return SCHEME_COLORS.get(key);
    }

    public static int getDeviceWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDeviceHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    /** The height of the device's navigation bar, 0 where it has none. */
    public static int getNavigationHight(Activity activity) {
        // Looks up the platform dimension by name; getIdentifier returns 0 when the device defines
        // none.
        int id = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Takes the whole display's size (bars included) as the screen's, so that a full-screen
     * player measured after it fills the display.
     */
    public static void donoWhyButNeeded(Activity activity) {
        // Writes into the same DisplayMetrics object that getDeviceWidth and getDeviceHeight read,
        // which is how their later results change.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(activity.getResources().getDisplayMetrics());
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** Now, in seconds since the epoch: the time stamp that signs a request. */
    public static String epochtime() {
        // Integer division drops the milliseconds: 1700000000999 becomes "1700000000".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // BigInteger drops leading zero bytes, so %032x pads the result back to 32 hex digits.
            // A digest starting with byte 0x0a would otherwise lose its first "0".
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // MD5 is an algorithm every Java platform must provide, so this is not expected; it is
            // rethrown unchecked so that callers need no catch.
            throw new IllegalStateException(e);
        }
    }

    /** A position as the server keeps it, "HH:MM:SS", in milliseconds; 0 when it has none. */
    public static long parseTimeToMillis(String time) {
        long seconds = 0;
        if (time != null && !time.isEmpty()) {
            for (String part : time.split(":")) {
                // Each part multiplies the running total by 60. "01:02:03" gives (1*60+2)*60+3 =
                // 3723 seconds, returned as 3723000, and "02:03" reads as 123 seconds. A
                // non-numeric part throws NumberFormatException.
                seconds = seconds * 60 + Long.parseLong(part.trim());
            }
        }
        return seconds * 1000;
    }

    /** The text with its spaces trimmed and each run of them made one. */
    public static String removeExtraWhiteSpace(String text) {
        // "  a \t\n b " becomes "a b"; a null text throws.
        return text.trim().replaceAll("\\s+", " ");
    }

    /**
     * A failed call's error: the server's answer to a refused call, else the failure's own
     * message with code 0.
     */
    public static DataError getErrorMessage(Throwable throwable) {
        // Only an HTTP error that has a body is read. string() consumes that body, so it can be
        // read only once.
        if (throwable instanceof HttpException && ((HttpException) throwable).response().errorBody() != null) {
            try {
                DataError error = new Gson().fromJson(((HttpException) throwable).response().errorBody().string(), DataError.class);
                // A body that parses but carries no error object falls through to the built error
                // below.
                if (error != null && error.getError() != null) {
                    return error;
                }
            } catch (Exception e) {
                // Not the server's error form: told as the failure below.
            }
        }
        JsonObject detail = new JsonObject();
        // String.valueOf turns a missing message into the text "null" instead of a null field.
        detail.addProperty("message", String.valueOf(throwable.getMessage()));
        detail.addProperty("code", 0);
        JsonObject error = new JsonObject();
        error.add("error", detail);
        // Built as JSON and passed through Gson, so the result has the same shape as a server
        // error: {"error":{"message":...,"code":0}}.
        return new Gson().fromJson(error, DataError.class);
    }
}
