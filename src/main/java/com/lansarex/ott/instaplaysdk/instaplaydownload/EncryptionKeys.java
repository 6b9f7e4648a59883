/*
 * Holds the two arrays as given; neither the constructor nor the getters copy them, so every
 * holder shares the same bytes and sees any change to them.
 */
package com.lansarex.ott.instaplaysdk.instaplaydownload;

/**
 * The AES key and IV that DownloadService encrypts a download with, as DownloadSupervisor reads
 * them back for playback.
 */
public class EncryptionKeys {
    private final byte[] iv;
    private final byte[] secretKey;

    public EncryptionKeys(byte[] iv, byte[] secretKey) {
        this.iv = iv;
        this.secretKey = secretKey;
    }

    public byte[] getIv() {
        return iv;
    }

    public byte[] getSecretKey() {
        return secretKey;
    }
}
