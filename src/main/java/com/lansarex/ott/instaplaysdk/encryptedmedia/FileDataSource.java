/*
 * Reads a local file of AES-CTR ciphertext and returns plaintext for any byte range.
 * virtualFilePointer tracks the position, and plaintext and ciphertext offsets are equal. Each
 * read seeks to the start of the 4096-byte block containing that position, then decrypts every
 * block it touches with a new cipher set to the same key and IV. It then copies out the requested
 * slice. The file must therefore be encrypted block by block, each block starting from the IV.
 * Calls go open, read, close, with listener start, progress and end events.
 */
package com.lansarex.ott.instaplaysdk.encryptedmedia;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.EOFException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class FileDataSource implements DataSource {

  /** Thrown when an {@link IOException} is encountered when reading from a source. */
  public static class FileDataSourceException extends IOException {

    public FileDataSourceException(IOException cause) {
      super(cause);
    }
  }

  private int BLOCK_SIZE = 4096;

  private TransferListener listener;

  private byte[] encKey;
  private byte[] encIV;

  private RandomAccessFile file;
  private Uri uri;

  private long virtualFilePointer;
  private long bytesRemaining;
  private boolean opened;
  private DataSpec dataSpec;


  public FileDataSource(TransferListener listener, byte[] encKey, byte[] encIV) {
    super();
    this.listener = listener;
    this.encKey = encKey;
    this.encIV = encIV;
  }

  public FileDataSource() {
    this(null, null, null);
  }

  @Override
  public void addTransferListener(TransferListener TransferListener) {
    this.listener = TransferListener;
  }

  @Override
  public long open(DataSpec dataSpec) throws FileDataSourceException {
    try {
      this.dataSpec = dataSpec;
      uri = dataSpec.uri;

      file = new RandomAccessFile(dataSpec.uri.getPath(), "r");
      file.seek(dataSpec.position);

      virtualFilePointer = dataSpec.position;

      // With an unset length the range runs to the end of the file. For example, a 10000-byte file
      // opened at position 4000 gives 6000 bytes remaining. A start past the end gives a negative
      // count and an EOFException.
      bytesRemaining = dataSpec.length == C.LENGTH_UNSET ? file.length() - dataSpec.position
          : dataSpec.length;
      if (bytesRemaining < 0) {
        throw new EOFException();
      }
    } catch (IOException e) {
      throw new FileDataSourceException(e);
    }

    opened = true;

    TransferListener listener1 = listener;
    if (listener1 != null) {
      listener1.onTransferStart(this, dataSpec, /* isNetwork= */ false);
    }

    return bytesRemaining;
  }

  @Override
  public int read(byte[] buffer, int offset, int readLength)throws FileDataSourceException {
    if (readLength == 0) {
      return 0;
    } else if (bytesRemaining == 0) {
      return C.RESULT_END_OF_INPUT;
    }

    // Never read past the end of the opened range.
    if (bytesRemaining > 0) {
      // Both zero cases return above, so this cap always applies and readLength never exceeds the
      // bytes left in the opened range.
      readLength = (int) Math.min(bytesRemaining, readLength);
    }

    try {

      // Data is encrypted in fixed-size blocks, so read and decrypt the aligned blocks
      // covering the requested range.
      long align_pos = (virtualFilePointer / BLOCK_SIZE) * BLOCK_SIZE;
      long rem = virtualFilePointer%BLOCK_SIZE;

      // Example: at position 5000 reading 1000, align_pos is 4096, rem is 904 and (1904 / 4096 +
      // 1) × 4096 gives 4096, one block. At rem 4000 reading 200 it gives 8192, so both touched
      // blocks are decrypted.
      int AESLength = (int) (((rem + (long) readLength) / (long) BLOCK_SIZE + 1L) * BLOCK_SIZE);

      byte[] temp_b = new byte[AESLength];
      byte[] temp_b2 = new byte[AESLength];

      int iterations =AESLength/BLOCK_SIZE;

      file.seek(align_pos);
      file.read(temp_b, 0, AESLength);

      for (int i=0; i < iterations ; i++) {
        byte[] originalArrByte = Arrays.copyOfRange(temp_b,i*BLOCK_SIZE,(BLOCK_SIZE+i*BLOCK_SIZE));
        byte[] newArray = new byte[BLOCK_SIZE];
        try {
          newArray = decrypt(encKey,encIV,originalArrByte);
        } catch (Exception e) {
          throw new IOException(e);
        }
        System.arraycopy(newArray,0,temp_b2,i*BLOCK_SIZE,BLOCK_SIZE);
      }

      // The slice starts rem bytes into the first decrypted block, which is where the virtual
      // position falls.
      System.arraycopy(temp_b2, (int)rem, buffer, offset, readLength);
      virtualFilePointer= virtualFilePointer + readLength;

    } catch (IOException e) {
      throw new FileDataSourceException(e);
    }

    if (readLength > 0) {
      bytesRemaining -= readLength;
      TransferListener listener1 = listener;
      if (listener1 != null) {
        listener1.onBytesTransferred(this, dataSpec, /* isNetwork= */ false, readLength);
      }
    }

    return readLength;
  }

  /**
   * AES in CTR mode with no padding keeps output length equal to input length. Each call
   * initialises a new Cipher, so the counter restarts at the IV for every block.
   */
  public static byte[] decrypt(byte[] secretKey, byte[] aesIv, byte[] EncryptedData) throws Exception {
    SecretKeySpec KeySpec = new SecretKeySpec(secretKey, "AES");
    Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
    cipher.init(Cipher.DECRYPT_MODE, KeySpec, new IvParameterSpec(aesIv));
    byte[] decryptedData = cipher.doFinal(EncryptedData);
    return decryptedData;
  }

  @Override
  public Uri getUri() {
    return uri;
  }

  @Override
  public Map<String, List<String>> getResponseHeaders() {
    return Collections.emptyMap();
  }

  @Override
  public void close() throws FileDataSourceException {
    uri = null;
    try {
      if (file != null) {
        file.close();
      }
    } catch (IOException e) {
      throw new FileDataSourceException(e);
    } finally {
      file = null;
      // onTransferEnd fires only after a successful open, pairing with onTransferStart, even when
      // closing the file throws.
      if (opened) {
        opened = false;
        TransferListener listener1 = listener;
        if (listener1 != null) {
          listener1.onTransferEnd(this, dataSpec, /* isNetwork= */ false);
        }
      }
    }
  }
}
