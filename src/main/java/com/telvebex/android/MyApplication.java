/*
 * Sets up process-wide services when the app process starts: messaging, the offline downloader,
 * tracking, and WebEngage push with lifecycle callbacks. The FCM token arrives asynchronously and
 * is passed to WebEngage and saved in preferences. On the first launch only, it reads the install
 * referrer, saves the campaign data, and creates a random device ID. It then copies the device ID
 * and region into static Constants fields. Other code reaches the object through getInstance(),
 * which returns null until onCreate has run.
 */
package com.telvebex.android;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;
import android.os.Build;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.Log;
import android.webkit.WebView;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.telvebex.android.Utils.Constants;
import com.telvebex.android.Utils.Helper;
import com.telvebex.android.Utils.PreferenceHandler;
import com.telvebex.android.model.CampaignData;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.kochava.tracker.Tracker;
import com.lansarex.ott.instaplaysdk.DRM.DRMoffline.InstaDownloader;
import com.webengage.sdk.android.WebEngage;
import com.webengage.sdk.android.WebEngageActivityLifeCycleCallbacks;
import com.webengage.sdk.android.WebEngageConfig;

import java.util.Map;

public class MyApplication extends Application {

    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Assigned in onCreate; getInstance() returns null until then.
     */
    private static MyApplication instance;
    /**
     * Built in onCreate, but a connection is opened only when setUpInstallReferers runs on the
     * first launch.
     */
    InstallReferrerClient referrerClient;

    @Override
    public void onCreate() {
        super.onCreate();

        FirebaseMessaging.getInstance().setAutoInitEnabled(true);

        InstaDownloader.getInstance().initialize(this);
        // initializing KochavaTracker.
        Tracker.getInstance().startWithAppGuid(getApplicationContext(), "KOCHAVA_APP_GUID_PLACEHOLDER");

        // Configure WebEngage
        WebEngageConfig webEngageConfig = new WebEngageConfig.Builder()
                .setWebEngageKey("WEBENGAGE_KEY_PLACEHOLDER")
                .setDebugMode(BuildConfig.DEBUG)
                .setPushSmallIcon(R.drawable.ic_telvebex_navbar_logo)
                .setPushLargeIcon(R.drawable.ic_telvebex_navbar_logo)
                .setPushAccentColor(Color.parseColor("#212529"))
                .build();
        // Registered at app creation, so WebEngage sees the lifecycle of every activity from the
        // first one on.
        registerActivityLifecycleCallbacks(new WebEngageActivityLifeCycleCallbacks(this, webEngageConfig));
        WebEngage.get().user().setDevicePushOptIn(true);
        // The token arrives asynchronously. If getResult throws, the exception is printed and no
        // push registration ID is set or token stored.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        try {
                            String token = task.getResult();
                            WebEngage.get().setRegistrationID(token);
                            PreferenceHandler.setFCMToken(MyApplication.this, token);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        // Building the client opens no connection; startConnection in setUpInstallReferers does
        // that.
        referrerClient = InstallReferrerClient.newBuilder(this).build();

        // Set after the SDK setup above, so getInstance() returns null if called while those calls
        // run.
        instance = this;

        setUpNotificationCahnnel();

        // Remote debugging of WebView content is on only in debug builds; DEBUG is false in this
        // build.
        WebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG);
        // getProcessName() exists only from API 28, so older devices skip the suffix step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName();
            // The main process keeps the default WebView directory. A secondary process must set
            // its own suffix before it first uses WebView, because two processes cannot share one
            // data directory.
            if (!"com.telvebex.android".equals(processName)) {
                // Secondary processes need their own WebView data directory.
                WebView.setDataDirectorySuffix(processName);
            }
        }

        // The flag is set in the same pass, so this block runs once per install unless app data is
        // cleared. The referrer lookup is async and is not retried if it fails.
        if (!PreferenceHandler.getFirstInstalled(this)) {
            setUpInstallReferers();
            PreferenceHandler.setDeviceId(this, Helper.randomAlphaNumeric(16));
            PreferenceHandler.setFirstInstalled(this, true);
        }
        // The analytics events carry these two.
        Constants.DEVICE_I = PreferenceHandler.getDeviceId(this);
        // This runs after the first-install block, so on a first launch DEVICE_I already holds the
        // ID just generated.
        Constants.REGION = PreferenceHandler.getRegion(this);

    }

    /**
     * Reads the default shared preferences and returns false when the key has never been written.
     */
    private Boolean isTrackingLimited() {
        return PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean("pref_tracking_disable", false);
    }


    /**
     * Results arrive in the listener callback, not on return. Campaign data is saved only when the
     * OK response yields a referrer that the Helper parses into a non-null map.
     */
    public void setUpInstallReferers() {
        if (referrerClient != null) {
            referrerClient.startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    switch (responseCode) {
                        case InstallReferrerClient.InstallReferrerResponse.OK:
                            // Connection established.

                            Log.e("just smallupdate", "onInstallReferrer_service_okay: ");

                            try {
                                // This is a call across processes to the Play service, so it can
                                // throw RemoteException; it is caught below.
                                ReferrerDetails response = referrerClient.getInstallReferrer();
                                String referrerUrl = response.getInstallReferrer();

                                // Any missing utm key becomes an empty string. For a map holding
                                // only utm_source "x", the saved campaign has source "x" and empty
                                // medium, content, campaign and keyword.
                                if (Helper.getReferalThingsData(referrerUrl) != null) {
                                    Map<String, String> referal = Helper.getReferalThingsData(referrerUrl);
                                    CampaignData mCampaignData = new CampaignData();
                                    if (referal.get("utm_source") != null) {
                                        mCampaignData.setPkSource(referal.get("utm_source"));
                                    } else {
                                        mCampaignData.setPkSource("");
                                    }

                                    if (referal.get("utm_medium") != null) {
                                        mCampaignData.setPkMedium(referal.get("utm_medium"));
                                    } else {
                                        mCampaignData.setPkMedium("");
                                    }

                                    if (referal.get("utm_content") != null) {
                                        mCampaignData.setPkContent(referal.get("utm_content"));
                                    } else {
                                        mCampaignData.setPkContent("");
                                    }

                                    if (referal.get("utm_campaign") != null) {
                                        mCampaignData.setPkCampaign(referal.get("utm_campaign"));
                                    } else {
                                        mCampaignData.setPkCampaign("");
                                    }

                                    if (referal.get("utm_term") != null) {
                                        // utm_term is stored as the keyword field.
                                        mCampaignData.setPkKwd(referal.get("utm_term"));
                                    } else {
                                        mCampaignData.setPkKwd("");
                                    }

                                    // Every newly saved campaign starts with this flag false.
                                    mCampaignData.setIsDataReceived(false);
                                    PreferenceHandler.setReferalDetails(MyApplication.this, mCampaignData);
                                }


                            } catch (RemoteException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                // On any other failure, such as a bad referrer string, the trace
                                // is printed and nothing is stored.
                                e.printStackTrace();
                            }
                            break;
                        // The non-OK codes only log; no campaign data is written for them.
                        case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                            Log.e("just smallupdate", "onInstallReferrer_future_not Supported: ");
                            // API not available on the current Play Store app.
                            break;
                        case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                            // Connection couldn't be established.
                            Log.e("just smallupdate", "onInstallReferrer_service_unavaliable: ");
                            break;
                        case InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR:
                            Log.e("just smallupdate", "onInstallReferrer_developer error: ");
                            break;

                    }
                }

                // A lost connection is left unhandled, and no reconnect is attempted.
                @Override
                public void onInstallReferrerServiceDisconnected() {

                }
            });
        }
    }

    /**
     * Channels exist only from API 26. Calling createNotificationChannel again with the same ID
     * does not reset the importance the user chose, so running this on every start is harmless.
     */
    private void setUpNotificationCahnnel() {
        // Create channel to show notifications.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "telvebex_android_default";
            String channelName = "default";
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_MAX);
            channel.setDescription("Notifications regarding streamco");
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * Created on the first call and reused after that.
     */
    public FirebaseAnalytics getFirebaseInstance() {
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        }
        return mFirebaseAnalytics;
    }

    public static MyApplication getInstance() {
        return instance;
    }
}
