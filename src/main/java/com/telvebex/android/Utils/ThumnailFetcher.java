/*
 * Looks up an item's thumbnail for a layout key and returns its URL.
 */
package com.telvebex.android.Utils;

import com.telvebex.android.model.Thumbnail;
import com.telvebex.android.model.Thumbnails;

/**
 * Picks an item's image for the layout that shows it.
 */
public class ThumnailFetcher {

    /**
     * The URL of the thumbnail made for the layout (such as "t_16_9_big"), or null when the item
     * has none for it.
     */
    public static String fetchAppropriateThumbnail(Thumbnails thumbnails, String layoutKey) {
        // A null thumbnails object and a missing key both end in a null URL, which the adapters
        // pass straight to Picasso.
        Thumbnail thumbnail = thumbnails == null ? null : thumbnails.get(layoutKey);
        return thumbnail == null ? null : thumbnail.getUrl();
    }
}
