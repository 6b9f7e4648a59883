/*
 * Read-only: each getter returns null for a size that is missing, and nothing here falls back to
 * another size.
 */
package com.telvebex.android.model;

/**
 * The 9:16 thumbnails of a short, by size.
 */
public class VerticalThumbnails {

    private Thumbnail xl_image_9_16;
    private Thumbnail large_9_16;
    private Thumbnail medium_9_16;
    private Thumbnail small_9_16;

    public Thumbnail getXl_image_9_16() {
        return xl_image_9_16;
    }

    public Thumbnail getLarge_9_16() {
        return large_9_16;
    }

    public Thumbnail getMedium_9_16() {
        return medium_9_16;
    }

    public Thumbnail getSmall_9_16() {
        return small_9_16;
    }
}
