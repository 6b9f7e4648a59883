package com.telvebex.android.model;

/**
 * One episode of a show, as the details call sends it.
 */
public class SingleEpisode extends ShowDetailsResponse {

}
