/*
 * Builds a signed request URL from a base URL, service id, protocol and auth token, fetches it
 * with OkHttp on a new background thread, parses the JSON with Gson and reports the outcome on the
 * Android main thread. getSmartUrls parses a SmartUrls object for the SmartUrlFetcherListener.
 * getVideoUrls parses a SmartUrlResponseV2 for the SmartUrlFetcherFinishListener over HTTP/1.1
 * only. Each listener field is read only when the outcome arrives, so a listener missing at that
 * moment hears nothing.
 */
package com.lansarex.ott.instaplaysdk.smarturl;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SmartUrlFetcher2 {

    /**
     * Sent as service_id. The three-argument constructor fixes it to "1".
     */
    private final String mServiceID;
    private final String mProtocol;
    private final String mAuthToken;
    private final String mSmartUrl;
    private ArrayList<GetVideoUrl> mVdeoUrls;
    private SmartUrlFetcherFinishListener mListener;
    /**
     * Written by getVideoUrls on the background thread. Because an IOException now throws, the
     * return below runs only after a body was read and parsed.
     */
    private SmartUrlResponseV2 mSmartUrlRes;
    private SmartUrlFetcherListener smartUrlFetcherListener;

    public SmartUrlFetcher2(String smartUrl, String protocol, String authToken) {
        mSmartUrl = smartUrl;
        mProtocol = protocol;
        mAuthToken = authToken;
        mServiceID = "1";
    }

    public SmartUrlFetcher2(String smartUrl, String protocol, String authToken, String serviceID) {
        mSmartUrl = smartUrl;
        mProtocol = protocol;
        mAuthToken = authToken;
        mServiceID = serviceID;
    }


    /**
     * An IOException is forwarded to onError.
     */
    public void getSmartUrls() {
        // Emits the base URL once. map makes the blocking call on a new thread, and observeOn
        // moves delivery, success or error, to the main thread.
        Observable.just(mSmartUrl)
                .map(new Func1<String, SmartUrls>() {
                    @Override
                    public SmartUrls call(String emp) {

                        SmartUrls videoUrl = null;

                        // A new client per call, with OkHttp's default protocols.
                        OkHttpClient client = new OkHttpClient();
                        String smartURL = getFinalURL(emp);
                        Request request = new Request.Builder()
                                .url(smartURL)
                                .build();
                        Response response = null;
                        try {
                            response = client.newCall(request).execute();
                            // The body is read in full, whatever the HTTP status, and handed to
                            // Gson.
                            String jsonResponse = response.body().string();
                            Type empType = new TypeToken<SmartUrls>() {
                            }.getType();
                            // A body that does not fit SmartUrls makes Gson throw an unchecked
                            // exception, which also ends in onError.
                            videoUrl = new Gson().fromJson(jsonResponse, empType);
                            Log.d("Success Response", "Response is::::" + jsonResponse);

                        } catch (IOException e) {
                            e.printStackTrace();
                            // The wrap is needed because Func1.call cannot throw a checked
                            // exception. Rx catches the RuntimeException and routes it to the
                            // error handler.
                            throw new RuntimeException(e);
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
                            Log.d("!!", "!Smart url is " + videoUrl1.getAdaptiveUrls().get(0).getPlaybackUrl());
                            smartUrlFetcherListener.onFinished(videoUrl1);

                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // Receives the RuntimeException that wraps an IOException, or a parse
                        // error, and passes it on as is. A listener wanting the IOException must
                        // call getCause.
                        e.printStackTrace();
                        Log.d("Inside GetVideoURL", "Response is****Failed");
                        if (smartUrlFetcherListener != null) {
                            smartUrlFetcherListener.onError(e);
                        }
                    }
                });
    }

    /**
     * Parses one SmartUrlResponseV2 object. An IOException is forwarded to onError.
     */
    public void getVideoUrls() {
        Observable.just(mSmartUrl)
                .map(new Func1<String, SmartUrlResponseV2>() {
                    @Override
                    public SmartUrlResponseV2 call(String emp) {
                        OkHttpClient client = new OkHttpClient();
                        // Restricts the client to HTTP/1.1, so HTTP/2 is never negotiated for this
                        // request, unlike in getSmartUrls.
                        client.setProtocols(Arrays.asList(Protocol.HTTP_1_1));
                        String smartURL = getFinalURL(emp);
                        Request request = new Request.Builder()
                                .url(smartURL)
                                .build();
                        Response response = null;
                        try {
                            response = client.newCall(request).execute();
                            String jsonResponse = response.body().string();
                            // The result is parsed through the class literal and kept in the field
                            // before being returned.
                            mSmartUrlRes = new Gson().fromJson(jsonResponse, SmartUrlResponseV2.class);
                        } catch (IOException e) {
                            e.printStackTrace();
                            throw new RuntimeException(e);
                        }
                        return mSmartUrlRes;
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<SmartUrlResponseV2>() {
                    @Override
                    public void call(final SmartUrlResponseV2 response) {
                        // A null listener at delivery time drops the response.
                        if (mListener != null) {
                            mListener.onFinished(response);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        e.printStackTrace();
                        Log.d("Inside GetVideoURL", "Response is****Failed");
                        // Gets the same wrapped IOException or parse error as described above for
                        // getSmartUrls.
                        if (mListener != null) {
                            mListener.onError(e);
                        }
                    }
                });
    }

    /**
     * For base B, service id 1 and protocol p, the unsigned part is
     * B?service_id=1&protocol=p&play_url=yes&us=. The value of us is the hex MD5 of the auth token
     * followed by that string, so the hash covers every other query value.
     */
    private String getFinalURL(String versionUrl) {
        String emp = versionUrl + "?service_id=" + mServiceID + "&protocol=" + mProtocol + "&play_url=yes&us=";
        return emp + md5(mAuthToken + emp);
    }

    /**
     * Returns the lowercase hex MD5 of the bytes in the platform default charset, 32 characters
     * long. It returns null for null input or when MD5 is unavailable.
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
                // Masking with 0xFF stops sign extension, so byte -1 becomes 255 and prints ff.
                String hexByte = Integer.toHexString(digestByte & 0xFF);
                // Pads to two digits, so byte 10 gives 0a and the output length stays fixed.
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
     * Each overload receives the results and errors of one call: this one of getVideoUrls, the
     * other of getSmartUrls.
     */
    public void setOnFinishListener(SmartUrlFetcherFinishListener listener) {
        mListener = listener;
    }

    /**
     * A bare null argument is ambiguous between the two overloads and needs a cast to compile.
     */
    public void setOnFinishListener(SmartUrlFetcherListener listener) {
        smartUrlFetcherListener = listener;
    }

    /**
     * Both methods run on the main thread. onError receives the throwable from the error handler
     * unchanged.
     */
    public interface SmartUrlFetcherFinishListener {
        void onFinished(SmartUrlResponseV2 response);
        void onError(Throwable e);
    }

    /**
     * Both methods run on the main thread. Errors arrive as they reach the error handler of
     * getSmartUrls.
     */
    public interface SmartUrlFetcherListener {
        void onFinished(SmartUrls smartUrls);
        void onError(Throwable e);
    }
}
