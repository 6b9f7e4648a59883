/*
 * Mutable holder of five campaign strings and a received flag. It has setters only, so its values
 * are read only by whatever serializes it.
 */
package com.telvebex.android.model;

/**
 * Install campaign taken from the Play install referrer, stored once on the first launch; isDataReceived tells whether the backend has it.
 */
public class CampaignData {

    private String pkSource;
    private String pkMedium;
    private String pkContent;
    private String pkCampaign;
    private String pkKwd;
    private boolean isDataReceived;

    public void setPkSource(String pkSource) {
        this.pkSource = pkSource;
    }

    public void setPkMedium(String pkMedium) {
        this.pkMedium = pkMedium;
    }

    public void setPkContent(String pkContent) {
        this.pkContent = pkContent;
    }

    public void setPkCampaign(String pkCampaign) {
        this.pkCampaign = pkCampaign;
    }

    public void setPkKwd(String pkKwd) {
        this.pkKwd = pkKwd;
    }

    /**
     * isDataReceived is false until this is called with true.
     */
    public void setIsDataReceived(boolean isDataReceived) {
        this.isDataReceived = isDataReceived;
    }
}
