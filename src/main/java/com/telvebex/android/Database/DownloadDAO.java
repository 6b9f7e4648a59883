/*
 * Declares the data-access contract for stored download records of type DownloadDbScheme, with
 * observable LiveData reads, plain blocking reads, and several updates keyed by an id column.
 */
package com.telvebex.android.Database;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface DownloadDAO {
    void insert(DownloadDbScheme downloadDbScheme);

    void updateStatus(DownloadDbScheme downloadDbScheme);

    void deleteAll();

    int deleteDownloadDable(String id_column);

    LiveData<List<DownloadDbScheme>> getAllDownloads();

    /**
     * Returns a plain list instead of LiveData, so callers get a single snapshot and see no later
     * changes.
     */
    List<DownloadDbScheme> getAllNonLiveDownloads();

    LiveData<List<DownloadDbScheme>> getAllDownloadsForCategory(String contentType);

    DownloadDbScheme findByContentId(String content_id);

    void updateDownloadFailedStatus(boolean status_column, String id_column);

    /**
     * The arguments are positional and mostly booleans, so callers must pass the status, download,
     * pause, queued, deleted and live flags in exactly this order.
     */
    void updateMovieDownloadStatus(boolean status_column, boolean download_status_column, boolean pause_column,
                                   boolean queued_column, boolean deleted_column, int percent_column, boolean is_live_column, String id_column, String file_path_column);

    void updateProgress(boolean status_column, String id_column, int percent_column, String downloading_path_column, boolean downloading_column, boolean download_paused_column);
}
