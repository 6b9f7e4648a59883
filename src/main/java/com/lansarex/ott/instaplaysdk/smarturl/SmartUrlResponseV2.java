package com.lansarex.ott.instaplaysdk.smarturl;

/**
 * Gson model of the object that SmartUrlFetcher2.getVideoUrls fetches. No caller reads a member of
 * it yet.
 */
public class SmartUrlResponseV2 {
}
