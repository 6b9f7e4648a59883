package com.lansarex.ott.instaplaysdk.smarturl;

/**
 * Gson model of one entry of "playback_urls" of a SmartUrls response. No caller reads a member of
 * it yet.
 */
public class PlaybackUrl {
}
