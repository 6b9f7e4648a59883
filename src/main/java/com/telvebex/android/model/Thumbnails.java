package com.telvebex.android.model;

/**
 * Thumbnails of an item, by layout.
 */
public class Thumbnails {

}
