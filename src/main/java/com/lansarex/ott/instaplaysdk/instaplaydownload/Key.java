package com.lansarex.ott.instaplaysdk.instaplaydownload;

/**
 *  this class is for temporary storing of the field value between notification and data base so that service can upload data to in
 * correct table and UI can get notified correctly
  */
public class Key {

    /**
     * These names differ in case from the column names in MySQLiteHelper, so the two sets are not
     * interchangeable.
     */
    public static final String CONTENT_ID = "contentID";
    public static final String FILE_PATH = "filePath";
    public static final String EXTRA = "extra";
    public static final String REQUEST_ID = "RequestId";
    public static final String STATE = "State";
    public static final String CONTENT_LENGTH = "ContentLength";
    public static final String CUR_PROGRESS = "CurProgress";
    /**
     * Also used as the payload extra name in the service start intent.
     */
    public static final String PAYLOAD = "payload";

}
