/*
 * A write-only event record: callers fill it through the setters and hand it on to be sent. With
 * no getters and no @SerializedName, the field names are the keys as sent, so renaming a field
 * changes the wire format. Each setter only stores its value, and nothing is checked or derived
 * here.
 */
package com.telvebex.android.model;

/**
 * One playback event of the backend data layer, sent as JSON under its field names.
 */
public class NewEvents {

    /**
     * event_id, value and chromecast are ints, so an event where one of them is never set still
     * carries 0 rather than leaving the field out.
     */
    private int event_id;
    private String event_name;
    /**
     * event_time is free text, and no format is applied here, so the caller decides its shape.
     */
    private String event_time;
    private String country;
    private String city;
    private int value;
    private String source;
    private String tray_name;
    private String video_name;
    private String show_name;
    private String series_name;
    private String genre;
    private String video_language;
    private String subtitles;
    private int chromecast;
    private String quality;
    private String consumption_type;
    private String content_type;
    private String content_value;
    private String video_id;
    private String content_provider;
    /**
     * u_id and fcm_token stay null until their setters run.
     */
    private String u_id;
    private String fcm_token;

    /**
     * The setters can be called in any order and repeated, and the last value stored wins.
     */
    public void setEvent_id(int event_id) {
        this.event_id = event_id;
    }

    public void setEvent_name(String event_name) {
        this.event_name = event_name;
    }

    public void setEvent_time(String event_time) {
        this.event_time = event_time;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTray_name(String tray_name) {
        this.tray_name = tray_name;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }

    public void setShow_name(String show_name) {
        this.show_name = show_name;
    }

    public void setSeries_name(String series_name) {
        this.series_name = series_name;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setVideo_language(String video_language) {
        this.video_language = video_language;
    }

    public void setSubtitles(String subtitles) {
        this.subtitles = subtitles;
    }

    public void setChromecast(int chromecast) {
        this.chromecast = chromecast;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setConsumption_type(String consumption_type) {
        this.consumption_type = consumption_type;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public void setContent_value(String content_value) {
        this.content_value = content_value;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public void setContent_provider(String content_provider) {
        this.content_provider = content_provider;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public void setFcm_token(String fcm_token) {
        this.fcm_token = fcm_token;
    }
}
