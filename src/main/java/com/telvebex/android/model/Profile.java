/*
 * Immutable once built: the constructor sets id, name and kids, and there are no setters. To
 * change a profile, build a new one with the same id and pass it to saveProfile.
 */
package com.telvebex.android.model;

/**
 * One of a user's profiles: who is watching, and whether it is a kids profile.
 */
public class Profile {

    private String id;
    private String name;
    private boolean kids;

    public Profile(String id, String name, boolean kids) {
        this.id = id;
        this.name = name;
        this.kids = kids;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isKids() {
        return kids;
    }
}
