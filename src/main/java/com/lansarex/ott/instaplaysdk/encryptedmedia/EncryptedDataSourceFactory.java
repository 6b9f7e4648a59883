/*
 * Creates a fresh EncryptedDataSource each time the player asks for one. Each source gets a new
 * base source from the wrapped factory, plus the same key, IV, listener and application context.
 * The two shorter constructors wrap a DefaultDataSourceFactory for the user agent and pass null
 * key and IV. Only the five-argument constructor supplies decryption material.
 */
package com.lansarex.ott.instaplaysdk.encryptedmedia;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.TransferListener;

public class EncryptedDataSourceFactory implements DataSource.Factory {

  private final Context context;

  private final TransferListener listener;
  private final DataSource.Factory baseDataSourceFactory;

  /**
   * Stored by reference and handed unchanged to every created source.
   */
  private byte[] encIV;
  private byte[] encKey;

  /**
   * Creates an instance with default {@link DefaultHttpDataSource} and {@link FileDataSource}
   * instances for remote and local URIs respectively.
   *
   * @param context The context.
   * @param userAgent The {@code User-Agent} string that should be used for creating the {@link
   *     DefaultHttpDataSource} instances.
   */
  public EncryptedDataSourceFactory(Context context, String userAgent) {
    this(context, userAgent, null);
  }

  /**
   * Creates an instance with default {@link DefaultHttpDataSource} and {@link FileDataSource}
   * instances for remote and local URIs respectively.
   *
   * @param context The context.
   * @param userAgent The {@code User-Agent} string that should be used for creating the {@link
   *     DefaultHttpDataSource} instances.
   * @param listener An optional listener.
   */
  public EncryptedDataSourceFactory(
      Context context, String userAgent, TransferListener listener) {
    this(
        context, listener, new DefaultDataSourceFactory(context, userAgent), null, null);
  }

  /**
   * @param context A context.
   * @param listener An optional listener.
   * @param baseDataSourceFactory A {@link DataSource.Factory} to be used to create a base
   *     {@link DataSource} for {@link EncryptedDataSource}.
   */
  public EncryptedDataSourceFactory(
      Context context,
      TransferListener listener,
      DataSource.Factory baseDataSourceFactory, byte[] encKey, byte[] encIV) {
    // Keeping the application context stops the factory, which may outlive its caller, from
    // retaining an Activity that was passed in.
    this.context = context.getApplicationContext();
    this.listener = listener;
    this.baseDataSourceFactory = baseDataSourceFactory;
    this.encKey = encKey;
    this.encIV = encIV;
  }

  @Override
  public EncryptedDataSource createDataSource() {
    // Each call asks the base factory for a new source, so two created sources never share one
    // base connection or its open state.
    EncryptedDataSource dataSource =
        new EncryptedDataSource(
            context,
            listener,
            baseDataSourceFactory.createDataSource(),
            encKey, encIV);
    return dataSource;
  }
}
