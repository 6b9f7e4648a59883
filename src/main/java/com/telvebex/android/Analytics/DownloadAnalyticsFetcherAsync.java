/*
 * Looks up the download-analytics row for one downloaded item off the main thread and hands it to
 * a listener on the main thread. The constructor keeps the download scheme and fetches the DAO.
 * doInBackground queries by that scheme's content id, and onPostExecute passes the result,
 * possibly null, to the listener.
 */
package com.telvebex.android.Analytics;

import android.os.AsyncTask;

import com.telvebex.android.Database.AppDatabase;
import com.telvebex.android.Database.DownloadDbScheme;
import com.telvebex.android.Database.DownloadsAnalyticsDao;
import com.telvebex.android.Database.DownloadsAnalyticsScheme;
import com.telvebex.android.MyApplication;

public class DownloadAnalyticsFetcherAsync extends AsyncTask<DownloadsAnalyticsScheme, Void, DownloadsAnalyticsScheme> {

    private DownloadsAnalyticsDao dao;
    private DownloadDbScheme scheme;
    private DownloadAnalyticsFetcherListener listener;

    public DownloadAnalyticsFetcherAsync(DownloadDbScheme scheme) {
        this.scheme = scheme;
        dao = AppDatabase.getInstance(MyApplication.getInstance()).getDownloadAnalytics();
    }

    public interface DownloadAnalyticsFetcherListener {
        void onDownloadAnalyticsFetcher(DownloadsAnalyticsScheme message);
    }

    @Override
    protected DownloadsAnalyticsScheme doInBackground(DownloadsAnalyticsScheme... dbSchemes) {
        String contentId = scheme.getContentId();
        return dao.getAnalyticsItem(contentId);
    }

    @Override
    protected void onPostExecute(DownloadsAnalyticsScheme param) {
        super.onPostExecute(param);
        // If no listener is set by the time the task finishes, the fetched row is dropped.
        if (listener != null)
            listener.onDownloadAnalyticsFetcher(param);
    }

    public void setDownloadAnalyticsFetcherListener(DownloadAnalyticsFetcherListener listener) {
        this.listener = listener;
    }

}
