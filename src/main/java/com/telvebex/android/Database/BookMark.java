/*
 * Plain holder for one bookmark row. It keeps a content id, the item as a JSON string in
 * catalog_item, and a media type used to list bookmarks by kind. All three fields start null and
 * are set only through the setters.
 */
package com.telvebex.android.Database;

/**
 * A row of bookmark: a bookmarked short or quick read, kept as the JSON of its CatalogListItem,
 * listed by media type ("shorts", "quick_reads").
 */
public class BookMark {

    private String contentId;
    private String catalog_item;
    private String mediaType;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getCatalog_item() {
        return catalog_item;
    }

    public void setCatalog_item(String catalog_item) {
        this.catalog_item = catalog_item;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }
}
