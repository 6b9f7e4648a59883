/*
 * Stores download records in the SQLite table download_table through Room and maps each
 * DownloadDbScheme object onto 32 columns and back. Writes use one insert-or-replace adapter, one
 * whole-row update adapter keyed on content_id, and five reusable single-purpose statements. Each
 * write runs in its own transaction, which commits only when the statement finishes without
 * throwing. Reads either return a value at once on the calling thread (findByContentId,
 * getAllNonLiveDownloads) or return LiveData whose query reruns whenever Room's invalidation
 * tracker sees download_table change, so writes made through these methods refresh those
 * observers. Every entity read uses the same column-to-setter mapping: the seven flag columns are
 * 0/1 integers and nullable strings round-trip as SQL NULL.
 */
package com.telvebex.android.Database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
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

public final class DownloadDAO_Impl implements DownloadDAO {
  /**
   * Every statement here is compiled against this database and every transaction is begun on it.
   * The adapters, the shared statements and the LiveData invalidation tracking all use this one
   * instance, so a write made through any method here is seen by the observers that the query
   * methods create.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole DownloadDbScheme as one row. Its bind method fills the 32 placeholders by
   * position in the column order of its INSERT text, so adding, removing or moving a column means
   * changing the SQL string and every bind index together, or values land in the wrong columns.
   */
  private final EntityInsertionAdapter<DownloadDbScheme> __insertionAdapterOfDownloadDbScheme;

  /**
   * Rewrites every column of the row whose content_id equals the object's own content id. It binds
   * 33 values: the 32 new column values, then the content id again as the WHERE key.
   */
  private final EntityDeletionOrUpdateAdapter<DownloadDbScheme> __updateAdapterOfDownloadDbScheme;

  /**
   * One compiled DELETE statement, shared across calls. acquire hands out the cached statement and
   * release must follow, otherwise later acquires fall back to compiling fresh copies.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDownloadDable;

  /**
   * Shared UPDATE for the queue, path, pause, progress and finished columns of one row. Its six
   * placeholders are filled by updateProgress in SQL order, not in that method's parameter order.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateProgress;

  /**
   * Shared UPDATE that changes only is_failed for one content id and leaves every other flag as
   * stored.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadFailedStatus;

  /**
   * Shared DELETE with no WHERE clause and no parameters, so acquiring it needs no binding before
   * execution.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Shared UPDATE for eight status columns at once. Its ninth placeholder is the content id used
   * by the WHERE clause.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateMovieDownloadStatus;

  /**
   * Builds each adapter and shared statement once against the given database; no SQL runs here.
   * The createQuery text of each one is compiled only when a method first acquires or uses it, so
   * a mistake in a query string surfaces at that method's first call rather than at construction.
   */
  public DownloadDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadDbScheme = new EntityInsertionAdapter<DownloadDbScheme>(__db
        ) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE: if the new row clashes with an existing row on a unique or primary
        // key constraint, SQLite deletes the old row and inserts this one. Inserting the same
        // download twice therefore overwrites every column with the second object's values instead
        // of failing, and any column the second object left unset is replaced as well.
        return "INSERT OR REPLACE INTO `download_table` (`content_id`,`title`,`progress`,`is_download_finished`,`content_length`,`thumb_nail_url`,`is_download_paused`,`selected_quality_url`,`download_file_path`,`catalog_id`,`is_content_show`,`show_name`,`adaptive_url`,`language`,`user_id`,`plan_category_type`,`srt_file_path`,`is_in_que`,`catalog_id_for_continue_watching`,`caption`,`thumb_nail_url_for_Notification`,`theme`,`show_id`,`friendly_id`,`plain_type`,`is_failed`,`is_downloading`,`is_started`,`valid_till_date`,`content_price`,`thumbnail_url_for_age_rating`,`category`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders are 1-based and follow the column list in the INSERT text: index 1 is
      // content_id and index 32 is category. Every nullable string goes through an explicit null
      // check, because bindString does not accept null and SQL NULL needs bindNull instead.
      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadDbScheme value) {
        // A null content id is bound as NULL rather than rejected. Whether the insert then
        // succeeds depends on the table's constraints, not on this code.
        if (value.getContentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getContentId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        // progress is written exactly as the object holds it, with no range check. A value such as
        // 150 or -1 reaches the table unchanged.
        stmt.bindLong(3, value.getProgress());
        final int _tmp;
        // SQLite has no boolean type, so each flag is written as 1 for true and 0 for false. The
        // read paths turn any non-zero value back into true.
        _tmp = value.isDownloaded() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getContentLength());
        if (value.getThumnailUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getThumnailUrl());
        }
        final int _tmp_1;
        _tmp_1 = value.isPaused() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        if (value.getSelectedQualityUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSelectedQualityUrl());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFilePath());
        }
        if (value.getCatalogId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCatalogId());
        }
        final int _tmp_2;
        // is_content_show follows the same 1/0 encoding as the other six flag columns bound in
        // this method.
        _tmp_2 = value.isContentShow() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        if (value.getShowName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getShowName());
        }
        if (value.getAdaptiveUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAdaptiveUrl());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLanguage());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUserId());
        }
        if (value.getPlanCategoryType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPlanCategoryType());
        }
        if (value.getSrtFilePath() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSrtFilePath());
        }
        final int _tmp_3;
        // is_in_que is bound at 18, between srt_file_path and catalog_id_for_continue_watching.
        // This matches its position in the INSERT column list, and the list's order is what
        // decides each index.
        _tmp_3 = value.isInQue() ? 1 : 0;
        stmt.bindLong(18, _tmp_3);
        if (value.getCatIdForContinueWatching() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCatIdForContinueWatching());
        }
        if (value.getCaption() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCaption());
        }
        if (value.getThumnailUrlForNoti() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getThumnailUrlForNoti());
        }
        if (value.getTheme() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTheme());
        }
        if (value.getShowId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getShowId());
        }
        if (value.getFriendlyId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getFriendlyId());
        }
        if (value.getPlainType() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPlainType());
        }
        // The last three flags, is_failed, is_downloading and is_started, sit at indexes 26 to 28.
        // This is the same order updateMovieDownloadStatus reads them in its own SQL, though that
        // statement uses different placeholder numbers.
        final int _tmp_4;
        _tmp_4 = value.isDownloadFailed() ? 1 : 0;
        stmt.bindLong(26, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isDownloading() ? 1 : 0;
        stmt.bindLong(27, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isStarted() ? 1 : 0;
        stmt.bindLong(28, _tmp_6);
        // valid_till_date is bound with its full long value. The readers fetch it with getLong, so
        // values outside the int range survive the round trip.
        stmt.bindLong(29, value.getValidTillDate());
        if (value.getContentPrice() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getContentPrice());
        }
        if (value.getThumbnailUrlForAgeRating() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getThumbnailUrlForAgeRating());
        }
        // category is the last bound column. The category filter in getAllDownloadsForCategory
        // compares against exactly what is written here, including NULL when the getter returns
        // null.
        if (value.getCategory() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getCategory());
        }
      }
    };
    // handle(entity) runs this UPDATE once and returns the number of rows changed. updateStatus
    // ignores that count, so updating a download whose content id is not in the table does nothing
    // and raises no error.
    this.__updateAdapterOfDownloadDbScheme = new EntityDeletionOrUpdateAdapter<DownloadDbScheme>(__db
        ) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT: a constraint violation aborts only this statement and throws, which
        // leaves the surrounding transaction unmarked so it rolls back. content_id also appears in
        // the SET list, bound to the same value as the WHERE key, so this path never changes a
        // row's key.
        return "UPDATE OR ABORT `download_table` SET `content_id` = ?,`title` = ?,`progress` = ?,`is_download_finished` = ?,`content_length` = ?,`thumb_nail_url` = ?,`is_download_paused` = ?,`selected_quality_url` = ?,`download_file_path` = ?,`catalog_id` = ?,`is_content_show` = ?,`show_name` = ?,`adaptive_url` = ?,`language` = ?,`user_id` = ?,`plan_category_type` = ?,`srt_file_path` = ?,`is_in_que` = ?,`catalog_id_for_continue_watching` = ?,`caption` = ?,`thumb_nail_url_for_Notification` = ?,`theme` = ?,`show_id` = ?,`friendly_id` = ?,`plain_type` = ?,`is_failed` = ?,`is_downloading` = ?,`is_started` = ?,`valid_till_date` = ?,`content_price` = ?,`thumbnail_url_for_age_rating` = ?,`category` = ? WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadDbScheme value) {
        // Indexes 1 to 32 repeat the insert adapter's bindings one for one. Only index 33, bound
        // at the end, is extra, and a column change must be mirrored in both bind methods.
        if (value.getContentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getContentId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        // progress, like the other integers, is taken straight from the object. An update that
        // leaves progress untouched in the caller's copy rewrites the stored value with that
        // copy's value.
        stmt.bindLong(3, value.getProgress());
        final int _tmp;
        _tmp = value.isDownloaded() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getContentLength());
        if (value.getThumnailUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getThumnailUrl());
        }
        final int _tmp_1;
        _tmp_1 = value.isPaused() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        if (value.getSelectedQualityUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSelectedQualityUrl());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFilePath());
        }
        if (value.getCatalogId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCatalogId());
        }
        final int _tmp_2;
        _tmp_2 = value.isContentShow() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        if (value.getShowName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getShowName());
        }
        if (value.getAdaptiveUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAdaptiveUrl());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLanguage());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUserId());
        }
        if (value.getPlanCategoryType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPlanCategoryType());
        }
        if (value.getSrtFilePath() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSrtFilePath());
        }
        final int _tmp_3;
        _tmp_3 = value.isInQue() ? 1 : 0;
        stmt.bindLong(18, _tmp_3);
        if (value.getCatIdForContinueWatching() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCatIdForContinueWatching());
        }
        if (value.getCaption() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCaption());
        }
        if (value.getThumnailUrlForNoti() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getThumnailUrlForNoti());
        }
        if (value.getTheme() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTheme());
        }
        if (value.getShowId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getShowId());
        }
        if (value.getFriendlyId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getFriendlyId());
        }
        if (value.getPlainType() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPlainType());
        }
        final int _tmp_4;
        _tmp_4 = value.isDownloadFailed() ? 1 : 0;
        stmt.bindLong(26, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isDownloading() ? 1 : 0;
        stmt.bindLong(27, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isStarted() ? 1 : 0;
        stmt.bindLong(28, _tmp_6);
        stmt.bindLong(29, value.getValidTillDate());
        if (value.getContentPrice() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getContentPrice());
        }
        if (value.getThumbnailUrlForAgeRating() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getThumbnailUrlForAgeRating());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getCategory());
        }
        // Index 33 feeds WHERE content_id = ?. A null content id binds NULL, and because NULL =
        // NULL is never true in SQL, the update then matches no row and changes nothing.
        if (value.getContentId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getContentId());
        }
      }
    };
    // content_id=? with a null argument matches no row for the same SQL NULL reason, so deleting
    // with a null id removes zero rows and returns 0.
    this.__preparedStmtOfDeleteDownloadDable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from download_table where content_id=?";
        return _query;
      }
    };
    // Changes only five columns of one row. is_failed, is_downloading, is_started and all
    // descriptive columns keep their stored values.
    this.__preparedStmtOfUpdateProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE download_table SET is_in_que=?, download_file_path=?, is_download_paused=?, progress=?, is_download_finished=? where content_id=?";
        return _query;
      }
    };
    // Leaves is_downloading, is_in_que and progress untouched. A row can therefore be marked
    // failed while still flagged as downloading, unless the caller also updates those columns.
    this.__preparedStmtOfUpdateDownloadFailedStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE download_table SET is_failed=? WHERE content_id=?";
        return _query;
      }
    };
    // Removes every row in one statement. Observers from getAllDownloads and
    // getAllDownloadsForCategory are invalidated and receive an empty list.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM download_table";
        return _query;
      }
    };
    // Sets the queue, finished, paused, failed, started, progress, downloading and path columns
    // together, so a download's whole status changes in one statement instead of through several
    // partial updates.
    this.__preparedStmtOfUpdateMovieDownloadStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE download_table SET is_in_que=?, is_download_finished=?, is_download_paused=?, is_failed=?,is_started=?,progress=?,is_downloading=?,download_file_path=? WHERE content_id=?";
        return _query;
      }
    };
  }

  /**
   * Runs the insert adapter in its own transaction. If binding or the insert throws,
   * setTransactionSuccessful is skipped and endTransaction in the finally block rolls back, so no
   * partial row is left and the exception still reaches the caller. If the caller already holds a
   * transaction, this one nests inside it and commits only with the outer one.
   */
  @Override
  public void insert(final DownloadDbScheme dScheme) {
    // Room's guard that throws if this blocking call is made while a suspending transaction is in
    // progress in a way that could deadlock on its connection.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadDbScheme.insert(dScheme);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites all 32 columns of the row matched by the object's content id with whatever the
   * object holds. An object built with only a few fields set therefore also writes its unset
   * values, such as nulls or false flags, over the stored ones.
   */
  @Override
  public void updateStatus(final DownloadDbScheme byContentId) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row count returned by handle is dropped, so the caller cannot tell a successful update
      // from a missing row.
      __updateAdapterOfDownloadDbScheme.handle(byContentId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Binds the id before the transaction opens, then returns the row count from
   * executeUpdateDelete. The count is 1 when one row has this content id, and 0 when no row does
   * or when contentID is null.
   */
  @Override
  public int deleteDownloadDable(final String contentID) {
    __db.assertNotSuspendingTransaction();
    // acquire returns the cached compiled statement when it is free. The release in the finally
    // block hands it back; without that release every later call would compile a new statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDownloadDable.acquire();
    int _argIndex = 1;
    if (contentID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contentID);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      // The return sits inside the try block, but the finally block still ends the transaction,
      // committing because it was marked successful, and releases the statement before the count
      // reaches the caller.
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDownloadDable.release(_stmt);
    }
  }

  /**
   * Parameter order differs from placeholder order. The SQL expects is_in_que, download_file_path,
   * is_download_paused, progress, is_download_finished, then content_id, so downloadPaused (the
   * last parameter) goes to index 3 and contentId (the fourth) goes to index 6. Example:
   * updateProgress(true, "/f", 40, "c1", false, true) sets is_in_que 1, path /f, paused 1,
   * progress 40 and finished 0 on row c1.
   */
  @Override
  public void updateProgress(final boolean isInQue, final String filePath, final int progress,
      final String contentId, final boolean downloadFinished, final boolean downloadPaused) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProgress.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isInQue ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // A null filePath writes NULL into download_file_path and clears any stored path. Passing null
    // does not mean "leave unchanged".
    if (filePath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, filePath);
    }
    _argIndex = 3;
    final int _tmp_1;
    _tmp_1 = downloadPaused ? 1 : 0;
    // Index 3 takes downloadPaused, not progress, because the SET clause lists is_download_paused
    // third. Renumbering these indexes without reordering the SQL would cross the two values.
    _stmt.bindLong(_argIndex, _tmp_1);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, progress);
    _argIndex = 5;
    final int _tmp_2;
    _tmp_2 = downloadFinished ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_2);
    _argIndex = 6;
    if (contentId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contentId);
    }
    // The row count from executeUpdateDelete is discarded, so an unknown contentId goes unnoticed:
    // the transaction commits having changed nothing.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after endTransaction, so it stays reserved for this call
      // until the commit or rollback has finished.
      __preparedStmtOfUpdateProgress.release(_stmt);
    }
  }

  /**
   * Touches only is_failed. Flags such as is_downloading and is_in_que stay as they were, so a
   * caller that wants a consistent state must set those separately, for example through
   * updateMovieDownloadStatus.
   */
  @Override
  public void updateDownloadFailedStatus(final boolean downloadFailed, final String contentId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadFailedStatus.acquire();
    int _argIndex = 1;
    final int _tmp;
    // true is stored as 1 and false as 0. Calling with false clears a failure mark set earlier on
    // the same row.
    _tmp = downloadFailed ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (contentId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contentId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDownloadFailedStatus.release(_stmt);
    }
  }

  /**
   * Empties download_table in one statement. On an already empty table it succeeds and removes
   * nothing. Only database rows are affected; nothing here touches the files whose paths are
   * stored in download_file_path or srt_file_path.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // No arguments are bound because the DELETE has no placeholders, so the shared statement is
    // executed exactly as acquired.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * contentID comes before filePath in the parameter list, but filePath fills placeholder 8 and
   * contentID fills placeholder 9, the WHERE key. Example: (false, true, false, false, true, 100,
   * false, "c1", "/f") sets in-queue 0, finished 1, paused 0, failed 0, started 1, progress 100,
   * downloading 0 and path /f on row c1. Swapping the last two arguments would look up a row by
   * the path and match nothing.
   */
  @Override
  public void updateMovieDownloadStatus(final boolean isInQue, final boolean isDownloaded,
      final boolean isPaused, final boolean isDownloadFailed, final boolean isStarted,
      final int progress, final boolean isDownloading, final String contentID,
      final String filePath) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMovieDownloadStatus.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isInQue ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1;
    _tmp_1 = isDownloaded ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_1);
    _argIndex = 3;
    final int _tmp_2;
    _tmp_2 = isPaused ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_2);
    _argIndex = 4;
    final int _tmp_3;
    _tmp_3 = isDownloadFailed ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_3);
    _argIndex = 5;
    final int _tmp_4;
    _tmp_4 = isStarted ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_4);
    _argIndex = 6;
    // progress is placeholder 6, between is_started and is_downloading, following the SET list
    // rather than the parameter list, where progress is sixth as well but isDownloading is
    // seventh.
    _stmt.bindLong(_argIndex, progress);
    _argIndex = 7;
    final int _tmp_5;
    _tmp_5 = isDownloading ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_5);
    _argIndex = 8;
    // A null filePath clears download_file_path to NULL in the same update that changes the flags.
    if (filePath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, filePath);
    }
    _argIndex = 9;
    if (contentID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contentID);
    }
    // Binding is complete before the transaction opens, so a failure while binding never leaves a
    // transaction open.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMovieDownloadStatus.release(_stmt);
    }
  }

  /**
   * Returns the first matching row mapped to a new DownloadDbScheme, or null when no row has this
   * id. With a null contentID the = comparison never holds, so the result is null as well.
   */
  @Override
  public DownloadDbScheme findByContentId(final String contentID) {
    final String _sql = "SELECT * from download_table where content_id = ?";
    // Takes a pooled query object sized for one argument. The release in the finally block returns
    // it to Room's pool, so it must not be used after this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (contentID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contentID);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread with no cancellation signal. Room by default rejects
    // such queries on the main thread unless the database was built to allow them, so callers
    // normally invoke this from a worker thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read, instead of relying on
      // the column order of SELECT *. If a column is missing, getColumnIndexOrThrow throws
      // IllegalArgumentException, which exposes a schema mismatch instead of silently reading the
      // wrong column.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_download_finished");
      final int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "content_length");
      final int _cursorIndexOfThumnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_nail_url");
      final int _cursorIndexOfIsPaused = CursorUtil.getColumnIndexOrThrow(_cursor, "is_download_paused");
      final int _cursorIndexOfSelectedQualityUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_quality_url");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "download_file_path");
      final int _cursorIndexOfCatalogId = CursorUtil.getColumnIndexOrThrow(_cursor, "catalog_id");
      final int _cursorIndexOfIsContentShow = CursorUtil.getColumnIndexOrThrow(_cursor, "is_content_show");
      final int _cursorIndexOfShowName = CursorUtil.getColumnIndexOrThrow(_cursor, "show_name");
      final int _cursorIndexOfAdaptiveUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "adaptive_url");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfPlanCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_category_type");
      final int _cursorIndexOfSrtFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "srt_file_path");
      final int _cursorIndexOfIsInQue = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in_que");
      final int _cursorIndexOfCatIdForContinueWatching = CursorUtil.getColumnIndexOrThrow(_cursor, "catalog_id_for_continue_watching");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
      final int _cursorIndexOfThumnailUrlForNoti = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_nail_url_for_Notification");
      final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
      final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "show_id");
      final int _cursorIndexOfFriendlyId = CursorUtil.getColumnIndexOrThrow(_cursor, "friendly_id");
      final int _cursorIndexOfPlainType = CursorUtil.getColumnIndexOrThrow(_cursor, "plain_type");
      final int _cursorIndexOfIsDownloadFailed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_failed");
      final int _cursorIndexOfIsDownloading = CursorUtil.getColumnIndexOrThrow(_cursor, "is_downloading");
      final int _cursorIndexOfIsStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_started");
      final int _cursorIndexOfValidTillDate = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_till_date");
      final int _cursorIndexOfContentPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "content_price");
      final int _cursorIndexOfThumbnailUrlForAgeRating = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url_for_age_rating");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final DownloadDbScheme _result;
      // moveToFirst returns false for an empty result, which leads to the null branch. If several
      // rows ever share this content id, only the first one returned is mapped and the rest are
      // ignored.
      if(_cursor.moveToFirst()) {
        _result = new DownloadDbScheme();
        final String _tmpContentId;
        // Each string column is checked with isNull first, so a stored NULL comes back as a Java
        // null instead of going through getString.
        if (_cursor.isNull(_cursorIndexOfContentId)) {
          _tmpContentId = null;
        } else {
          _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
        }
        _result.setContentId(_tmpContentId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _result.setProgress(_tmpProgress);
        final boolean _tmpIsDownloaded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDownloaded);
        // Any non-zero stored value counts as true: 1 or 5 both become true, and only 0 becomes
        // false.
        _tmpIsDownloaded = _tmp != 0;
        _result.setDownloaded(_tmpIsDownloaded);
        final int _tmpContentLength;
        _tmpContentLength = _cursor.getInt(_cursorIndexOfContentLength);
        _result.setContentLength(_tmpContentLength);
        final String _tmpThumnailUrl;
        if (_cursor.isNull(_cursorIndexOfThumnailUrl)) {
          _tmpThumnailUrl = null;
        } else {
          _tmpThumnailUrl = _cursor.getString(_cursorIndexOfThumnailUrl);
        }
        _result.setThumnailUrl(_tmpThumnailUrl);
        final boolean _tmpIsPaused;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPaused);
        // is_download_paused maps to setPaused. The column names and setter names differ here and
        // for several other flags, so the name strings above are the source of truth.
        _tmpIsPaused = _tmp_1 != 0;
        _result.setPaused(_tmpIsPaused);
        final String _tmpSelectedQualityUrl;
        if (_cursor.isNull(_cursorIndexOfSelectedQualityUrl)) {
          _tmpSelectedQualityUrl = null;
        } else {
          _tmpSelectedQualityUrl = _cursor.getString(_cursorIndexOfSelectedQualityUrl);
        }
        _result.setSelectedQualityUrl(_tmpSelectedQualityUrl);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _result.setFilePath(_tmpFilePath);
        final String _tmpCatalogId;
        if (_cursor.isNull(_cursorIndexOfCatalogId)) {
          _tmpCatalogId = null;
        } else {
          _tmpCatalogId = _cursor.getString(_cursorIndexOfCatalogId);
        }
        _result.setCatalogId(_tmpCatalogId);
        final boolean _tmpIsContentShow;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsContentShow);
        _tmpIsContentShow = _tmp_2 != 0;
        _result.setContentShow(_tmpIsContentShow);
        final String _tmpShowName;
        if (_cursor.isNull(_cursorIndexOfShowName)) {
          _tmpShowName = null;
        } else {
          _tmpShowName = _cursor.getString(_cursorIndexOfShowName);
        }
        _result.setShowName(_tmpShowName);
        final String _tmpAdaptiveUrl;
        if (_cursor.isNull(_cursorIndexOfAdaptiveUrl)) {
          _tmpAdaptiveUrl = null;
        } else {
          _tmpAdaptiveUrl = _cursor.getString(_cursorIndexOfAdaptiveUrl);
        }
        _result.setAdaptiveUrl(_tmpAdaptiveUrl);
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        _result.setLanguage(_tmpLanguage);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpPlanCategoryType;
        if (_cursor.isNull(_cursorIndexOfPlanCategoryType)) {
          _tmpPlanCategoryType = null;
        } else {
          _tmpPlanCategoryType = _cursor.getString(_cursorIndexOfPlanCategoryType);
        }
        _result.setPlanCategoryType(_tmpPlanCategoryType);
        final String _tmpSrtFilePath;
        if (_cursor.isNull(_cursorIndexOfSrtFilePath)) {
          _tmpSrtFilePath = null;
        } else {
          _tmpSrtFilePath = _cursor.getString(_cursorIndexOfSrtFilePath);
        }
        _result.setSrtFilePath(_tmpSrtFilePath);
        final boolean _tmpInQue;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsInQue);
        // is_in_que feeds setInQue, and this local is named _tmpInQue rather than following the
        // _tmpIs pattern of the other flags.
        _tmpInQue = _tmp_3 != 0;
        _result.setInQue(_tmpInQue);
        final String _tmpCatIdForContinueWatching;
        if (_cursor.isNull(_cursorIndexOfCatIdForContinueWatching)) {
          _tmpCatIdForContinueWatching = null;
        } else {
          _tmpCatIdForContinueWatching = _cursor.getString(_cursorIndexOfCatIdForContinueWatching);
        }
        _result.setCatIdForContinueWatching(_tmpCatIdForContinueWatching);
        final String _tmpCaption;
        if (_cursor.isNull(_cursorIndexOfCaption)) {
          _tmpCaption = null;
        } else {
          _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        }
        _result.setCaption(_tmpCaption);
        final String _tmpThumnailUrlForNoti;
        if (_cursor.isNull(_cursorIndexOfThumnailUrlForNoti)) {
          _tmpThumnailUrlForNoti = null;
        } else {
          _tmpThumnailUrlForNoti = _cursor.getString(_cursorIndexOfThumnailUrlForNoti);
        }
        _result.setThumnailUrlForNoti(_tmpThumnailUrlForNoti);
        final String _tmpTheme;
        if (_cursor.isNull(_cursorIndexOfTheme)) {
          _tmpTheme = null;
        } else {
          _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
        }
        _result.setTheme(_tmpTheme);
        final String _tmpShowId;
        if (_cursor.isNull(_cursorIndexOfShowId)) {
          _tmpShowId = null;
        } else {
          _tmpShowId = _cursor.getString(_cursorIndexOfShowId);
        }
        _result.setShowId(_tmpShowId);
        final String _tmpFriendlyId;
        if (_cursor.isNull(_cursorIndexOfFriendlyId)) {
          _tmpFriendlyId = null;
        } else {
          _tmpFriendlyId = _cursor.getString(_cursorIndexOfFriendlyId);
        }
        _result.setFriendlyId(_tmpFriendlyId);
        final String _tmpPlainType;
        if (_cursor.isNull(_cursorIndexOfPlainType)) {
          _tmpPlainType = null;
        } else {
          _tmpPlainType = _cursor.getString(_cursorIndexOfPlainType);
        }
        _result.setPlainType(_tmpPlainType);
        final boolean _tmpIsDownloadFailed;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsDownloadFailed);
        _tmpIsDownloadFailed = _tmp_4 != 0;
        _result.setDownloadFailed(_tmpIsDownloadFailed);
        final boolean _tmpIsDownloading;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsDownloading);
        _tmpIsDownloading = _tmp_5 != 0;
        _result.setDownloading(_tmpIsDownloading);
        final boolean _tmpIsStarted;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsStarted);
        _tmpIsStarted = _tmp_6 != 0;
        _result.setStarted(_tmpIsStarted);
        final long _tmpValidTillDate;
        // valid_till_date is the only column read with getLong, matching the bindLong used when it
        // is written.
        _tmpValidTillDate = _cursor.getLong(_cursorIndexOfValidTillDate);
        _result.setValidTillDate(_tmpValidTillDate);
        final String _tmpContentPrice;
        if (_cursor.isNull(_cursorIndexOfContentPrice)) {
          _tmpContentPrice = null;
        } else {
          _tmpContentPrice = _cursor.getString(_cursorIndexOfContentPrice);
        }
        _result.setContentPrice(_tmpContentPrice);
        final String _tmpThumbnailUrlForAgeRating;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrlForAgeRating)) {
          _tmpThumbnailUrlForAgeRating = null;
        } else {
          _tmpThumbnailUrlForAgeRating = _cursor.getString(_cursorIndexOfThumbnailUrlForAgeRating);
        }
        _result.setThumbnailUrlForAgeRating(_tmpThumbnailUrlForAgeRating);
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        _result.setCategory(_tmpCategory);
      } else {
        // null here means "no such download"; callers have to check for it before using the
        // result.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping throws, so neither the
      // cursor's data nor the pooled query is held past this call.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns LiveData at once without querying. Room runs the Callable on a background executor
   * when the LiveData becomes active and again each time download_table is reported changed,
   * emitting a fresh list each time.
   */
  @Override
  public LiveData<List<DownloadDbScheme>> getAllDownloads() {
    final String _sql = "SELECT * from download_table";
    // Zero arguments. This one query object is reused by every rerun of the Callable, so it is not
    // released after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The array names the only table whose changes retrigger the query, and false means each run
    // is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"download_table"}, false, new Callable<List<DownloadDbScheme>>() {
      @Override
      public List<DownloadDbScheme> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_download_finished");
          final int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "content_length");
          final int _cursorIndexOfThumnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_nail_url");
          final int _cursorIndexOfIsPaused = CursorUtil.getColumnIndexOrThrow(_cursor, "is_download_paused");
          final int _cursorIndexOfSelectedQualityUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_quality_url");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "download_file_path");
          final int _cursorIndexOfCatalogId = CursorUtil.getColumnIndexOrThrow(_cursor, "catalog_id");
          final int _cursorIndexOfIsContentShow = CursorUtil.getColumnIndexOrThrow(_cursor, "is_content_show");
          final int _cursorIndexOfShowName = CursorUtil.getColumnIndexOrThrow(_cursor, "show_name");
          final int _cursorIndexOfAdaptiveUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "adaptive_url");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfPlanCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_category_type");
          final int _cursorIndexOfSrtFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "srt_file_path");
          final int _cursorIndexOfIsInQue = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in_que");
          final int _cursorIndexOfCatIdForContinueWatching = CursorUtil.getColumnIndexOrThrow(_cursor, "catalog_id_for_continue_watching");
          final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
          final int _cursorIndexOfThumnailUrlForNoti = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_nail_url_for_Notification");
          final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
          final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "show_id");
          final int _cursorIndexOfFriendlyId = CursorUtil.getColumnIndexOrThrow(_cursor, "friendly_id");
          final int _cursorIndexOfPlainType = CursorUtil.getColumnIndexOrThrow(_cursor, "plain_type");
          final int _cursorIndexOfIsDownloadFailed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_failed");
          final int _cursorIndexOfIsDownloading = CursorUtil.getColumnIndexOrThrow(_cursor, "is_downloading");
          final int _cursorIndexOfIsStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_started");
          final int _cursorIndexOfValidTillDate = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_till_date");
          final int _cursorIndexOfContentPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "content_price");
          final int _cursorIndexOfThumbnailUrlForAgeRating = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url_for_age_rating");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          // The list is presized to the cursor's row count. An empty table yields an empty list,
          // never null.
          final List<DownloadDbScheme> _result = new ArrayList<DownloadDbScheme>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row, including the
          // first, exactly once. The query has no ORDER BY, so SQLite guarantees no particular
          // order.
          while(_cursor.moveToNext()) {
            final DownloadDbScheme _item;
            _item = new DownloadDbScheme();
            final String _tmpContentId;
            if (_cursor.isNull(_cursorIndexOfContentId)) {
              _tmpContentId = null;
            } else {
              _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
            }
            _item.setContentId(_tmpContentId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            _item.setProgress(_tmpProgress);
            final boolean _tmpIsDownloaded;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDownloaded);
            // The same non-zero test as in findByContentId applies, so every read path in this
            // class agrees on how a stored flag becomes a boolean.
            _tmpIsDownloaded = _tmp != 0;
            _item.setDownloaded(_tmpIsDownloaded);
            final int _tmpContentLength;
            _tmpContentLength = _cursor.getInt(_cursorIndexOfContentLength);
            _item.setContentLength(_tmpContentLength);
            final String _tmpThumnailUrl;
            if (_cursor.isNull(_cursorIndexOfThumnailUrl)) {
              _tmpThumnailUrl = null;
            } else {
              _tmpThumnailUrl = _cursor.getString(_cursorIndexOfThumnailUrl);
            }
            _item.setThumnailUrl(_tmpThumnailUrl);
            final boolean _tmpIsPaused;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPaused);
            _tmpIsPaused = _tmp_1 != 0;
            _item.setPaused(_tmpIsPaused);
            final String _tmpSelectedQualityUrl;
            if (_cursor.isNull(_cursorIndexOfSelectedQualityUrl)) {
              _tmpSelectedQualityUrl = null;
            } else {
              _tmpSelectedQualityUrl = _cursor.getString(_cursorIndexOfSelectedQualityUrl);
            }
            _item.setSelectedQualityUrl(_tmpSelectedQualityUrl);
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            _item.setFilePath(_tmpFilePath);
            final String _tmpCatalogId;
            if (_cursor.isNull(_cursorIndexOfCatalogId)) {
              _tmpCatalogId = null;
            } else {
              _tmpCatalogId = _cursor.getString(_cursorIndexOfCatalogId);
            }
            _item.setCatalogId(_tmpCatalogId);
            final boolean _tmpIsContentShow;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsContentShow);
            _tmpIsContentShow = _tmp_2 != 0;
            _item.setContentShow(_tmpIsContentShow);
            final String _tmpShowName;
            if (_cursor.isNull(_cursorIndexOfShowName)) {
              _tmpShowName = null;
            } else {
              _tmpShowName = _cursor.getString(_cursorIndexOfShowName);
            }
            _item.setShowName(_tmpShowName);
            final String _tmpAdaptiveUrl;
            if (_cursor.isNull(_cursorIndexOfAdaptiveUrl)) {
              _tmpAdaptiveUrl = null;
            } else {
              _tmpAdaptiveUrl = _cursor.getString(_cursorIndexOfAdaptiveUrl);
            }
            _item.setAdaptiveUrl(_tmpAdaptiveUrl);
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            _item.setLanguage(_tmpLanguage);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            final String _tmpPlanCategoryType;
            if (_cursor.isNull(_cursorIndexOfPlanCategoryType)) {
              _tmpPlanCategoryType = null;
            } else {
              _tmpPlanCategoryType = _cursor.getString(_cursorIndexOfPlanCategoryType);
            }
            _item.setPlanCategoryType(_tmpPlanCategoryType);
            final String _tmpSrtFilePath;
            if (_cursor.isNull(_cursorIndexOfSrtFilePath)) {
              _tmpSrtFilePath = null;
            } else {
              _tmpSrtFilePath = _cursor.getString(_cursorIndexOfSrtFilePath);
            }
            _item.setSrtFilePath(_tmpSrtFilePath);
            final boolean _tmpInQue;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsInQue);
            _tmpInQue = _tmp_3 != 0;
            _item.setInQue(_tmpInQue);
            final String _tmpCatIdForContinueWatching;
            if (_cursor.isNull(_cursorIndexOfCatIdForContinueWatching)) {
              _tmpCatIdForContinueWatching = null;
            } else {
              _tmpCatIdForContinueWatching = _cursor.getString(_cursorIndexOfCatIdForContinueWatching);
            }
            _item.setCatIdForContinueWatching(_tmpCatIdForContinueWatching);
            final String _tmpCaption;
            if (_cursor.isNull(_cursorIndexOfCaption)) {
              _tmpCaption = null;
            } else {
              _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
            }
            _item.setCaption(_tmpCaption);
            final String _tmpThumnailUrlForNoti;
            if (_cursor.isNull(_cursorIndexOfThumnailUrlForNoti)) {
              _tmpThumnailUrlForNoti = null;
            } else {
              _tmpThumnailUrlForNoti = _cursor.getString(_cursorIndexOfThumnailUrlForNoti);
            }
            _item.setThumnailUrlForNoti(_tmpThumnailUrlForNoti);
            final String _tmpTheme;
            if (_cursor.isNull(_cursorIndexOfTheme)) {
              _tmpTheme = null;
            } else {
              _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
            }
            _item.setTheme(_tmpTheme);
            final String _tmpShowId;
            if (_cursor.isNull(_cursorIndexOfShowId)) {
              _tmpShowId = null;
            } else {
              _tmpShowId = _cursor.getString(_cursorIndexOfShowId);
            }
            _item.setShowId(_tmpShowId);
            final String _tmpFriendlyId;
            if (_cursor.isNull(_cursorIndexOfFriendlyId)) {
              _tmpFriendlyId = null;
            } else {
              _tmpFriendlyId = _cursor.getString(_cursorIndexOfFriendlyId);
            }
            _item.setFriendlyId(_tmpFriendlyId);
            final String _tmpPlainType;
            if (_cursor.isNull(_cursorIndexOfPlainType)) {
              _tmpPlainType = null;
            } else {
              _tmpPlainType = _cursor.getString(_cursorIndexOfPlainType);
            }
            _item.setPlainType(_tmpPlainType);
            final boolean _tmpIsDownloadFailed;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsDownloadFailed);
            _tmpIsDownloadFailed = _tmp_4 != 0;
            _item.setDownloadFailed(_tmpIsDownloadFailed);
            final boolean _tmpIsDownloading;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsDownloading);
            _tmpIsDownloading = _tmp_5 != 0;
            _item.setDownloading(_tmpIsDownloading);
            final boolean _tmpIsStarted;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsStarted);
            _tmpIsStarted = _tmp_6 != 0;
            _item.setStarted(_tmpIsStarted);
            final long _tmpValidTillDate;
            _tmpValidTillDate = _cursor.getLong(_cursorIndexOfValidTillDate);
            _item.setValidTillDate(_tmpValidTillDate);
            final String _tmpContentPrice;
            if (_cursor.isNull(_cursorIndexOfContentPrice)) {
              _tmpContentPrice = null;
            } else {
              _tmpContentPrice = _cursor.getString(_cursorIndexOfContentPrice);
            }
            _item.setContentPrice(_tmpContentPrice);
            final String _tmpThumbnailUrlForAgeRating;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrlForAgeRating)) {
              _tmpThumbnailUrlForAgeRating = null;
            } else {
              _tmpThumbnailUrlForAgeRating = _cursor.getString(_cursorIndexOfThumbnailUrlForAgeRating);
            }
            _item.setThumbnailUrlForAgeRating(_tmpThumbnailUrlForAgeRating);
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            _item.setCategory(_tmpCategory);
            // Each item is a new DownloadDbScheme, so observers never share an object with an
            // earlier emission.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the query object must stay alive for the next
          // invalidation.
          _cursor.close();
        }
      }

      // The query object goes back to the pool only when this Callable is garbage-collected,
      // because it has to outlive each individual run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same query and mapping as getAllDownloads, but run once and synchronously on the caller's
   * thread, with the query released right after. Later table changes are not reflected in the
   * returned list.
   */
  @Override
  public List<DownloadDbScheme> getAllNonLiveDownloads() {
    final String _sql = "SELECT * from download_table";
    // A fresh pooled query is acquired on every call and released in the finally block below,
    // unlike the LiveData methods, which hold one query for their whole lifetime.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_download_finished");
      final int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "content_length");
      final int _cursorIndexOfThumnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_nail_url");
      final int _cursorIndexOfIsPaused = CursorUtil.getColumnIndexOrThrow(_cursor, "is_download_paused");
      final int _cursorIndexOfSelectedQualityUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_quality_url");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "download_file_path");
      final int _cursorIndexOfCatalogId = CursorUtil.getColumnIndexOrThrow(_cursor, "catalog_id");
      final int _cursorIndexOfIsContentShow = CursorUtil.getColumnIndexOrThrow(_cursor, "is_content_show");
      final int _cursorIndexOfShowName = CursorUtil.getColumnIndexOrThrow(_cursor, "show_name");
      final int _cursorIndexOfAdaptiveUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "adaptive_url");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfPlanCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_category_type");
      final int _cursorIndexOfSrtFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "srt_file_path");
      final int _cursorIndexOfIsInQue = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in_que");
      final int _cursorIndexOfCatIdForContinueWatching = CursorUtil.getColumnIndexOrThrow(_cursor, "catalog_id_for_continue_watching");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
      final int _cursorIndexOfThumnailUrlForNoti = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_nail_url_for_Notification");
      final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
      final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "show_id");
      final int _cursorIndexOfFriendlyId = CursorUtil.getColumnIndexOrThrow(_cursor, "friendly_id");
      final int _cursorIndexOfPlainType = CursorUtil.getColumnIndexOrThrow(_cursor, "plain_type");
      final int _cursorIndexOfIsDownloadFailed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_failed");
      final int _cursorIndexOfIsDownloading = CursorUtil.getColumnIndexOrThrow(_cursor, "is_downloading");
      final int _cursorIndexOfIsStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_started");
      final int _cursorIndexOfValidTillDate = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_till_date");
      final int _cursorIndexOfContentPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "content_price");
      final int _cursorIndexOfThumbnailUrlForAgeRating = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url_for_age_rating");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      // An empty table gives an empty list here too, so callers can iterate the result without a
      // null check.
      final List<DownloadDbScheme> _result = new ArrayList<DownloadDbScheme>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadDbScheme _item;
        _item = new DownloadDbScheme();
        final String _tmpContentId;
        if (_cursor.isNull(_cursorIndexOfContentId)) {
          _tmpContentId = null;
        } else {
          _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
        }
        _item.setContentId(_tmpContentId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _item.setProgress(_tmpProgress);
        final boolean _tmpIsDownloaded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDownloaded);
        // Flags decode as stored value != 0, so a row written by the insert adapter with true
        // reads back as true.
        _tmpIsDownloaded = _tmp != 0;
        _item.setDownloaded(_tmpIsDownloaded);
        final int _tmpContentLength;
        _tmpContentLength = _cursor.getInt(_cursorIndexOfContentLength);
        _item.setContentLength(_tmpContentLength);
        final String _tmpThumnailUrl;
        if (_cursor.isNull(_cursorIndexOfThumnailUrl)) {
          _tmpThumnailUrl = null;
        } else {
          _tmpThumnailUrl = _cursor.getString(_cursorIndexOfThumnailUrl);
        }
        _item.setThumnailUrl(_tmpThumnailUrl);
        final boolean _tmpIsPaused;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPaused);
        _tmpIsPaused = _tmp_1 != 0;
        _item.setPaused(_tmpIsPaused);
        final String _tmpSelectedQualityUrl;
        if (_cursor.isNull(_cursorIndexOfSelectedQualityUrl)) {
          _tmpSelectedQualityUrl = null;
        } else {
          _tmpSelectedQualityUrl = _cursor.getString(_cursorIndexOfSelectedQualityUrl);
        }
        _item.setSelectedQualityUrl(_tmpSelectedQualityUrl);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.setFilePath(_tmpFilePath);
        final String _tmpCatalogId;
        if (_cursor.isNull(_cursorIndexOfCatalogId)) {
          _tmpCatalogId = null;
        } else {
          _tmpCatalogId = _cursor.getString(_cursorIndexOfCatalogId);
        }
        _item.setCatalogId(_tmpCatalogId);
        final boolean _tmpIsContentShow;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsContentShow);
        _tmpIsContentShow = _tmp_2 != 0;
        _item.setContentShow(_tmpIsContentShow);
        final String _tmpShowName;
        if (_cursor.isNull(_cursorIndexOfShowName)) {
          _tmpShowName = null;
        } else {
          _tmpShowName = _cursor.getString(_cursorIndexOfShowName);
        }
        _item.setShowName(_tmpShowName);
        final String _tmpAdaptiveUrl;
        if (_cursor.isNull(_cursorIndexOfAdaptiveUrl)) {
          _tmpAdaptiveUrl = null;
        } else {
          _tmpAdaptiveUrl = _cursor.getString(_cursorIndexOfAdaptiveUrl);
        }
        _item.setAdaptiveUrl(_tmpAdaptiveUrl);
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        _item.setLanguage(_tmpLanguage);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpPlanCategoryType;
        if (_cursor.isNull(_cursorIndexOfPlanCategoryType)) {
          _tmpPlanCategoryType = null;
        } else {
          _tmpPlanCategoryType = _cursor.getString(_cursorIndexOfPlanCategoryType);
        }
        _item.setPlanCategoryType(_tmpPlanCategoryType);
        final String _tmpSrtFilePath;
        if (_cursor.isNull(_cursorIndexOfSrtFilePath)) {
          _tmpSrtFilePath = null;
        } else {
          _tmpSrtFilePath = _cursor.getString(_cursorIndexOfSrtFilePath);
        }
        _item.setSrtFilePath(_tmpSrtFilePath);
        final boolean _tmpInQue;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsInQue);
        _tmpInQue = _tmp_3 != 0;
        _item.setInQue(_tmpInQue);
        final String _tmpCatIdForContinueWatching;
        if (_cursor.isNull(_cursorIndexOfCatIdForContinueWatching)) {
          _tmpCatIdForContinueWatching = null;
        } else {
          _tmpCatIdForContinueWatching = _cursor.getString(_cursorIndexOfCatIdForContinueWatching);
        }
        _item.setCatIdForContinueWatching(_tmpCatIdForContinueWatching);
        final String _tmpCaption;
        if (_cursor.isNull(_cursorIndexOfCaption)) {
          _tmpCaption = null;
        } else {
          _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        }
        _item.setCaption(_tmpCaption);
        final String _tmpThumnailUrlForNoti;
        if (_cursor.isNull(_cursorIndexOfThumnailUrlForNoti)) {
          _tmpThumnailUrlForNoti = null;
        } else {
          _tmpThumnailUrlForNoti = _cursor.getString(_cursorIndexOfThumnailUrlForNoti);
        }
        _item.setThumnailUrlForNoti(_tmpThumnailUrlForNoti);
        final String _tmpTheme;
        if (_cursor.isNull(_cursorIndexOfTheme)) {
          _tmpTheme = null;
        } else {
          _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
        }
        _item.setTheme(_tmpTheme);
        final String _tmpShowId;
        if (_cursor.isNull(_cursorIndexOfShowId)) {
          _tmpShowId = null;
        } else {
          _tmpShowId = _cursor.getString(_cursorIndexOfShowId);
        }
        _item.setShowId(_tmpShowId);
        final String _tmpFriendlyId;
        if (_cursor.isNull(_cursorIndexOfFriendlyId)) {
          _tmpFriendlyId = null;
        } else {
          _tmpFriendlyId = _cursor.getString(_cursorIndexOfFriendlyId);
        }
        _item.setFriendlyId(_tmpFriendlyId);
        final String _tmpPlainType;
        if (_cursor.isNull(_cursorIndexOfPlainType)) {
          _tmpPlainType = null;
        } else {
          _tmpPlainType = _cursor.getString(_cursorIndexOfPlainType);
        }
        _item.setPlainType(_tmpPlainType);
        final boolean _tmpIsDownloadFailed;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsDownloadFailed);
        _tmpIsDownloadFailed = _tmp_4 != 0;
        _item.setDownloadFailed(_tmpIsDownloadFailed);
        final boolean _tmpIsDownloading;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsDownloading);
        _tmpIsDownloading = _tmp_5 != 0;
        _item.setDownloading(_tmpIsDownloading);
        final boolean _tmpIsStarted;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsStarted);
        _tmpIsStarted = _tmp_6 != 0;
        _item.setStarted(_tmpIsStarted);
        final long _tmpValidTillDate;
        _tmpValidTillDate = _cursor.getLong(_cursorIndexOfValidTillDate);
        _item.setValidTillDate(_tmpValidTillDate);
        final String _tmpContentPrice;
        if (_cursor.isNull(_cursorIndexOfContentPrice)) {
          _tmpContentPrice = null;
        } else {
          _tmpContentPrice = _cursor.getString(_cursorIndexOfContentPrice);
        }
        _item.setContentPrice(_tmpContentPrice);
        final String _tmpThumbnailUrlForAgeRating;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrlForAgeRating)) {
          _tmpThumbnailUrlForAgeRating = null;
        } else {
          _tmpThumbnailUrlForAgeRating = _cursor.getString(_cursorIndexOfThumbnailUrlForAgeRating);
        }
        _item.setThumbnailUrlForAgeRating(_tmpThumbnailUrlForAgeRating);
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        _item.setCategory(_tmpCategory);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is released only after the cursor is closed and the list is built, so the list
      // itself holds no reference to pooled objects.
      _statement.release();
    }
  }

  /**
   * category is bound once, when the LiveData is built, so every rerun filters by that same value;
   * observing another category needs another call. A null category binds NULL, and category=NULL
   * never matches, so the list stays empty even for rows whose category is NULL.
   */
  @Override
  public LiveData<List<DownloadDbScheme>> getAllDownloadsForCategory(final String category) {
    final String _sql = "SELECT * from download_table where category=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    // Tracking works per table, not per row, so a write to a row of any other category also reruns
    // this query and emits a list that may be unchanged.
    return __db.getInvalidationTracker().createLiveData(new String[]{"download_table"}, false, new Callable<List<DownloadDbScheme>>() {
      @Override
      public List<DownloadDbScheme> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_download_finished");
          final int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "content_length");
          final int _cursorIndexOfThumnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_nail_url");
          final int _cursorIndexOfIsPaused = CursorUtil.getColumnIndexOrThrow(_cursor, "is_download_paused");
          final int _cursorIndexOfSelectedQualityUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_quality_url");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "download_file_path");
          final int _cursorIndexOfCatalogId = CursorUtil.getColumnIndexOrThrow(_cursor, "catalog_id");
          final int _cursorIndexOfIsContentShow = CursorUtil.getColumnIndexOrThrow(_cursor, "is_content_show");
          final int _cursorIndexOfShowName = CursorUtil.getColumnIndexOrThrow(_cursor, "show_name");
          final int _cursorIndexOfAdaptiveUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "adaptive_url");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfPlanCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_category_type");
          final int _cursorIndexOfSrtFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "srt_file_path");
          final int _cursorIndexOfIsInQue = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in_que");
          final int _cursorIndexOfCatIdForContinueWatching = CursorUtil.getColumnIndexOrThrow(_cursor, "catalog_id_for_continue_watching");
          final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
          final int _cursorIndexOfThumnailUrlForNoti = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_nail_url_for_Notification");
          final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
          final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "show_id");
          final int _cursorIndexOfFriendlyId = CursorUtil.getColumnIndexOrThrow(_cursor, "friendly_id");
          final int _cursorIndexOfPlainType = CursorUtil.getColumnIndexOrThrow(_cursor, "plain_type");
          final int _cursorIndexOfIsDownloadFailed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_failed");
          final int _cursorIndexOfIsDownloading = CursorUtil.getColumnIndexOrThrow(_cursor, "is_downloading");
          final int _cursorIndexOfIsStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_started");
          final int _cursorIndexOfValidTillDate = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_till_date");
          final int _cursorIndexOfContentPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "content_price");
          final int _cursorIndexOfThumbnailUrlForAgeRating = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url_for_age_rating");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          // When no row has this category the list is empty, not null.
          final List<DownloadDbScheme> _result = new ArrayList<DownloadDbScheme>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DownloadDbScheme _item;
            _item = new DownloadDbScheme();
            final String _tmpContentId;
            if (_cursor.isNull(_cursorIndexOfContentId)) {
              _tmpContentId = null;
            } else {
              _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
            }
            _item.setContentId(_tmpContentId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            _item.setProgress(_tmpProgress);
            final boolean _tmpIsDownloaded;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDownloaded);
            _tmpIsDownloaded = _tmp != 0;
            _item.setDownloaded(_tmpIsDownloaded);
            final int _tmpContentLength;
            _tmpContentLength = _cursor.getInt(_cursorIndexOfContentLength);
            _item.setContentLength(_tmpContentLength);
            final String _tmpThumnailUrl;
            if (_cursor.isNull(_cursorIndexOfThumnailUrl)) {
              _tmpThumnailUrl = null;
            } else {
              _tmpThumnailUrl = _cursor.getString(_cursorIndexOfThumnailUrl);
            }
            _item.setThumnailUrl(_tmpThumnailUrl);
            final boolean _tmpIsPaused;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPaused);
            _tmpIsPaused = _tmp_1 != 0;
            _item.setPaused(_tmpIsPaused);
            final String _tmpSelectedQualityUrl;
            if (_cursor.isNull(_cursorIndexOfSelectedQualityUrl)) {
              _tmpSelectedQualityUrl = null;
            } else {
              _tmpSelectedQualityUrl = _cursor.getString(_cursorIndexOfSelectedQualityUrl);
            }
            _item.setSelectedQualityUrl(_tmpSelectedQualityUrl);
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            _item.setFilePath(_tmpFilePath);
            final String _tmpCatalogId;
            if (_cursor.isNull(_cursorIndexOfCatalogId)) {
              _tmpCatalogId = null;
            } else {
              _tmpCatalogId = _cursor.getString(_cursorIndexOfCatalogId);
            }
            _item.setCatalogId(_tmpCatalogId);
            final boolean _tmpIsContentShow;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsContentShow);
            _tmpIsContentShow = _tmp_2 != 0;
            _item.setContentShow(_tmpIsContentShow);
            final String _tmpShowName;
            if (_cursor.isNull(_cursorIndexOfShowName)) {
              _tmpShowName = null;
            } else {
              _tmpShowName = _cursor.getString(_cursorIndexOfShowName);
            }
            _item.setShowName(_tmpShowName);
            final String _tmpAdaptiveUrl;
            if (_cursor.isNull(_cursorIndexOfAdaptiveUrl)) {
              _tmpAdaptiveUrl = null;
            } else {
              _tmpAdaptiveUrl = _cursor.getString(_cursorIndexOfAdaptiveUrl);
            }
            _item.setAdaptiveUrl(_tmpAdaptiveUrl);
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            _item.setLanguage(_tmpLanguage);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            final String _tmpPlanCategoryType;
            if (_cursor.isNull(_cursorIndexOfPlanCategoryType)) {
              _tmpPlanCategoryType = null;
            } else {
              _tmpPlanCategoryType = _cursor.getString(_cursorIndexOfPlanCategoryType);
            }
            _item.setPlanCategoryType(_tmpPlanCategoryType);
            final String _tmpSrtFilePath;
            if (_cursor.isNull(_cursorIndexOfSrtFilePath)) {
              _tmpSrtFilePath = null;
            } else {
              _tmpSrtFilePath = _cursor.getString(_cursorIndexOfSrtFilePath);
            }
            _item.setSrtFilePath(_tmpSrtFilePath);
            final boolean _tmpInQue;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsInQue);
            _tmpInQue = _tmp_3 != 0;
            _item.setInQue(_tmpInQue);
            final String _tmpCatIdForContinueWatching;
            if (_cursor.isNull(_cursorIndexOfCatIdForContinueWatching)) {
              _tmpCatIdForContinueWatching = null;
            } else {
              _tmpCatIdForContinueWatching = _cursor.getString(_cursorIndexOfCatIdForContinueWatching);
            }
            _item.setCatIdForContinueWatching(_tmpCatIdForContinueWatching);
            final String _tmpCaption;
            if (_cursor.isNull(_cursorIndexOfCaption)) {
              _tmpCaption = null;
            } else {
              _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
            }
            _item.setCaption(_tmpCaption);
            final String _tmpThumnailUrlForNoti;
            if (_cursor.isNull(_cursorIndexOfThumnailUrlForNoti)) {
              _tmpThumnailUrlForNoti = null;
            } else {
              _tmpThumnailUrlForNoti = _cursor.getString(_cursorIndexOfThumnailUrlForNoti);
            }
            _item.setThumnailUrlForNoti(_tmpThumnailUrlForNoti);
            final String _tmpTheme;
            if (_cursor.isNull(_cursorIndexOfTheme)) {
              _tmpTheme = null;
            } else {
              _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
            }
            _item.setTheme(_tmpTheme);
            final String _tmpShowId;
            if (_cursor.isNull(_cursorIndexOfShowId)) {
              _tmpShowId = null;
            } else {
              _tmpShowId = _cursor.getString(_cursorIndexOfShowId);
            }
            _item.setShowId(_tmpShowId);
            final String _tmpFriendlyId;
            if (_cursor.isNull(_cursorIndexOfFriendlyId)) {
              _tmpFriendlyId = null;
            } else {
              _tmpFriendlyId = _cursor.getString(_cursorIndexOfFriendlyId);
            }
            _item.setFriendlyId(_tmpFriendlyId);
            final String _tmpPlainType;
            if (_cursor.isNull(_cursorIndexOfPlainType)) {
              _tmpPlainType = null;
            } else {
              _tmpPlainType = _cursor.getString(_cursorIndexOfPlainType);
            }
            _item.setPlainType(_tmpPlainType);
            final boolean _tmpIsDownloadFailed;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsDownloadFailed);
            _tmpIsDownloadFailed = _tmp_4 != 0;
            _item.setDownloadFailed(_tmpIsDownloadFailed);
            final boolean _tmpIsDownloading;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsDownloading);
            _tmpIsDownloading = _tmp_5 != 0;
            _item.setDownloading(_tmpIsDownloading);
            final boolean _tmpIsStarted;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsStarted);
            _tmpIsStarted = _tmp_6 != 0;
            _item.setStarted(_tmpIsStarted);
            final long _tmpValidTillDate;
            _tmpValidTillDate = _cursor.getLong(_cursorIndexOfValidTillDate);
            _item.setValidTillDate(_tmpValidTillDate);
            final String _tmpContentPrice;
            if (_cursor.isNull(_cursorIndexOfContentPrice)) {
              _tmpContentPrice = null;
            } else {
              _tmpContentPrice = _cursor.getString(_cursorIndexOfContentPrice);
            }
            _item.setContentPrice(_tmpContentPrice);
            final String _tmpThumbnailUrlForAgeRating;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrlForAgeRating)) {
              _tmpThumbnailUrlForAgeRating = null;
            } else {
              _tmpThumbnailUrlForAgeRating = _cursor.getString(_cursorIndexOfThumbnailUrlForAgeRating);
            }
            _item.setThumbnailUrlForAgeRating(_tmpThumbnailUrlForAgeRating);
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            _item.setCategory(_tmpCategory);
            _result.add(_item);
          }
          // The list contains only rows whose category equals the bound value exactly, since =
          // performs no trimming or pattern matching.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in getAllDownloads, the query object holding the bound category is released only when
      // this Callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Empty because every column is bound through bindString, bindLong or bindNull and read back
   * with getString, getInt or getLong, so no type converter class has to be supplied to the
   * database.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
