/*
 * Gives the app one shared access point to bookmark storage in the app database. Writes (adding or
 * deleting a bookmark or video bookmark) are queued on a single background thread, so they run one
 * at a time in the order submitted and do not block the caller, while reads hand back the DAO's
 * LiveData for observers to watch.
 */
package com.telvebex.android.repository;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.telvebex.android.Database.AppDatabase;
import com.telvebex.android.Database.BookMark;
import com.telvebex.android.Database.BookmarkDao;
import com.telvebex.android.Database.VideoBookMark;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class BookMarkRepo {
    private final BookmarkDao bookmarkDao;
    /**
     * One worker thread, so a delete submitted after an add for the same id runs after that add.
     */
    private Executor executor = Executors.newSingleThreadExecutor();

    private static BookMarkRepo ourInstance;
    private AppDatabase mDb;

    private BookMarkRepo(Context context) {
        mDb = AppDatabase.getInstance(context);
        bookmarkDao = mDb.getBookMarkDao();
    }

    /**
     * The instance is built on the first call; later calls return it and ignore the context they
     * pass.
     */
    public static BookMarkRepo getInstance (Context context) {
        if (ourInstance == null) {
            ourInstance = new BookMarkRepo(context);
        }
        return ourInstance;
    }

    public void addVideoToBookMark(final VideoBookMark videoBookMark){
        executor.execute(()->{
            try {
                mDb.getBookMarkDao().addVideoToBookMark(videoBookMark);
            }catch (Exception e){
                e.printStackTrace();
            }
        });
    }

    public LiveData<VideoBookMark> findVideoByContentId(String contentId){
        return bookmarkDao.findVideoByContentId(contentId);
    }

    public void deleteVideo(String contentId){
        executor.execute(()->{
            try {
                mDb.getBookMarkDao().deleteVideo(contentId);
            }catch (Exception e){
                e.printStackTrace();
            }
        });
    }

    public LiveData<List<VideoBookMark>> getAlVideo(){
        return bookmarkDao.getAlVideo();
    }

    public void addBookMark(final BookMark bookMark){
        executor.execute(()->{
            try {
                mDb.getBookMarkDao().addBookMark(bookMark);
            }catch (Exception e){
                e.printStackTrace();
            }
        });
    }


    public LiveData<List<BookMark>> getListByType(String media_type){
        return bookmarkDao.getListByType(media_type);
    }

    public void deleteBookMarkById(String contentId){
        executor.execute(()->{
            try {
                mDb.getBookMarkDao().deleteBookMarkById(contentId);
            }catch (Exception e){
                e.printStackTrace();
            }
        });
    }

    public LiveData<VideoBookMark> findBookMarkById(String contet_id){
        return bookmarkDao.findBookMarkById(contet_id);
    }

}
