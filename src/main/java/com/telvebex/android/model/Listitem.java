/*
 * Id and type are plain strings, and nothing here checks them, so type must hold the exact counter
 * name, such as "like_count".
 */
package com.telvebex.android.model;

/**
 * The item of a like call and the counter it changes: "like_count" or "unlike_count".
 */
public class Listitem {

    private String id;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
