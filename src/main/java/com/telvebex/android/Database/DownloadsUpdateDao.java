/*
 * Declares the operations on download playback rows, each keyed by content id: insert, delete,
 * find one, and list all.
 */
package com.telvebex.android.Database;

import java.util.List;

public interface DownloadsUpdateDao {

    void insert(DownloadsUpdatesScheme dataItem);

    int deleteDownloadDable(String contentId);

    DownloadsUpdatesScheme findByContentId(String contentId);


    List<DownloadsUpdatesScheme> getAllDownloads();

}
