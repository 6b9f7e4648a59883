/*
 * Mutable holder for one bookmarked video, with no logic beyond its getters and setters. Two ids,
 * contentId and catalogId, identify the item, and the other strings carry its display and layout
 * values. Every field is a String that starts null and is stored exactly as given; nothing here
 * checks or converts it.
 */
package com.telvebex.android.Database;

/**
 * A row of videoBookmark: a bookmarked video with what its list row shows and opens.
 */
public class VideoBookMark {

    private String contentId;
    private String catalogId;
    private String show_theme_id;
    private String title;
    /**
     * The duration is kept as ready text, so nothing here derives it from a number or reformats
     * it.
     */
    private String duration_string;
    private String thumnailUrl;
    private String theme;
    /**
     * theme, layoutScheme and layout_type are independent strings; nothing here keeps them
     * consistent with one another.
     */
    private String layoutScheme;
    private String itemCaption;
    /**
     * Free text, as in BookMark; no set of values is enforced here.
     */
    private String mediaType;
    /**
     * Stored as given; it is not checked to be a well-formed link.
     */
    private String shareUrl;
    private String planCategoryType;
    /**
     * Held apart from contentId; neither is derived from the other.
     */
    private String friendlyId;
    private String layout_type;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public String getShow_theme_id() {
        return show_theme_id;
    }

    public void setShow_theme_id(String show_theme_id) {
        this.show_theme_id = show_theme_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDuration_string() {
        return duration_string;
    }

    public void setDuration_string(String duration_string) {
        this.duration_string = duration_string;
    }

    public String getThumnailUrl() {
        return thumnailUrl;
    }

    public void setThumnailUrl(String thumnailUrl) {
        this.thumnailUrl = thumnailUrl;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getLayoutScheme() {
        return layoutScheme;
    }

    public void setLayoutScheme(String layoutScheme) {
        this.layoutScheme = layoutScheme;
    }

    public String getItemCaption() {
        return itemCaption;
    }

    public void setItemCaption(String itemCaption) {
        this.itemCaption = itemCaption;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getPlanCategoryType() {
        return planCategoryType;
    }

    public void setPlanCategoryType(String planCategoryType) {
        this.planCategoryType = planCategoryType;
    }

    public String getFriendlyId() {
        return friendlyId;
    }

    public void setFriendlyId(String friendlyId) {
        this.friendlyId = friendlyId;
    }

    public String getLayout_type() {
        return layout_type;
    }

    public void setLayout_type(String layout_type) {
        this.layout_type = layout_type;
    }
}
