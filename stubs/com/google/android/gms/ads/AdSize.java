package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' banner size (not served here): width and height in dp. */
public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
