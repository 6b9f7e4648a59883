/*
 * Two boolean flags about an item's access, with getters only; nothing here sets them, so each is
 * false unless set from outside.
 */
package com.telvebex.android.model;

/**
 * Who may watch an item: free items, and premium ones that show a tag.
 */
public class AccessControl {

    private boolean isFree;
    private boolean premiumTag;

    public boolean isPremiumTag() {
        return premiumTag;
    }

    public boolean getIsFree() {
        return isFree;
    }
}
