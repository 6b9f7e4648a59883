/*
 * Runs on an AsyncTask: it writes one record's download-failed flag to the download table by
 * content id, then reads the row back off the main thread. onPostExecute passes that fresh row,
 * which may be null if none matches, to the listener on the main thread. The listener must be set
 * before execute for the result to be delivered.
 */
package com.telvebex.android.Database;

import android.os.AsyncTask;

import com.telvebex.android.MyApplication;

public class DownloadFailedUpdateAsync extends AsyncTask<DownloadDbScheme, Void, DownloadDbScheme> {

    private DownloadDAO dao;
    private DownloadFailedUpdateAsyncListener listener;

    public DownloadFailedUpdateAsync() {
        // The DAO is taken from the app-wide database in the constructor, so the task can be
        // created on any thread before execute.
        dao = AppDatabase.getInstance(MyApplication.getInstance()).getDownloadDbSceme();
    }


    @Override
    protected DownloadDbScheme doInBackground(DownloadDbScheme... downloadDbSchemes) {

        // Only the first argument is used; calling execute with no arguments throws
        // ArrayIndexOutOfBoundsException here.
        DownloadDbScheme scheme = downloadDbSchemes[0];

        String id = scheme.getContentId();
        dao.updateDownloadFailedStatus(scheme.isDownloadFailed(),id);

        // Re-reading after the update returns the row as stored, rather than the caller's
        // in-memory object.
        return dao.findByContentId(id);
    }

    @Override
    protected void onPostExecute(DownloadDbScheme downloadDbScheme) {
        super.onPostExecute(downloadDbScheme);
        if (listener != null) {
            listener.downloadFailed(downloadDbScheme);
        }
    }

    public void setOnDownloadFailedUpdateAsyncListener(DownloadFailedUpdateAsyncListener listener) {
        this.listener = listener;
    }


    public interface DownloadFailedUpdateAsyncListener {
        void downloadFailed(DownloadDbScheme scheme);
    }
}
