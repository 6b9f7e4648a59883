/*
 * Sends Android log calls through one static debug switch, putting a fixed prefix before every tag
 * so the SDK's messages can be filtered together.
 */
package com.lansarex.ott.instaplaysdk;

import android.util.Log;

public class L {
    private static final String tagPrefix = "Insta~";
    /**
     * Starts as false, so every method here prints nothing until a caller sets this to true.
     */
    public static Boolean isDebug = false;
    public static void e(String tag, String msg) {
        if (isDebug)
        Log.e( tagPrefix + tag, msg);
    }

    public static void d(String tag, String msg) {
        if (isDebug)
            Log.d(tagPrefix + tag, msg);
    }

    public static void i(String tag, String msg) {
        if (isDebug)
            Log.i(tagPrefix + tag, msg);
    }

    /**
     * The overloads without a tag log under the bare prefix as their whole tag.
     */
    public static void e(String msg) {
        if (isDebug)
            Log.e(tagPrefix, msg);
    }

    public static void d(String msg) {
        if (isDebug)
            Log.d(tagPrefix, msg);
    }

    public static void i(String msg) {
        if (isDebug)
            Log.i(tagPrefix, msg);
    }
}
