/*
 * Declares three abstract builders that turn ExoPlayer Download objects into Android notifications
 * for the progress, completed and failed states.
 */
package com.lansarex.ott.instaplaysdk.DRM;

import android.app.Notification;

import com.google.android.exoplayer2.offline.Download;

import java.util.List;

public abstract class DrmDownloadNotificationHelper {

 public abstract Notification buildProgressNotification(List<Download> downloads);

 public abstract Notification buildDownloadCompletedNotification(Download download);

 public abstract Notification buildDownloadFailedNotification(Download download);

}
