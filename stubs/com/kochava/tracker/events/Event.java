package com.kochava.tracker.events;

import com.kochava.tracker.Tracker;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Kochava Tracker SDK's event builder (not served here): only the members the
 * app calls. send() hands the event to the stand-in Tracker.
 */
public final class Event {
    private final String name;
    private final Map<String, Object> data = new LinkedHashMap<>();

    private Event(String name) {
        this.name = name;
    }

    public static Event buildWithEventName(String eventName) {
        return new Event(eventName);
    }

    public Event setCustomStringValue(String key, String value) {
        data.put(key, value);
        return this;
    }

    public Event setCustomNumberValue(String key, double value) {
        data.put(key, value);
        return this;
    }

    public void send() {
        Tracker.getInstance().send(this);
    }

    @Override
    public String toString() {
        return name + data;
    }
}
