package com.telvebex.android.Database;

/**
 * A cached playlist entry of IPlayListDb, keyed by content id. Nothing stores one yet.
 */
public class PlayListDbScheme {
}
