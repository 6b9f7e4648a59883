package com.telvebex.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One content item of a catalog list as the server sends it.
 */
public class CatalogListItem {

    @SerializedName("content_id")
    @Expose
    private String contentID;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("display_title")
    @Expose
    private String displayTitle;
    @SerializedName("genres")
    @Expose
    private List<String> genres;
    @SerializedName("language")
    @Expose
    private String language;
    @SerializedName("catalog_name")
    @Expose
    private String catalogName;

    public String getContentID() {
        return contentID;
    }

    public String getTitle() {
        return title;
    }

    public String getDisplayTitle() {
        return displayTitle;
    }

    public List<String> getGenres() {
        return genres;
    }

    public String getLanguage() {
        return language;
    }

    public String getCatalogName() {
        return catalogName;
    }
}
