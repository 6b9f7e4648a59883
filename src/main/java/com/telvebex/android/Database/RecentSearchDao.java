/*
 * Room access to recent_search: insert saves a search, getAll yields every search newest first as
 * LiveData that refreshes on change, and deleteAll empties the table.
 */
package com.telvebex.android.Database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface RecentSearchDao {

    // A repeated search replaces its row, so it moves to the top.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(RecentSearch recentSearch);

    @Query("SELECT * FROM recent_search ORDER BY time_stamp DESC")
    LiveData<List<RecentSearch>> getAll();

    @Query("DELETE FROM recent_search")
    void deleteAll();
}
