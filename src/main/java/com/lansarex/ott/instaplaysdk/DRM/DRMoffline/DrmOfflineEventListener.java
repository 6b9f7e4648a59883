/*
 * Callbacks for offline download events, fired by DrmDownloadService's manager listener. The
 * complete and failed methods receive the request ID and its data bytes.
 */
package com.lansarex.ott.instaplaysdk.DRM.DRMoffline;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.scheduler.Requirements;

public interface DrmOfflineEventListener {

    public void onDownloadComplete(String contentUri, byte[] contentData);
    public void onDownloadFailed(String contentUri, byte[] contentData);
    public void onDownloadChanged(Download download);
    public void onDownloadRemoved(Download download);
    public void onRequirementsStateChanged(Requirements requirements, int requirementsNotMetFlags);
    public void onIdle();
}
