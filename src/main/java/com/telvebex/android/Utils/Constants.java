package com.telvebex.android.Utils;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telvebex.android.model.CatalogListItem;
import com.telvebex.android.model.DataError;
import com.telvebex.android.model.PlayListItem;
import com.telvebex.android.model.SchemeColor;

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

    private static final Map<String, SchemeColor> SCHEME_COLORS = new HashMap<>();

    /**
     * The scheme colours the configuration names; rows of a home link take its colours.
     */
    public static void setSchemeColors(Map<String, SchemeColor> schemeColors) {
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

    /**
     * A failed call's error: the server's answer to a refused call, else the failure's own
     * message with code 0.
     */
    public static DataError getErrorMessage(Throwable throwable) {
        if (throwable instanceof HttpException && ((HttpException) throwable).response().errorBody() != null) {
            try {
                DataError error = new Gson().fromJson(((HttpException) throwable).response().errorBody().string(), DataError.class);
                if (error != null && error.getError() != null) {
                    return error;
                }
            } catch (Exception e) {
                // Not the server's error form: told as the failure below.
            }
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("message", String.valueOf(throwable.getMessage()));
        detail.addProperty("code", 0);
        JsonObject error = new JsonObject();
        error.add("error", detail);
        return new Gson().fromJson(error, DataError.class);
    }
}
