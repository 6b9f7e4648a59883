/*
 * Holds one queued download record and persists such records in the SQLite table
 * PendingDownloadTable, keyed by contentId. Instances are plain data holders filled through
 * setters. Each static method opens its own MySQLiteHelper connection, runs one query or write,
 * maps each cursor row into a new instance, and closes the database afterwards. saveData inserts
 * or updates by contentId, delete removes by contentId, and the readers return rows ordered by
 * downloadQueueOrdinal or filtered on one column. open() and close() work on a static helper and
 * connection that the static methods never touch, and two Gson helpers turn string maps into JSON
 * and back.
 */
package com.lansarex.ott.instaplaysdk.instaplaydownload;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PendingDownloadTable {
    /**
     * Position in the download queue: the list readers sort on it ascending and
     * lastByDownloadQueueOrdinal sorts on it descending. Records that were never stored keep the
     * default of 0.
     */
    private Long downloadQueueOrdinal = new Long(0);
    /**
     * Identifies the row. saveData, delete, equals and hashCode all go by this value alone. The
     * non-null default keeps equals and hashCode from throwing before setContentId is called, but
     * setting null makes both of them throw.
     */
    private String contentId = "";

    /**
     * Not a stored column: saveData never writes it and the readers never set it, so records read
     * back from the database have a null title.
     */
    private String title;
    private String contentAdaptiveUrl = "";
    private String deviceFilepath = "";

    private Long contentLength = new Long(0);
    private Long progress = new Long(0);
    private Long timesStarted = new Long(0);
    /**
     * Stored as an integer. The readers treat only 1 as true, so any other stored value reads back
     * as false. The update branch of saveData unboxes this field, so it must be non-null at that
     * point.
     */
    private Boolean isDownloaded = false;
    /**
     * Uses the same 1/0 encoding and the same non-null rule for updates as isDownloaded.
     */
    private Boolean isCanceled = false;
    private String payload = "";
    /**
     * A free-form string that starts as "IDLE" and is stored and read back unchanged. No code in
     * this class assigns any other value to it.
     */
    private String state = "IDLE";
    /**
     * Saved in and read from the column customheaders, and handled here as an opaque string.
     */
    public String mCustomHeader;

   /**
    * Held in memory only and never persisted, so every record built by the readers starts with an
    * empty listener list.
    */
   List<DownloadService.DownloadProgressListener> listeners = new ArrayList<>();


    /**
     * Because this field is static, each call of the Context constructor replaces the helper for
     * all instances. open() and close() then use whichever helper was set last.
     */
    private static MySQLiteHelper dbHelper;
    /**
     * Shared by every instance through open() and close(). The static methods use their own local
     * helper and connection and leave both fields untouched.
     */
    private static SQLiteDatabase database;

    /**
     * Assigns the shared static helper through an instance, so creating any instance this way
     * changes the helper that every other instance's open() and close() use.
     */
    public PendingDownloadTable(Context context) {
        this.dbHelper = new MySQLiteHelper(context);
    }

    /**
     * Stores the connection in the static field shared by all instances. An instance must first
     * have been built with a Context, or dbHelper is still null and this call throws
     * NullPointerException.
     */
    public void open() throws SQLException {
        database = dbHelper.getWritableDatabase();
    }

    /**
     * Closes the shared helper, and SQLiteOpenHelper.close also closes the connection that open()
     * obtained from it.
     */
    public void close() {
        dbHelper.close();
    }



    /**
     * Used by the readers and for records built in memory. It leaves the static helper as it is.
     */
    public PendingDownloadTable(){

    }


    /**
     * Two records are equal when their contentId strings match, whatever their progress, state or
     * flags. This matches the key that saveData and delete use for rows.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        PendingDownloadTable pendingDownloadTable = (PendingDownloadTable) o;
        return contentId.equals(pendingDownloadTable.contentId);
    }

    /**
     * Built from contentId alone so it stays consistent with equals. For example, two records with
     * contentId "a" and different progress share one hash and collapse into one entry of a
     * HashSet.
     */
    @Override
    public int hashCode() {
        int result = contentId.hashCode();
        return result;
    }

    public Long getDownloadQueueOrdinal() {
        return downloadQueueOrdinal;
    }

    public void setDownloadQueueOrdinal(Long downloadQueueOrdinal) {
        this.downloadQueueOrdinal = downloadQueueOrdinal;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getmCustomHeader() {
        return mCustomHeader;
    }

    public void setmCustomHeader(String mCustomHeader) {
        this.mCustomHeader = mCustomHeader;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContentAdaptiveUrl() {
        return contentAdaptiveUrl;
    }

    public void setContentAdaptiveUrl(String contentAdaptiveUrl) {
        this.contentAdaptiveUrl = contentAdaptiveUrl;
    }

    public String getDeviceFilepath() {
        return deviceFilepath;
    }

    public void setDeviceFilepath(String deviceFilepath) {
        this.deviceFilepath = deviceFilepath;
    }

    public Long getContentLength() {
        return contentLength;
    }

    public void setContentLength(Long contentLength) {
        this.contentLength = contentLength;
    }

    public Long getProgress() {
        return progress;
    }

    public void setProgress(Long progress) {
        this.progress = progress;
    }

    public Long getTimesStarted() {
        return timesStarted;
    }

    public void setTimesStarted(Long timesStarted) {
        this.timesStarted = timesStarted;
    }

    public Boolean getDownloaded() {
        return isDownloaded;
    }

    public void setDownloaded(Boolean downloaded) {
        isDownloaded = downloaded;
    }

    public Boolean getCanceled() {
        return isCanceled;
    }

    public void setCanceled(Boolean canceled) {
        isCanceled = canceled;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<DownloadService.DownloadProgressListener> getListeners() {
        return listeners;
    }

    public void setListeners(List<DownloadService.DownloadProgressListener> listeners) {
        this.listeners = listeners;
    }

    /**
     * Reads every row in ascending downloadQueueOrdinal order, so stored ordinals 3, 1, 2 come
     * back as 1, 2, 3. It returns null only when rawQuery yields a null cursor, and an empty table
     * gives an empty list. If mapping a row throws, the error is logged and the rows mapped before
     * it are still returned.
     */
    public static List<PendingDownloadTable> getTableByDownloadQueueOrdinal(Context context) {
        List<PendingDownloadTable> list = new ArrayList<>();
        MySQLiteHelper dbHelper = new MySQLiteHelper(context);
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        try {

            String querySelect =  "SELECT * FROM PendingDownloadTable" + " ORDER BY " + "downloadQueueOrdinal" + " ASC ";
            Cursor cursor = database.rawQuery(querySelect, null);
            if (cursor == null) {
                return null;
            }
            // The getCount check guarantees that a first row exists before moveToFirst, so the
            // do-while body never runs on an empty cursor.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    PendingDownloadTable pendingDownloadTable = new PendingDownloadTable();
                    pendingDownloadTable.setContentId(cursor.getString(cursor.getColumnIndex("contentId")));
                    pendingDownloadTable.setContentAdaptiveUrl(cursor.getString(cursor.getColumnIndex("contentAdaptiveUrl")));
                    pendingDownloadTable.setDeviceFilepath(cursor.getString(cursor.getColumnIndex("deviceFilepath")));
                    pendingDownloadTable.setContentLength(cursor.getLong(cursor.getColumnIndex("contentLength")));
                    pendingDownloadTable.setProgress(cursor.getLong(cursor.getColumnIndex("progress")));
                    pendingDownloadTable.setTimesStarted(cursor.getLong(cursor.getColumnIndex("timesStarted")));
                    pendingDownloadTable.setDownloadQueueOrdinal(cursor.getLong(cursor.getColumnIndex("downloadQueueOrdinal")));
                    // Booleans come back from SQLite as integers, so the value is compared with 1
                    // rather than read as a boolean.
                    int isDown = cursor.getInt(cursor.getColumnIndex("isDownloaded"));
                    if (isDown == 1) {
                        pendingDownloadTable.setDownloaded(true);
                    } else {
                        pendingDownloadTable.setDownloaded(false);
                    }
                    int isCan = cursor.getInt(cursor.getColumnIndex("isCanceled"));
                    if (isCan == 1) {
                        pendingDownloadTable.setCanceled(true);
                    } else {
                        pendingDownloadTable.setCanceled(false);
                    }
                    pendingDownloadTable.setPayload(cursor.getString(cursor.getColumnIndex("payload")));
                    pendingDownloadTable.setState(cursor.getString(cursor.getColumnIndex("state")));
                    // The column name differs from the field name, and saveData writes to the same
                    // customheaders column.
                    pendingDownloadTable.setmCustomHeader(cursor.getString(cursor.getColumnIndex("customheaders")));
                    list.add(pendingDownloadTable);
                }
                while (cursor.moveToNext());
            }
            cursor.close();
        } catch(Exception e){
            // After logging, execution falls through to the close below and returns whatever the
            // list holds so far.
            Log.e("tle99", e.getMessage());
        }
        database.close();


        return list;
    }
    /**
     * Runs the same query and the same row mapping as getTableByDownloadQueueOrdinal, so for the
     * same table both return equal lists in the same order.
     */
    public static List<PendingDownloadTable> getListInTable(Context context) {
        List<PendingDownloadTable> list = new ArrayList<>();
        MySQLiteHelper dbHelper = new MySQLiteHelper(context);
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        try {

            String querySelect =  "SELECT * FROM PendingDownloadTable" + " ORDER BY " + "downloadQueueOrdinal" + " ASC ";
            Cursor cursor = database.rawQuery(querySelect, null);
            if (cursor == null) {
                return null;
            }
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    PendingDownloadTable pendingDownloadTable = new PendingDownloadTable();
                    pendingDownloadTable.setContentId(cursor.getString(cursor.getColumnIndex("contentId")));
                    pendingDownloadTable.setContentAdaptiveUrl(cursor.getString(cursor.getColumnIndex("contentAdaptiveUrl")));
                    pendingDownloadTable.setDeviceFilepath(cursor.getString(cursor.getColumnIndex("deviceFilepath")));
                    pendingDownloadTable.setContentLength(cursor.getLong(cursor.getColumnIndex("contentLength")));
                    pendingDownloadTable.setProgress(cursor.getLong(cursor.getColumnIndex("progress")));
                    pendingDownloadTable.setTimesStarted(cursor.getLong(cursor.getColumnIndex("timesStarted")));
                    pendingDownloadTable.setDownloadQueueOrdinal(cursor.getLong(cursor.getColumnIndex("downloadQueueOrdinal")));
                    int isDown = cursor.getInt(cursor.getColumnIndex("isDownloaded"));
                    if (isDown == 1) {
                        pendingDownloadTable.setDownloaded(true);
                    } else {
                        pendingDownloadTable.setDownloaded(false);
                    }
                    int isCan = cursor.getInt(cursor.getColumnIndex("isCanceled"));
                    if (isCan == 1) {
                        pendingDownloadTable.setCanceled(true);
                    } else {
                        pendingDownloadTable.setCanceled(false);
                    }
                    pendingDownloadTable.setPayload(cursor.getString(cursor.getColumnIndex("payload")));
                    pendingDownloadTable.setState(cursor.getString(cursor.getColumnIndex("state")));
                    pendingDownloadTable.setmCustomHeader(cursor.getString(cursor.getColumnIndex("customheaders")));
                    list.add(pendingDownloadTable);
                }
                while (cursor.moveToNext());
            }
            cursor.close();
        } catch(Exception e){
            Log.e("tle99", e.getMessage());
        }
        database.close();


        return list;
    }

    /**
     * Maps all rows in descending order and returns only the first. It returns null when the table
     * is empty, when the cursor is null, or when the first row fails to map, because the list is
     * then still empty. Among rows that tie on the highest ordinal, the query does not fix which
     * one comes first.
     */
    public static PendingDownloadTable lastByDownloadQueueOrdinal(Context context) {
        List<PendingDownloadTable> list = new ArrayList<>();

        MySQLiteHelper dbHelper = new MySQLiteHelper(context);
        SQLiteDatabase database = dbHelper.getWritableDatabase();

        try {

            String querySelect = "SELECT * FROM PendingDownloadTable ORDER BY downloadQueueOrdinal DESC ";
            Cursor cursor = database.rawQuery(querySelect, null);

            if (cursor == null) {
                return null;
            }
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    PendingDownloadTable recentPlayed = new PendingDownloadTable();
                    recentPlayed.setContentId(cursor.getString(cursor.getColumnIndex("contentId")));
                    recentPlayed.setContentAdaptiveUrl(cursor.getString(cursor.getColumnIndex("contentAdaptiveUrl")));
                    recentPlayed.setDeviceFilepath(cursor.getString(cursor.getColumnIndex("deviceFilepath")));
                    recentPlayed.setContentLength(cursor.getLong(cursor.getColumnIndex("contentLength")));
                    recentPlayed.setProgress(cursor.getLong(cursor.getColumnIndex("progress")));
                    recentPlayed.setTimesStarted(cursor.getLong(cursor.getColumnIndex("timesStarted")));
                    recentPlayed.setDownloadQueueOrdinal(cursor.getLong(cursor.getColumnIndex("downloadQueueOrdinal")));
                    int isDown = cursor.getInt(cursor.getColumnIndex("isDownloaded"));
                    if (isDown == 1) {
                        recentPlayed.setDownloaded(true);
                    } else {
                        recentPlayed.setDownloaded(false);
                    }
                    int isCan = cursor.getInt(cursor.getColumnIndex("isCanceled"));
                    if (isCan == 1) {
                        recentPlayed.setCanceled(true);
                    } else {
                        recentPlayed.setCanceled(false);
                    }
                    recentPlayed.setPayload(cursor.getString(cursor.getColumnIndex("payload")));
                    recentPlayed.setState(cursor.getString(cursor.getColumnIndex("state")));
                    recentPlayed.setmCustomHeader(cursor.getString(cursor.getColumnIndex("customheaders")));
                    list.add(recentPlayed);

                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            Log.e("tle99", e.getMessage());
        }
        database.close();
        // rows are ordered descending, so the first one has the highest ordinal
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Returns the rows whose named column equals the value. The value is bound as a parameter,
     * while the field text is placed into the SQL exactly as given, so it must be a column name.
     * For example, findByField("state", "IDLE", ctx) runs WHERE state = ? with "IDLE" bound.
     */
    public static List<PendingDownloadTable> findByField(String field, String value, Context context) {
        List<PendingDownloadTable> list = new ArrayList<>();

        // The outer try catches failures while creating or opening the database, and in that case
        // the empty list is returned. The inner try covers the query and the row mapping.
        try {

            MySQLiteHelper dbHelper = new MySQLiteHelper(context);
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            try {

                String querySelect = "SELECT * FROM PendingDownloadTable WHERE " + field + " = ?";
                Cursor cursor = database.rawQuery(querySelect, new String[] { String.valueOf(value) });

                if (cursor == null) {
                    return null;
                }
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        PendingDownloadTable pendingDownloadTable = new PendingDownloadTable();
                        pendingDownloadTable.setContentId(cursor.getString(cursor.getColumnIndex("contentId")));
                        pendingDownloadTable.setContentAdaptiveUrl(cursor.getString(cursor.getColumnIndex("contentAdaptiveUrl")));
                        pendingDownloadTable.setDeviceFilepath(cursor.getString(cursor.getColumnIndex("deviceFilepath")));
                        pendingDownloadTable.setContentLength(cursor.getLong(cursor.getColumnIndex("contentLength")));
                        pendingDownloadTable.setProgress(cursor.getLong(cursor.getColumnIndex("progress")));
                        pendingDownloadTable.setTimesStarted(cursor.getLong(cursor.getColumnIndex("timesStarted")));
                        pendingDownloadTable.setDownloadQueueOrdinal(cursor.getLong(cursor.getColumnIndex("downloadQueueOrdinal")));
                        int isDown = cursor.getInt(cursor.getColumnIndex("isDownloaded"));
                        if (isDown == 1) {
                            pendingDownloadTable.setDownloaded(true);
                        } else {
                            pendingDownloadTable.setDownloaded(false);
                        }
                        int isCan = cursor.getInt(cursor.getColumnIndex("isCanceled"));
                        if (isCan == 1) {
                            pendingDownloadTable.setCanceled(true);
                        } else {
                            pendingDownloadTable.setCanceled(false);
                        }
                        pendingDownloadTable.setPayload(cursor.getString(cursor.getColumnIndex("payload")));
                        pendingDownloadTable.setState(cursor.getString(cursor.getColumnIndex("state")));
                        pendingDownloadTable.setmCustomHeader(cursor.getString(cursor.getColumnIndex("customheaders")));
                        list.add(pendingDownloadTable);
                    }
                    while (cursor.moveToNext());
                }
                cursor.close();
            } catch (Exception e) {
                Log.e("tle99", e.getMessage());
            }
            database.close();
        }
            catch (Exception e){
                e.printStackTrace();
            }
        return list;
    }

    /**
     * Insert-or-update keyed by contentId. It first queries for a row with that id, inserts a new
     * row when none exists, and otherwise rewrites every stored column of the matching row. Each
     * call uses and closes its own connection.
     */
    public static void saveData(PendingDownloadTable pendingDownloadTable, Context context){
        MySQLiteHelper dbHelper = new MySQLiteHelper(context);
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        String query = "SELECT * FROM PendingDownloadTable WHERE contentId = ?";
        Cursor cursor = database.rawQuery(query, new String[] { String.valueOf(pendingDownloadTable.contentId) });
        // For a new row both flags are written as false, whatever the object holds. A later
        // saveData call with the same contentId takes the update branch and stores the object's
        // actual flags.
        if (cursor == null || cursor.getCount() <= 0) {
            ContentValues contentValue = new ContentValues();
            contentValue.put("contentId", pendingDownloadTable.getContentId());
            contentValue.put("deviceFilepath", pendingDownloadTable.getDeviceFilepath());
            contentValue.put("contentAdaptiveUrl", pendingDownloadTable.getContentAdaptiveUrl());
            contentValue.put("timesStarted", pendingDownloadTable.getTimesStarted());
            contentValue.put("downloadQueueOrdinal", pendingDownloadTable.getDownloadQueueOrdinal());
            contentValue.put("contentLength", pendingDownloadTable.getContentLength());
            contentValue.put("progress", pendingDownloadTable.getProgress());
            // ContentValues stores these booleans as the integers 0 and 1, which is the encoding
            // the readers expect.
            contentValue.put("isDownloaded", false);
            contentValue.put("isCanceled", false);
            contentValue.put("payload", pendingDownloadTable.getPayload());
            contentValue.put("state", pendingDownloadTable.getState());
            contentValue.put("customheaders", pendingDownloadTable.getmCustomHeader());

            database.insert("PendingDownloadTable", null, contentValue);
        } else {
            cursor.moveToFirst();
            // The placeholders are bound in order from the array below, so the array must follow
            // the SET list exactly, with contentId last for the WHERE clause.
            String strFilter = "UPDATE PendingDownloadTable SET deviceFilepath = ? , contentAdaptiveUrl = ? , timesStarted = ? , downloadQueueOrdinal = ? , contentLength = ? , progress = ? , isDownloaded = ? , isCanceled = ? , payload = ? , state = ? , customheaders = ? WHERE contentId = ?";
            database.execSQL(strFilter, new Object[] {
                    pendingDownloadTable.getDeviceFilepath(),
                    pendingDownloadTable.getContentAdaptiveUrl(),
                    pendingDownloadTable.getTimesStarted(),
                    pendingDownloadTable.getDownloadQueueOrdinal(),
                    pendingDownloadTable.getContentLength(),
                    pendingDownloadTable.getProgress(),
                    pendingDownloadTable.getDownloaded() ? 1 : 0,
                    pendingDownloadTable.getCanceled() ? 1 : 0,
                    pendingDownloadTable.getPayload(),
                    pendingDownloadTable.getState(),
                    pendingDownloadTable.getmCustomHeader(),
                    String.valueOf(pendingDownloadTable.contentId) });
            cursor.close();
        }
        database.close();



    }

    /**
     * Removes every row whose contentId matches, and does nothing when none matches. The id is
     * logged before the delete.
     */
    public static void delete(PendingDownloadTable pendingDownloadTable, Context context) {
        Log.e("PendingDownloadTable", "delete: " + pendingDownloadTable.getContentId() );
        MySQLiteHelper dbHelper = new MySQLiteHelper(context);
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        database.delete("PendingDownloadTable", "contentId = ? ", new String[] { pendingDownloadTable.getContentId() });
        database.close();
    }

    /**
     * Serialises a string map as a JSON object, so a map with key a and value 1 becomes {"a":"1"}.
     */
    public static String mapToJson(Map<String, String> map) {
        Gson gson = new Gson();
        return gson.toJson(map);
    }

    /**
     * The anonymous TypeToken subclass gives Gson the full HashMap<String, String> type, so the
     * result is a HashMap of strings rather than Gson's default map type. For example, {"a":"1"}
     * yields a map with key a and value "1".
     */
    public static HashMap<String, String> jsonToMap(String string) {
        Gson gson = new Gson();
        return gson.fromJson(string, new TypeToken<HashMap<String, String>>() {
        }.getType());
    }

}
