package com.google.android.gms.ads.admanager;

/** Stand-in for Google Ad Manager's ad request (not served here): an empty request. */
public final class AdManagerAdRequest {

    public static final class Builder {
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
