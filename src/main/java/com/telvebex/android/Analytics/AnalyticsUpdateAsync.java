/*
 * Background task that writes a download's last playback position to the local database through
 * the DAO, keyed by content id. Only the first parameter is read.
 */
package com.telvebex.android.Analytics;

import android.os.AsyncTask;

import com.telvebex.android.Database.AppDatabase;
import com.telvebex.android.Database.DownloadsAnalyticsDao;
import com.telvebex.android.Database.DownloadsAnalyticsScheme;
import com.telvebex.android.MyApplication;

public class AnalyticsUpdateAsync extends AsyncTask<DownloadsAnalyticsScheme,Void,Void> {
    private DownloadsAnalyticsDao dao;

    /**
     * Looks up the DAO when the task is constructed, on the caller's thread, using the
     * application-wide database instance.
     */
    public AnalyticsUpdateAsync(){
        dao = AppDatabase.getInstance(MyApplication.getInstance()).getDownloadAnalytics();
    }

    @Override
    protected Void doInBackground(DownloadsAnalyticsScheme... params) {
        try {
            DownloadsAnalyticsScheme item = params[0];
            dao.updateProgress(item.getLastaPosition(),item.getContentId());
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
