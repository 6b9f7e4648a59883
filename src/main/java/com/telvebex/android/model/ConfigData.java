package com.telvebex.android.model;

import java.util.Map;

/**
 * The app's configuration: its texts by key (params_hash2) and the user's region.
 */
public class ConfigData {

    private Map<String, String> params_hash2;
    private String region;

    public String getRegion() {
        return region;
    }

    public Map<String, String> getParamsHash2() {
        return params_hash2;
    }
}
