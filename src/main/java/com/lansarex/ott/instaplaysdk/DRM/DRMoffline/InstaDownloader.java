/*
 * Exposes the app-facing offline download API as a lazily created singleton; most calls are
 * forwarded to the InstaDrmDownloadHelper singleton, so both share one download manager, listener
 * set and settings. initialize must run first with the application context. It hands that context
 * to the helper and makes the helper build its download manager and tracker, which startDownload,
 * getDownloadDetailFor, getAllDownloads and getCurrentDownloads rely on. startDownload maps the
 * content URI to a MIME-type string, asks the helper to queue the download, then starts fetching
 * the licence for the same URI.
 */
package com.lansarex.ott.instaplaysdk.DRM.DRMoffline;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.offline.DownloadCursor;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.scheduler.Requirements;
import com.google.android.exoplayer2.util.Util;
import com.lansarex.ott.instaplaysdk.DRM.DrmDownloadNotificationHelper;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Offline Downloader in InstaPlay
 *
 */
public class InstaDownloader {

    private static final String TAG = "InstaDownloader";
    /**
     * Created on the first getInstance call and never reset, so every caller shares one instance.
     */
    private static InstaDownloader sSoleInstance;
    /**
     * Holds the helper's manager, captured during initialize.
     */
    private DownloadManager mDownloadManager;
    Context mAppContext;

    public static final String DOWNLOAD_NOTIFICATION_CHANNEL_ID = "download_channel";

    private InstaDownloader() {

    }

    public static InstaDownloader getInstance() {
        if (sSoleInstance == null) {
            sSoleInstance = new InstaDownloader();
        }
        return sSoleInstance;
    }

    /**
     *
     * @param ctx Application Context
     */
    public void initialize(Context ctx){
        // The context must be stored in the helper before getDownloadManager runs, because the
        // helper builds its database, cache folder and manager from it.
        mAppContext = ctx;
        InstaDrmDownloadHelper.getInstance().setApplicationContext(mAppContext);
        getDownloadManager();
    }

    /**
     *
     * @param downloadNotificationHelper downloadNotificationHelper
     */
    public void setDownloadNotificationHelper(DrmDownloadNotificationHelper downloadNotificationHelper){
        InstaDrmDownloadHelper.getInstance().setDownloadNotificationHelper(downloadNotificationHelper);
    }

    /**
     *
     * @param listener listener
     */
    public void addDrmDownloadListener(DrmOfflineEventListener listener){
        InstaDrmDownloadHelper.getInstance().addDrmDownloadListener(listener);
    }

    /**
     *
     * @param context Application Context
     * @param contentUri contentUri
     * @param licenseUrl licenseUrl
     * @param bandwidth bandwidth
     * @param drmSchemeUuid drmSchemeUuid
     */
    public static void startDownload(Context context, String id, Uri contentUri, String licenseUrl, int bandwidth, byte[] drmSchemeUuid) {
        // Content type is inferred from the URI, e.g. a path ending in .m3u8 gives C.TYPE_HLS,
        // which maps to MimeTypes.APPLICATION_M3U8.
        int contentType = Util.inferContentType(contentUri);
        String type = "";
        switch (contentType) {
            case C.TYPE_DASH:
                type = MimeTypes.APPLICATION_MPD;
                break;
            case C.TYPE_SS:
                type = MimeTypes.APPLICATION_SS;
                break;
            case C.TYPE_HLS:
                type = MimeTypes.APPLICATION_M3U8;
                break;
            // The value 4 maps to the string "progressive"; any content type not listed keeps type
            // at its initial value.
            case 4:
                type = "progressive";
                break;
        }

        // The helper skips queuing when this id is already completed, but the licence fetch on the
        // next line runs either way.
        InstaDrmDownloadHelper.getInstance().AddDownload(context, id, type, contentUri, bandwidth, drmSchemeUuid);
        downloadLicenseUrl(contentUri, licenseUrl, null);
    }

    /**
     *
     * @param licenseUrl licenseUrl
     * @param headers headers
     */
    public static void downloadLicenseUrl(Uri mVideoUri, String licenseUrl, Map<String, String> headers) {
        // Runs a DownloadLicenseKeys task with the URI as a string and the licence URL, and
        // returns without waiting for it.
        new DownloadLicenseKeys().execute(String.valueOf(mVideoUri), licenseUrl);
    }

    private void getDownloadManager() {
        mDownloadManager = InstaDrmDownloadHelper.getInstance().getDownloadManager();
    }

    /**
     *
     * @param states states
     * @return DownloadCursor cursor
     * @throws IOException exception
     */
    public DownloadCursor getAllDownloads(int... states) throws IOException {
        // The returned cursor reads the download index and must be closed by the caller; an index
        // read failure surfaces as IOException.
        return InstaDrmDownloadHelper.getInstance().getAllDownloads(states);
    }

    /**
     *
     * @param id Asset id
     * @return Download
     * @throws IOException exception
     */
    public Download getDownloadDetailFor(String id) throws IOException {
        // Returns null when the index has no record for this id.
        return InstaDrmDownloadHelper.getInstance().getDownloadDetailFor(id);
    }

    //Download API
    public void pauseAllDownloads() {
        InstaDrmDownloadHelper.getInstance().pauseAllDownloads();
    }

    /**
     *
     * @param id Asset id
     */
    public void stopDownload(String id) {
        // Sets stop reason 1 on this id through the download service; resumeStoppedDownload clears
        // it again.
        InstaDrmDownloadHelper.getInstance().stopDownload(id);
    }

    /**
     *
     * @param id Asset id
     */
    public void resumeStoppedDownload(String id) {
        InstaDrmDownloadHelper.getInstance().resumeStoppedDownload(id);
    }

    public void stopAllDownloads() {
        InstaDrmDownloadHelper.getInstance().stopAllDownloads();
    }

    public void clearStopDownloads() {
        InstaDrmDownloadHelper.getInstance().clearStopDownloads();
    }

    public void resumeAllDownloads() {
        InstaDrmDownloadHelper.getInstance().resumeAllDownloads();
    }

    /**
     *
     * @param reqrmnts download requirements
     */
    public void setRequirements(Requirements reqrmnts) {
        // Sent to the download service; getNotMetRequirements later reports which of these
        // requirements are currently unmet.
        InstaDrmDownloadHelper.getInstance().setDownloadSettings(reqrmnts);
    }

    public int getNotMetRequirements(){
        return InstaDrmDownloadHelper.getInstance().getDownloadSettings();
    }

    /**
     * removes the downloads for given asset id
     * @param id asset id
     */
    public void deleteDownload(String id) {
        InstaDrmDownloadHelper.getInstance().deleteDownload(id);
    }

    /**
     * removes all the downloads
     */
    public void deleteAllDownloads() {
        InstaDrmDownloadHelper.getInstance().deleteAllDownloads();
        // Besides removing every download, this wipes the whole preferences file, including the
        // entries the helper keeps per content URI.
        InstaDrmDownloadHelper.getInstance().clearSharedPreferences();
    }

    /**
     *
     * @param maxParallelDownloads parallelDownloads
     */
    public void setMaxParallelDownloads(int maxParallelDownloads) {
        // Has no effect if the helper's manager has not been built yet, i.e. before initialize.
        InstaDrmDownloadHelper.getInstance().setMaxParallelDownloads(maxParallelDownloads);
    }

    /**
     *
     * @param minRetryCount minRetryCount
     */
    public void setMinRetryCount(int minRetryCount) {
        InstaDrmDownloadHelper.getInstance().setMinRetryCount(minRetryCount);
    }

    public int getMinRetryCount(){
        return InstaDrmDownloadHelper.getInstance().getMinRetryCount();
    }

    public int getMaxParallelDownloads(){
        return InstaDrmDownloadHelper.getInstance().getMaxParallelDownloads();
    }

    /**
     * Percent is truncated to an int, so 42.9 percent is reported as 42.
     */
    public int getCurrentProgress(String assetId) {
        return InstaDrmDownloadHelper.getInstance().getCurrentProgress(assetId);
    }

    public List<Download> getCurrentDownloads() throws IOException {
        return InstaDrmDownloadHelper.getInstance().getCurrentDownloads();
    }

}
