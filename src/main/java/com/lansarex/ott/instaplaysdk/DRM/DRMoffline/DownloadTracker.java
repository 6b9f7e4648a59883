/*
 * Keeps an in-memory map from content URI to ExoPlayer Download. The map is filled from the
 * download index at construction and kept current by a DownloadManager listener that notifies
 * registered Listeners. getDownloadTracks stores the content ID, MIME type, URI and app data, then
 * creates a StartDownloadDialogHelper, whose DownloadHelper prepares the media. When preparation
 * ends, onPrepared picks tracks itself, one override per track group, using the video track
 * nearest the target bitrate. It hands the resulting DownloadRequest to InstaDrmDownloadHelper. If
 * there are no periods or nothing to select, fireDownloadRequest queues the whole stream instead.
 * The stored fields are read later inside that callback, so a second getDownloadTracks call before
 * it runs replaces them.
 */
package com.lansarex.ott.instaplaysdk.DRM.DRMoffline;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.net.Uri;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadCursor;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadIndex;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.Requirements;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;
import com.lansarex.ott.instaplaysdk.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class DownloadTracker {

  /** Listens for changes in the tracked downloads. */
  public interface Listener {

    /** Called when the tracked downloads changed. */
    void onDownloadsChanged();
  }

  private static final String TAG = "DownloadTracker";

  private final Context context;
  private final DataSource.Factory dataSourceFactory;
  private final CopyOnWriteArraySet<Listener> listeners;
  /**
   * Keyed by request URI. Failed downloads stay in the map, so readers filter STATE_FAILED
   * themselves.
   */
  private final HashMap<Uri, Download> downloads;
  private final DownloadIndex downloadIndex;
  private StartDownloadDialogHelper startDownloadDialogHelper;

  private final DefaultTrackSelector.Parameters trackSelectorParameters;

  /**
   * Target video bitrate in bits per second. It starts at 100000 and can only be raised by
   * getDownloadTracks.
   */
  private int downloadBitrate = 100000;
  private String contentId;
  private String typ;
  private Uri contentUri;
  /**
   * Opaque bytes set as the request data. DrmDownloadService hands them back to listeners as
   * download.request.data.
   */
  private byte[] appData;

  public DownloadTracker(
      Context context, DataSource.Factory dataSourceFactory, DownloadManager downloadManager) {
    this.context = context;
    this.dataSourceFactory = dataSourceFactory;
    listeners = new CopyOnWriteArraySet<>();
    downloads = new HashMap<>();
    downloadIndex = downloadManager.getDownloadIndex();
    // Base parameters passed with every per-renderer override in onPrepared.
    trackSelectorParameters = DownloadHelper.getDefaultTrackSelectorParameters(context);
    downloadManager.addListener(new DownloadManagerListener());
    // Fills the map synchronously from the persisted index before the constructor returns.
    loadDownloads();
    Log.i(TAG, "DownloadTracker: ");
  }

  public void getDownloadTracks(
          Context context, String contentIdForDownload,
          String typForDownload, Uri contentUriForDownload, int downloadBitrateInBit, byte[] appDataForDownload) {

    Log.i(TAG, "getDownloadTracks: ");
    contentId = contentIdForDownload;
    typ = typForDownload;
    contentUri = contentUriForDownload;
    appData = appDataForDownload;
    // Values at or below 100000 are ignored and the previous target stays: 50000 keeps the old
    // value, while 2000000 replaces it.
    if(downloadBitrateInBit > 100000)
      downloadBitrate = downloadBitrateInBit;

    RenderersFactory renderersFactory = InstaDrmDownloadHelper.getInstance().buildRenderersFactory(false);
    // Building the helper starts preparation at once. The extension is null, so the content type
    // is inferred from the URI alone. The content ID doubles as the helper's name.
    startDownloadDialogHelper =
        new StartDownloadDialogHelper(
            this.context, getDownloadHelper(contentUriForDownload, null, renderersFactory), contentIdForDownload);
  }

  public void addListener(Listener listener) {
    listeners.add(listener);
  }

  public void removeListener(Listener listener) {
    listeners.remove(listener);
  }

  public boolean isDownloaded(Uri uri) {
    @Nullable Download download = downloads.get(uri);
    // Any non-failed state counts, including queued and in-progress downloads.
    return download != null && download.state != Download.STATE_FAILED;
  }

  public DownloadRequest getDownloadRequest(Uri uri) {
    @Nullable Download download = downloads.get(uri);
    return download != null && download.state != Download.STATE_FAILED ? download.request : null;
  }

  /**
   * An entry in any state, including failed, is removed through DrmDownloadService. Without an
   * entry, this only releases the pending dialog helper and starts nothing.
   */
  public void toggleDownload(
      FragmentManager fragmentManager, String name, Uri uri, String extension, RenderersFactory renderersFactory) {
    Download download = downloads.get(uri);
    if (download != null) {
      DownloadService.sendRemoveDownload(
          context, DrmDownloadService.class, download.request.id, /* foreground= */ false);
    } else {

      if(startDownloadDialogHelper != null)
        startDownloadDialogHelper.release();
    }
  }

  // DownloadManager.Listener

  private class DownloadManagerListener implements DownloadManager.Listener {

    @Override
    public void onDownloadChanged(DownloadManager downloadManager, Download download, @Nullable Exception exception) {
      // put replaces the previous Download for the same URI with the newer state.
      downloads.put(download.request.uri, download);
      for (Listener listener : listeners) {
        listener.onDownloadsChanged();
      }
    }

    @Override
    public void onDownloadRemoved(DownloadManager downloadManager, Download download) {
      downloads.remove(download.request.uri);
      for (Listener listener : listeners) {
        listener.onDownloadsChanged();
      }
    }

    @Override
    public void onInitialized(DownloadManager downloadManager) {

      com.google.android.exoplayer2.util.Log.e("DownloadManager~", " onInitialized");

    }

    @Override
    public void onIdle(DownloadManager downloadManager) {
      com.google.android.exoplayer2.util.Log.e("DownloadManager~", " onIdle");
    }

    @Override
    public void onRequirementsStateChanged(
            DownloadManager downloadManager, Requirements requirements, int notMetRequirements) {

      com.google.android.exoplayer2.util.Log.e("DownloadManager~", " onRequirementsStateChanged");
    }

  }

  /**
   * Reads every persisted download. On IOException the map keeps whatever was read so far and only
   * a warning is logged.
   */
  private void loadDownloads() {
    try (DownloadCursor loadedDownloads = downloadIndex.getDownloads()) {
      while (loadedDownloads.moveToNext()) {
        Download download = loadedDownloads.getDownload();
        downloads.put(download.request.uri, download);
      }
    } catch (IOException e) {
      com.google.android.exoplayer2.util.Log.w(TAG, "Failed to query downloads", e);
    }
  }

  private DownloadHelper getDownloadHelper(
      Uri uri, String extension, RenderersFactory renderersFactory) {
    // Any type outside the four cases throws IllegalStateException out of getDownloadTracks. The
    // progressive branch does not use the data source or renderers factory.
    int type = Util.inferContentType(uri, extension);
    switch (type) {
      case C.TYPE_DASH:
        return DownloadHelper.forDash(context, uri, dataSourceFactory, renderersFactory);
      case C.TYPE_SS:
        return DownloadHelper.forSmoothStreaming(context, uri, dataSourceFactory, renderersFactory);
      case C.TYPE_HLS:
        return DownloadHelper.forHls(context, uri, dataSourceFactory, renderersFactory);
      case C.TYPE_OTHER:
        return DownloadHelper.forProgressive(context, uri);
      default:
        throw new IllegalStateException("Unsupported type: " + type);
    }
  }

  private final class StartDownloadDialogHelper
      implements DownloadHelper.Callback, DialogInterface.OnClickListener, DialogInterface.OnDismissListener {

    private final DownloadHelper downloadHelper;
    private final String name;
    private TrackSelectionDialog trackSelectionDialog;
    private MappingTrackSelector.MappedTrackInfo mappedTrackInfo;
    /**
     * Renderer index to (group index to SelectionOverride). onTrackViewClicked fills it and
     * getOverrides reads it.
     */
    private final SparseArray<SparseArray<DefaultTrackSelector.SelectionOverride>> overridesRenderer;
    private FragmentManager fragmentManager = null;

    public StartDownloadDialogHelper(
        Context context, DownloadHelper downloadHelper, String name) {
      overridesRenderer = new SparseArray<>();
      this.downloadHelper = downloadHelper;
      this.name = name;
      // Preparation is asynchronous and ends in onPrepared or onPrepareError.
      downloadHelper.prepare(this);
    }

    public void release() {
      downloadHelper.release();
      if (trackSelectionDialog != null) {
        trackSelectionDialog.dismiss();
      }
    }

    // DownloadHelper.Callback implementation.

    @Override
    public void onPrepared(DownloadHelper helper) {
      Log.i(TAG, "onPrepared: ");
      // With no periods, a request without stream keys is queued, which downloads the entire
      // stream.
      if (helper.getPeriodCount() == 0) {
        com.google.android.exoplayer2.util.Log.d(
                TAG, ">>No periods found. Downloading entire stream.");
        DownloadTracker.this.fireDownloadRequest();
        downloadHelper.release();
        return;
      }
      // Tracks are examined only for period 0, yet the chosen overrides are applied to every
      // period below.
      mappedTrackInfo = downloadHelper.getMappedTrackInfo(/* periodIndex= */ 0);
      if (!TrackSelectionDialog.willHaveContent(mappedTrackInfo)) {
        com.google.android.exoplayer2.util.Log.d(TAG, "No dialog content. Downloading entire stream.");
        DownloadTracker.this.fireDownloadRequest();
        downloadHelper.release();
        return;
      }

      // Select every non-video track and, for video, the track whose bitrate is closest to downloadBitrate.
      for(int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex ++){

        TrackGroupArray trackGroupArray = mappedTrackInfo.getTrackGroups(rendererIndex);

        for(int groupIndex = 0; groupIndex < trackGroupArray.length; groupIndex ++ ){

          TrackGroup trackGroup = trackGroupArray.get(groupIndex);

          for(int sessionIndex = 0; sessionIndex < trackGroup.length ; sessionIndex++){

            String sampleMimeType = trackGroup.getFormat(sessionIndex).sampleMimeType;
            if(sampleMimeType == null || !sampleMimeType.contains("video")) {

              // onTrackViewClicked keeps only the first override per group, so in a group of
              // non-video tracks the first one reached is the one selected.
              onTrackViewClicked(Pair.create(groupIndex, sessionIndex), rendererIndex);
            }else{

              // Example: bitrates 800000, 1500000 and 3000000 against a target of 2000000 give
              // differences 1200000, 500000 and 1000000, so index 1 wins. Because the comparison
              // is strict, ties keep the earlier index.
              int foundBitrateIndex = 0;
              int minDiff = Integer.MAX_VALUE;

              for(int i = 0; i< trackGroup.length; i++) {
                int difference = Math.abs(trackGroup.getFormat(i).bitrate - downloadBitrate);

                if (difference < minDiff) {

                  minDiff = difference;
                  foundBitrateIndex = i;
                }
              }

              Log.i(TAG, "foundBitrateIndex: " + foundBitrateIndex + " bitrate: " + trackGroup.getFormat(foundBitrateIndex).bitrate);
              onTrackViewClicked(Pair.create(groupIndex, foundBitrateIndex), rendererIndex);
            }
          }
        }
      }

      for (int j = 0; j < downloadHelper.getPeriodCount(); j++) {

        // Clears the helper's default selections, so only the overrides built above are
        // downloaded.
        downloadHelper.clearTrackSelections(j);
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
          if (!mappedTrackInfo.getTrackGroups(i).isEmpty()) {
            downloadHelper.addTrackSelectionForSingleRenderer(j, i, trackSelectorParameters,
                    getOverrides(i));
          }
    
        }
      }

      // The helper's request supplies only keySetId and streamKeys. The request actually queued is
      // rebuilt with contentId as its ID, contentUri, typ as the MIME type, and appData.
      DownloadRequest request = downloadHelper.getDownloadRequest(Util.getUtf8Bytes(contentId));
      Log.d(TAG, "streamKeys.size: " + request.streamKeys.size());
      DownloadRequest downloadRequest = new DownloadRequest.Builder(contentId, contentUri)
              .setKeySetId(request.keySetId).setMimeType(typ).setData(appData)
              .setStreamKeys(request.streamKeys).build();

      InstaDrmDownloadHelper.getInstance().AddDownloadWithTracks(context, downloadRequest);
      // Released once the request is handed off, because the helper is not used after this.
      downloadHelper.release();

    }

    /**
     * Flattens the renderer's overrides in key order. It expects onTrackViewClicked to have
     * created an entry for rendererIndex.
     */
    public List<DefaultTrackSelector.SelectionOverride> getOverrides(int rendererIndex) {
      SparseArray<DefaultTrackSelector.SelectionOverride> overrides = overridesRenderer.get(rendererIndex);
      List<DefaultTrackSelector.SelectionOverride> overridesList = new ArrayList<>(overrides.size());
      for (int i = 0; i < overrides.size(); i++) {
        overridesList.add(overrides.valueAt(i));
      }
      return overridesList;
    }

    @Override
    public void onPrepareError(DownloadHelper helper, IOException e) {
      // Shows a toast and logs the error. The helper is not released on this path.
      Toast.makeText(context, R.string.insta_download_start_error, Toast.LENGTH_LONG).show();
      com.google.android.exoplayer2.util.Log.e(
              TAG,
              e instanceof DownloadHelper.LiveContentUnsupportedException
                      ? "Downloading live content unsupported"
                      : "Failed to start download",
              e);
    }

    /**
     * The pair holds the group index and the track index.
     */
    private void onTrackViewClicked(Pair<Integer, Integer> periodTrackIndexPair,
            int rendererIndex) {

      int groupIndex = periodTrackIndexPair.first;
      int trackIndex = periodTrackIndexPair.second;

      SparseArray<DefaultTrackSelector.SelectionOverride> rendererOverrides = overridesRenderer.get(rendererIndex);
      // First override for this renderer creates its group map.
      if(rendererOverrides == null){

        rendererOverrides = new SparseArray<>();
        rendererOverrides.put(groupIndex, new DefaultTrackSelector.SelectionOverride(groupIndex, trackIndex));
        overridesRenderer.put(rendererIndex, rendererOverrides);

      }else {

        DefaultTrackSelector.SelectionOverride override = rendererOverrides.get(groupIndex);
        // Throws if mappedTrackInfo is unset. onPrepared assigns it before the first call.
        Assertions.checkNotNull(mappedTrackInfo);

        // Only an absent group is filled, so a later track for the same group never replaces the
        // first choice.
        if (override == null) {

          rendererOverrides.put(groupIndex, new DefaultTrackSelector.SelectionOverride(groupIndex, trackIndex));
          overridesRenderer.put(rendererIndex, rendererOverrides);
        }
      }
    }

    // DialogInterface.OnClickListener implementation.

    @Override
    public void onClick(DialogInterface dialog, int which) {
      // Applies the dialog's choices, skipping renderers the dialog marks as disabled, in place of
      // the automatic ones.
      for (int j = 0; j < downloadHelper.getPeriodCount(); j++) {
        downloadHelper.clearTrackSelections(j);
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
          if (!trackSelectionDialog.getIsDisabled(i)) {
            downloadHelper.addTrackSelectionForSingleRenderer(
                j,
                i,
                trackSelectorParameters,
                trackSelectionDialog.getOverrides(i));
          }
        }
      }

      DownloadRequest downloadRequest = buildDownloadRequest();
      if (downloadRequest.streamKeys.isEmpty()) {
        // All tracks were deselected in the dialog. Don't start the download.
        return;
      }
      startDownload(downloadRequest);
    }

    // DialogInterface.OnDismissListener implementation.

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
      // Cleared before release so that release() does not dismiss an already dismissed dialog.
      trackSelectionDialog = null;
      downloadHelper.release();
    }

    // Internal methods.

    private void startDownload() {
      startDownload(buildDownloadRequest());
    }

    private void startDownload(DownloadRequest downloadRequest) {
      DownloadService.sendAddDownload(
          context, DrmDownloadService.class, downloadRequest, /* foreground= */ false);
    }

    private DownloadRequest buildDownloadRequest() {
      // The request ID and data are the UTF-8 bytes of name, which is the content ID passed to
      // getDownloadTracks.
      return downloadHelper.getDownloadRequest(Util.getUtf8Bytes(name));
    }


  }


  /**
   * Walks the chain of ContextWrapper base contexts until it finds an Activity. It returns null
   * for null input, a non-wrapper context, or a chain with no Activity.
   */
  public static Activity getActivityFromContext(@Nullable final Context context) {
    @Nullable Context currentContext = context;
    while (currentContext instanceof ContextWrapper) {
      if (currentContext instanceof Activity) {
        return (Activity) currentContext;
      }
      currentContext = ((ContextWrapper) currentContext).getBaseContext();
    }
    return null;
  }

  private void fireDownloadRequest() {

    // Empty stream keys mean the whole stream. No keySetId is set on this request.
    DownloadRequest downloadRequest = new DownloadRequest.Builder(contentId, contentUri)
            .setMimeType(typ).setData(appData)
            .setStreamKeys(Collections.emptyList())
            .build();

    InstaDrmDownloadHelper.getInstance().AddDownloadWithTracks(context, downloadRequest);
  }
}
