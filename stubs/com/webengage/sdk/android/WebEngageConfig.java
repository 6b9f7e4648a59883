package com.webengage.sdk.android;

/**
 * Stand-in for WebEngage's configuration (not served here): the builder members the app calls.
 * Nothing reads the values back, as no WebEngage service is reached.
 */
public final class WebEngageConfig {

    public static class Builder {
        public Builder setWebEngageKey(String key) {
            return this;
        }

        public Builder setDebugMode(boolean debug) {
            return this;
        }

        public Builder setPushSmallIcon(int resId) {
            return this;
        }

        public Builder setPushLargeIcon(int resId) {
            return this;
        }

        public Builder setPushAccentColor(int color) {
            return this;
        }

        /**
         * Returns a config without the set values, unlike WebEngage's builder.
         */
        public WebEngageConfig build() {
            return new WebEngageConfig();
        }
    }
}
