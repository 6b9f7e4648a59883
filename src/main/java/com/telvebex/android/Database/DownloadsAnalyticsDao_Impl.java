/*
 * Saves, updates, deletes and reads rows of download_analytics_table through Room on an Android
 * SQLite database. One RoomDatabase is shared by three objects built in the constructor: an
 * insertion adapter that writes a whole DownloadsAnalyticsScheme as a single INSERT OR REPLACE,
 * and two reusable statements that delete a row or change its last_position, both matched by
 * m_item_id. Each write runs in its own transaction that commits only if the statement finishes
 * without throwing. The two read methods run a fresh query, copy every column of a cursor row into
 * a new DownloadsAnalyticsScheme through its setters, and close the cursor and release the query
 * in a finally block. Null strings are written as SQL NULL and read back as null, while the
 * boolean and the two counters are stored as integers.
 */
package com.telvebex.android.Database;

import android.database.Cursor;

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

/**
 * Implements DownloadsAnalyticsDao against one RoomDatabase. Every public operation first calls
 * assertNotSuspendingTransaction, so it throws rather than run when called from inside a
 * coroutine-suspending Room transaction.
 */
public final class DownloadsAnalyticsDao_Impl implements DownloadsAnalyticsDao {
    /**
     * The database that every method checks, opens transactions on and queries. The adapter and
     * both shared statements are built from this same instance in the constructor, so they all
     * compile against one connection source.
     */
    private final RoomDatabase db;

    /**
     * Holds the compiled INSERT OR REPLACE for the table and fills its 31 placeholders from one
     * entity. It is used only by insert, which wraps each call in a transaction.
     */
    private final EntityInsertionAdapter<DownloadsAnalyticsScheme> insertionAdapter;

    /**
     * Reusable DELETE keyed by m_item_id. A statement taken with acquire must be handed back with
     * release, which deleteDownloadDable does in its finally block so that a failed delete still
     * returns it.
     */
    private final SharedSQLiteStatement deleteDownloadStatement;

    /**
     * Reusable UPDATE that rewrites only last_position for rows with a given m_item_id. Like the
     * delete statement, it is acquired, bound and executed, then released in a finally block by
     * updateProgress.
     */
    private final SharedSQLiteStatement updateProgressStatement;

    /**
     * Builds the adapter and both shared statements up front so each method only binds values and
     * runs SQL. Nothing touches the database here; each SQL string is compiled lazily when its
     * statement is first used.
     */
    public DownloadsAnalyticsDao_Impl(final RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<DownloadsAnalyticsScheme>(db) {
            @Override
            public String createQuery() {
                // The column list fixes the placeholder numbers that bind uses: column k takes
                // placeholder k, so is_finished is 1, m_item_id is 30 and last_position is 31, 31
                // columns in all. OR REPLACE makes a row that collides on the table's primary or
                // unique key replace the stored row instead of failing the insert.
                return "INSERT OR REPLACE INTO `download_analytics_table` (`is_finished`,`ma_id`,`ma_ti`,`ma_re`,`ma_mt`,`ma_pn`,`ma_st`,`ma_le`,`ma_ps`,`ma_w`,`ma_h`,`ma_fs`,`url`,`language`,`mediaCategory`,`mediaContentType`,`mediaGenre`,`cur_playlist`,`bitrate`,`userage`,`gender`,`stateuser`,`userperiod`,`userPlanType`,`userCustomPlan`,`userId`,`pause_count`,`play_count`,`play_type`,`m_item_id`,`last_position`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt,
                    final DownloadsAnalyticsScheme value) {
                // The boolean is stored as an integer, true as 1 and false as 0. Both read methods
                // turn it back with a non-zero test, so a stored 1 reads as true and a stored 0 as
                // false.
                stmt.bindLong(1, value.getFinished() ? 1 : 0);
                // Every nullable string column follows this pattern: a null value is bound with
                // bindNull, because the platform's bindString rejects a null argument and would
                // throw instead of storing SQL NULL.
                if (value.getMa_id() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getMa_id());
                }
                if (value.getMa_ti() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getMa_ti());
                }
                if (value.getMa_re() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getMa_re());
                }
                if (value.getMa_mt() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getMa_mt());
                }
                if (value.getMa_pn() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getMa_pn());
                }
                if (value.getMa_st() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getMa_st());
                }
                if (value.getMa_le() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getMa_le());
                }
                if (value.getMa_ps() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getMa_ps());
                }
                if (value.getMa_w() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getMa_w());
                }
                if (value.getMa_h() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getMa_h());
                }
                if (value.getMa_fs() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getMa_fs());
                }
                // url is column 13 in the list above, so it must stay at placeholder 13; moving a
                // column in the INSERT string without renumbering these calls would write values
                // into the wrong columns.
                if (value.getUrl() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getUrl());
                }
                if (value.getLanguage() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getLanguage());
                }
                if (value.getMediaCategory() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getMediaCategory());
                }
                if (value.getMediaContentType() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getMediaContentType());
                }
                if (value.getMediaGenre() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getMediaGenre());
                }
                if (value.getCur_playlist() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getCur_playlist());
                }
                if (value.getBitrate() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getBitrate());
                }
                if (value.getUserage() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getUserage());
                }
                if (value.getGender() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getGender());
                }
                if (value.getStateuser() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getStateuser());
                }
                if (value.getUserperiod() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getUserperiod());
                }
                if (value.getUserPlanType() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getUserPlanType());
                }
                if (value.getUserCustomPlan() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getUserCustomPlan());
                }
                // userId is the last string before the two counters; positions 27 and 28 that
                // follow are bound as numbers, not text.
                if (value.getUserId() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getUserId());
                }
                // The two counters are bound as numbers with no null branch, so they are stored as
                // integers, not text. The read methods load them back with getInt and no null
                // check.
                stmt.bindLong(27, value.getPauseCount());
                stmt.bindLong(28, value.getPlayCount());
                if (value.getPlayType() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getPlayType());
                }
                // The entity's content id is written to m_item_id, placeholder 30. That column is
                // the key used by deleteDownloadDable, updateProgress and getAnalyticsItem to find
                // a row.
                if (value.getContentId() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getContentId());
                }
                // The position is stored as text in last_position, the same column that
                // updateProgress later overwrites by itself without rewriting the rest of the row.
                if (value.getLastaPosition() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getLastaPosition());
                }
            }
        };
        // Shared DELETE statement. Its SQL is compiled once and reused across calls while it is
        // not in use.
        this.deleteDownloadStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // The single placeholder takes the item id. If null is bound, the comparison
                // m_item_id = NULL is never true in SQL, so no row is deleted and the method
                // returns 0.
                final String _query = "DELETE from download_analytics_table where m_item_id=?";
                return _query;
            }
        };
        // Shared UPDATE statement that changes one column and leaves every other column of the
        // matching rows as stored.
        this.updateProgressStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Placeholder 1 is the new position and placeholder 2 the id to match. Every row
                // whose m_item_id equals the id is updated, and a null id matches no row.
                final String _query = "UPDATE download_analytics_table SET last_position=? where m_item_id=?";
                return _query;
            }
        };
    }

    /**
     * Writes one entity, replacing any row it collides with on the table's key. The transaction
     * makes the write all or nothing.
     */
    @Override
    public void insert(final DownloadsAnalyticsScheme downloadItem) {
        this.db.assertNotSuspendingTransaction();
        // The transaction commits only if setTransactionSuccessful is reached. If the adapter
        // throws, endTransaction in the finally block runs without that flag and the work is
        // rolled back, and the exception still reaches the caller.
        this.db.beginTransaction();
        try {
            this.insertionAdapter.insert(downloadItem);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Deletes every row whose m_item_id equals item_id and returns how many rows were removed: 0
     * when nothing matches or item_id is null, 1 for a single match.
     */
    @Override
    public int deleteDownloadDable(final String item_id) {
        this.db.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the transaction opens. The finally block ends
        // the transaction first and releases the statement second, so the statement is returned
        // even when executeUpdateDelete throws.
        final SupportSQLiteStatement _stmt = this.deleteDownloadStatement.acquire();
        if (item_id == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, item_id);
        }
        this.db.beginTransaction();
        try {
            // The count is captured before the commit is marked and returned from inside try; the
            // finally block still runs before the caller receives it.
            final int _result = _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
            this.deleteDownloadStatement.release(_stmt);
        }
    }

    /**
     * Overwrites last_position with the given text for rows matching m_item_id. The number of
     * affected rows is not reported, so a caller cannot tell a missing item from a successful
     * update.
     */
    @Override
    public void updateProgress(final String last_position, final String m_item_id) {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.updateProgressStatement.acquire();
        // Binding order follows the SQL: the position goes to placeholder 1 (SET) and the id to
        // placeholder 2 (WHERE). Swapping the arguments would write the id as the position and
        // search for the position as an id.
        if (last_position == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, last_position);
        }
        if (m_item_id == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, m_item_id);
        }
        // Same commit pattern as the delete: the change is kept only if setTransactionSuccessful
        // is reached before endTransaction.
        this.db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.updateProgressStatement.release(_stmt);
        }
    }

    /**
     * Returns every row as a new DownloadsAnalyticsScheme, in whatever order SQLite yields them
     * since the query has no ORDER BY. An empty table gives an empty list, never null.
     */
    @Override
    public List<DownloadsAnalyticsScheme> getAllDownloads() {
        final String _sql = "SELECT * from download_analytics_table";
        // A pooled query object with zero arguments. It must be released after use, which the
        // finally block does once the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        // The false flag leaves the result as a live cursor rather than a copy, and null means no
        // cancellation signal, so the query cannot be cancelled from outside.
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop, instead of per row.
            // Each lookup throws if the table lacks that column, so a schema that does not match
            // these names fails before any row is read.
            final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "is_finished");
            final int _cursorIndexOfMaId = CursorUtil.getColumnIndexOrThrow(_cursor, "ma_id");
            final int _cursorIndexOfMaTi = CursorUtil.getColumnIndexOrThrow(_cursor, "ma_ti");
            final int _cursorIndexOfMaRe = CursorUtil.getColumnIndexOrThrow(_cursor, "ma_re");
            final int _cursorIndexOfMaMt = CursorUtil.getColumnIndexOrThrow(_cursor, "ma_mt");
            final int _cursorIndexOfMaPn = CursorUtil.getColumnIndexOrThrow(_cursor, "ma_pn");
            final int _cursorIndexOfMaSt = CursorUtil.getColumnIndexOrThrow(_cursor, "ma_st");
            final int _cursorIndexOfMaLe = CursorUtil.getColumnIndexOrThrow(_cursor, "ma_le");
            final int _cursorIndexOfMaPs = CursorUtil.getColumnIndexOrThrow(_cursor, "ma_ps");
            final int _cursorIndexOfMaW = CursorUtil.getColumnIndexOrThrow(_cursor, "ma_w");
            final int _cursorIndexOfMaH = CursorUtil.getColumnIndexOrThrow(_cursor, "ma_h");
            final int _cursorIndexOfMaFs = CursorUtil.getColumnIndexOrThrow(_cursor, "ma_fs");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfMediaCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaCategory");
            final int _cursorIndexOfMediaContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaContentType");
            final int _cursorIndexOfMediaGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaGenre");
            final int _cursorIndexOfCurPlaylist = CursorUtil.getColumnIndexOrThrow(_cursor, "cur_playlist");
            final int _cursorIndexOfBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "bitrate");
            final int _cursorIndexOfUserage = CursorUtil.getColumnIndexOrThrow(_cursor, "userage");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final int _cursorIndexOfStateuser = CursorUtil.getColumnIndexOrThrow(_cursor, "stateuser");
            final int _cursorIndexOfUserperiod = CursorUtil.getColumnIndexOrThrow(_cursor, "userperiod");
            final int _cursorIndexOfUserPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "userPlanType");
            final int _cursorIndexOfUserCustomPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "userCustomPlan");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfPauseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pause_count");
            final int _cursorIndexOfPlayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "play_count");
            final int _cursorIndexOfPlayType = CursorUtil.getColumnIndexOrThrow(_cursor, "play_type");
            // The m_item_id column feeds the entity's content id, the same field insert writes to
            // placeholder 30.
            final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "m_item_id");
            final int _cursorIndexOfLastaPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "last_position");
            // The list is sized from the row count so it does not need to grow while rows are
            // added.
            final List<DownloadsAnalyticsScheme> _result = new ArrayList<DownloadsAnalyticsScheme>(_cursor.getCount());
            // A new cursor is positioned before its first row, so the first moveToNext lands on
            // row one and the loop stops after the last row.
            while(_cursor.moveToNext()) {
                final DownloadsAnalyticsScheme _item;
                _item = new DownloadsAnalyticsScheme();
                final boolean _tmpIs_finished;
                final int _tmp;
                // The stored integer becomes a boolean with a non-zero test: 1 gives true and 0
                // gives false.
                _tmp = _cursor.getInt(_cursorIndexOfIsFinished);
                _tmpIs_finished = _tmp != 0;
                _item.setFinished(_tmpIs_finished);
                final String _tmpMa_id;
                // Each string column is checked with isNull first so that SQL NULL arrives as a
                // Java null and the entity keeps the same null it was written with.
                if (_cursor.isNull(_cursorIndexOfMaId)) {
                    _tmpMa_id = null;
                } else {
                    _tmpMa_id = _cursor.getString(_cursorIndexOfMaId);
                }
                _item.setMa_id(_tmpMa_id);
                final String _tmpMa_ti;
                if (_cursor.isNull(_cursorIndexOfMaTi)) {
                    _tmpMa_ti = null;
                } else {
                    _tmpMa_ti = _cursor.getString(_cursorIndexOfMaTi);
                }
                _item.setMa_ti(_tmpMa_ti);
                final String _tmpMa_re;
                if (_cursor.isNull(_cursorIndexOfMaRe)) {
                    _tmpMa_re = null;
                } else {
                    _tmpMa_re = _cursor.getString(_cursorIndexOfMaRe);
                }
                _item.setMa_re(_tmpMa_re);
                final String _tmpMa_mt;
                if (_cursor.isNull(_cursorIndexOfMaMt)) {
                    _tmpMa_mt = null;
                } else {
                    _tmpMa_mt = _cursor.getString(_cursorIndexOfMaMt);
                }
                _item.setMa_mt(_tmpMa_mt);
                final String _tmpMa_pn;
                if (_cursor.isNull(_cursorIndexOfMaPn)) {
                    _tmpMa_pn = null;
                } else {
                    _tmpMa_pn = _cursor.getString(_cursorIndexOfMaPn);
                }
                _item.setMa_pn(_tmpMa_pn);
                final String _tmpMa_st;
                if (_cursor.isNull(_cursorIndexOfMaSt)) {
                    _tmpMa_st = null;
                } else {
                    _tmpMa_st = _cursor.getString(_cursorIndexOfMaSt);
                }
                _item.setMa_st(_tmpMa_st);
                final String _tmpMa_le;
                if (_cursor.isNull(_cursorIndexOfMaLe)) {
                    _tmpMa_le = null;
                } else {
                    _tmpMa_le = _cursor.getString(_cursorIndexOfMaLe);
                }
                _item.setMa_le(_tmpMa_le);
                final String _tmpMa_ps;
                if (_cursor.isNull(_cursorIndexOfMaPs)) {
                    _tmpMa_ps = null;
                } else {
                    _tmpMa_ps = _cursor.getString(_cursorIndexOfMaPs);
                }
                _item.setMa_ps(_tmpMa_ps);
                final String _tmpMa_w;
                if (_cursor.isNull(_cursorIndexOfMaW)) {
                    _tmpMa_w = null;
                } else {
                    _tmpMa_w = _cursor.getString(_cursorIndexOfMaW);
                }
                _item.setMa_w(_tmpMa_w);
                final String _tmpMa_h;
                if (_cursor.isNull(_cursorIndexOfMaH)) {
                    _tmpMa_h = null;
                } else {
                    _tmpMa_h = _cursor.getString(_cursorIndexOfMaH);
                }
                _item.setMa_h(_tmpMa_h);
                final String _tmpMa_fs;
                if (_cursor.isNull(_cursorIndexOfMaFs)) {
                    _tmpMa_fs = null;
                } else {
                    _tmpMa_fs = _cursor.getString(_cursorIndexOfMaFs);
                }
                _item.setMa_fs(_tmpMa_fs);
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                _item.setUrl(_tmpUrl);
                final String _tmpLanguage;
                if (_cursor.isNull(_cursorIndexOfLanguage)) {
                    _tmpLanguage = null;
                } else {
                    _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                }
                _item.setLanguage(_tmpLanguage);
                final String _tmpMediaCategory;
                if (_cursor.isNull(_cursorIndexOfMediaCategory)) {
                    _tmpMediaCategory = null;
                } else {
                    _tmpMediaCategory = _cursor.getString(_cursorIndexOfMediaCategory);
                }
                _item.setMediaCategory(_tmpMediaCategory);
                final String _tmpMediaContentType;
                if (_cursor.isNull(_cursorIndexOfMediaContentType)) {
                    _tmpMediaContentType = null;
                } else {
                    _tmpMediaContentType = _cursor.getString(_cursorIndexOfMediaContentType);
                }
                _item.setMediaContentType(_tmpMediaContentType);
                final String _tmpMediaGenre;
                if (_cursor.isNull(_cursorIndexOfMediaGenre)) {
                    _tmpMediaGenre = null;
                } else {
                    _tmpMediaGenre = _cursor.getString(_cursorIndexOfMediaGenre);
                }
                _item.setMediaGenre(_tmpMediaGenre);
                final String _tmpCur_playlist;
                if (_cursor.isNull(_cursorIndexOfCurPlaylist)) {
                    _tmpCur_playlist = null;
                } else {
                    _tmpCur_playlist = _cursor.getString(_cursorIndexOfCurPlaylist);
                }
                _item.setCur_playlist(_tmpCur_playlist);
                final String _tmpBitrate;
                if (_cursor.isNull(_cursorIndexOfBitrate)) {
                    _tmpBitrate = null;
                } else {
                    _tmpBitrate = _cursor.getString(_cursorIndexOfBitrate);
                }
                _item.setBitrate(_tmpBitrate);
                final String _tmpUserage;
                if (_cursor.isNull(_cursorIndexOfUserage)) {
                    _tmpUserage = null;
                } else {
                    _tmpUserage = _cursor.getString(_cursorIndexOfUserage);
                }
                _item.setUserage(_tmpUserage);
                final String _tmpGender;
                if (_cursor.isNull(_cursorIndexOfGender)) {
                    _tmpGender = null;
                } else {
                    _tmpGender = _cursor.getString(_cursorIndexOfGender);
                }
                _item.setGender(_tmpGender);
                final String _tmpStateuser;
                if (_cursor.isNull(_cursorIndexOfStateuser)) {
                    _tmpStateuser = null;
                } else {
                    _tmpStateuser = _cursor.getString(_cursorIndexOfStateuser);
                }
                _item.setStateuser(_tmpStateuser);
                final String _tmpUserperiod;
                if (_cursor.isNull(_cursorIndexOfUserperiod)) {
                    _tmpUserperiod = null;
                } else {
                    _tmpUserperiod = _cursor.getString(_cursorIndexOfUserperiod);
                }
                _item.setUserperiod(_tmpUserperiod);
                final String _tmpUserPlanType;
                if (_cursor.isNull(_cursorIndexOfUserPlanType)) {
                    _tmpUserPlanType = null;
                } else {
                    _tmpUserPlanType = _cursor.getString(_cursorIndexOfUserPlanType);
                }
                _item.setUserPlanType(_tmpUserPlanType);
                final String _tmpUserCustomPlan;
                if (_cursor.isNull(_cursorIndexOfUserCustomPlan)) {
                    _tmpUserCustomPlan = null;
                } else {
                    _tmpUserCustomPlan = _cursor.getString(_cursorIndexOfUserCustomPlan);
                }
                _item.setUserCustomPlan(_tmpUserCustomPlan);
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                _item.setUserId(_tmpUserId);
                // The counters are read with getInt and no isNull check, unlike the string
                // columns, because the insert always stores a number in them.
                final int _tmpPauseCount;
                _tmpPauseCount = _cursor.getInt(_cursorIndexOfPauseCount);
                _item.setPauseCount(_tmpPauseCount);
                final int _tmpPlayCount;
                _tmpPlayCount = _cursor.getInt(_cursorIndexOfPlayCount);
                _item.setPlayCount(_tmpPlayCount);
                final String _tmpPlayType;
                if (_cursor.isNull(_cursorIndexOfPlayType)) {
                    _tmpPlayType = null;
                } else {
                    _tmpPlayType = _cursor.getString(_cursorIndexOfPlayType);
                }
                _item.setPlayType(_tmpPlayType);
                // The matched key column is copied back into the content id, so an entity read
                // here and passed to insert targets the same m_item_id.
                final String _tmpContentId;
                if (_cursor.isNull(_cursorIndexOfContentId)) {
                    _tmpContentId = null;
                } else {
                    _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
                }
                _item.setContentId(_tmpContentId);
                // last_position holds whatever text insert or updateProgress last wrote; it is
                // returned as text with no parsing.
                final String _tmpLastaPosition;
                if (_cursor.isNull(_cursorIndexOfLastaPosition)) {
                    _tmpLastaPosition = null;
                } else {
                    _tmpLastaPosition = _cursor.getString(_cursorIndexOfLastaPosition);
                }
                _item.setLastaPosition(_tmpLastaPosition);
                // Each row gets its own fresh entity, so entities in the list never share state.
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both clean-up steps run even if a column lookup or mapping step throws: the cursor
            // is closed first, then the pooled query is released.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the entity for the first row whose m_item_id equals item_id, or null when no row
     * matches. The column mapping is the same as in getAllDownloads.
     */
    @Override
    public DownloadsAnalyticsScheme getAnalyticsItem(final String item_id) {
        final String _sql = "SELECT * from download_analytics_table where m_item_id=?";
        // The pooled query is acquired with one argument slot to match the single placeholder in
        // the WHERE clause.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null id is bound as NULL. Since m_item_id = NULL is never true in SQL, that query
        // finds no row and the method returns null.
        if (item_id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, item_id);
        }
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "is_finished");
            final int _cursorIndexOfMaId = CursorUtil.getColumnIndexOrThrow(_cursor, "ma_id");
            final int _cursorIndexOfMaTi = CursorUtil.getColumnIndexOrThrow(_cursor, "ma_ti");
            final int _cursorIndexOfMaRe = CursorUtil.getColumnIndexOrThrow(_cursor, "ma_re");
            final int _cursorIndexOfMaMt = CursorUtil.getColumnIndexOrThrow(_cursor, "ma_mt");
            final int _cursorIndexOfMaPn = CursorUtil.getColumnIndexOrThrow(_cursor, "ma_pn");
            final int _cursorIndexOfMaSt = CursorUtil.getColumnIndexOrThrow(_cursor, "ma_st");
            final int _cursorIndexOfMaLe = CursorUtil.getColumnIndexOrThrow(_cursor, "ma_le");
            final int _cursorIndexOfMaPs = CursorUtil.getColumnIndexOrThrow(_cursor, "ma_ps");
            final int _cursorIndexOfMaW = CursorUtil.getColumnIndexOrThrow(_cursor, "ma_w");
            final int _cursorIndexOfMaH = CursorUtil.getColumnIndexOrThrow(_cursor, "ma_h");
            final int _cursorIndexOfMaFs = CursorUtil.getColumnIndexOrThrow(_cursor, "ma_fs");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfMediaCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaCategory");
            final int _cursorIndexOfMediaContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaContentType");
            final int _cursorIndexOfMediaGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaGenre");
            final int _cursorIndexOfCurPlaylist = CursorUtil.getColumnIndexOrThrow(_cursor, "cur_playlist");
            final int _cursorIndexOfBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "bitrate");
            final int _cursorIndexOfUserage = CursorUtil.getColumnIndexOrThrow(_cursor, "userage");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final int _cursorIndexOfStateuser = CursorUtil.getColumnIndexOrThrow(_cursor, "stateuser");
            final int _cursorIndexOfUserperiod = CursorUtil.getColumnIndexOrThrow(_cursor, "userperiod");
            final int _cursorIndexOfUserPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "userPlanType");
            final int _cursorIndexOfUserCustomPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "userCustomPlan");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfPauseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pause_count");
            final int _cursorIndexOfPlayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "play_count");
            final int _cursorIndexOfPlayType = CursorUtil.getColumnIndexOrThrow(_cursor, "play_type");
            final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "m_item_id");
            final int _cursorIndexOfLastaPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "last_position");
            final DownloadsAnalyticsScheme _result;
            // Only the first row is read. If more than one row shares the id, the rest are
            // ignored, and which one counts as first depends on SQLite's scan order because the
            // query has no ORDER BY.
            if (_cursor.moveToFirst()) {
                _result = new DownloadsAnalyticsScheme();
                final boolean _tmpIs_finished;
                final int _tmp;
                // Same non-zero conversion as in getAllDownloads: a stored 0 gives false and any
                // other value gives true.
                _tmp = _cursor.getInt(_cursorIndexOfIsFinished);
                _tmpIs_finished = _tmp != 0;
                _result.setFinished(_tmpIs_finished);
                final String _tmpMa_id;
                if (_cursor.isNull(_cursorIndexOfMaId)) {
                    _tmpMa_id = null;
                } else {
                    _tmpMa_id = _cursor.getString(_cursorIndexOfMaId);
                }
                _result.setMa_id(_tmpMa_id);
                final String _tmpMa_ti;
                if (_cursor.isNull(_cursorIndexOfMaTi)) {
                    _tmpMa_ti = null;
                } else {
                    _tmpMa_ti = _cursor.getString(_cursorIndexOfMaTi);
                }
                _result.setMa_ti(_tmpMa_ti);
                final String _tmpMa_re;
                if (_cursor.isNull(_cursorIndexOfMaRe)) {
                    _tmpMa_re = null;
                } else {
                    _tmpMa_re = _cursor.getString(_cursorIndexOfMaRe);
                }
                _result.setMa_re(_tmpMa_re);
                final String _tmpMa_mt;
                if (_cursor.isNull(_cursorIndexOfMaMt)) {
                    _tmpMa_mt = null;
                } else {
                    _tmpMa_mt = _cursor.getString(_cursorIndexOfMaMt);
                }
                _result.setMa_mt(_tmpMa_mt);
                final String _tmpMa_pn;
                if (_cursor.isNull(_cursorIndexOfMaPn)) {
                    _tmpMa_pn = null;
                } else {
                    _tmpMa_pn = _cursor.getString(_cursorIndexOfMaPn);
                }
                _result.setMa_pn(_tmpMa_pn);
                final String _tmpMa_st;
                if (_cursor.isNull(_cursorIndexOfMaSt)) {
                    _tmpMa_st = null;
                } else {
                    _tmpMa_st = _cursor.getString(_cursorIndexOfMaSt);
                }
                _result.setMa_st(_tmpMa_st);
                final String _tmpMa_le;
                if (_cursor.isNull(_cursorIndexOfMaLe)) {
                    _tmpMa_le = null;
                } else {
                    _tmpMa_le = _cursor.getString(_cursorIndexOfMaLe);
                }
                _result.setMa_le(_tmpMa_le);
                final String _tmpMa_ps;
                if (_cursor.isNull(_cursorIndexOfMaPs)) {
                    _tmpMa_ps = null;
                } else {
                    _tmpMa_ps = _cursor.getString(_cursorIndexOfMaPs);
                }
                _result.setMa_ps(_tmpMa_ps);
                final String _tmpMa_w;
                if (_cursor.isNull(_cursorIndexOfMaW)) {
                    _tmpMa_w = null;
                } else {
                    _tmpMa_w = _cursor.getString(_cursorIndexOfMaW);
                }
                _result.setMa_w(_tmpMa_w);
                final String _tmpMa_h;
                if (_cursor.isNull(_cursorIndexOfMaH)) {
                    _tmpMa_h = null;
                } else {
                    _tmpMa_h = _cursor.getString(_cursorIndexOfMaH);
                }
                _result.setMa_h(_tmpMa_h);
                final String _tmpMa_fs;
                if (_cursor.isNull(_cursorIndexOfMaFs)) {
                    _tmpMa_fs = null;
                } else {
                    _tmpMa_fs = _cursor.getString(_cursorIndexOfMaFs);
                }
                _result.setMa_fs(_tmpMa_fs);
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                _result.setUrl(_tmpUrl);
                final String _tmpLanguage;
                if (_cursor.isNull(_cursorIndexOfLanguage)) {
                    _tmpLanguage = null;
                } else {
                    _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                }
                _result.setLanguage(_tmpLanguage);
                final String _tmpMediaCategory;
                if (_cursor.isNull(_cursorIndexOfMediaCategory)) {
                    _tmpMediaCategory = null;
                } else {
                    _tmpMediaCategory = _cursor.getString(_cursorIndexOfMediaCategory);
                }
                _result.setMediaCategory(_tmpMediaCategory);
                final String _tmpMediaContentType;
                if (_cursor.isNull(_cursorIndexOfMediaContentType)) {
                    _tmpMediaContentType = null;
                } else {
                    _tmpMediaContentType = _cursor.getString(_cursorIndexOfMediaContentType);
                }
                _result.setMediaContentType(_tmpMediaContentType);
                final String _tmpMediaGenre;
                if (_cursor.isNull(_cursorIndexOfMediaGenre)) {
                    _tmpMediaGenre = null;
                } else {
                    _tmpMediaGenre = _cursor.getString(_cursorIndexOfMediaGenre);
                }
                _result.setMediaGenre(_tmpMediaGenre);
                final String _tmpCur_playlist;
                if (_cursor.isNull(_cursorIndexOfCurPlaylist)) {
                    _tmpCur_playlist = null;
                } else {
                    _tmpCur_playlist = _cursor.getString(_cursorIndexOfCurPlaylist);
                }
                _result.setCur_playlist(_tmpCur_playlist);
                final String _tmpBitrate;
                if (_cursor.isNull(_cursorIndexOfBitrate)) {
                    _tmpBitrate = null;
                } else {
                    _tmpBitrate = _cursor.getString(_cursorIndexOfBitrate);
                }
                _result.setBitrate(_tmpBitrate);
                final String _tmpUserage;
                if (_cursor.isNull(_cursorIndexOfUserage)) {
                    _tmpUserage = null;
                } else {
                    _tmpUserage = _cursor.getString(_cursorIndexOfUserage);
                }
                _result.setUserage(_tmpUserage);
                final String _tmpGender;
                if (_cursor.isNull(_cursorIndexOfGender)) {
                    _tmpGender = null;
                } else {
                    _tmpGender = _cursor.getString(_cursorIndexOfGender);
                }
                _result.setGender(_tmpGender);
                final String _tmpStateuser;
                if (_cursor.isNull(_cursorIndexOfStateuser)) {
                    _tmpStateuser = null;
                } else {
                    _tmpStateuser = _cursor.getString(_cursorIndexOfStateuser);
                }
                _result.setStateuser(_tmpStateuser);
                final String _tmpUserperiod;
                if (_cursor.isNull(_cursorIndexOfUserperiod)) {
                    _tmpUserperiod = null;
                } else {
                    _tmpUserperiod = _cursor.getString(_cursorIndexOfUserperiod);
                }
                _result.setUserperiod(_tmpUserperiod);
                final String _tmpUserPlanType;
                if (_cursor.isNull(_cursorIndexOfUserPlanType)) {
                    _tmpUserPlanType = null;
                } else {
                    _tmpUserPlanType = _cursor.getString(_cursorIndexOfUserPlanType);
                }
                _result.setUserPlanType(_tmpUserPlanType);
                final String _tmpUserCustomPlan;
                if (_cursor.isNull(_cursorIndexOfUserCustomPlan)) {
                    _tmpUserCustomPlan = null;
                } else {
                    _tmpUserCustomPlan = _cursor.getString(_cursorIndexOfUserCustomPlan);
                }
                _result.setUserCustomPlan(_tmpUserCustomPlan);
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                _result.setUserId(_tmpUserId);
                // The counters are read without a null check, matching how insert always binds
                // them as numbers.
                final int _tmpPauseCount;
                _tmpPauseCount = _cursor.getInt(_cursorIndexOfPauseCount);
                _result.setPauseCount(_tmpPauseCount);
                final int _tmpPlayCount;
                _tmpPlayCount = _cursor.getInt(_cursorIndexOfPlayCount);
                _result.setPlayCount(_tmpPlayCount);
                final String _tmpPlayType;
                if (_cursor.isNull(_cursorIndexOfPlayType)) {
                    _tmpPlayType = null;
                } else {
                    _tmpPlayType = _cursor.getString(_cursorIndexOfPlayType);
                }
                _result.setPlayType(_tmpPlayType);
                // The content id is read from m_item_id, so for a non-null argument the returned
                // entity's content id equals item_id.
                final String _tmpContentId;
                if (_cursor.isNull(_cursorIndexOfContentId)) {
                    _tmpContentId = null;
                } else {
                    _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
                }
                _result.setContentId(_tmpContentId);
                final String _tmpLastaPosition;
                if (_cursor.isNull(_cursorIndexOfLastaPosition)) {
                    _tmpLastaPosition = null;
                } else {
                    _tmpLastaPosition = _cursor.getString(_cursorIndexOfLastaPosition);
                }
                _result.setLastaPosition(_tmpLastaPosition);
            } else {
                // No matching row gives null rather than an empty entity, so callers must check
                // for null before using the result.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the query released on every path, including the null result
            // and any exception thrown by a column lookup.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an empty list, meaning this DAO declares no Room type converters. Every column here
     * is handled directly as text, an integer or a boolean stored as an integer.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
