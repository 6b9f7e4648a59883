/*
 * A write-only record for content and page events: callers fill only the fields an event needs,
 * through the setters. The field names are the keys as sent, so renaming one changes the wire
 * format. Every value is a string, so times and values need no conversion here but are not checked
 * either, and fields that are never set stay null.
 */
package com.telvebex.android.model;

/**
 * One content or page event of the backend data layer, sent as JSON under its field names.
 */
public class StringEvents {

    private String event_name;
    private String event_time;
    private String country;
    private String article_id;
    private String article_name;
    private String article_genre;
    private String article_language;
    private String article_source;
    private String article_title;
    private String u_id;
    private String fcm_token;
    private String content_type;
    private String video_name;
    private String genre;
    private String video_language;
    private String content_value;
    private String page_name;
    private String keyword;

    /**
     * Each setter only stores its value, so calls can come in any order and the last value wins.
     */
    public void setEvent_name(String event_name) {
        this.event_name = event_name;
    }

    public void setEvent_time(String event_time) {
        this.event_time = event_time;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public void setArticle_name(String article_name) {
        this.article_name = article_name;
    }

    public void setArticle_genre(String article_genre) {
        this.article_genre = article_genre;
    }

    public void setArticle_language(String article_language) {
        this.article_language = article_language;
    }

    public void setArticle_source(String article_source) {
        this.article_source = article_source;
    }

    public void setArticle_title(String article_title) {
        this.article_title = article_title;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public void setFcm_token(String fcm_token) {
        this.fcm_token = fcm_token;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setVideo_language(String video_language) {
        this.video_language = video_language;
    }

    public void setContent_value(String content_value) {
        this.content_value = content_value;
    }

    public void setPage_name(String page_name) {
        this.page_name = page_name;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
