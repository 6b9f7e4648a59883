package com.telvebex.android.Utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telvebex.android.model.DataError;

import retrofit2.HttpException;

/**
 * App-wide values shared between screens and the analytics senders.
 */
public class Constants {

    /**
     * Region and device id sent with every backend analytics event.
     */
    public static String REGION;
    public static String DEVICE_I;

    /**
     * A failed call's error: the server's answer to a refused call, else the failure's own
     * message with code 0.
     */
    public static DataError getErrorMessage(Throwable throwable) {
        if (throwable instanceof HttpException && ((HttpException) throwable).response().errorBody() != null) {
            try {
                DataError error = new Gson().fromJson(((HttpException) throwable).response().errorBody().string(), DataError.class);
                if (error != null && error.getError() != null) {
                    return error;
                }
            } catch (Exception e) {
                // Not the server's error form: told as the failure below.
            }
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("message", String.valueOf(throwable.getMessage()));
        detail.addProperty("code", 0);
        JsonObject error = new JsonObject();
        error.add("error", detail);
        return new Gson().fromJson(error, DataError.class);
    }
}
