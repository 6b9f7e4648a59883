/*
 * Builds a signed request URL from a base URL, service id, protocol and auth token, fetches it
 * with OkHttp on a new background thread, parses the JSON with Gson and hands the result to a
 * listener on the Android main thread. getSmartUrls parses one SmartUrls object for the
 * SmartUrlFetcherListener, and getVideoUrls parses a list of GetVideoUrl for the
 * SmartUrlFetcherFinishListener. Each listener field is read only when the result arrives, so a
 * listener that is missing at that moment misses it. An IOException becomes a null or earlier
 * result, and an unchecked throw reaches an error handler that only logs.
 */
package com.lansarex.ott.instaplaysdk.smarturl;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SmartUrlFetcher {

    /**
     * Sent as service_id. The three-argument constructor fixes it to "1".
     */
    private final String mServiceID;
    private final String mProtocol;
    private final String mAuthToken;
    private final String mSmartUrl;
    /**
     * Written on the background thread by getVideoUrls and kept between calls.
     */
    private ArrayList<GetVideoUrl> mVdeoUrls;
    private SmartUrlFetcherFinishListener mListener;
    private SmartUrlFetcherListener smartUrlFetcherListener;

    public SmartUrlFetcher(String smartUrl, String protocol, String authToken) {
        mSmartUrl = smartUrl;
        mProtocol = protocol;
        mAuthToken = authToken;
        mServiceID = "1";
    }

    public SmartUrlFetcher(String smartUrl, String protocol, String authToken, String serviceID) {
        mSmartUrl = smartUrl;
        mProtocol = protocol;
        mAuthToken = authToken;
        mServiceID = serviceID;
    }


    /**
     * Emits the base URL once. map does the blocking HTTP call, subscribeOn moves it to a new
     * thread, and observeOn delivers the parsed value to the main thread.
     */
    public void getSmartUrls() {
        Observable.just(mSmartUrl)
                .map(new Func1<String, SmartUrls>() {
                    @Override
                    public SmartUrls call(String emp) {

                        SmartUrls videoUrl = null;

                        // A new client per call, so no connection state is shared between
                        // requests.
                        OkHttpClient client = new OkHttpClient();
                        String smartURL = getFinalURL(emp);
                        Request request = new Request.Builder()
                                .url(smartURL)
                                .build();
                        Response response = null;
                        try {
                            response = client.newCall(request).execute();
                            // The body is read in full, whatever the HTTP status, and passed to
                            // Gson.
                            String jsonResponse = response.body().string();
                            Type empType = new TypeToken<SmartUrls>() {
                            }.getType();
                            // A body that does not fit SmartUrls makes Gson throw an unchecked
                            // exception, which skips this catch and reaches the error handler
                            // below.
                            videoUrl = new Gson().fromJson(jsonResponse, empType);
                            Log.d("Success Response", "Response is::::" + jsonResponse);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return videoUrl;
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<SmartUrls>() {
                    @Override
                    public void call(final SmartUrls videoUrl1) {
                        // With no listener set at delivery time, the result is dropped.
                        if (smartUrlFetcherListener != null) {
                            // This logs the first adaptive URL only when the response has one.
                            // The error handler below does not see a throw from this point.
                            if (videoUrl1 != null && videoUrl1.getAdaptiveUrls() != null
                                    && !videoUrl1.getAdaptiveUrls().isEmpty()) {
                                Log.d("!!","!Smart url is "+videoUrl1.getAdaptiveUrls().get(0).getPlaybackUrl());
                            }
                            smartUrlFetcherListener.onFinished(videoUrl1);

                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // Reached by unchecked throws from map, such as parse errors. It only
                        // logs, so neither listener hears of the failure.
                        e.printStackTrace();
                        Log.d("Inside GetVideoURL", "Response is****Failed");
                    }
                });
    }

    /**
     * Same pipeline as getSmartUrls, but the body is a JSON array parsed into a list.
     */
    public void getVideoUrls() {
        Observable.just(mSmartUrl)
                .map(new Func1<String, ArrayList<GetVideoUrl>>() {
                    @Override
                    public ArrayList<GetVideoUrl> call(String emp) {
                        OkHttpClient client = new OkHttpClient();
                        String smartURL = getFinalURL(emp);
                        Request request = new Request.Builder()
                                .url(smartURL)
                                .build();
                        Response response = null;
                        Log.d("HI","!request "+request);
                        Log.d("HI","!Request "+request.httpUrl());
                        Log.d("HI","!Request "+request.url());
                        Log.d("HI","!Request "+request.urlString());
                        try {
                            response = client.newCall(request).execute();
                            String jsonResponse = response.body().string();
                            // A TypeToken is needed because the list's element type is erased at
                            // runtime, and a plain class literal would lose GetVideoUrl.
                            Type empType = new TypeToken<ArrayList<GetVideoUrl>>() {
                            }.getType();
                            // Stored in the field rather than a local, so after an IOException the
                            // return below yields the list from an earlier call, or null if none
                            // succeeded.
                            mVdeoUrls = new Gson().fromJson(jsonResponse, empType);
                            Log.d("Success Response", "Response is::::" + jsonResponse);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return mVdeoUrls;
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ArrayList<GetVideoUrl>>() {
                    @Override
                    public void call(final ArrayList<GetVideoUrl> videoUrl1) {
                        // A null listener at delivery time drops the list.
                        if (mListener != null) {
                            mListener.onFinished(videoUrl1);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        e.printStackTrace();
                        Log.d("Inside GetVideoURL", "Response is****Failed");
                    }
                });
    }

    /**
     * For base B, service id 1 and protocol p, the unsigned part is
     * B?service_id=1&protocol=p&play_url=yes&us=. The value of us is then the hex MD5 of the auth
     * token followed by that same string, so the hash covers every query value except itself.
     */
    private String getFinalURL(String versionUrl) {
        String emp = versionUrl + "?service_id=" + mServiceID + "&protocol=" + mProtocol + "&play_url=yes&us=";
        return emp + md5(mAuthToken + emp);
    }

    /**
     * Returns the lowercase hex MD5 of the string's bytes in the platform default charset, which
     * is 32 characters for the 16-byte digest. It returns null if the input is null or MD5 is
     * unavailable.
     */
    private String md5(String input) {
        if (input == null) {
            return null;
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(input.getBytes());
            byte[] digest = md.digest();
            StringBuilder hex = new StringBuilder();

            for (byte digestByte : digest) {
                // Masking with 0xFF stops sign extension, so byte -1 becomes 255 and prints ff
                // rather than ffffffff.
                String hexByte = Integer.toHexString(digestByte & 0xFF);
                // Pads single digits, so byte 10 gives 0a and every byte takes exactly two
                // characters.
                while (hexByte.length() < 2)
                    hexByte = "0" + hexByte;

                hex.append(hexByte);
            }
            return hex.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The two overloads differ only by listener type, so passing a bare null is ambiguous and
     * needs a cast to compile.
     */
    public void setOnFinishListener(SmartUrlFetcherFinishListener listener) {
        mListener = listener;
    }

    public void setOnFinishListener(SmartUrlFetcherListener listener) {
        smartUrlFetcherListener = listener;
    }

    /**
     * Called on the main thread with the parsed list, which can be null.
     */
    public interface SmartUrlFetcherFinishListener {
        void onFinished(ArrayList<GetVideoUrl> parsedResponse);
    }

    /**
     * Called on the main thread. The object is null after an IOException.
     */
    public interface SmartUrlFetcherListener {
        void onFinished(SmartUrls smartUrls);
    }
}
