/*
 * Mediates reads and writes on the downloads table. Each write or lookup creates a fresh AsyncTask
 * that runs the DAO call off the main thread, and AsyncTask.execute runs these tasks one at a time
 * in submission order. Results come back through listeners held in static fields, so one
 * registration is shared by every instance of the repository and stays until replaced. Progress
 * updates also go out on the default EventBus as a MessageEvent, and lists of downloads are read
 * as LiveData straight from the DAO.
 */
package com.telvebex.android.repository;

import android.app.Application;
import android.os.AsyncTask;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.telvebex.android.Database.AppDatabase;
import com.telvebex.android.Database.DownloadDAO;
import com.telvebex.android.Database.DownloadDbScheme;
import com.telvebex.android.service.MessageEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyDownloadsRepo {
    private final DownloadDAO downloadDAO;
    /**
     * Static, so each setter call replaces the listener for all instances, and a listener set
     * through one instance receives results of tasks started by another.
     */
    private static DownloadExistListener listener;
    private static UpdateDeleteAsync deleteListener;
    private static DownloadProgressListener mProgressListener;

    public MyDownloadsRepo(Application application) {
        downloadDAO = AppDatabase.getInstance(application).getDownloadDbSceme();
    }

    /**
     * The result arrives later on the main thread through the DownloadExistListener, not as a
     * return value, so register the listener before calling.
     */
    public void isContentPresent(String content_id){
        new CheckDownloadExistenceTask(downloadDAO).execute(content_id);
    }

    public void deleteContent(String content_id){
        new DeleteAsyncTask(downloadDAO).execute(content_id);
    }

    public void insert(DownloadDbScheme word) {
        new insertAsyncTask(downloadDAO).execute(word);
    }


    public LiveData<List<DownloadDbScheme>> getAllDownloads(){
        return downloadDAO.getAllDownloads();
    }

    /**
     * Returns downloads filtered by whatever category is passed, not a fixed one.
     */
    public LiveData<List<DownloadDbScheme>> getAllDownloadsForKids(String category){
        return downloadDAO.getAllDownloadsForCategory(category);
    }

    public void updateDownloads(final DownloadDbScheme plan){
        new UpdateAsyncTask(downloadDAO).execute(plan);
    }

    public void updateStatus(DownloadDbScheme dbScheme) {
        new UpdateDownloadStatus(downloadDAO).execute(dbScheme);
    }

    public void updateStartedStatus(DownloadDbScheme dbScheme) {
        new UpdateStartedStatus(downloadDAO).execute(dbScheme);
    }


    public void setDownloadExistListener(DownloadExistListener listener){
        // Assigns the static field through this, so the value is class-wide.
        this.listener = listener;
    }

    public void setUpdateDeleteAsync(UpdateDeleteAsync listener){
        this.deleteListener = listener;
    }

    public interface UpdateDeleteAsync{
        void onDelete(String message);
    }

    public interface DownloadExistListener{
        void onDownloadsExists(DownloadDbScheme dbSceme);
    }

    private static class insertAsyncTask extends AsyncTask<DownloadDbScheme, Void, Void> {

        private static final String TAG = insertAsyncTask.class.getSimpleName();
        private DownloadDAO mAsyncTaskDao;

        insertAsyncTask(DownloadDAO dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final DownloadDbScheme... params) {
            // Uses only the first argument; any extra ones passed to execute are ignored.
            mAsyncTaskDao.insert(params[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Log.d(TAG, "onPostExecute: ");
        }
    }

    public static class CheckDownloadExistenceTask extends AsyncTask<String, Void, DownloadDbScheme>{

        private static final String TAG = DeleteAsyncTask.class.getSimpleName();
        private DownloadDAO mDownloadDao;

        CheckDownloadExistenceTask(DownloadDAO mDeleteAsync) {
            this.mDownloadDao = mDeleteAsync;
        }

        @Override
        protected DownloadDbScheme doInBackground(String... strings) {
            // Looks the row up by content id; the DAO's result, null included, is passed on
            // unchanged.
            return mDownloadDao.findByContentId(strings[0]);
        }

        @Override
        protected void onPostExecute(DownloadDbScheme dbScheme) {
            super.onPostExecute(dbScheme);
            // Runs on the main thread; if no listener is registered, the lookup result is dropped.
            if (listener != null)
                listener.onDownloadsExists(dbScheme);
        }
    }

    public static class UpdateStartedStatus extends AsyncTask<DownloadDbScheme, Void, Void> {

        private DownloadDAO mDownloadDao;

        public UpdateStartedStatus(DownloadDAO mDownloadDao) {
            this.mDownloadDao = mDownloadDao;
        }

        @Override
        protected Void doInBackground(DownloadDbScheme... dbSchemes) {
            DownloadDbScheme dbScheme = dbSchemes[0];
            return null;
        }
    }

    public static class UpdateDownloadStatus extends AsyncTask<DownloadDbScheme, Void, Void> {

        private static final String TAG = UpdateDownloadStatus.class.getSimpleName();
        private DownloadDAO mDownloadDao;

        UpdateDownloadStatus(DownloadDAO mDeleteAsync) {
            this.mDownloadDao = mDeleteAsync;
        }

        @Override
        protected Void doInBackground(DownloadDbScheme... voids) {
            DownloadDbScheme downloadDbScheme = voids[0];
            String content_id = downloadDbScheme.getContentId();
            Log.d(TAG, "!doInBackground: "+downloadDbScheme.getContentId()+" "+downloadDbScheme.isInQue());
            // Acts as an upsert keyed on content id. Example: if a row exists with inQue false and
            // the passed object has inQue true, only inQue on the stored row becomes true and
            // every other value from the passed object is ignored; if no row exists, the whole
            // passed object is inserted.
            DownloadDbScheme dbScheme1 = mDownloadDao.findByContentId(content_id);
            if (dbScheme1 != null) {
                dbScheme1.setInQue(downloadDbScheme.isInQue());
                mDownloadDao.updateStatus(dbScheme1);
            } else {
                mDownloadDao.insert(downloadDbScheme);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Log.d(TAG, "!onPostExecute: ");
        }
    }

    private static class DeleteAsyncTask extends AsyncTask<String, Void, Void>{

        private static final String TAG = DeleteAsyncTask.class.getSimpleName();
        private DownloadDAO mDeleteAsync;

        DeleteAsyncTask(DownloadDAO mDeleteAsync) {
            this.mDeleteAsync = mDeleteAsync;
        }

        @Override
        protected Void doInBackground(String... strings) {
            String downloadDbScheme = strings[0];
            // Removes the row matching the given content id.
            mDeleteAsync.deleteDownloadDable(downloadDbScheme);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Fires only after the delete has run, so a listener that reloads the list sees the
            // row gone.
            if(deleteListener != null){
                deleteListener.onDelete("");
            }
        }
    }

    private static class UpdateAsyncTask extends AsyncTask<DownloadDbScheme, Void, DownloadDbScheme> {

        private static final String TAG = UpdateAsyncTask.class.getSimpleName();
        private DownloadDAO mAsyncTaskDao;

        UpdateAsyncTask(DownloadDAO dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected DownloadDbScheme doInBackground(final DownloadDbScheme... params) {
            DownloadDbScheme downloadDbScheme = params[0];
            Log.d(TAG, "!Updating downloading scheme "+downloadDbScheme.isInQue());
            // Writes six values (queue flag, file path, progress, downloaded and paused flags)
            // onto the row with this content id; columns not listed here keep their stored values.
            // The same object is returned so the listeners get exactly what was written.
            mAsyncTaskDao.updateProgress(downloadDbScheme.isInQue(), downloadDbScheme.getFilePath(),
                    downloadDbScheme.getProgress(), downloadDbScheme.getContentId(),
                    downloadDbScheme.isDownloaded(), downloadDbScheme.isPaused());
            return downloadDbScheme;
        }

        @Override
        protected void onPostExecute(DownloadDbScheme aVoid) {
            super.onPostExecute(aVoid);
            // Notification follows the database write, so a receiver that queries the table sees
            // the new progress; the EventBus post happens whether or not a progress listener is
            // set.
            if(mProgressListener != null){
                mProgressListener.onProgressUpdate(aVoid);
            }
            EventBus.getDefault().post(new MessageEvent(aVoid));
            Log.d(TAG, "onPostExecute: updating db ");
        }
    }

    /**
     * Also class-wide through the static field; a later call replaces the previous listener.
     */
    public void setUpDownloadProgressListener(DownloadProgressListener listener){
        mProgressListener = listener;
    }

    public interface DownloadProgressListener{
        void onProgressUpdate(DownloadDbScheme downloadDbScheme);
    }

}
