/*
 * Both colours come without "#", so callers add it before parsing; for example, "1A2B3C" becomes
 * "#1A2B3C".
 */
package com.telvebex.android.model;

/**
 * A layout scheme's colours, hex without "#".
 */
public class SchemeColor {

    private String startColor;
    private String endColor;

    public String getStartColor() {
        return startColor;
    }

    public String getEndColor() {
        return endColor;
    }
}
