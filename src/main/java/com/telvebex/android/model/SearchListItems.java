/*
 * The search results sit under data, which is null when the answer has none.
 */
package com.telvebex.android.model;

/**
 * Answer of the search calls.
 */
public class SearchListItems {

    private Data data;

    public Data getData() {
        return data;
    }
}
