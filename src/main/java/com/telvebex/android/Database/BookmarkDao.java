/*
 * Room data access for two bookmark tables: video_bookmark, matched by contentId, and bookmark,
 * matched by item_id. Reads return LiveData, which Room refreshes whenever the queried table
 * changes.
 */
package com.telvebex.android.Database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface BookmarkDao {

    // bookmark type video
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void addVideoToBookMark(VideoBookMark videoBookMark);

    @Query("SELECT * FROM video_bookmark ORDER BY time desc")
    LiveData<List<VideoBookMark>> getAlVideo();

    /**
     * The LiveData emits null when no row has this contentId.
     */
    @Query("SELECT * FROM video_bookmark  WHERE contentId =:contentId")
    LiveData<VideoBookMark> findVideoByContentId(String contentId);

    @Query("DELETE FROM video_bookmark WHERE contentId =:contentId")
    void deleteVideo(String contentId);



    @Insert(onConflict = OnConflictStrategy.ABORT)
    void addBookMark(BookMark bookMark);

    /**
     * Rows match only when their time_stamp column equals the given string.
     */
    @Query("SELECT * FROM bookmark WHERE  time_stamp =:type ORDER BY time_stamp desc ")
    LiveData<List<BookMark>> getListByType(String type);

    @Query("SELECT * FROM bookmark  WHERE item_id =:itemId")
    LiveData<VideoBookMark> findBookMarkById(String itemId);


    /**
     * Removes every row with this item_id; no match is not an error.
     */
    @Query("DELETE FROM bookmark WHERE item_id =:itemId")
    void deleteBookMarkById(String itemId);



}
