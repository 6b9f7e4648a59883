package com.kochava.tracker;

import android.content.Context;
import android.util.Log;

import com.kochava.tracker.events.Event;

/**
 * Stand-in for the Kochava Tracker SDK, which is not served here: only the members the app calls.
 * An attribution service is not rebuilt: once started, sent events are only logged.
 */
public final class Tracker {
    private static final Tracker INSTANCE = new Tracker();
    private String appGuid;

    public static Tracker getInstance() {
        return INSTANCE;
    }

    public void startWithAppGuid(Context context, String appGuid) {
        this.appGuid = appGuid;
    }

    /** Called by Event.send(); events sent before start are dropped. */
    public void send(Event event) {
        if (appGuid != null) {
            Log.d("Kochava", event.toString());
        }
    }
}
