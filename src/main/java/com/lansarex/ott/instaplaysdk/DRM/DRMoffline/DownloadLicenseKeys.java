/*
 * Downloads a Widevine offline license for a DASH stream on a background thread and saves its key
 * set ID, Base64-encoded, in shared preferences under the content URL. doInBackground takes
 * params[0] as the content URL and params[1] as the license URL, loads the manifest, reads the DRM
 * init data of period 0 and asks OfflineLicenseHelper for the license. onPostExecute then runs on
 * the main thread and stores the bytes only when they are non-empty. mContentUrl carries the
 * preference key from the first step to the second.
 */
package com.lansarex.ott.instaplaysdk.DRM.DRMoffline;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Base64;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.OfflineLicenseHelper;
import com.google.android.exoplayer2.source.dash.DashUtil;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.lansarex.ott.instaplaysdk.L;

public class DownloadLicenseKeys extends AsyncTask<String, Void, byte[]> {

    private static final String TAG = "DownloadLicenseKeys";

    /**
     * Set in doInBackground and read in onPostExecute as the preference key, so one instance
     * serves one content URL.
     */
    String mContentUrl;

    @Override
    protected byte[] doInBackground(String... params) {

        String contentUri = params[0];
        String licenseURL = params[1];
        mContentUrl = contentUri;
        // An empty array makes onPostExecute report an error if the stored value cannot be
        // decoded.
        byte[] keySetId = new byte[0];
        try {
            String storedKey = InstaDrmDownloadHelper.getInstance().getSharedPreferences().getString(contentUri, "");
            // Starts from the key set ID saved earlier. It is returned unchanged when no DRM
            // format is found or a later step throws, and it is then written back.
            keySetId = Base64.decode(storedKey, Base64.DEFAULT);

            OfflineLicenseHelper offlineLicenseHelper = OfflineLicenseHelper.newWidevineInstance(
                    licenseURL,
                    InstaDrmDownloadHelper.getInstance().buildHttpDataSourceFactory(),
                    new DrmSessionEventListener.EventDispatcher() );

            HttpDataSource dataSource = InstaDrmDownloadHelper.getInstance().buildHttpDataSourceFactory().createDataSource();
            DashManifest manifestFourth = DashUtil.loadManifest(dataSource, Uri.parse(contentUri));

            // Only the first period of the manifest is checked for DRM init data.
            Format manifestFormat = DashUtil.loadFormatWithDrmInitData(dataSource,
                    manifestFourth.getPeriod(0));
            if(manifestFormat != null) {

                keySetId = offlineLicenseHelper.downloadLicense(manifestFormat);
            }

        } catch (Exception e) {
            e.printStackTrace();

            L.e("offline license error~ ", e.getLocalizedMessage());
        }
        return keySetId;
    }

    @Override
    protected void onPostExecute(byte[] keyResult) {
        if(keyResult != null && keyResult.length > 0){

            SharedPreferences.Editor editor = InstaDrmDownloadHelper.getInstance().getSharedPreferences().edit();
            editor.putString(mContentUrl, Base64.encodeToString(keyResult, Base64.DEFAULT));
            editor.commit();

            L.e("offline license~ ", "Success ");
        }else{

            L.e("offline license~ ", "Error ");
        }
    }

}
