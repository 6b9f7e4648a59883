/*
 * Only wraps ConfigData under the data field.
 */
package com.telvebex.android.model;

/**
 * Answer of the config call.
 */
public class ConfigResponse {

    private ConfigData data;

    public ConfigData getData() {
        return data;
    }
}
