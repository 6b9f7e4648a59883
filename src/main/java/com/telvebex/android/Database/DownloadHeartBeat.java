/*
 * Looks up the stored playback record for a download's content id on a background thread, then on
 * the main thread reports its last played position and the original record to the listener. If no
 * row exists, it reports 0. The record given to execute is held in a field so onPostExecute can
 * pass it along.
 */
package com.telvebex.android.Database;

import android.os.AsyncTask;

import com.telvebex.android.MyApplication;

public class DownloadHeartBeat extends AsyncTask<DownloadDbScheme, Void, DownloadsUpdatesScheme> {


    private DownloadHeartBeatListener listener;
    private DownloadDbScheme mScheme;

    @Override
    protected DownloadsUpdatesScheme doInBackground(DownloadDbScheme[] objects) {

        // Saved here because onPostExecute only receives the query result, not the task's
        // arguments.
        mScheme = objects[0];

        return AppDatabase.getInstance(MyApplication.getInstance())
                .getDownloadsUpdateDao().findByContentId(mScheme.getContentId());
    }

    @Override
    protected void onPostExecute(DownloadsUpdatesScheme dbScheme) {
        super.onPostExecute(dbScheme);
        if (listener != null) {
            // The position is stored as text and parsed with Long.parseLong; a row whose position
            // is null or not numeric throws NumberFormatException on the main thread, while a
            // missing row reports 0.
            if (dbScheme != null)
                listener.updateStatus(Long.parseLong(dbScheme.getLastPlayedPosition()), mScheme);
            else
                listener.updateStatus(Long.parseLong("0"), mScheme);
        }
    }

    public void setDownloadHeartBeatListener(DownloadHeartBeatListener listener) {
        this.listener = listener;
    }


    public interface DownloadHeartBeatListener {

        void updateStatus(long timestamp, DownloadDbScheme scheme);

    }
}
