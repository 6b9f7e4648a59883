package com.lansarex.ott.instaplaysdk.smarturl;

/**
 * Gson model of one element of the JSON array that SmartUrlFetcher.getVideoUrls fetches. No caller
 * reads a member of it yet.
 */
public class GetVideoUrl {
}
