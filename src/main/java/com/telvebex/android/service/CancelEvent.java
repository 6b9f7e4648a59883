/*
 * Holds only the content id, which subscribers match against their own download rows.
 */
package com.telvebex.android.service;

/**
 * EventBus event: the download of a content was cancelled from its notification.
 */
public class CancelEvent {
    public final String contentId;

    public CancelEvent(String contentId) {
        this.contentId = contentId;
    }
}
