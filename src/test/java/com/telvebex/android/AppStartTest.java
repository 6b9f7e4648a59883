package com.telvebex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvebex.android.Utils.PreferenceHandler;
import com.telvebex.android.Utils.PreferenceHandlerForText;
import com.telvebex.stubserver.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(AppTestRunner.class)
public class AppStartTest {

    /**
     * The runner creates the Application before this field initializer runs, so onCreate has
     * already stored the device id and flags the tests read.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE);

    /**
     * An explicit intent carrying the launcher's action and category, so the splash receives the
     * same intent the home screen would send.
     */
    private static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.telvebex.android", SplashScreenActivity.class.getName());
    }

    @Test
    public void appStartsFromLauncherToMainScreenAndTabsRespond() {
        assertEquals(app, MyApplication.getInstance());
        String deviceId = prefs.getString("device_id", "");
        // The device id must be exactly 16 letters or digits; the empty default fails the match,
        // so this also proves onCreate stored one.
        assertTrue(deviceId.matches("[A-Za-z0-9]{16}"));
        assertTrue(prefs.getBoolean("first_installed", false));
        NotificationChannel channel = app.getSystemService(NotificationManager.class)
                .getNotificationChannel("telvebex_android_default");
        // getNotificationChannel returns null for an unregistered id, so a missing channel fails
        // here with a NullPointerException rather than an assertion.
        assertEquals(NotificationManager.IMPORTANCE_MAX, channel.getImportance());

        // A later start keeps the device id of the first one.
        app.onCreate();
        assertEquals(deviceId, prefs.getString("device_id", ""));

        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launcherIntent()).setup().get();
        // Each poll advances the clock by 2 s and asks whether the splash started an activity;
        // Waiting.until repeats until an intent comes back.
        Intent next = Waiting.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            return shadowOf(splash).getNextStartedActivity();
        });
        // The server returned a region, so the no-region view stays hidden.
        assertEquals(View.GONE, splash.mNoRegionUI.getVisibility());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The configuration call brought the app's texts and the region.
        assertEquals("Home", PreferenceHandlerForText.getHomeText(app));
        assertEquals("Please check your internet connection", PreferenceHandlerForText.getPleaseCheckYourInternetText(app));
        assertEquals("NG", PreferenceHandler.getRegion(app));

        // The main screen is built from the splash's own intent, so it carries whatever extras the
        // splash put on it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.navigation.isShown());
        TextView home = main.findViewById(R.id.mNavTxtHome);
        TextView shorts = main.findViewById(R.id.mNavTxtShorts);
        int active = app.getColor(R.color.nav_txt_active_color);
        int inactive = app.getColor(R.color.nav_txt_inactive_color);
        assertEquals("Shorts", shorts.getText().toString());
        assertEquals(active, home.getCurrentTextColor());

        // Tapping the movies tab marks it selected and colors the Shorts label active, so that tab
        // id and the "Shorts" label belong to the same tab.
        main.findViewById(R.id.home_movies).performClick();
        assertEquals(R.id.home_movies, main.selectedTabId);
        assertEquals(active, shorts.getCurrentTextColor());
        assertEquals(inactive, home.getCurrentTextColor());

        // The tap's page view reaches the analytics server with its fields set.
        JsonObject pageView = Waiting.until(() -> StandInServer.get().analyticsEvents().isEmpty() ? null
                : JsonParser.parseString(StandInServer.get().analyticsEvents().get(0)).getAsJsonObject());
        // Only the first recorded event is read, so the tab tap must be the test's first analytics
        // call; events are kept as raw JSON strings and parsed here.
        assertEquals("analytics/events", pageView.get("path").getAsString());
        JsonObject event = pageView.getAsJsonArray("dataLayer").get(0).getAsJsonObject();
        assertEquals("page_view", event.get("event_name").getAsString());
        assertEquals("shorts", event.get("page_name").getAsString());
        assertEquals(deviceId, event.get("u_id").getAsString());
        assertEquals("NG", event.get("country").getAsString());
        // event_time is a date and time to the second, with no zone or fractional seconds.
        assertTrue(event.get("event_time").getAsString().matches("\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}"));

        // Selecting from code restyles without going through the listener.
        main.setSelectedNavUI("HOME");
        // selectedTabId still holds R.id.home_movies, because selecting from code changes only the
        // labels' colors.
        assertEquals(active, home.getCurrentTextColor());
        assertEquals(inactive, shorts.getCurrentTextColor());
        assertEquals(R.id.home_movies, main.selectedTabId);
    }

    @Test
    public void splashWithoutRegionShowsNoRegionViewWhoseButtonCloses() {
        // An empty region from the server sends the splash to its no-region view instead of the
        // main screen.
        StandInServer.get().setRegion("");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launcherIntent()).setup().get();
        Waiting.until(() -> splash.mNoRegionUI.getVisibility() == View.VISIBLE);
        // Five more seconds of clock show that no delayed start of the main screen follows the
        // no-region view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(splash).getNextStartedActivity());

        // The negative button closes the app by finishing the splash.
        splash.popupNegetiveButton.performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void installReferrerIsStoredAsCampaignWithMissingKeysEmpty() {
        // The referrer is URL-encoded query text; "%20" decodes to the space in "spring sale".
        playStoreReferrer("utm_source=google&utm_medium=cpc&utm_campaign=spring%20sale");

        // Called directly, after the service binding below is registered; the referrer arrives
        // through the service connection, which idling the main looper delivers.
        app.setUpInstallReferers();
        shadowOf(Looper.getMainLooper()).idle();

        // The campaign is stored as a JSON string; keys with no matching parameter in the referrer
        // come out as empty strings rather than missing.
        JsonObject campaign = JsonParser.parseString(prefs.getString("referal_details", "")).getAsJsonObject();
        assertEquals("google", campaign.get("pkSource").getAsString());
        assertEquals("cpc", campaign.get("pkMedium").getAsString());
        assertEquals("spring sale", campaign.get("pkCampaign").getAsString());
        assertEquals("", campaign.get("pkContent").getAsString());
        assertEquals("", campaign.get("pkKwd").getAsString());
        assertEquals(false, campaign.get("isDataReceived").getAsBoolean());
    }

    /** A Play Store on the device whose install referrer service answers the given referrer. */
    private void playStoreReferrer(String referrer) {
        // The Play Store package is installed in Robolectric's package manager, since the install
        // referrer client looks for that package before it binds.
        PackageInfo vending = new PackageInfo();
        vending.packageName = "com.android.vending";
        vending.versionCode = 80837300;
        vending.applicationInfo = new ApplicationInfo();
        vending.applicationInfo.packageName = vending.packageName;
        shadowOf(app.getPackageManager()).installPackage(vending);

        ComponentName service = new ComponentName(vending.packageName,
                "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        Intent bind = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(service);
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.serviceInfo = new ServiceInfo();
        resolveInfo.serviceInfo.packageName = service.getPackageName();
        resolveInfo.serviceInfo.name = service.getClassName();
        // Resolving the bind intent to this service lets the client find it; the shadow then hands
        // the Stub below to the matching bindService call.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(bind, resolveInfo);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, service,
                new IGetInstallReferrerService.Stub() {
                    @Override
                    public Bundle c(Bundle request) {
                        Bundle details = new Bundle();
                        details.putString("install_referrer", referrer);
                        return details;
                    }
                });
    }
}
