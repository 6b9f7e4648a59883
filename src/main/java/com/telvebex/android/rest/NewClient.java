package com.telvebex.android.rest;

import com.telvebex.android.BuildConfig;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of the analytics backend. Its base URL is the setting "telvebex.ads_url",
 * BuildConfig.ADS_URL by default.
 */
public class NewClient {

    public static final String ADS_URL_SETTING = "telvebex.ads_url";

    private final AnalyticsService liveApiInterface;

    public NewClient() {
        liveApiInterface = new Retrofit.Builder()
                .baseUrl(System.getProperty(ADS_URL_SETTING, BuildConfig.ADS_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(AnalyticsService.class);
    }

    public AnalyticsService getLiveApiInterface() {
        return liveApiInterface;
    }
}
