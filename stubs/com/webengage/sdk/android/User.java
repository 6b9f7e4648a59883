package com.webengage.sdk.android;

/** Stand-in for WebEngage's user handle (not served here): only the member the app calls. */
public final class User {
    /**
     * Ignored here; WebEngage records this.
     */
    public void setDevicePushOptIn(boolean optIn) {
    }
}
