/*
 * Holds the answer's rows under data, null when the answer has none.
 */
package com.telvebex.android.model;

/**
 * Answer of the home and shorts calls: the rows of a home link.
 */
public class HomeScreenResponse {

    private Data data;

    public Data getData() {
        return data;
    }
}
