package com.google.vr.sdk.widgets.video;

/**
 * Stand-in for the Google VR SDK's video widget listener, which is not served here: only the
 * members the app overrides. Every event is ignored unless overridden.
 */
public class VrVideoEventListener {

    public void onLoadSuccess() {
    }

    public void onLoadError(String errorMessage) {
    }

    public void onClick() {
    }

    public void onNewFrame() {
    }

    public void onCompletion() {
    }
}
