/*
 * Download states; DownloadSupervisor stores each one by its name in a record's state text.
 */
package com.lansarex.ott.instaplaysdk.instaplaydownload;

/**
 * 下载进度信息
 */
public enum DownloadProgress {

  STARTED, PROGRESS, FINISHED, FAILED, PAUSED, CANCELED, QUEUED, IDLE
}
