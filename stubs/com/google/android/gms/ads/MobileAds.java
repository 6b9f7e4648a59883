package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for Google Mobile Ads (no served version has LoadAdError): only the members the app
 * calls. An ad service is not rebuilt: initialisation completes at once, and every ad request
 * fails with "no fill", as a service with nothing to serve answers.
 */
public final class MobileAds {

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The status object is empty, so unlike the SDK's it has no adapter statuses to read.
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus() {
        }));
    }
}
