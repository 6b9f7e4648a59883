package com.telvebex.android.Utils;

/**
 * App-wide values shared between screens and the analytics senders.
 */
public class Constants {

    /**
     * Region and device id sent with every backend analytics event.
     */
    public static String REGION;
    public static String DEVICE_I;
}
