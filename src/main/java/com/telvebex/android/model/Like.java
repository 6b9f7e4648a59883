/*
 * A mutable request body: set the token and the Listitem before sending it with setLike, because
 * the Listitem's type picks which of the two counts changes.
 */
package com.telvebex.android.model;

/**
 * Body of the like call: the user's token and the item whose like or unlike count changes.
 */
public class Like {

    private String authToken;
    private Listitem listitem;

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public Listitem getListitem() {
        return listitem;
    }

    public void setListitem(Listitem listitem) {
        this.listitem = listitem;
    }
}
