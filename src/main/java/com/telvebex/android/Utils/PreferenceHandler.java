/*
 * Reads and writes the app's state in one private SharedPreferences file: install flag, device and
 * push ids, the signed-in user and their plan, the chosen profile, and device settings. setUser
 * and setProfile write the keys that clearUser removes, so the three lists must stay in step.
 * isLoggedIn follows session_id, and reportHeartBeat sends it as the auth token. Missing string
 * keys read as "", which callers treat as "none".
 */
package com.telvebex.android.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.telvebex.android.model.CampaignData;
import com.telvebex.android.model.Profile;
import com.telvebex.android.model.User;
import com.telvebex.android.model.UserPlan;

/**
 * Shared preference values of the app's state: install, device, user and region.
 */
public class PreferenceHandler {

    public static final String APP_PREFERENCES = "APP_PREFERENCES";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
    }

    private static void putString(Context context, String key, String value) {
        // commit writes to disk on the calling thread before returning; its success flag is
        // ignored.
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
        // A null campaign is stored as the text "null".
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

    // The signed-in user: kept by the account screens, read by the others.

    public static boolean isLoggedIn(Context context) {
        // Only an empty session counts as signed out; the user id is not checked.
        return !getSessionId(context).isEmpty();
    }

    /**
     * Keeps the user's session (when the answer has one), id, names, parental control and plan:
     * the user state is "subscribed" with an active plan, else "registered".
     */
    public static void setUser(Context context, User user) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        // An answer without a session keeps the stored one, so a profile refresh does not sign the
        // user out.
        if (user.getSessionId() != null) {
            editor.putString("session_id", user.getSessionId());
        }
        // Only the first current active plan is looked at. A missing plans object, a missing list
        // or an empty list all mean no plan.
        UserPlan plan = user.getPlans() == null || user.getPlans().getCurrent_active_plans() == null
                || user.getPlans().getCurrent_active_plans().isEmpty() ? null : user.getPlans().getCurrent_active_plans().get(0);
        // Note that user_period stores the plan id. A null string value removes its key, so a null
        // first name later reads back as "".
        editor.putString("user_id", user.getId())
                .putString("first_name", user.getFirstName())
                .putString("last_name", user.getLastName())
                .putBoolean("parental_control", user.isParentalControl())
                .putString("user_state", plan == null ? "registered" : "subscribed")
                .putString("user_plan_type", plan == null ? "" : plan.getPlan_title())
                .putString("user_period", plan == null ? "" : plan.getPlan_id())
                .commit();
    }

    /** Forgets the signed-in user and the profile chosen. */
    public static void clearUser(Context context) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        // Device id, push token, region, language, notification and quality settings are not
        // removed, so they outlive sign-out.
        for (String key : new String[]{"session_id", "user_id", "first_name", "last_name", "parental_control",
                "user_state", "user_plan_type", "user_period", "profile_id", "kids_profile"}) {
            editor.remove(key);
        }
        editor.commit();
    }

    public static String getFirstName(Context context) {
        return getPreferences(context).getString("first_name", "");
    }

    public static String getLastName(Context context) {
        return getPreferences(context).getString("last_name", "");
    }

    public static boolean isParentalControlOn(Context context) {
        return getPreferences(context).getBoolean("parental_control", false);
    }

    /** The profile watching now; a kids profile sees kids' content only. */
    public static void setProfile(Context context, Profile profile) {
        // The profile must not be null.
        getPreferences(context).edit().putString("profile_id", profile.getId())
                .putBoolean("kids_profile", profile.isKids()).commit();
    }

    public static String getProfileId(Context context) {
        return getPreferences(context).getString("profile_id", "");
    }

    public static boolean isKidsProfileActive(Context context) {
        return getPreferences(context).getBoolean("kids_profile", false);
    }

    // Settings kept on the device.

    public static boolean getNotificationEnabled(Context context) {
        // Notifications default to on until the user turns them off.
        return getPreferences(context).getBoolean("notification_enabled", true);
    }

    public static void setNotificationEnabled(Context context, boolean enabled) {
        getPreferences(context).edit().putBoolean("notification_enabled", enabled).commit();
    }

    /** The id the next completed-download notification takes; each takes its own. */
    public static int getNotificationID(Context context) {
        // Starts at 100 until a value has been stored.
        return getPreferences(context).getInt("notification_id", 100);
    }

    /**
     * The id comes before the context here, unlike the other setters.
     */
    public static void setNotificationID(int notificationId, Context context) {
        getPreferences(context).edit().putInt("notification_id", notificationId).commit();
    }

    /** The app's language: "en" or "ha". */
    public static String getAppLanguage(Context context) {
        return getPreferences(context).getString("app_language", "en");
    }

    public static void setAppLanguage(Context context, String language) {
        putString(context, "app_language", language);
    }

    /** The streaming quality chosen in the settings: "high", "medium" or "low". */
    public static String getStreamingQuality(Context context) {
        return getPreferences(context).getString("streaming_quality", "high");
    }

    public static void setStreamingQuality(Context context, String quality) {
        putString(context, "streaming_quality", quality);
    }
}
