/*
 * Plain public fields with no checks; InstaMediaItem holds one in mInstaCastItem.
 */
package com.lansarex.ott.instaplaysdk;

/**
 * What a cast receiver shows for an InstaMediaItem: title, subtitle and two image URLs.
 */
public class InstaCastItem {
    public String castTitle;
    public String castSubTitle;
    public String castImageURL1;
    public String castImageURL2;
}
