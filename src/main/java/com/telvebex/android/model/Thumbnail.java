/*
 * Holds only the image url, which is null when the answer gives none.
 */
package com.telvebex.android.model;

/**
 * One thumbnail image.
 */
public class Thumbnail {

    private String url;

    public String getUrl() {
        return url;
    }
}
