/*
 * One stored search: its text and when it was saved, in milliseconds since the epoch.
 */
package com.telvebex.android.Database;

/**
 * A row of recent_search: one search text and when it was last searched.
 */
public class RecentSearch {

    private String data;
    private long timeStamp;

    /**
     * Package-private, for RecentSearchDao_Impl, which builds rows read back from the table.
     */
    RecentSearch() {
    }

    /**
     * Stamps the current time, so each new save of a search carries a newer stamp and getAll lists
     * it first.
     */
    public RecentSearch(String data) {
        this.data = data;
        this.timeStamp = System.currentTimeMillis();
    }

    public String getData() {
        return data;
    }

    void setData(String data) {
        this.data = data;
    }

    long getTimeStamp() {
        return timeStamp;
    }

    void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
