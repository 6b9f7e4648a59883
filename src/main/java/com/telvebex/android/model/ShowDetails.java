package com.telvebex.android.model;

/**
 * One content of a catalog as the details call sends it.
 */
public class ShowDetails {

    private String contentId;
    private String video_url;
    private String displayTitle;
    private String description;
    private Integer likes;
    private String shareUrl;

    public String getContentId() {
        return contentId;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getDisplayTitle() {
        return displayTitle;
    }

    public String getDescription() {
        return description;
    }

    public Integer getLikes() {
        return likes;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
