/*
 * Coordinates background downloads between screens and DownloadService through one shared instance
 * that keeps an in-memory cache of PendingDownloadTable records keyed by content id, backed by
 * rows in the database. setupDownload saves and caches a record before a service is started, and
 * startPendingDownloads restarts stored, uncanceled records in queue order after the app restarts.
 * The service reports back through onDownloadProgress, which updates and saves the cached record
 * and forwards the report to the listeners attached to that record. Pause, cancel and progress
 * requests go to the service as Messages on its UI handler. mContext, set by setContext or
 * setupDownload, is used by every database call that takes no context, so one of those must run
 * first.
 */
package com.lansarex.ott.instaplaysdk.instaplaydownload;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * DownloadSupervisor tracks multiple pending downloads for instances of the main Activity, across all app restarts. This is required
 * as only Service instances in Android can run reliably in background anyway, and we have to use intent based communication only.
 * This class starts background services and listens to downlaod data. The consumers for this class could might be several activities
 * & fragments. The listeners can be added (and removed) at runtime.
 *
 *
 */

public class DownloadSupervisor implements DownloadService.AppDownloadProgressListener {

    /**
     * The only instance, since the constructor is private, so the cache below is shared by every
     * caller.
     */
    public static final DownloadSupervisor INSTANCE = new DownloadSupervisor();
    private static final String TAG = "DownloadSupervisor";
    /**
     * Context for every database and preference call made without a context argument; it stays
     * null until setContext or setupDownload runs.
     */
    Context mContext;
    /**
     * Holds only records started or resumed in this process; entries are removed on cancel or
     * completion. Listeners live only on these cached objects, never on records read back from the
     * database.
     */
    private Map<String, PendingDownloadTable> pdtCache = new HashMap<String, PendingDownloadTable>();

//非严格单例模式
    private DownloadSupervisor() {

    }

    //call this in your apps main activity (or) the one which came after app was restarted

    /**
     * 按下载队列顺序重新启动未缓存的下载，已取消的下载则删除文件和记录
     *
     * @param activity
     */

    public void startPendingDownloads(Context activity) {
        // Rows come back in queue order, so services restart in the order the downloads were first
        // queued.
        List<PendingDownloadTable> pendingDownloads = PendingDownloadTable.getTableByDownloadQueueOrdinal(activity);

        if (pendingDownloads != null) {
            for (PendingDownloadTable pdt : pendingDownloads) {
                PendingDownloadTable pendingDownloadTable = pdtCache.get(pdt.getContentId());
                // A cached record was already started in this process and is not started again;
                // canceled records are handled in the branch below.
                if (pendingDownloadTable == null && !pdt.getCanceled()) {
                    // The record is cached and its start count raised before the service starts,
                    // so the service's first report finds it in onDownloadProgress.
                    setupDownload(activity, pdt, pdt.getContentAdaptiveUrl(), pdt.getDeviceFilepath());

                    // The extras carry what the service needs to resume, and the content id is the
                    // key it reports back with.
                    Intent msgIntent = new Intent(activity.getApplicationContext(), DownloadService.class);
                    msgIntent.putExtra("contentId", pdt.getContentId());
                    msgIntent.putExtra("adaptiveUrl", pdt.getContentAdaptiveUrl());
                    msgIntent.putExtra("deviceFilepath", pdt.getDeviceFilepath());
                    msgIntent.putExtra(Key.PAYLOAD, pdt.getPayload());
                    msgIntent.putExtra("customHeader", pdt.mCustomHeader);
                    activity.getApplicationContext().startService(msgIntent);
                } else if (pdt.getCanceled()) {
                    // A canceled record leaves nothing behind: the partial file and then the row
                    // are removed.
                    DownloadFileLock.deleteDeviceFile(pdt.getDeviceFilepath());
                    PendingDownloadTable.delete(pdt, mContext);
                }
            }
        }
    }

    /**
     * 清除下载队列数据
     * @param activity
     */
    public void clearPendingDownloads(Context activity) {
        // Deletes every queued record and its file whatever their state; any exception ends the
        // loop early and is only printed.
        try {
            List<PendingDownloadTable> pendingDownloads = PendingDownloadTable.getTableByDownloadQueueOrdinal(activity);

            if (pendingDownloads != null) {
                for (PendingDownloadTable pdt : pendingDownloads) {
                    DownloadFileLock.deleteDeviceFile(pdt.getDeviceFilepath());
                    PendingDownloadTable.delete(pdt, mContext);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置上下文参数
     * @param context
     */

    public void setContext(Context context) {
        this.mContext=context;
    }

    /**
     * 保存下载记录到下载队列表并放入缓存
     * @param context
     * @param episode
     * @param contentAdaptiveUrl
     * @param deviceFilepath
     */


    public void setupDownload(Context context,PendingDownloadTable episode,String contentAdaptiveUrl,String deviceFilepath) {

        // Kept so that later calls without a context can still reach the database.
        mContext = context;
        PendingDownloadTable pdtNew=null;
        // Reuses the cached or stored record, so starting the same content again updates one row
        // instead of adding another; getPdt throws if more than one row exists.
        PendingDownloadTable pdtCached = getPdt(episode.getContentId());

        if (pdtCached == null) {
            pdtCached = new PendingDownloadTable();
        }

        pdtNew = pdtCached;
        // A started or resumed download reports to whoever starts it, who then writes its state
        // alone.
        pdtNew.getListeners().clear();

        pdtNew.setContentId(episode.getContentId());
        pdtNew.setTitle(episode.getTitle());
        pdtNew.setDeviceFilepath(deviceFilepath);
        pdtNew.setContentAdaptiveUrl(contentAdaptiveUrl);
        // Counts starts not yet matched by a FINISHED report; onDownloadProgress decrements it and
        // removes the record when it reaches zero.
        pdtNew.setTimesStarted(pdtNew.getTimesStarted()+1);
        // A started or resumed download is in progress from here on, before the service's first
        // report reaches this thread.
        pdtNew.setState(DownloadProgress.PROGRESS.toString());

        /**
         * 设置了下载的队列顺序
         */
        if (pdtNew.getTimesStarted() == 1) {
            // Only the first start takes a queue slot: one past the last row's ordinal, or 1 on an
            // empty table, so a last ordinal of 4 gives 5. Later restarts keep their place.
            PendingDownloadTable pt = PendingDownloadTable.lastByDownloadQueueOrdinal(context);
            pdtNew.setDownloadQueueOrdinal((pt != null) ? (pt.getDownloadQueueOrdinal() + 1) : 1);
        }

        // Saved before caching, so the row survives if the process dies straight after.
        PendingDownloadTable.saveData(pdtNew, context);
        pdtCache.put(pdtNew.getContentId(), pdtNew);
    }

    /**
     * Called once the total size is known; content ids with no record are ignored.
     */
    public void setContentLength(String contentId, Long contentLength) {

        PendingDownloadTable pdtNew = getPdt(contentId);
        if (pdtNew == null) {
            return ;
        }
        pdtNew.setState(DownloadProgress.PROGRESS.toString());
        pdtNew.setContentLength(contentLength);
        PendingDownloadTable.saveData(pdtNew, mContext);
    }



    /**
     * True whenever a record exists in the cache or the database, whatever its state, including
     * paused ones.
     */
    public boolean isDownloading(String contentId) {
        return (getPdt(contentId)) != null;
    }

    public PendingDownloadTable getPendingTableDetails(String contentId) {
        return getPdt(contentId);
    }

    /**
     * True if the table holds any record at all, cached or not.
     */
    public boolean isPendingDownload() {
        return (getPdt()) != null;
    }

    public void addDownloadProgressListener(String contentId, DownloadService.DownloadProgressListener progressListener) {
        // Listeners attach only to cached records, so one given for a download not started in this
        // process is dropped silently; duplicates are ignored too.
        PendingDownloadTable pdtNew = pdtCache.get(contentId);
        if (pdtNew == null || pdtNew.getListeners().contains(progressListener)) return;
        pdtNew.getListeners().add(progressListener);
    }

    public void removeDownloadProgressListener(String contentId, DownloadService.DownloadProgressListener progressListener) {
        pauseDownloadProgressListener(contentId, progressListener);
    }

    /**
     * Only detaches the listener; the download itself keeps running.
     */
    public void pauseDownloadProgressListener(String contentId, DownloadService.DownloadProgressListener progressListener) {
        PendingDownloadTable pdtNew = pdtCache.get(contentId);
        if (pdtNew == null) return;
        List<DownloadService.DownloadProgressListener> listeners = pdtNew.getListeners();
        if ((listeners == null) || (listeners.isEmpty())) return;
        listeners.remove(progressListener);
    }

    /**
     * Asking for progress straight after adding lets the new listener get the current figures
     * without waiting for the next service report.
     */
    public void resumeDownloadProgressListener(String contentId, DownloadService.DownloadProgressListener progressListener) {

        addDownloadProgressListener(contentId, progressListener);
        getDownloadProgress(contentId); // add listener and get the current progress message, both handled together
    }

    private void getDownloadProgress(String contentId) {

        // No request is sent when the service exposes no handler.
        Handler handler = DownloadService.getUICommunicationHandler();
        if (handler != null) {
            Message msg1 = handler.obtainMessage(DownloadService.GET_DOWNLOAD_PROGRESS, contentId);
            handler.sendMessage(msg1);
        }
    }

    /**
     * Only asks the service to pause; the resulting state arrives later through
     * onDownloadProgress.
     */
    public void pauseDownload(String contentId){
        Handler handler = DownloadService.getUICommunicationHandler();
        if (handler != null) {
            Message msg1 = handler.obtainMessage(DownloadService.NOTIFY_PAUSE, contentId);
            handler.sendMessage(msg1);
        }
    }

    public String getCurrentDownloadState(String contentId) {

        // Gives the stored state name, such as PROGRESS, or null when no record exists.
        PendingDownloadTable pendingDownloadTable =getPdt(contentId);

        if (pendingDownloadTable != null) {
            return pendingDownloadTable.getState();
        } else {
            return null;
        }
    }

    //to be called from the service using callback, need to publish progress back to listener if listener is consuming a download.
    //this is an async call, so content id is the answer.
    @Override
    public void onDownloadProgress(String contentId, DownloadProgress progress, long contentLength, long curProgress, String extra, String payload, String filePath) {

        // Reports for content not cached in this process are dropped: nothing is saved and no
        // listener is called.
        PendingDownloadTable pdtNew = pdtCache.get(contentId);
        if (pdtNew == null) return;
        // A missing payload or path is filled from the record so listeners get the stored values.
        if (payload == null) payload = pdtNew.getPayload();
        if (filePath == null) filePath = pdtNew.getDeviceFilepath();

        // State and progress are saved before any listener runs; a progress of zero or less keeps
        // the last stored value.
        pdtNew.setState(progress.toString());
        if (curProgress > 0) pdtNew.setProgress(curProgress);
        // same as setting, (only) now we also need to update the table row
        PendingDownloadTable.saveData(pdtNew, mContext);

        // A copy is walked so a listener may unregister during its callback; the contains check
        // below skips any removed meanwhile.
        List<DownloadService.DownloadProgressListener> listeners = new ArrayList<DownloadService.DownloadProgressListener>();
        listeners.addAll(pdtNew.getListeners());

        if ((extra != null) && (!pdtNew.getDownloaded())) {
            // The record is marked downloaded only when FINISHED arrives with extra equal to
            // "true", a success.
            if ((progress==DownloadProgress.FINISHED) && extra.equals(String.valueOf(true))) {
                pdtNew.setDownloaded(true);
            }
        }

        // A canceled download leaves the cache and table at once, but its listeners are still told
        // below.
        if (progress == DownloadProgress.CANCELED) {
            pdtCache.remove(contentId);
            PendingDownloadTable.delete(pdtNew, mContext);
        }

        // Each FINISHED matches one start. Started twice, timesStarted is 2: the first FINISHED
        // leaves 1 and keeps the record, and the second reaches 0 and removes it.
        if (progress == DownloadProgress.FINISHED) {
            pdtNew.setTimesStarted(pdtNew.getTimesStarted()-1);
            if (pdtNew.getTimesStarted() == 0) {
                pdtCache.remove(contentId);
                PendingDownloadTable.delete(pdtNew, mContext);

                // A content length of -1 at removal is passed on to listeners as FAILED instead of
                // FINISHED.
                if (pdtNew.getContentLength() == -1) {
                    progress = DownloadProgress.FAILED;
                }
            }
            // A canceled or fully downloaded record is removed even while other starts are still
            // counted.
            if (pdtNew.getCanceled()) {
                pdtCache.remove(contentId);
                PendingDownloadTable.delete(pdtNew, mContext);
                if (pdtNew.getContentLength() == -1) {
                    progress = DownloadProgress.FAILED;
                }
            }
            if (pdtNew.getDownloaded()) {
                pdtCache.remove(contentId);
                PendingDownloadTable.delete(pdtNew, mContext);
            }

        }
        // Listeners get the progress as rewritten above but the extra and lengths as reported.
        for (DownloadService.DownloadProgressListener listener : listeners) {
            if (pdtNew.getListeners().contains(listener)) {
                listener.onDownloadProgress(contentId, progress, contentLength, curProgress, extra, payload, filePath);
            }
        }
    }

    /**
     * Content ids with no cached record are ignored.
     */
    public void cancelDownload(String contentId) {
        PendingDownloadTable pdtNew  = pdtCache.get(contentId);
        if (pdtNew == null)
            return;
        // The cancel is saved before the service is told, so a later startPendingDownloads deletes
        // the record and file even if the message never arrives.
        pdtNew.setCanceled(true);
        pdtNew.setState(DownloadProgress.CANCELED.toString());
        PendingDownloadTable.saveData(pdtNew, mContext);

        Handler handler = DownloadService.getUICommunicationHandler();
        if (handler != null) {
            Message msg1 = handler.obtainMessage(DownloadService.CANCEL_DOWNLOAD, contentId);
            handler.sendMessage(msg1);
        }
    }

    //to be run on the UI thread, do not call from a backgroundtask or any other thread
    public void handleUsingPendingDownloadTable(Message msg) {

        // Only progress requests are answered; other message kinds are ignored.
        if (msg.what == DownloadService.GET_DOWNLOAD_PROGRESS) {
            // A content id with no record is ignored.
            PendingDownloadTable pdt = getPdt((String) msg.obj);
            if (pdt == null) {
                return;
            }
            publishProgress(pdt);
        }
    }


    /**
     * Replies with PROGRESS built from the stored length and progress whatever the stored state,
     * with extra set to null.
     */
    private void publishProgress(PendingDownloadTable pdtNew) {
        List<DownloadService.DownloadProgressListener> listeners = pdtNew.getListeners();
        if ((listeners == null) || (listeners.isEmpty())) {
            return;
        }
        // Iterates a copy so a listener may unregister itself during its callback.
        for (DownloadService.DownloadProgressListener listener : new ArrayList<DownloadService.DownloadProgressListener>(listeners)) {
            listener.onDownloadProgress(pdtNew.getContentId(), DownloadProgress.PROGRESS, pdtNew.getContentLength(), pdtNew.getProgress(), null, pdtNew.getPayload(), pdtNew.getDeviceFilepath());
        }
    }

    /**
     * 获取指定内容的下载记录，先查缓存再查数据库
     * @param contentId
     * @return
     */

    private PendingDownloadTable getPdt(String contentId) {
        // Cache first, so the live object that carries listeners wins over a fresh copy from the
        // database.
        PendingDownloadTable result = pdtCache.get(contentId);
        if (result != null) {
            return result;
        }
        // A row found here is returned without being cached, so it carries no listeners and
        // onDownloadProgress still ignores its content id.
        List<PendingDownloadTable> pdts = PendingDownloadTable.findByField(MySQLiteHelper.CONTENT_ID, contentId,mContext);

        if ((pdts != null) && (!pdts.isEmpty())) {
            // More than one row for one content id is treated as an internal error and thrown.
            if (pdts.size() != 1) {
                throw new RuntimeException("Streamco app internal error - EpisodeDownloaSupervisor - More than one PendingDownloadTable record for episode contentId");
            } else {
                return pdts.get(0);
            }
        } else {
            return null;
        }
    }

    /**
     * Returns the first row in whatever order getListInTable gives.
     */
    private PendingDownloadTable getPdt() {
        List<PendingDownloadTable>  pdts = PendingDownloadTable.getListInTable(mContext);
        if ((pdts != null) && (!pdts.isEmpty())) {
            return pdts.get(0);
        } else {
            return null;
        }
    }

    public EncryptionKeys getEncryptionKeys() {
        // Reads both key strings from the default preferences through mContext, so a context must
        // be set first, and returns them as UTF-8 bytes.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        String skey = preferences.getString("skey", "");
        String ivkey = preferences.getString("ivkey", "");

        byte[] iv = new byte[0];
        byte[] sk = new byte[0];

        try {
            // Every Java platform must support UTF-8, so the catch below is not expected to run.
            iv = ivkey.getBytes("UTF-8");
            sk = skey.getBytes("UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return new EncryptionKeys(iv, sk);
    }

}
