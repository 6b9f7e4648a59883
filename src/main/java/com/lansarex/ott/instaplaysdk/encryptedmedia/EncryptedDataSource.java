/*
 * Routes each opened DataSpec to one of four DataSources by URI. Local file paths outside
 * /android_asset/ go to the decrypting FileDataSource built with the stored key and IV. Asset
 * paths and the asset scheme go to AssetDataSource, the content scheme to ContentDataSource, and
 * everything else to the base source. read and getUri forward to whichever source the last open
 * chose, and close releases it.
 */
package com.lansarex.ott.instaplaysdk.encryptedmedia;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.ContentDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class EncryptedDataSource implements DataSource {

  private static final String SCHEME_ASSET = "asset";
  private static final String SCHEME_CONTENT = "content";

  private final DataSource baseDataSource;
  private final DataSource fileDataSource;
  private final DataSource assetDataSource;

  private final DataSource contentDataSource;

  private DataSource dataSource;

  public EncryptedDataSource(
      Context context,
      TransferListener listener,
      String userAgent,
      boolean allowCrossProtocolRedirects) {
    // Both shorter constructors build a DefaultDataSource as the base and pass null key and IV on
    // to FileDataSource.
    this(
        context,
        listener,
        userAgent,
        DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS,
        DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS,
        allowCrossProtocolRedirects);
  }

  public EncryptedDataSource(
      Context context,
      TransferListener listener,
      String userAgent,
      int connectTimeoutMillis,
      int readTimeoutMillis,
      boolean allowCrossProtocolRedirects) {
    this(
        context,
        listener,
        new DefaultDataSource(
            context,
            userAgent,
            connectTimeoutMillis,
            readTimeoutMillis,
            allowCrossProtocolRedirects),
        null,
        null);
  }


  private byte[] encIV;
  private byte[] encKey;

  public EncryptedDataSource(Context context, TransferListener listener, DataSource baseDataSource,
                             byte[] encKey, byte[] encIV) {
    this.encIV = encIV;
    this.encKey = encKey;
    this.baseDataSource = Assertions.checkNotNull(baseDataSource);
    // The construction listener is handed only to FileDataSource; the other sources get none.
    this.fileDataSource = new FileDataSource(listener, this.encKey, this.encIV);
    this.assetDataSource = new AssetDataSource(context);

    contentDataSource = new ContentDataSource(context);
  }


  /**
   * Keeps nothing, so listeners added here receive no transfer events from any source.
   */
  @Override
  public void addTransferListener(TransferListener TransferListener) {

  }

  @Override
  public long open(DataSpec dataSpec) throws IOException {
    // Each open must be followed by close before the next open; a second open without close throws
    // IllegalStateException here.
    Assertions.checkState(dataSource == null);
    // Choose the correct source for the scheme.
    String scheme = dataSpec.uri.getScheme();
    if (Util.isLocalFileUri(dataSpec.uri)) {
      String uriPath = dataSpec.uri.getPath();
      if (uriPath.startsWith("/android_asset/")) {
        dataSource = assetDataSource;
      } else {
        dataSource = fileDataSource;
      }
    } else if (SCHEME_ASSET.equals(scheme)) {
      dataSource = assetDataSource;
    } else if (SCHEME_CONTENT.equals(scheme)) {
      dataSource = contentDataSource;
    } else {
      dataSource = baseDataSource;
    }
    // Open the source and return.
    return dataSource.open(dataSpec);

  }

  @Override
  public int read(byte[] buffer, int offset, int readLength) throws IOException {

    return dataSource.read(buffer, offset, readLength);

  }

  @Override
  public Uri getUri() {
    return dataSource == null ? null : dataSource.getUri();
  }

  @Override
  public Map<String, List<String>> getResponseHeaders() {
    // Always empty, even when the base source received HTTP headers.
    return Collections.emptyMap();
  }

  @Override
  public void close() throws IOException {
    if (dataSource != null) {
      try {
        dataSource.close();
      } finally {
        // Cleared in finally, so a close that throws still allows the next open.
        dataSource = null;
      }
    }
  }
}
