/*
 * Set-only wrapper: the list passed to setDataLayer is stored as given, with no getter.
 */
package com.telvebex.android.model;

import java.util.List;

/**
 * Body of the backend playback-analytics call: the events under "dataLayer".
 */
public class DataLayerNew {

    private List<NewEvents> dataLayer;

    public void setDataLayer(List<NewEvents> dataLayer) {
        this.dataLayer = dataLayer;
    }
}
