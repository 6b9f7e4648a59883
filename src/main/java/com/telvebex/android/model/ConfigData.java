/*
 * Getter-only holder for the config answer's texts map, region string and per-link colour map.
 */
package com.telvebex.android.model;

import java.util.Map;

/**
 * The app's configuration: its texts by key (params_hash2) and the user's region.
 */
public class ConfigData {

    private Map<String, String> params_hash2;
    private String region;
    /**
     * Its getter is named getSchemeColors, without the underscore; the field keeps the answer's
     * own name.
     */
    private Map<String, SchemeColor> scheme_colors;

    public String getRegion() {
        return region;
    }

    /**
     * The colours of each home link's rows, by the link with "-" written "_".
     */
    public Map<String, SchemeColor> getSchemeColors() {
        return scheme_colors;
    }

    public Map<String, String> getParamsHash2() {
        return params_hash2;
    }
}
