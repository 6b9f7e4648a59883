/*
 * name is read-only while selected can change, so a caller toggles selected on the fetched items
 * and sends the same list back with savePlayLists.
 */
package com.telvebex.android.model;

/**
 * A playlist offered for the current item; selected when the item is in it.
 */
public class PlayListItem {

    private String name;
    private boolean selected;

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
