package com.telvebex.android.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.telvebex.android.model.CampaignData;

/**
 * Shared preference values of the app's state: install, device, user and region.
 */
public class PreferenceHandler {

    public static final String APP_PREFERENCES = "APP_PREFERENCES";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
    }

    private static void putString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).commit();
    }

    public static boolean getFirstInstalled(Context context) {
        return getPreferences(context).getBoolean("first_installed", false);
    }

    public static void setFirstInstalled(Context context, boolean firstInstalled) {
        getPreferences(context).edit().putBoolean("first_installed", firstInstalled).commit();
    }

    public static void setDeviceId(Context context, String deviceId) {
        putString(context, "device_id", deviceId);
    }

    public static String getDeviceId(Context context) {
        return getPreferences(context).getString("device_id", "");
    }

    /**
     * Stored as JSON under "referal_details".
     */
    public static void setReferalDetails(Context context, CampaignData campaignData) {
        putString(context, "referal_details", new Gson().toJson(campaignData));
    }

    public static String getFCMToken(Context context) {
        return getPreferences(context).getString("fcm_token", "");
    }

    public static void setFCMToken(Context context, String token) {
        putString(context, "fcm_token", token);
    }

    /**
     * The signed-in user's session; it identifies the user to the server.
     */
    public static String getSessionId(Context context) {
        return getPreferences(context).getString("session_id", "");
    }

    /**
     * A user is signed in while the app holds their session.
     */
    public static boolean isLoggedIn(Context context) {
        return !getSessionId(context).isEmpty();
    }

    public static String getUserId(Context context) {
        return getPreferences(context).getString("user_id", "");
    }

    public static String getUserState(Context context) {
        return getPreferences(context).getString("user_state", "");
    }

    public static String getUserPeriod(Context context) {
        return getPreferences(context).getString("user_period", "");
    }

    public static String getUserPlanType(Context context) {
        return getPreferences(context).getString("user_plan_type", "");
    }

    public static String getRegion(Context context) {
        return getPreferences(context).getString("region", "");
    }

    public static void setRegion(Context context, String region) {
        putString(context, "region", region);
    }
}
