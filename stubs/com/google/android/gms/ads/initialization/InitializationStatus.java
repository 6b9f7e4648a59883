package com.google.android.gms.ads.initialization;

/** Stand-in for Google Mobile Ads' initialisation status (not served here): no members are read. */
public interface InitializationStatus {
}
