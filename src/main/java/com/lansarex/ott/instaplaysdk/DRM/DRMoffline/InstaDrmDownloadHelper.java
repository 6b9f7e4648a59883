/*
 * Builds and owns, as a lazily created singleton, an ExoPlayer offline stack: a database provider,
 * a SimpleCache in a downloads folder, a DownloadManager and a DownloadTracker. Each of these is
 * created on first use from the application context given to setApplicationContext. The manager
 * downloads from HTTP through the cache, while buildDataSourceFactory gives readers a read-only
 * view of that same cache. Queries such as isDownloaded and getDownloadDetailFor read the
 * manager's index directly and need it built first; control actions are sent as intents to
 * DrmDownloadService, which applies them. It also keeps the listener set and a SharedPreferences
 * file holding per-URI licence entries.
 */
package com.lansarex.ott.instaplaysdk.DRM.DRMoffline;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.offline.ActionFileUpgradeUtil;
import com.google.android.exoplayer2.offline.DefaultDownloadIndex;
import com.google.android.exoplayer2.offline.DefaultDownloaderFactory;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadCursor;
import com.google.android.exoplayer2.offline.DownloadIndex;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.Requirements;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Log;
import com.lansarex.ott.instaplaysdk.DRM.DrmDownloadNotificationHelper;
import com.lansarex.ott.instaplaysdk.L;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * helper methods for Drm-Offline
 *
 */
public class InstaDrmDownloadHelper {

    // Files
    public static final String EMPTY = "";
    public static final String KEY_OFFLINE_OFFSET_ID = "key_offline_offset_id";
    private static final String TAG = "DemoApplication";
    /**
     * Legacy action files in the download directory; initDownloadManager migrates both into the
     * download index.
     */
    private static final String DOWNLOAD_ACTION_FILE = "actions";
    private static final String DOWNLOAD_TRACKER_ACTION_FILE = "tracked_actions";
    private static final String DOWNLOAD_CONTENT_DIRECTORY = "downloads";
    public static final String DEMO_PREF = "demo_pref";
    // Download Manager
    private static DownloadManager downloadManager;
    protected String userAgent = "InstaPlayer";
    private DownloadTracker downloadTracker;
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * constructed instance.
     */
    private static volatile InstaDrmDownloadHelper sSoleInstance;
    private Cache downloadCache;
    private File downloadDirectory;
    private DatabaseProvider databaseProvider;
    private Context mApplicationContext;

    private DrmDownloadNotificationHelper downloadNotificationHelper;

    /**
     * Duplicate listeners are ignored, and iterating the set stays valid while listeners are added
     * concurrently.
     */
    private CopyOnWriteArraySet<DrmOfflineEventListener> mEventListener = new CopyOnWriteArraySet<>();

    public static final String DOWNLOAD_NOTIFICATION_CHANNEL_ID = "download_channel";
    /**
     * Static and mutable: passing a null notification helper sets it to 0, and nothing shown sets
     * it back to 1.
     */
    public static int FOREGROUND_NOTIFICATION_ID = 1;

    private InstaDrmDownloadHelper() {
        // A second construction attempt throws once the singleton exists.
        if (sSoleInstance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
    }

    public static InstaDrmDownloadHelper getInstance() {
        if (sSoleInstance == null) {
            synchronized (InstaDrmDownloadHelper.class) {
                if (sSoleInstance == null) {
                    sSoleInstance = new InstaDrmDownloadHelper();
                }
            }

        }
        return sSoleInstance;

    }

    public void setApplicationContext(Context context) {
        mApplicationContext = context;
    }



    public DataSource.Factory buildDataSourceFactory() {
        // Reads go to the download cache first; misses fall through to a DefaultDataSourceFactory
        // wrapping the HTTP factory.
        return buildReadOnlyCacheDataSource(new DefaultDataSourceFactory(mApplicationContext, buildHttpDataSourceFactory()), getDownloadCache());
    }

    public HttpDataSource.Factory buildHttpDataSourceFactory() {
        return new DefaultHttpDataSourceFactory(userAgent);
    }

    public boolean useExtensionRenderers() {
        return false;
    }

    public RenderersFactory buildRenderersFactory(boolean preferExtensionRenderers) {
        // useExtensionRenderers always returns false, so the mode is always
        // EXTENSION_RENDERER_MODE_OFF whatever preferExtensionRenderers is.
        @DefaultRenderersFactory.ExtensionRendererMode
        int extensionRendererMode =
                useExtensionRenderers()
                        ? (preferExtensionRenderers
                        ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
                        : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)
                        : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF;
        return new DefaultRenderersFactory(/* context= */ mApplicationContext)
                .setExtensionRendererMode(extensionRendererMode);
    }

    public DrmDownloadNotificationHelper getDownloadNotificationHelper() {
        return downloadNotificationHelper;
    }

    public void setDownloadNotificationHelper(DrmDownloadNotificationHelper downloadNotificationHelper){
        // A null argument keeps any helper set earlier and only zeroes the foreground notification
        // id.
        if(downloadNotificationHelper != null){
            this.downloadNotificationHelper = downloadNotificationHelper;
        }else{
            FOREGROUND_NOTIFICATION_ID = 0;
        }
    }

    public DownloadManager getDownloadManager() {
        // Each call makes sure the manager exists; initDownloadManager is synchronized, so
        // concurrent first calls build it only once.
        initDownloadManager();
        return downloadManager;
    }

    public DownloadTracker getDownloadTracker() {
        initDownloadManager();
        return downloadTracker;
    }

    /**
     * SimpleCache allows only one instance per folder, so it is created once and reused;
     * NoOpCacheEvictor never evicts, keeping downloaded media until it is removed.
     */
    protected synchronized Cache getDownloadCache() {
        if (downloadCache == null) {
            File downloadFolder = new File(getDownloadDirectory(), DOWNLOAD_CONTENT_DIRECTORY);

            downloadCache = new SimpleCache(downloadFolder, new NoOpCacheEvictor(), getDatabaseProvider());
        }
        return downloadCache;
    }

    private synchronized void initDownloadManager() {
        // downloadManager is static, so once built it is reused for the life of the process.
        if (downloadManager == null) {
            DefaultDownloadIndex downloadIndex = new DefaultDownloadIndex(getDatabaseProvider());
            // Legacy files are migrated before the manager reads the index; entries from the
            // tracker file are added as completed, those from the action file are not.
            upgradeActionFile(DOWNLOAD_ACTION_FILE, downloadIndex, /* addNewDownloadsAsCompleted= */ false);
            upgradeActionFile(
                    DOWNLOAD_TRACKER_ACTION_FILE, downloadIndex, /* addNewDownloadsAsCompleted= */ true);

            // Downloaders fetch from HTTP with this user agent and write into the download cache.
            CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory()
                    .setCache(getDownloadCache()).setUpstreamDataSourceFactory(buildHttpDataSourceFactory());
            downloadManager =
                    new DownloadManager(
                            mApplicationContext,
                            downloadIndex,
                            new DefaultDownloaderFactory(cacheDataSourceFactory));

            // The tracker gets the read-only cache factory, not the writing one used by the
            // downloaders.
            downloadTracker = new DownloadTracker(mApplicationContext, buildDataSourceFactory(), downloadManager);
        }
    }

    private void upgradeActionFile(String fileName, DefaultDownloadIndex downloadIndex, boolean addNewDownloadsAsCompleted) {
        try {
            // With deleteOnFailure true a file that cannot be upgraded is deleted; an IOException
            // is only logged, so startup continues with whatever the index already holds.
            ActionFileUpgradeUtil.upgradeAndDelete(new File(getDownloadDirectory(), fileName),
                    /* downloadIdProvider= */ null, downloadIndex, /* deleteOnFailure= */ true,
                    addNewDownloadsAsCompleted);
        } catch (IOException e) {
            Log.e(TAG, "Failed to upgrade action file: " + fileName, e);
        }
    }

    /**
     * Needs mApplicationContext to be set; in the shown code it is reached only from the
     * synchronized cache and manager builders.
     */
    private DatabaseProvider getDatabaseProvider() {
        if (databaseProvider == null) {
            databaseProvider = new ExoDatabaseProvider(mApplicationContext);
        }
        return databaseProvider;
    }

    // Internal methods.
    private File getDownloadDirectory() {
        if (downloadDirectory == null) {
            // External app storage can be unavailable, in which case getExternalFilesDir returns
            // null and the internal files directory is used instead.
            downloadDirectory = mApplicationContext.getExternalFilesDir(null);
            if (downloadDirectory == null) {
                downloadDirectory = mApplicationContext.getFilesDir();
            }
        }
        return downloadDirectory;
    }

    protected static CacheDataSourceFactory buildReadOnlyCacheDataSource(DataSource.Factory upstreamFactory, Cache cache) {
        // With no cache write sink, reads never add to the cache; FLAG_IGNORE_CACHE_ON_ERROR sends
        // reads to upstream when the cache fails.
        return new CacheDataSourceFactory(cache, upstreamFactory,
                new FileDataSource.Factory(), /* cacheWriteDataSinkFactory= */
                null, CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR, /* eventListener= */ null);
    }

    public SharedPreferences getSharedPreferences() {
        return mApplicationContext.getSharedPreferences(DEMO_PREF, Context.MODE_PRIVATE);
    }

    public void clearSharedPreferences() {
        SharedPreferences sharedPreferences = mApplicationContext.getSharedPreferences(DEMO_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.clear();
        // apply writes asynchronously, so the change is visible in memory at once but may reach
        // disk later.
        edit.apply();
    }

    public void clearSharedPreferences(String key) {
        SharedPreferences sharedPreferences = mApplicationContext.getSharedPreferences(DEMO_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // Removes a single entry; deleteDownload passes the download's content URI as the key.
        edit.remove(key);
        edit.apply();
    }

    public boolean isDownloaded(String assetId) {
        // Throws NullPointerException if the manager was never built; only an IOException from the
        // index is caught.
        DownloadIndex downloadIndex = Assertions.checkNotNull(downloadManager).getDownloadIndex();
        try (DownloadCursor downloadCursor = downloadIndex.getDownloads()) {
            while (downloadCursor.moveToNext()) {
                Download download = downloadCursor.getDownload();
                // Only a completed record counts, so an id that is queued, downloading or failed
                // returns false.
                if (download.request.id.equals(assetId) && (download.state == Download.STATE_COMPLETED)) {
                    L.d("isDownloaded:~ " + assetId, " True");
                    return true;
                }
            }
        } catch (IOException e) {
            // An index read failure is reported as not downloaded.
            e.printStackTrace();
        }
        return false;
    }

    public boolean isDownloaded(Uri assetUri) {
        DownloadIndex downloadIndex = Assertions.checkNotNull(downloadManager).getDownloadIndex();
        try (DownloadCursor downloadCursor = downloadIndex.getDownloads()) {
            while (downloadCursor.moveToNext()) {
                Download download = downloadCursor.getDownload();
                // Same scan as the id version, matching on URI equality instead.
                if (download.request.uri.equals(assetUri) && (download.state == Download.STATE_COMPLETED)) {
                    L.d("isDownloaded:~ " + assetUri, " True");
                    return true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    public CopyOnWriteArraySet<DrmOfflineEventListener> getListeners() {
        L.i("getListeners");
        if (mEventListener != null) {
            // Returns the live set, so changes the caller makes affect later notifications.
            return mEventListener;
        }
        return null;
    }

    public void addDrmDownloadListener(DrmOfflineEventListener drmEventListener) {
        if (mEventListener != null) {
            mEventListener.add(drmEventListener);
        }
        L.i("addDrmDownloadListener");
    }


    //DownloadActions
    public void pauseAllDownloads() {
        // The final false starts the service without requiring foreground mode; the other actions
        // below pass the same flag.
        DownloadService.sendPauseDownloads(mApplicationContext, DrmDownloadService.class, false);
    }

    public void stopDownload(String assetId) {
        // Stop reason 1 halts this download without removing it; resumeStoppedDownload sets
        // STOP_REASON_NONE to let it continue.
        DownloadService.sendSetStopReason(mApplicationContext, DrmDownloadService.class, assetId, 1, false);
    }

    public void resumeStoppedDownload(String assetId) {
        DownloadService.sendSetStopReason(mApplicationContext, DrmDownloadService.class, assetId, Download.STOP_REASON_NONE, false);
    }

    public void stopAllDownloads() {
        // A null id applies the stop reason to every download.
        DownloadService.sendSetStopReason(mApplicationContext, DrmDownloadService.class, null, 1, false);
    }

    public void clearStopDownloads() {
        DownloadService.sendSetStopReason(mApplicationContext, DrmDownloadService.class, null, Download.STOP_REASON_NONE, false);
    }

    public void resumeAllDownloads() {
        DownloadService.sendResumeDownloads(mApplicationContext, DrmDownloadService.class, false);
    }

    public void setDownloadSettings(Requirements requirements) {
        DownloadService.sendSetRequirements(mApplicationContext, DrmDownloadService.class, requirements, false);
    }

    public int getDownloadSettings() {
        // Returns the bit flags of requirements not currently met, and 0 when no manager exists
        // yet.
        if (downloadManager != null)
            return downloadManager.getNotMetRequirements();
        else
            return 0;
    }

    public void deleteDownload(String assetId) {
        DownloadService.sendRemoveDownload(mApplicationContext, DrmDownloadService.class, assetId, false);
        // The offline licence is stored under the download's content URI, so that entry is dropped
        // along with the download.
        try {
            // getDownloadDetailFor throws NullPointerException, not IOException, if the manager
            // was never built.
            Download download = getDownloadDetailFor(assetId);
            if (download != null) {
                getInstance().clearSharedPreferences(download.request.uri.toString());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void deleteAllDownloads() {
        // Does not touch the preferences file; InstaDownloader.deleteAllDownloads clears it
        // separately.
        DownloadService.sendRemoveAllDownloads(mApplicationContext, DrmDownloadService.class, false);
    }

    public void setMaxParallelDownloads(int maxParallelDownloads) {
        // Silently ignored until the manager has been built, and likewise for setMinRetryCount.
        if (downloadManager != null)
            downloadManager.setMaxParallelDownloads(maxParallelDownloads);
    }

    public void setMinRetryCount(int minRetryCount) {
        if (downloadManager != null)
            downloadManager.setMinRetryCount(minRetryCount);
    }

    public int getMaxParallelDownloads() {
        // Falls back to 3 parallel downloads and, below, 5 retries when no manager exists.
        return downloadManager != null ? downloadManager.getMaxParallelDownloads() : 3;
    }

    public int getMinRetryCount() {
        return downloadManager != null ? downloadManager.getMinRetryCount() : 5;
    }

    /**
     * Averages the percent of every current download with this id, e.g. one matching download at
     * 37.6 percent gives 37; an unset percent still counts but adds 0.
     */
    public int getCurrentProgress(String assetId) {
        float percent = 0f;
        float finalPercent = 0f;
        int counter = 0;
        if (downloadManager != null) {
            List<Download> downloads = downloadManager.getCurrentDownloads();
            for (int i = 0; i < downloads.size(); i++) {
                Download download = downloads.get(i);
                if (download.request.id.equals(assetId)) {
                    if (download.getPercentDownloaded() != C.PERCENTAGE_UNSET) {
                        percent += download.getPercentDownloaded();
                    }
                    counter++;
                }
            }
            // With no match counter is 0, so 0f/0 yields NaN, which the int cast turns into 0.
            finalPercent = percent / counter;
        }
        return (int) finalPercent;
    }

    public Download getDownloadDetailFor(String assetId) throws IOException {
        // Returns null when the index holds no record for this id.
        return Assertions.checkNotNull(downloadManager).getDownloadIndex().getDownload(assetId);
    }

    public DownloadCursor getAllDownloads(int... states) throws IOException {
        // The caller must close the returned cursor.
        return Assertions.checkNotNull(downloadManager).getDownloadIndex().getDownloads(states);
    }

    public List<Download> getCurrentDownloads() throws IOException {
        return Assertions.checkNotNull(downloadManager).getCurrentDownloads();
    }

    public void AddDownload(Context context, String id, String type, Uri uri, int bandwidth, byte[] drmSchemeUuid) {
        // Already-completed ids are skipped; downloadTracker is only set once the manager has been
        // built, so this needs initialization first.
        if (!isDownloaded(id)) {
            downloadTracker.getDownloadTracks(context, id, type, uri, bandwidth, drmSchemeUuid);
        }
    }

    public void AddDownloadWithTracks(Context context, DownloadRequest downloadRequest) {
        // Queues a ready-made request with the download service.
        DownloadService.sendAddDownload(context, DrmDownloadService.class, downloadRequest, false);
    }

}
