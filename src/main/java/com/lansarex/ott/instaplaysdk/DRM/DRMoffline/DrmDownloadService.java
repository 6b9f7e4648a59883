/*
 * Runs downloads for the shared DownloadManager held by InstaDrmDownloadHelper as an ExoPlayer
 * DownloadService. When the base service asks for the manager, it points the helper at the service
 * context and copies the helper's listener set into the static mEventListener. It also attaches a
 * TerminalStateNotificationHelper that forwards each manager event to those listeners and posts a
 * notification when a download completes or fails. The foreground progress notification comes from
 * the app's own helper when there is one.
 */
package com.lansarex.ott.instaplaysdk.DRM.DRMoffline;

import android.app.Notification;
import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.ui.DownloadNotificationHelper;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.PlatformScheduler;
import com.google.android.exoplayer2.scheduler.Requirements;
import com.google.android.exoplayer2.util.NotificationUtil;
import com.google.android.exoplayer2.util.Util;
import com.lansarex.ott.instaplaysdk.DRM.DrmDownloadNotificationHelper;
import com.lansarex.ott.instaplaysdk.L;
import com.lansarex.ott.instaplaysdk.R;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class DrmDownloadService extends DownloadService {

  private static final String TAG = "DrmDownloadService";
  /**
   * Job ID given to PlatformScheduler, which restarts downloads once requirements are met.
   */
  private static final int JOB_ID = 1;


  DownloadManager downloadManager;
  /**
   * Static so the static nested listener can read it. getDownloadManager reassigns it on each
   * call.
   */
  static CopyOnWriteArraySet<DrmOfflineEventListener> mEventListener = new CopyOnWriteArraySet<>();
  private Context mContext;

  public DrmDownloadService() {
    // The channel ID must match the one used by the fallback notification in
    // getForegroundNotification.
    super(InstaDrmDownloadHelper.FOREGROUND_NOTIFICATION_ID,
            DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
           /* CHANNEL_ID= */ "download_channel",
            R.string.exo_download_notification_channel_name,
            /* channelDescriptionResourceId= */ 0);
  }

  @Override
  protected DownloadManager getDownloadManager() {
    L.d("getDownloadManager: ");
    InstaDrmDownloadHelper instance = InstaDrmDownloadHelper.getInstance();
    instance.setApplicationContext(this);
    downloadManager = instance.getDownloadManager();
    mEventListener = instance.getListeners();
    DrmDownloadNotificationHelper notificationHelper = instance.getDownloadNotificationHelper();

    // Creating a notification for download messages
    downloadManager.addListener(new TerminalStateNotificationHelper(this, notificationHelper, InstaDrmDownloadHelper.FOREGROUND_NOTIFICATION_ID + 1));
    return downloadManager;
  }

  @Override
  protected PlatformScheduler getScheduler() {
    // Below API 21 no scheduler is returned, so nothing restarts downloads when requirements
    // change.
    return Util.SDK_INT >= 21 ? new PlatformScheduler(this, JOB_ID) : null;
  }

  @Override
  protected Notification getForegroundNotification(List<Download> downloads) {

    DrmDownloadNotificationHelper downloadNotificationHelper =InstaDrmDownloadHelper.getInstance().getDownloadNotificationHelper();
    // Without the app's own helper, ExoPlayer's plain progress notification is shown.
    if (downloadNotificationHelper == null) {
      return new DownloadNotificationHelper(this, "download_channel").buildProgressNotification(
              this, android.R.drawable.stat_sys_download, null, null, downloads);
    }
    return downloadNotificationHelper.buildProgressNotification(downloads);
  }

  // Internal stuff

  private static final class TerminalStateNotificationHelper implements DownloadManager.Listener {

    private final Context context;
    private final DrmDownloadNotificationHelper notificationHelper;

    /**
     * Incremented for each posted notification, so every completed or failed download gets its own
     * notification and earlier ones stay visible.
     */
    private int nextNotificationId;

    public TerminalStateNotificationHelper(
        Context context,  DrmDownloadNotificationHelper notificationHelper, int firstNotificationId) {
      // The application context is held so the listener does not keep a reference to the service.
      this.context = context.getApplicationContext();
      this.notificationHelper = notificationHelper;
      nextNotificationId = firstNotificationId;
    }

    @Override
    public void onDownloadChanged(
            DownloadManager downloadManager, Download download, @Nullable Exception finalException) {

      // Every state change reaches listeners before the terminal-state filter below.
      if(mEventListener != null){
        for(DrmOfflineEventListener el :  mEventListener){
          el.onDownloadChanged(download);
        }
      }

      Notification notification;
      Log.e(TAG, "onDownloadChanged: " + download.state);
      if (download.state == Download.STATE_COMPLETED) {
        notification =
            notificationHelper == null
                ? null
                : notificationHelper.buildDownloadCompletedNotification(download);

        if(mEventListener != null){
          for(DrmOfflineEventListener el :  mEventListener){
            // Listeners receive the request ID and its data bytes, which DownloadTracker sets from
            // the content ID and app data.
            el.onDownloadComplete(download.request.id, download.request.data);
          }
        }

      } else if (download.state == Download.STATE_FAILED) {
        notification =
            notificationHelper == null
                ? null
                : notificationHelper.buildDownloadFailedNotification(download);

        if(mEventListener != null){
          for(DrmOfflineEventListener el :  mEventListener){
            el.onDownloadFailed(download.request.id, download.request.data);
          }
        }

      } else {
        // Other states post no notification.
        return;
      }

      if(notification != null){

        try{
        // Posting errors are printed and swallowed, so the callback never throws back into the
        // manager.
        com.google.android.exoplayer2.util.NotificationUtil.setNotification(
                context, nextNotificationId++, notification);
        }catch (Exception e){
          e.printStackTrace();
        }
      }
    }

    @Override
    public void onDownloadRemoved(
            DownloadManager downloadManager,  Download download) {

        if(mEventListener != null){
          for(DrmOfflineEventListener el :  mEventListener){
            el.onDownloadRemoved(download);
          }
        }
    }

    @Override
    public void onIdle(DownloadManager downloadManager) {

      if(mEventListener != null){
        for(DrmOfflineEventListener el :  mEventListener){
          el.onIdle();
        }
      }
    }

    @Override
    public void onRequirementsStateChanged(
            DownloadManager downloadManager, Requirements requirements, int notMetRequirements) {

      if(mEventListener != null){
        for(DrmOfflineEventListener el :  mEventListener){
          el.onRequirementsStateChanged(requirements,notMetRequirements);
        }
      }
    }

  }
}
