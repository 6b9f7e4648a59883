/*
 * Four strings about a catalog. Only layoutScheme and layoutType can be read back; friendlyId and
 * planCategoryType have setters only.
 */
package com.telvebex.android.model;

/**
 * The catalog an item belongs to, with its layout.
 */
public class CatalogObject {

    /**
     * CatalogListItem has its own layoutScheme and layoutType. The two objects are separate, so
     * callers choose which one to read.
     */
    private String layoutScheme;
    private String friendlyId;
    private String planCategoryType;
    private String layoutType;

    public String getLayoutScheme() {
        return layoutScheme;
    }

    public void setLayoutScheme(String layoutScheme) {
        this.layoutScheme = layoutScheme;
    }

    public void setFriendlyId(String friendlyId) {
        this.friendlyId = friendlyId;
    }

    public void setPlanCategoryType(String planCategoryType) {
        this.planCategoryType = planCategoryType;
    }

    public String getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(String layoutType) {
        this.layoutType = layoutType;
    }
}
