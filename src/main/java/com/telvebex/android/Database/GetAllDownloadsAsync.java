/*
 * Fetches the download records returned by getAllNonLiveDownloads on a background thread and hands
 * the list to the listener on the main thread. Set the listener with setDownloads before execute,
 * or the result is dropped.
 */
package com.telvebex.android.Database;

import android.os.AsyncTask;

import com.telvebex.android.MyApplication;

import java.util.List;

public class GetAllDownloadsAsync extends AsyncTask<Void, Void, List<DownloadDbScheme>> {

    public void setDownloads(UpdateOnDownloadsFound listener) {
        this.listener = listener;
    }

    private UpdateOnDownloadsFound listener;


    @Override
    protected List<DownloadDbScheme> doInBackground(Void... voids) {
        // The database instance comes from the application object, so this query needs no Context
        // from the caller.
        return AppDatabase.getInstance(MyApplication.getInstance()).getDownloadDbSceme().getAllNonLiveDownloads();
    }

    @Override
    protected void onPostExecute(List<DownloadDbScheme> downloadDbSchemes) {
        super.onPostExecute(downloadDbSchemes);
        // A task run without a listener still runs the query but delivers nothing.
        if(listener != null){
            listener.onDownloadFound( downloadDbSchemes);
        }
    }


    public interface UpdateOnDownloadsFound{
        void onDownloadFound(List<DownloadDbScheme> downloadDbSchemes);
    }
}
