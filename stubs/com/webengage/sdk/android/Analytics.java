package com.webengage.sdk.android;

import android.util.Log;

import java.util.Map;

/** Stand-in for WebEngage's analytics handle (not served here): tracked events are logged. */
public final class Analytics {
    /**
     * Only logs; WebEngage sends events.
     */
    public void track(String eventName, Map<String, Object> attributes) {
        Log.d("WebEngage", eventName + attributes);
    }
}
