package com.lansarex.instashortssdk.listenerInterface

import com.google.android.gms.ads.LoadAdError

/**
 * Every callback is abstract, so a subclass must implement all six, even those it ignores; the
 * LoadAdError parameter ties this listener to the Google Mobile Ads library.
 */
abstract class InstaAdsListener {
    /**
     * Called when the ad failed to load.
     */
    abstract fun onAdFailedToLoad(adError: LoadAdError)

    /**
     * Called when an ad is clicked.
     */
    abstract fun onAdClicked()

    /**
     * Called when the user returns to the app after an ad click.
     */
    abstract fun onAdClosed()

    /**
     * Called when an ad opens an overlay that covers the screen.
     */
    abstract fun onAdOpened()

    /**
     * Called when an impression is recorded for an ad.
     */
    abstract fun onAdImpression()

    /**
     * Has no doc comment, unlike the other callbacks.
     */
    abstract fun onAdLoaded()
}
