/*
 * A read-only view of one content from the details calls. It has only getters, so its values come
 * from deserialization, and video_url and download_url are read under exactly those keys.
 */
package com.telvebex.android.model;

import java.util.List;

/**
 * One content of a catalog as the details call sends it; for a show, the show with the titles of
 * its seasons; for an episode, its season.
 */
public class ShowDetails {

    private String contentId;
    private String video_url;
    private String download_url;
    private String displayTitle;
    private String description;
    private String itemCaption;
    private String durationString;
    private String language;
    /**
     * likes is boxed, so it is null when the answer leaves it out, and unboxing that null to an
     * int throws.
     */
    private Integer likes;
    private String shareUrl;
    private AccessControl accessControl;
    private List<String> seasons;
    /** An episode's season (from 0). */
    private int season;

    public String getContentId() {
        return contentId;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getDownload_url() {
        return download_url;
    }

    public String getDisplayTitle() {
        return displayTitle;
    }

    public String getDescription() {
        return description;
    }

    public String getItemCaption() {
        return itemCaption;
    }

    public String getDurationString() {
        return durationString;
    }

    public String getLanguage() {
        return language;
    }

    public Integer getLikes() {
        return likes;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public AccessControl getAccessControl() {
        return accessControl;
    }

    public List<String> getSeasons() {
        return seasons;
    }

    /**
     * An absent season reads 0, the same as the first season. The value can go straight to
     * getSeasonEpisodes, which also counts from 0, so season 1 asks for the second season.
     */
    public int getSeason() {
        return season;
    }
}
