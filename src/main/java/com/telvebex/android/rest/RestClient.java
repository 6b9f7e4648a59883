package com.telvebex.android.rest;

import android.content.Context;

import com.telvebex.android.BuildConfig;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of the app's server. Its base URL is the setting "telvebex.base_url",
 * BuildConfig.BASE_URL by default.
 */
public class RestClient {

    public static final String BASE_URL_SETTING = "telvebex.base_url";

    private final ApiService apiService;

    public RestClient(Context context) {
        apiService = create(baseUrl(), ApiService.class);
    }

    public static String baseUrl() {
        return System.getProperty(BASE_URL_SETTING, BuildConfig.BASE_URL);
    }

    /**
     * A Retrofit service with Gson bodies and RxJava 1 Observables.
     */
    static <T> T create(String baseUrl, Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(service);
    }

    public ApiService getApiService() {
        return apiService;
    }
}
