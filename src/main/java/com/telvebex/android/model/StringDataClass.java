/*
 * Wraps the event list under the key dataLayer; a list that is never set is null, and an empty
 * list carries no events.
 */
package com.telvebex.android.model;

import java.util.List;

/**
 * Body of the backend content-analytics call: the events under "dataLayer".
 */
public class StringDataClass {

    private List<StringEvents> dataLayer;

    public void setDataLayer(List<StringEvents> dataLayer) {
        this.dataLayer = dataLayer;
    }
}
