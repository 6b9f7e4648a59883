/*
 * Builds the ApiService the screens call through. An OkHttp interceptor rewrites every outgoing
 * URL to carry the app language, and create wires Retrofit with that client, Gson bodies and
 * RxJava 1 adapters. The base URL comes from a JVM system property, with the build's value as
 * fallback, and is read once at construction, so one RestClient keeps its base URL for life.
 */
package com.telvebex.android.rest;

import android.content.Context;

import com.telvebex.android.BuildConfig;
import com.telvebex.android.MyApplication;
import com.telvebex.android.Utils.PreferenceHandler;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of the app's server. Its base URL is the setting "telvebex.base_url",
 * BuildConfig.BASE_URL by default; each call asks in the app's language (query "language").
 */
public class RestClient {

    public static final String BASE_URL_SETTING = "telvebex.base_url";

    private final ApiService apiService;

    public RestClient(Context context) {
        // Every call carries the app's language, which the server's answers follow.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            // The language is read on every request rather than once, so a language change shows
            // on the next call without a new client; addQueryParameter appends, so a request that
            // already has a language parameter carries two.
            HttpUrl url = chain.request().url().newBuilder()
                    .addQueryParameter("language", PreferenceHandler.getAppLanguage(MyApplication.getInstance())).build();
            return chain.proceed(chain.request().newBuilder().url(url).build());
        }).build();
        // The service is built once here and handed out by getApiService, so all calls made
        // through one RestClient share this client and its interceptor.
        apiService = create(baseUrl(), ApiService.class, client);
    }

    public static String baseUrl() {
        // A property set after a RestClient is built has no effect on it; Retrofit rejects a base
        // URL whose path does not end in a slash.
        return System.getProperty(BASE_URL_SETTING, BuildConfig.BASE_URL);
    }

    /**
     * A Retrofit service with Gson bodies and RxJava 1 Observables.
     */
    static <T> T create(String baseUrl, Class<T> service, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(service);
    }

    public ApiService getApiService() {
        return apiService;
    }
}
