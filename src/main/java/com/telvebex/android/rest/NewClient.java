/*
 * Builds the analytics client. The base URL is read from the system property once, in the
 * constructor, so setting the property later affects only clients built afterwards, and
 * BuildConfig.ADS_URL is used when the property is absent. Each client gets its own OkHttpClient.
 */
package com.telvebex.android.rest;

import com.telvebex.android.BuildConfig;

import okhttp3.OkHttpClient;

/**
 * Retrofit client of the analytics backend. Its base URL is the setting "telvebex.ads_url",
 * BuildConfig.ADS_URL by default.
 */
public class NewClient {

    public static final String ADS_URL_SETTING = "telvebex.ads_url";

    private final AnalyticsService liveApiInterface;

    public NewClient() {
        liveApiInterface = RestClient.create(System.getProperty(ADS_URL_SETTING, BuildConfig.ADS_URL),
                AnalyticsService.class, new OkHttpClient());
    }

    public AnalyticsService getLiveApiInterface() {
        return liveApiInterface;
    }
}
