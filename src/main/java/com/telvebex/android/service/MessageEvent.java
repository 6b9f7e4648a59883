/*
 * Hands subscribers the changed row itself, so they read progress and state from the event rather
 * than querying the database again.
 */
package com.telvebex.android.service;

import com.telvebex.android.Database.DownloadDbScheme;

/**
 * EventBus event: a download row's progress or state has changed.
 */
public class MessageEvent {
    public final DownloadDbScheme dbScheme;

    public MessageEvent(DownloadDbScheme dbScheme) {
        this.dbScheme = dbScheme;
    }
}
