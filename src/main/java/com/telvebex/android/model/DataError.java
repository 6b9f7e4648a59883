/*
 * Two levels: the detail sits under error, and its message and int code are read through
 * ErrorDetail's getters.
 */
package com.telvebex.android.model;

/**
 * A failed call's error: message and code.
 */
public class DataError {

    private ErrorDetail error;

    public ErrorDetail getError() {
        return error;
    }

    public static class ErrorDetail {
        private String message;
        /**
         * An int, so a code that was not sent reads as 0.
         */
        private int code;

        public String getMessage() {
            return message;
        }

        public int getCode() {
            return code;
        }
    }
}
