/*
 * Carries what a download notification needs to show and to open its content again: the catalog,
 * content and show ids, the display texts and the layout hints. Callers fill it through the
 * setters and read it back through the getters after it is restored from JSON. Every value is a
 * string, the price included, so no number format is applied or checked here.
 */
package com.telvebex.android.model;

/**
 * What a download notification shows and opens; kept as JSON with its download.
 */
public class NotificationItem {

    private String catalogId;
    private String contentId;
    private String layoutScheme;
    private String thumbNail;
    private String plainCategoryType;
    private String theme;
    private String title;
    private String caption;
    private String showId;
    private String friendlyId;
    /**
     * deviceFilePath has a setter but no getter in this class.
     */
    private String deviceFilePath;
    /**
     * contentPrice is kept as text, so any currency or decimal format is up to the caller.
     */
    private String contentPrice;
    private String category;
    /**
     * displayTitle has a getter but no setter, so only building the object from JSON fills it; an
     * object filled through the setters alone leaves it null.
     */
    private String displayTitle;

    public String getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getLayoutScheme() {
        return layoutScheme;
    }

    public void setLayoutScheme(String layoutScheme) {
        this.layoutScheme = layoutScheme;
    }

    public String getThumbNail() {
        return thumbNail;
    }

    public void setThumbNail(String thumbNail) {
        this.thumbNail = thumbNail;
    }

    public String getPlainCategoryType() {
        return plainCategoryType;
    }

    public void setPlainCategoryType(String plainCategoryType) {
        this.plainCategoryType = plainCategoryType;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getShowId() {
        return showId;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }

    public String getFriendlyId() {
        return friendlyId;
    }

    public void setFriendlyId(String friendlyId) {
        this.friendlyId = friendlyId;
    }

    public void setDeviceFilePath(String deviceFilePath) {
        this.deviceFilePath = deviceFilePath;
    }

    public String getContentPrice() {
        return contentPrice;
    }

    public void setContentPrice(String contentPrice) {
        this.contentPrice = contentPrice;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDisplayTitle() {
        return displayTitle;
    }
}
