/*
 * Declares the play-list table operations: list all rows, delete all rows and return the count,
 * find one row by content id, and insert any number of rows in one call.
 */
package com.telvebex.android.Database;

import java.util.List;

public interface IPlayListDb {

    List<PlayListDbScheme> getAll();

    int deleteAllPlayLists();

    PlayListDbScheme findByContentId(String id);

    void insertAll(PlayListDbScheme... playListDbSchemes);

}
