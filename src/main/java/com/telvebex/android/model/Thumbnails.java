package com.telvebex.android.model;

import java.util.HashMap;

/**
 * Thumbnails of an item, by the layout they are made for (such as "t_16_9_big").
 */
public class Thumbnails extends HashMap<String, Thumbnail> {
}
