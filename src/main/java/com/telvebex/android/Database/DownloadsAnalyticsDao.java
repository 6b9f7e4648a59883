/*
 * Declares the operations on stored download analytics rows: insert, delete by user id, look up
 * one item by content id, list all, and update a progress value given as a String for a user.
 */
package com.telvebex.android.Database;

import java.util.List;

public interface DownloadsAnalyticsDao {

    void insert(DownloadsAnalyticsScheme dataItem);

    int deleteDownloadDable(String userId);

    DownloadsAnalyticsScheme getAnalyticsItem(String contentId);

    List<DownloadsAnalyticsScheme> getAllDownloads();

    void updateProgress(String userId, String progress);

}
