/*
 * Supplies Room with the schema and DAOs of AppDatabase. createOpenHelper gives Room the SQL that
 * creates, drops and opens six tables. createInvalidationTracker names the tables that observers
 * can watch, and clearAllTables empties them. Each DAO getter builds its DAO once and then reuses
 * it. Every DAO is built with this database, so its queries go through this database's open helper
 * and transactions.
 */
package com.telvebex.android.Database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // DAO caches: null until the first call and volatile for the double-checked getters below.
  private volatile DownloadDAO _downloadDAO;

  private volatile DownloadsUpdateDao _downloadsUpdateDao;

  private volatile DownloadsAnalyticsDao _downloadsAnalyticsDao;

  private volatile BookmarkDao _bookmarkDao;

  private volatile RecentSearchDao _recentSearchDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1. The string passed twice at the end is the identity and legacy hash. On
    // open, Room compares it with the one stored in room_master_table and fails on a mismatch. The
    // table SQL, the hash written in createAllTables and these two arguments must therefore change
    // together. AppDatabase adds no migrations, so opening a file of another version fails.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Keyed by content_id, so there is one row per content. Flag columns such as is_failed and
        // is_downloading are INTEGER NOT NULL, and valid_till_date is a number, not text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `download_table` (`content_id` TEXT NOT NULL, `title` TEXT, `progress` INTEGER NOT NULL, `is_download_finished` INTEGER NOT NULL, `content_length` INTEGER NOT NULL, `thumb_nail_url` TEXT, `is_download_paused` INTEGER NOT NULL, `selected_quality_url` TEXT, `download_file_path` TEXT, `catalog_id` TEXT, `is_content_show` INTEGER NOT NULL, `show_name` TEXT, `adaptive_url` TEXT, `language` TEXT, `user_id` TEXT, `plan_category_type` TEXT, `srt_file_path` TEXT, `is_in_que` INTEGER NOT NULL, `catalog_id_for_continue_watching` TEXT, `caption` TEXT, `thumb_nail_url_for_Notification` TEXT, `theme` TEXT, `show_id` TEXT, `friendly_id` TEXT, `plain_type` TEXT, `is_failed` INTEGER NOT NULL, `is_downloading` INTEGER NOT NULL, `is_started` INTEGER NOT NULL, `valid_till_date` INTEGER NOT NULL, `content_price` TEXT, `thumbnail_url_for_age_rating` TEXT, `category` TEXT, PRIMARY KEY(`content_id`))");
        // Same key as download_table, so each content has at most one saved position, kept as
        // text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `download_update_table` (`content_id` TEXT NOT NULL, `catalog_id` TEXT, `last_played_position` TEXT, PRIMARY KEY(`content_id`))");
        // Keyed by m_item_id, which is the only required text column; the pause and play counts
        // are NOT NULL integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `download_analytics_table` (`is_finished` INTEGER NOT NULL, `ma_id` TEXT, `ma_ti` TEXT, `ma_re` TEXT, `ma_mt` TEXT, `ma_pn` TEXT, `ma_st` TEXT, `ma_le` TEXT, `ma_ps` TEXT, `ma_w` TEXT, `ma_h` TEXT, `ma_fs` TEXT, `url` TEXT, `language` TEXT, `mediaCategory` TEXT, `mediaContentType` TEXT, `mediaGenre` TEXT, `cur_playlist` TEXT, `bitrate` TEXT, `userage` TEXT, `gender` TEXT, `stateuser` TEXT, `userperiod` TEXT, `userPlanType` TEXT, `userCustomPlan` TEXT, `userId` TEXT, `pause_count` INTEGER NOT NULL, `play_count` INTEGER NOT NULL, `play_type` TEXT, `m_item_id` TEXT NOT NULL, `last_position` TEXT, PRIMARY KEY(`m_item_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `videoBookmark` (`content_id` TEXT NOT NULL, `catalog_id` TEXT, `show_theme_id` TEXT, `title` TEXT, `duration_string` TEXT, `thumb_nail_url` TEXT, `theme` TEXT, `layout_scheme` TEXT, `item_caption` TEXT, `media_type` TEXT, `share_url` TEXT, `plan_category_type` TEXT, `friendly_id` TEXT, `layout_type` TEXT, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bookmark` (`content_id` TEXT NOT NULL, `catalog_item` TEXT, `media_type` TEXT, PRIMARY KEY(`content_id`))");
        // The search text itself is the key, so each text can be stored only once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recent_search` (`data` TEXT NOT NULL, `time_stamp` INTEGER NOT NULL, PRIMARY KEY(`data`))");
        // Room's bookkeeping table; the row written next holds the same hash as the RoomOpenHelper
        // arguments.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ac45f996541161e1581ed512d1fe01d3')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when Room drops the schema instead of migrating. Added callbacks are told
        // afterwards through onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `download_table`");
        _db.execSQL("DROP TABLE IF EXISTS `download_update_table`");
        _db.execSQL("DROP TABLE IF EXISTS `download_analytics_table`");
        _db.execSQL("DROP TABLE IF EXISTS `videoBookmark`");
        _db.execSQL("DROP TABLE IF EXISTS `bookmark`");
        _db.execSQL("DROP TABLE IF EXISTS `recent_search`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs once, after createAllTables on a new file.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the invalidation tracker prepared before any added callback sees
        // the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before a migration; the SQL above declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "ac45f996541161e1581ed512d1fe01d3", "ac45f996541161e1581ed512d1fe01d3");
    // The file name comes from the builder's configuration, which AppDatabase sets to
    // DATABASE_NAME.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty. Only the six named
    // tables can be observed, so a new table must be added here too.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "download_table","download_update_table","download_analytics_table","videoBookmark","bookmark","recent_search");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `download_table`");
      _db.execSQL("DELETE FROM `download_update_table`");
      _db.execSQL("DELETE FROM `download_analytics_table`");
      _db.execSQL("DELETE FROM `videoBookmark`");
      _db.execSQL("DELETE FROM `bookmark`");
      _db.execSQL("DELETE FROM `recent_search`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends: a full WAL checkpoint writes the deletions into the main
      // database file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open; it then gives the freed space back.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO implementation reports the type converters it needs, and Room checks them against
    // those added to the builder.
    _typeConvertersMap.put(DownloadDAO.class, DownloadDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(DownloadsUpdateDao.class, DownloadsUpdateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DownloadsAnalyticsDao.class, DownloadsAnalyticsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookmarkDao.class, BookmarkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecentSearchDao.class, RecentSearchDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public DownloadDAO getDownloadDbSceme() {
    // Double-checked creation. The first caller builds the DAO under this database's lock. A
    // caller that raced it finds the field already set inside the lock. Later calls return the
    // cached DAO without locking.
    if (_downloadDAO != null) {
      return _downloadDAO;
    } else {
      synchronized(this) {
        if(_downloadDAO == null) {
          _downloadDAO = new DownloadDAO_Impl(this);
        }
        return _downloadDAO;
      }
    }
  }

  @Override
  public DownloadsUpdateDao getDownloadsUpdateDao() {
    // Same double-checked creation as getDownloadDbSceme, one instance per database.
    if (_downloadsUpdateDao != null) {
      return _downloadsUpdateDao;
    } else {
      synchronized(this) {
        if(_downloadsUpdateDao == null) {
          _downloadsUpdateDao = new DownloadsUpdateDao_Impl(this);
        }
        return _downloadsUpdateDao;
      }
    }
  }

  @Override
  public DownloadsAnalyticsDao getDownloadAnalytics() {
    // Same double-checked creation as getDownloadDbSceme, one instance per database.
    if (_downloadsAnalyticsDao != null) {
      return _downloadsAnalyticsDao;
    } else {
      synchronized(this) {
        if(_downloadsAnalyticsDao == null) {
          _downloadsAnalyticsDao = new DownloadsAnalyticsDao_Impl(this);
        }
        return _downloadsAnalyticsDao;
      }
    }
  }

  @Override
  public BookmarkDao getBookMarkDao() {
    // Same double-checked creation as getDownloadDbSceme, one instance per database.
    if (_bookmarkDao != null) {
      return _bookmarkDao;
    } else {
      synchronized(this) {
        if(_bookmarkDao == null) {
          _bookmarkDao = new BookmarkDao_Impl(this);
        }
        return _bookmarkDao;
      }
    }
  }

  @Override
  public RecentSearchDao getRecentSearchDao() {
    // Same double-checked creation as getDownloadDbSceme, one instance per database.
    if (_recentSearchDao != null) {
      return _recentSearchDao;
    } else {
      synchronized(this) {
        if(_recentSearchDao == null) {
          _recentSearchDao = new RecentSearchDao_Impl(this);
        }
        return _recentSearchDao;
      }
    }
  }
}
