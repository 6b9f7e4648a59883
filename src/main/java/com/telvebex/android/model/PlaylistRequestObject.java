/*
 * A write-only body: each setter stores one value, which is sent under the field's own name.
 * Nothing here computes or checks md5, so the caller must derive it from the same values and the
 * same ts that it sets. If a signed field changes after md5 is set, md5 no longer matches it.
 */
package com.telvebex.android.model;

/**
 * Body of the playlist call: which user, content and catalog, signed with an md5 of them and ts.
 */
public class PlaylistRequestObject {

    private String authToken;
    private String catalogId;
    private String category;
    private String contentId;
    private String id;
    private String md5;
    private String region;
    private String ts;

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }
}
