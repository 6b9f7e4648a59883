/*
 * Holder for one resume point of a downloaded item: contentId and catalogId identify it, and
 * lastPlayedPosition says where playback stopped. The position is a String, so a caller converts
 * it to a number itself; all fields are null until set.
 */
package com.telvebex.android.Database;

/**
 * A row of download_update_table: where playback of a download stopped while offline, in
 * milliseconds, one row per content.
 */
public class DownloadsUpdatesScheme {

    private String contentId;
    private String catalogId;
    private String lastPlayedPosition;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public String getLastPlayedPosition() {
        return lastPlayedPosition;
    }

    public void setLastPlayedPosition(String lastPlayedPosition) {
        this.lastPlayedPosition = lastPlayedPosition;
    }
}
