package com.webengage.sdk.android;

/**
 * Stand-in for the WebEngage SDK (not served here): only the members the app calls. A marketing
 * service is not rebuilt: nothing is sent, tracked events are only logged.
 */
public final class WebEngage {
    private static final WebEngage INSTANCE = new WebEngage();
    private final User user = new User();
    private final Analytics analytics = new Analytics();

    public static WebEngage get() {
        return INSTANCE;
    }

    public User user() {
        return user;
    }

    public Analytics analytics() {
        return analytics;
    }

    /**
     * The token is dropped; WebEngage registers it for push.
     */
    public void setRegistrationID(String registrationId) {
    }
}
