/*
 * Data object for both catalog rows and content items. Rows hold further instances in
 * catalogListItems, so a home page is a tree of this one type. Parceling writes the whole object
 * as one Gson JSON string and reads it back with Gson. Every field, nested lists and objects
 * included, therefore crosses a Bundle under Gson's rules, with no field-by-field parcel code to
 * keep in step.
 */
package com.telvebex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/**
 * One entry of a catalog list as the server sends it: a row of a home page (with its own
 * catalogListItems) or a content item. It travels in Bundles as its JSON.
 */
public class CatalogListItem implements Parcelable {

    private String contentID;
    private String catalogID;
    private String title;
    private String displayTitle;
    private String description;
    private String homeLink;
    private String theme;
    private String layoutScheme;
    private String layoutType;
    private String itemCaption;
    private String durationString;
    private String share_url;
    private String language;
    private String catalogName;
    private String video_url;
    private String showThemeId;
    private List<String> genres;
    /**
     * Recursive: each child is itself a CatalogListItem, and it can hold children of its own.
     */
    private List<CatalogListItem> catalogListItems;
    private Thumbnails thumbnails;
    private VerticalThumbnails vertical_thumbnails;
    private CatalogObject catalogObject;
    private AccessControl accessControl;
    /**
     * Integer rather than int, so a count the server did not send stays null. Unboxing it needs a
     * null check, unlike the boolean flags, which default to false.
     */
    private Integer like_count;
    /**
     * Public fields, as the shorts screen reads and writes them directly.
     */
    public boolean like;
    /**
     * Capitalised name kept as it is: Gson uses field names as JSON keys by default, so this is
     * written as "IsBookMarked". getIsBookMarked and setIsBookMarked reach the same field.
     */
    public boolean IsBookMarked;

    /**
     * No-argument constructor; Gson uses it when it rebuilds the object in createFromParcel.
     */
    public CatalogListItem() {
    }

    public String getContentID() {
        return contentID;
    }

    public void setContentID(String contentID) {
        this.contentID = contentID;
    }

    public String getCatalogID() {
        return catalogID;
    }

    public void setCatalogID(String catalogID) {
        this.catalogID = catalogID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDisplayTitle() {
        return displayTitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getHomeLink() {
        return homeLink;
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

    public String getLayoutType() {
        return layoutType;
    }

    public String getItemCaption() {
        return itemCaption;
    }

    public String getDurationString() {
        return durationString;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getLanguage() {
        return language;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public void setShowThemeId(String showThemeId) {
        this.showThemeId = showThemeId;
    }

    public List<String> getGenres() {
        return genres;
    }

    public List<CatalogListItem> getCatalogListItems() {
        return catalogListItems;
    }

    public void setCatalogListItems(List<CatalogListItem> catalogListItems) {
        this.catalogListItems = catalogListItems;
    }

    public Thumbnails getThumbnails() {
        return thumbnails;
    }

    public VerticalThumbnails getVertical_thumbnails() {
        return vertical_thumbnails;
    }

    public CatalogObject getCatalogObject() {
        return catalogObject;
    }

    public void setCatalogObject(CatalogObject catalogObject) {
        this.catalogObject = catalogObject;
    }

    public AccessControl getAccessControl() {
        return accessControl;
    }

    public Integer getLike_count() {
        return like_count;
    }

    public void setLike_count(Integer like_count) {
        this.like_count = like_count;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public boolean getIsBookMarked() {
        return IsBookMarked;
    }

    public void setIsBookMarked(boolean isBookMarked) {
        // The parameter's lower-case name differs from the field, so no this. is needed.
        IsBookMarked = isBookMarked;
    }

    @Override
    public int describeContents() {
        // 0: the parcel carries only a string, never file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes every non-transient field, nested items included, into one string. For
        // example, a row of 20 items writes all 20 with their thumbnails inside that single
        // string.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<CatalogListItem> CREATOR = new Creator<CatalogListItem>() {
        @Override
        public CatalogListItem createFromParcel(Parcel source) {
            // Fields missing from the JSON keep their defaults: null for objects, false for
            // booleans.
            return new Gson().fromJson(source.readString(), CatalogListItem.class);
        }

        @Override
        public CatalogListItem[] newArray(int size) {
            // Only allocates an array of size, with every slot null.
            return new CatalogListItem[size];
        }
    };
}
