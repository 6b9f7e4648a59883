package com.telvebex.android.model;

/**
 * One episode of a show.
 */
public class SingleEpisode {

}
