/*
 * Wraps the list answer's content under data, which is null when the answer lacks it.
 */
package com.telvebex.android.model;

/**
 * Answer of the list calls (movies list, more by genre).
 */
public class ListResonse {

    private Data data;

    public Data getData() {
        return data;
    }
}
