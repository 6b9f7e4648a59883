/*
 * Hands out one database per process through getInstance, built lazily with double-checked
 * locking; DAOs come from the abstract getters. Room builds this class through the class named
 * AppDatabase_Impl in the same package. The builder sets no migrations and does not allow
 * main-thread queries, so queries must run off the main thread.
 */
package com.telvebex.android.Database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The app's Room database: downloads, their offline positions and analytics, bookmarks and recent
 * searches. AppDatabase_Impl is its generated-style implementation, as no Room processor runs.
 */
public abstract class AppDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "telvebex.db";
    /**
     * volatile, so a thread that sees it as non-null also sees the fully built database.
     */
    private static volatile AppDatabase instance;

    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // The application context keeps the database from holding on to an activity.
                    // Only the first caller's context is used; later ones are ignored.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME).build();
                }
            }
        }
        return instance;
    }

    public abstract DownloadDAO getDownloadDbSceme();

    public abstract DownloadsUpdateDao getDownloadsUpdateDao();

    public abstract DownloadsAnalyticsDao getDownloadAnalytics();

    public abstract BookmarkDao getBookMarkDao();

    public abstract RecentSearchDao getRecentSearchDao();
}
