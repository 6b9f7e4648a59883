/*
 * A success flag and a list of message codes, each with a getter only.
 */
package com.telvebex.android.model;

import java.util.List;

/**
 * Answer of the backend analytics calls.
 */
public class AnalyticsResponse {

    private boolean success;
    private List<String> msgCode;

    public boolean isSuccess() {
        return success;
    }

    public List<String> getMsgCode() {
        return msgCode;
    }
}
