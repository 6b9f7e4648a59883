/*
 * Maps two SQLite tables, videoBookmark and bookmark, to VideoBookMark and BookMark objects for
 * the BookmarkDao interface, using Room's runtime classes. Writes go through insertion adapters
 * and shared delete statements that are built once in the constructor and reused on every call,
 * and each write runs in its own transaction. Reads bind their arguments at once and return
 * LiveData. The query callable re-runs whenever the named table changes while the LiveData is
 * observed. Columns are read by name, so the column lists here must stay in step with the table
 * definitions and the entity setters.
 */
package com.telvebex.android.Database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class BookmarkDao_Impl implements BookmarkDao {
  /**
   * Database handle shared by every adapter, statement and query below, so all reads and writes go
   * through the same connection pool and invalidation tracker.
   */
  private final RoomDatabase __db;

  /**
   * Compiled once and reused for each addVideoToBookMark call; the order of its bind calls must
   * match the column order in its INSERT text.
   */
  private final EntityInsertionAdapter<VideoBookMark> __insertionAdapterOfVideoBookMark;

  private final EntityInsertionAdapter<BookMark> __insertionAdapterOfBookMark;

  /**
   * Shared statements hand out one compiled DELETE at a time and recompile only when it is already
   * in use, so each acquire below is paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteVideo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBookMarkById;

  /**
   * All four helpers only hold SQL text and binding logic here; nothing touches the database until
   * a DAO method first uses them.
   */
  public BookmarkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoBookMark = new EntityInsertionAdapter<VideoBookMark>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that clashes with an existing row on a primary or unique key
        // deletes that row first, so saving the same bookmark twice updates it instead of failing.
        // The fourteen placeholders are numbered 1 to 14 in column order.
        return "INSERT OR REPLACE INTO `videoBookmark` (`content_id`,`catalog_id`,`show_theme_id`,`title`,`duration_string`,`thumb_nail_url`,`theme`,`layout_scheme`,`item_caption`,`media_type`,`share_url`,`plan_category_type`,`friendly_id`,`layout_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoBookMark value) {
        // Every field is a String, and a null field is stored as SQL NULL rather than as an empty
        // or literal "null" string.
        if (value.getContentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getContentId());
        }
        if (value.getCatalogId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCatalogId());
        }
        if (value.getShow_theme_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getShow_theme_id());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getDuration_string() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDuration_string());
        }
        if (value.getThumnailUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getThumnailUrl());
        }
        if (value.getTheme() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTheme());
        }
        if (value.getLayoutScheme() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLayoutScheme());
        }
        if (value.getItemCaption() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getItemCaption());
        }
        if (value.getMediaType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMediaType());
        }
        if (value.getShareUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getShareUrl());
        }
        if (value.getPlanCategoryType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPlanCategoryType());
        }
        if (value.getFriendlyId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFriendlyId());
        }
        if (value.getLayout_type() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLayout_type());
        }
      }
    };
    this.__insertionAdapterOfBookMark = new EntityInsertionAdapter<BookMark>(__db) {
      @Override
      public String createQuery() {
        // Same replace-on-conflict rule as the video insert, but only three columns: content_id,
        // catalog_item and media_type.
        return "INSERT OR REPLACE INTO `bookmark` (`content_id`,`catalog_item`,`media_type`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookMark value) {
        if (value.getContentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getContentId());
        }
        if (value.getCatalog_item() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCatalog_item());
        }
        if (value.getMediaType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMediaType());
        }
      }
    };
    this.__preparedStmtOfDeleteVideo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is filled at call time by deleteVideo. Because SQL's content_id =
        // NULL is never true, binding null deletes no rows.
        final String _query = "DELETE from videoBookmark where content_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBookMarkById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same shape as the video delete but on the bookmark table, so removing one kind of
        // bookmark leaves any row with that content_id in the other table untouched.
        final String _query = "DELETE from bookmark where content_id=?";
        return _query;
      }
    };
  }

  @Override
  public void addVideoToBookMark(final VideoBookMark videoBookMark) {
    // Room check that the call is not made from inside a suspending transaction, where this
    // blocking write would not belong.
    __db.assertNotSuspendingTransaction();
    // Wrapping the single insert in a transaction means a failure during binding or execution
    // leaves the table unchanged.
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideoBookMark.insert(videoBookMark);
      // Only reached when insert returns without throwing; endTransaction then commits, otherwise
      // it rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and exception, so the transaction is never left open on this
      // connection.
      __db.endTransaction();
    }
  }

  @Override
  public void addBookMark(final BookMark bookMark) {
    // Same transaction pattern as addVideoToBookMark, applied to the bookmark table.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookMark.insert(bookMark);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteVideo(final String contentId) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled DELETE; its parameter from any earlier call is overwritten by
    // the bind below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVideo.acquire();
    // A null contentId binds NULL, which matches no row, so the call runs but deletes nothing.
    if (contentId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, contentId);
    }
    __db.beginTransaction();
    try {
      // The returned count of removed rows is ignored, so deleting an id that is not stored is
      // silent.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so that the statement is handed back only once it is no
      // longer in use, even if the delete threw.
      __preparedStmtOfDeleteVideo.release(_stmt);
    }
  }

  @Override
  public void deleteBookMarkById(final String contentId) {
    __db.assertNotSuspendingTransaction();
    // Same acquire, bind, transaction and release order as deleteVideo, against the bookmark
    // table.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookMarkById.acquire();
    if (contentId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, contentId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBookMarkById.release(_stmt);
    }
  }

  @Override
  public LiveData<VideoBookMark> findVideoByContentId(final String contentId) {
    // Looks up one video bookmark by content_id; if several rows match, only the first one read is
    // returned.
    final String _sql = "SELECT * from videoBookmark where content_id = ?";
    // Takes a pooled query object sized for one argument; it stays bound with this contentId for
    // the life of the returned LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null contentId binds NULL, so the query matches nothing and the LiveData delivers null.
    if (contentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contentId);
    }
    // The LiveData runs the callable when it becomes active and again after any write to
    // videoBookmark, so adding or deleting a video bookmark refreshes observers. The false
    // argument means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"videoBookmark"}, false, new Callable<VideoBookMark>() {
      @Override
      public VideoBookMark call() throws Exception {
        // Runs the already bound statement; the same statement is re-executed on every refresh,
        // which is why it is bound outside the callable.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before any row is read; a missing
          // column makes this throw instead of reading the wrong data.
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
          final int _cursorIndexOfCatalogId = CursorUtil.getColumnIndexOrThrow(_cursor, "catalog_id");
          final int _cursorIndexOfShowThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "show_theme_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDurationString = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_string");
          final int _cursorIndexOfThumnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_nail_url");
          final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
          final int _cursorIndexOfLayoutScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_scheme");
          final int _cursorIndexOfItemCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "item_caption");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "media_type");
          final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "share_url");
          final int _cursorIndexOfPlanCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_category_type");
          final int _cursorIndexOfFriendlyId = CursorUtil.getColumnIndexOrThrow(_cursor, "friendly_id");
          final int _cursorIndexOfLayoutType = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_type");
          final VideoBookMark _result;
          // Only the first row is mapped. With contentId "42" and one stored row, that row's
          // fourteen columns become one VideoBookMark.
          if(_cursor.moveToFirst()) {
            _result = new VideoBookMark();
            final String _tmpContentId;
            // SQL NULL is carried over as a Java null, and each value is copied through its setter
            // in the same column order as the insert.
            if (_cursor.isNull(_cursorIndexOfContentId)) {
              _tmpContentId = null;
            } else {
              _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
            }
            _result.setContentId(_tmpContentId);
            final String _tmpCatalogId;
            if (_cursor.isNull(_cursorIndexOfCatalogId)) {
              _tmpCatalogId = null;
            } else {
              _tmpCatalogId = _cursor.getString(_cursorIndexOfCatalogId);
            }
            _result.setCatalogId(_tmpCatalogId);
            final String _tmpShow_theme_id;
            if (_cursor.isNull(_cursorIndexOfShowThemeId)) {
              _tmpShow_theme_id = null;
            } else {
              _tmpShow_theme_id = _cursor.getString(_cursorIndexOfShowThemeId);
            }
            _result.setShow_theme_id(_tmpShow_theme_id);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _result.setTitle(_tmpTitle);
            final String _tmpDuration_string;
            if (_cursor.isNull(_cursorIndexOfDurationString)) {
              _tmpDuration_string = null;
            } else {
              _tmpDuration_string = _cursor.getString(_cursorIndexOfDurationString);
            }
            _result.setDuration_string(_tmpDuration_string);
            final String _tmpThumnailUrl;
            if (_cursor.isNull(_cursorIndexOfThumnailUrl)) {
              _tmpThumnailUrl = null;
            } else {
              _tmpThumnailUrl = _cursor.getString(_cursorIndexOfThumnailUrl);
            }
            _result.setThumnailUrl(_tmpThumnailUrl);
            final String _tmpTheme;
            if (_cursor.isNull(_cursorIndexOfTheme)) {
              _tmpTheme = null;
            } else {
              _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
            }
            _result.setTheme(_tmpTheme);
            final String _tmpLayoutScheme;
            if (_cursor.isNull(_cursorIndexOfLayoutScheme)) {
              _tmpLayoutScheme = null;
            } else {
              _tmpLayoutScheme = _cursor.getString(_cursorIndexOfLayoutScheme);
            }
            _result.setLayoutScheme(_tmpLayoutScheme);
            final String _tmpItemCaption;
            if (_cursor.isNull(_cursorIndexOfItemCaption)) {
              _tmpItemCaption = null;
            } else {
              _tmpItemCaption = _cursor.getString(_cursorIndexOfItemCaption);
            }
            _result.setItemCaption(_tmpItemCaption);
            final String _tmpMediaType;
            if (_cursor.isNull(_cursorIndexOfMediaType)) {
              _tmpMediaType = null;
            } else {
              _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
            }
            _result.setMediaType(_tmpMediaType);
            final String _tmpShareUrl;
            if (_cursor.isNull(_cursorIndexOfShareUrl)) {
              _tmpShareUrl = null;
            } else {
              _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
            }
            _result.setShareUrl(_tmpShareUrl);
            final String _tmpPlanCategoryType;
            if (_cursor.isNull(_cursorIndexOfPlanCategoryType)) {
              _tmpPlanCategoryType = null;
            } else {
              _tmpPlanCategoryType = _cursor.getString(_cursorIndexOfPlanCategoryType);
            }
            _result.setPlanCategoryType(_tmpPlanCategoryType);
            final String _tmpFriendlyId;
            if (_cursor.isNull(_cursorIndexOfFriendlyId)) {
              _tmpFriendlyId = null;
            } else {
              _tmpFriendlyId = _cursor.getString(_cursorIndexOfFriendlyId);
            }
            _result.setFriendlyId(_tmpFriendlyId);
            final String _tmpLayout_type;
            if (_cursor.isNull(_cursorIndexOfLayoutType)) {
              _tmpLayout_type = null;
            } else {
              _tmpLayout_type = _cursor.getString(_cursorIndexOfLayoutType);
            }
            _result.setLayout_type(_tmpLayout_type);
          } else {
            // No matching row gives a null value, which observers must treat as not bookmarked.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every path, but the query object is kept because later
          // refreshes reuse it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when this callable is garbage collected, that is, once
        // nothing holds the LiveData any more.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<VideoBookMark>> getAlVideo() {
    // Returns every stored video bookmark in whatever order SQLite yields them, since there is no
    // ORDER BY.
    final String _sql = "SELECT * FROM videoBookmark";
    // Zero arguments, so nothing is bound before the LiveData is created.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes videoBookmark, so any insert, replace or delete there makes the whole list reload.
    return __db.getInvalidationTracker().createLiveData(new String[]{"videoBookmark"}, false, new Callable<List<VideoBookMark>>() {
      @Override
      public List<VideoBookMark> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
          final int _cursorIndexOfCatalogId = CursorUtil.getColumnIndexOrThrow(_cursor, "catalog_id");
          final int _cursorIndexOfShowThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "show_theme_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDurationString = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_string");
          final int _cursorIndexOfThumnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_nail_url");
          final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
          final int _cursorIndexOfLayoutScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_scheme");
          final int _cursorIndexOfItemCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "item_caption");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "media_type");
          final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "share_url");
          final int _cursorIndexOfPlanCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_category_type");
          final int _cursorIndexOfFriendlyId = CursorUtil.getColumnIndexOrThrow(_cursor, "friendly_id");
          final int _cursorIndexOfLayoutType = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_type");
          // Sized from the row count up front; an empty table yields an empty list, never null.
          final List<VideoBookMark> _result = new ArrayList<VideoBookMark>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once, including
          // the first.
          while(_cursor.moveToNext()) {
            final VideoBookMark _item;
            _item = new VideoBookMark();
            final String _tmpContentId;
            if (_cursor.isNull(_cursorIndexOfContentId)) {
              _tmpContentId = null;
            } else {
              _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
            }
            _item.setContentId(_tmpContentId);
            final String _tmpCatalogId;
            if (_cursor.isNull(_cursorIndexOfCatalogId)) {
              _tmpCatalogId = null;
            } else {
              _tmpCatalogId = _cursor.getString(_cursorIndexOfCatalogId);
            }
            _item.setCatalogId(_tmpCatalogId);
            final String _tmpShow_theme_id;
            if (_cursor.isNull(_cursorIndexOfShowThemeId)) {
              _tmpShow_theme_id = null;
            } else {
              _tmpShow_theme_id = _cursor.getString(_cursorIndexOfShowThemeId);
            }
            _item.setShow_theme_id(_tmpShow_theme_id);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpDuration_string;
            if (_cursor.isNull(_cursorIndexOfDurationString)) {
              _tmpDuration_string = null;
            } else {
              _tmpDuration_string = _cursor.getString(_cursorIndexOfDurationString);
            }
            _item.setDuration_string(_tmpDuration_string);
            final String _tmpThumnailUrl;
            if (_cursor.isNull(_cursorIndexOfThumnailUrl)) {
              _tmpThumnailUrl = null;
            } else {
              _tmpThumnailUrl = _cursor.getString(_cursorIndexOfThumnailUrl);
            }
            _item.setThumnailUrl(_tmpThumnailUrl);
            final String _tmpTheme;
            if (_cursor.isNull(_cursorIndexOfTheme)) {
              _tmpTheme = null;
            } else {
              _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
            }
            _item.setTheme(_tmpTheme);
            final String _tmpLayoutScheme;
            if (_cursor.isNull(_cursorIndexOfLayoutScheme)) {
              _tmpLayoutScheme = null;
            } else {
              _tmpLayoutScheme = _cursor.getString(_cursorIndexOfLayoutScheme);
            }
            _item.setLayoutScheme(_tmpLayoutScheme);
            final String _tmpItemCaption;
            if (_cursor.isNull(_cursorIndexOfItemCaption)) {
              _tmpItemCaption = null;
            } else {
              _tmpItemCaption = _cursor.getString(_cursorIndexOfItemCaption);
            }
            _item.setItemCaption(_tmpItemCaption);
            final String _tmpMediaType;
            if (_cursor.isNull(_cursorIndexOfMediaType)) {
              _tmpMediaType = null;
            } else {
              _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
            }
            _item.setMediaType(_tmpMediaType);
            final String _tmpShareUrl;
            if (_cursor.isNull(_cursorIndexOfShareUrl)) {
              _tmpShareUrl = null;
            } else {
              _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
            }
            _item.setShareUrl(_tmpShareUrl);
            final String _tmpPlanCategoryType;
            if (_cursor.isNull(_cursorIndexOfPlanCategoryType)) {
              _tmpPlanCategoryType = null;
            } else {
              _tmpPlanCategoryType = _cursor.getString(_cursorIndexOfPlanCategoryType);
            }
            _item.setPlanCategoryType(_tmpPlanCategoryType);
            final String _tmpFriendlyId;
            if (_cursor.isNull(_cursorIndexOfFriendlyId)) {
              _tmpFriendlyId = null;
            } else {
              _tmpFriendlyId = _cursor.getString(_cursorIndexOfFriendlyId);
            }
            _item.setFriendlyId(_tmpFriendlyId);
            final String _tmpLayout_type;
            if (_cursor.isNull(_cursorIndexOfLayoutType)) {
              _tmpLayout_type = null;
            } else {
              _tmpLayout_type = _cursor.getString(_cursorIndexOfLayoutType);
            }
            _item.setLayout_type(_tmpLayout_type);
            // Each row produces a new VideoBookMark, so objects from an earlier reload are never
            // changed in place.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<BookMark>> getListByType(final String media_type) {
    // Filters bookmarks by an exact media_type match; a null argument binds NULL and returns an
    // empty list.
    final String _sql = "SELECT * FROM bookmark where media_type=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (media_type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, media_type);
    }
    // Tracks only the bookmark table, so changes to videoBookmark do not refresh this list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"bookmark"}, false, new Callable<List<BookMark>>() {
      @Override
      public List<BookMark> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
          // The catalog_item column is read into setCatalog_item, matching index 2 of the bookmark
          // insert.
          final int _cursorIndexOfCatalogItem = CursorUtil.getColumnIndexOrThrow(_cursor, "catalog_item");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "media_type");
          // As with getAlVideo, no matching rows gives an empty list rather than null.
          final List<BookMark> _result = new ArrayList<BookMark>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BookMark _item;
            _item = new BookMark();
            final String _tmpContentId;
            if (_cursor.isNull(_cursorIndexOfContentId)) {
              _tmpContentId = null;
            } else {
              _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
            }
            _item.setContentId(_tmpContentId);
            final String _tmpCatalog_item;
            if (_cursor.isNull(_cursorIndexOfCatalogItem)) {
              _tmpCatalog_item = null;
            } else {
              _tmpCatalog_item = _cursor.getString(_cursorIndexOfCatalogItem);
            }
            _item.setCatalog_item(_tmpCatalog_item);
            final String _tmpMediaType;
            if (_cursor.isNull(_cursorIndexOfMediaType)) {
              _tmpMediaType = null;
            } else {
              _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
            }
            _item.setMediaType(_tmpMediaType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<VideoBookMark> findBookMarkById(final String contentId) {
    // Runs the same SQL against videoBookmark as findVideoByContentId and returns the same kind of
    // result, so both methods give identical values for the same id.
    final String _sql = "SELECT * from videoBookmark where content_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (contentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contentId);
    }
    // Observes videoBookmark, not bookmark, so only video bookmark writes refresh it.
    return __db.getInvalidationTracker().createLiveData(new String[]{"videoBookmark"}, false, new Callable<VideoBookMark>() {
      @Override
      public VideoBookMark call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
          final int _cursorIndexOfCatalogId = CursorUtil.getColumnIndexOrThrow(_cursor, "catalog_id");
          final int _cursorIndexOfShowThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "show_theme_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDurationString = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_string");
          final int _cursorIndexOfThumnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_nail_url");
          final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
          final int _cursorIndexOfLayoutScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_scheme");
          final int _cursorIndexOfItemCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "item_caption");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "media_type");
          final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "share_url");
          final int _cursorIndexOfPlanCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_category_type");
          final int _cursorIndexOfFriendlyId = CursorUtil.getColumnIndexOrThrow(_cursor, "friendly_id");
          final int _cursorIndexOfLayoutType = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_type");
          final VideoBookMark _result;
          // First matching row only; no match yields null, exactly as in findVideoByContentId.
          if(_cursor.moveToFirst()) {
            _result = new VideoBookMark();
            final String _tmpContentId;
            if (_cursor.isNull(_cursorIndexOfContentId)) {
              _tmpContentId = null;
            } else {
              _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
            }
            _result.setContentId(_tmpContentId);
            final String _tmpCatalogId;
            if (_cursor.isNull(_cursorIndexOfCatalogId)) {
              _tmpCatalogId = null;
            } else {
              _tmpCatalogId = _cursor.getString(_cursorIndexOfCatalogId);
            }
            _result.setCatalogId(_tmpCatalogId);
            final String _tmpShow_theme_id;
            if (_cursor.isNull(_cursorIndexOfShowThemeId)) {
              _tmpShow_theme_id = null;
            } else {
              _tmpShow_theme_id = _cursor.getString(_cursorIndexOfShowThemeId);
            }
            _result.setShow_theme_id(_tmpShow_theme_id);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _result.setTitle(_tmpTitle);
            final String _tmpDuration_string;
            if (_cursor.isNull(_cursorIndexOfDurationString)) {
              _tmpDuration_string = null;
            } else {
              _tmpDuration_string = _cursor.getString(_cursorIndexOfDurationString);
            }
            _result.setDuration_string(_tmpDuration_string);
            final String _tmpThumnailUrl;
            if (_cursor.isNull(_cursorIndexOfThumnailUrl)) {
              _tmpThumnailUrl = null;
            } else {
              _tmpThumnailUrl = _cursor.getString(_cursorIndexOfThumnailUrl);
            }
            _result.setThumnailUrl(_tmpThumnailUrl);
            final String _tmpTheme;
            if (_cursor.isNull(_cursorIndexOfTheme)) {
              _tmpTheme = null;
            } else {
              _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
            }
            _result.setTheme(_tmpTheme);
            final String _tmpLayoutScheme;
            if (_cursor.isNull(_cursorIndexOfLayoutScheme)) {
              _tmpLayoutScheme = null;
            } else {
              _tmpLayoutScheme = _cursor.getString(_cursorIndexOfLayoutScheme);
            }
            _result.setLayoutScheme(_tmpLayoutScheme);
            final String _tmpItemCaption;
            if (_cursor.isNull(_cursorIndexOfItemCaption)) {
              _tmpItemCaption = null;
            } else {
              _tmpItemCaption = _cursor.getString(_cursorIndexOfItemCaption);
            }
            _result.setItemCaption(_tmpItemCaption);
            final String _tmpMediaType;
            if (_cursor.isNull(_cursorIndexOfMediaType)) {
              _tmpMediaType = null;
            } else {
              _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
            }
            _result.setMediaType(_tmpMediaType);
            final String _tmpShareUrl;
            if (_cursor.isNull(_cursorIndexOfShareUrl)) {
              _tmpShareUrl = null;
            } else {
              _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
            }
            _result.setShareUrl(_tmpShareUrl);
            final String _tmpPlanCategoryType;
            if (_cursor.isNull(_cursorIndexOfPlanCategoryType)) {
              _tmpPlanCategoryType = null;
            } else {
              _tmpPlanCategoryType = _cursor.getString(_cursorIndexOfPlanCategoryType);
            }
            _result.setPlanCategoryType(_tmpPlanCategoryType);
            final String _tmpFriendlyId;
            if (_cursor.isNull(_cursorIndexOfFriendlyId)) {
              _tmpFriendlyId = null;
            } else {
              _tmpFriendlyId = _cursor.getString(_cursorIndexOfFriendlyId);
            }
            _result.setFriendlyId(_tmpFriendlyId);
            final String _tmpLayout_type;
            if (_cursor.isNull(_cursorIndexOfLayoutType)) {
              _tmpLayout_type = null;
            } else {
              _tmpLayout_type = _cursor.getString(_cursorIndexOfLayoutType);
            }
            _result.setLayout_type(_tmpLayout_type);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Empty because every column here is stored and read as a plain string, so no type converters
   * are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
