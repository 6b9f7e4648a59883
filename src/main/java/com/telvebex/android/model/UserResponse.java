/*
 * The user sits under data, which is null when the answer lacks it.
 */
package com.telvebex.android.model;

/**
 * Answer of the account calls that send the user back.
 */
public class UserResponse {

    private User data;

    public User getData() {
        return data;
    }
}
