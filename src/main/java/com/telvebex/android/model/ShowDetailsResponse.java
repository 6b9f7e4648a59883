/*
 * The single content sits under data, and SingleEpisode reuses this shape.
 */
package com.telvebex.android.model;

/**
 * Answer of the show details call: one content of a catalog.
 */
public class ShowDetailsResponse {

    private ShowDetails data;

    public ShowDetails getData() {
        return data;
    }
}
