/*
 * Carries one playable item to the player. The constructors fill mediaPath and mediaUri from the
 * same string and, for an encrypted item, take encKey and encIV from DownloadSupervisor. Every
 * other public field stays null or false until a caller assigns it. The three getters return their
 * fields as they are, null included.
 */
package com.lansarex.ott.instaplaysdk;

import android.net.Uri;

import com.lansarex.ott.instaplaysdk.DRM.InstaDrmContent;
import com.lansarex.ott.instaplaysdk.ads.Adds;
import com.lansarex.ott.instaplaysdk.instaplaydownload.DownloadSupervisor;
import com.lansarex.ott.instaplaysdk.instaplaydownload.EncryptionKeys;

import java.util.Map;

/**
 * What InstaPlayView plays: a URL or file path, and what goes with it (custom HTTP headers, an
 * SRT file, DRM, IMA or custom ads, DAI, cast metadata).
 */
public class InstaMediaItem {
    public String mediaPath;
    public Uri mediaUri;
    public boolean isEncrypted;
    public byte[] encKey;
    public byte[] encIV;
    public Map<String, String> mCustomHeader;
    public Uri srtFileUri;
    public String adURL;
    public Adds adsObject;
    public boolean isDaiAd;
    public String daiAssetKey;
    public InstaDrmContent mInstaDrmContent;
    public InstaCastItem mInstaCastItem;

    public InstaMediaItem(String url) {
        // Unencrypted, so DownloadSupervisor is not touched.
        this(url, false);
    }

    /**
     * An encrypted item is a file that the SDK's DownloadService wrote; it is decrypted with the
     * key and IV that DownloadSupervisor keeps, so DownloadSupervisor needs its context first.
     */
    public InstaMediaItem(String path, boolean isEncrypted) {
        mediaPath = path;
        // Uri.parse does no validation; a bare file path gives a Uri without a scheme.
        mediaUri = Uri.parse(path);
        this.isEncrypted = isEncrypted;
        if (isEncrypted) {
            // The keys are fetched when the item is built, not when playback starts.
            EncryptionKeys keys = DownloadSupervisor.INSTANCE.getEncryptionKeys();
            encKey = keys.getSecretKey();
            encIV = keys.getIv();
        }
    }

    public Map<String, String> getmCustomHeader() {
        return mCustomHeader;
    }

    public InstaDrmContent getInstaDrmContent() {
        return mInstaDrmContent;
    }

    public InstaCastItem getInstaCastItem() {
        return mInstaCastItem;
    }
}
