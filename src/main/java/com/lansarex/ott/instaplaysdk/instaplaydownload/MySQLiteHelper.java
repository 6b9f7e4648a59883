/*
 * Creates and versions the SQLite database that holds one PendingDownloadTable row per download,
 * and names its columns so other classes can query them, as DownloadSupervisor does with
 * CONTENT_ID. On an upgrade the table is dropped and built again, so stored queue state does not
 * carry over.
 */
package com.lansarex.ott.instaplaysdk.instaplaydownload;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class MySQLiteHelper extends SQLiteOpenHelper {

    /**
     * Name of the only table, used when creating, dropping and querying it.
     */
    public static final String TABLE_COMMENTS = "PendingDownloadTable";

    /**
     * Autoincrement key; lookups elsewhere go by contentId instead.
     */
    public static final String COLUMN_ID = "_id";
    public static final String PAYLOAD = "payload";
    public static final String CONTENT_ID = "contentId";
    public static final String CONTENT_ADAPTIVE_URL = "contentAdaptiveUrl";
    public static final String DEVICE_FILE_PATH = "deviceFilepath";
    public static final String CONTENT_LENGTH = "contentLength";
    public static final String CUSTOM_HEADERS = "customheaders";
    public static final String PROGRESS = "progress";

    /**
     * 下载启动次数
     */
    public static final String TIMES_STARTED = "timesStarted";
    /**
     * SQLite has no boolean type, so columns declared boolean store their values with numeric
     * affinity.
     */
    public static final String is_DOWNLOADED = "isDownloaded";

    public static final String is_CANCELED = "isCanceled";
    public static final String STATE = "state";

    /* the downloadqueueordinal is the order by which the pending downloads are to be resumed after a device/app restart */

    public static final String DOWNLOAD_QUEUE_ORDINAL = "downloadQueueOrdinal";
    private static final String DATABASE_NAME = "instadownload.db";
    /**
     * Raising this makes onUpgrade run on the next open, dropping every stored row.
     */
    private static final int DATABASE_VERSION = 3;

    // Database creation sql statement
    private static final String DATABASE_CREATE = "create table "
            + TABLE_COMMENTS + "( " + COLUMN_ID
            + " integer primary key autoincrement, "
            + DOWNLOAD_QUEUE_ORDINAL + " long , "
            + CONTENT_ID + " text not null ,"
            + CONTENT_ADAPTIVE_URL + " text not null ,"
            + DEVICE_FILE_PATH + " text not null ,"
            + CONTENT_LENGTH + " long ,"
            + PROGRESS + " long ,"
            + TIMES_STARTED + " long ,"
            + is_DOWNLOADED + " boolean ,"
            + is_CANCELED + " boolean  ,"
            + PAYLOAD + " text ,"
            + STATE + " text,"
            + CUSTOM_HEADERS + " text"
            + ");";


    /**
     * SQLiteOpenHelper creates or opens the file only when a database is first requested, not
     * here.
     */
    public MySQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // Runs only when the database file does not exist yet.
        database.execSQL(DATABASE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w(MySQLiteHelper.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        // There is no migration: pending downloads stored under the old version are lost, along
        // with their queue order and progress.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_COMMENTS);
        onCreate(db);
    }

}
