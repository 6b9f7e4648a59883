/*
 * Plain mutable holder, filled piece by piece through setters and read back with getters. Nothing
 * links the parts: each getter returns null until its setter has run, and seasonAvailable stays
 * false until it is set.
 */
package com.telvebex.android.model;

/**
 * A show's details, seasons and single episode, combined for its details page.
 */
public class GenericResult {

    private ShowDetailsResponse showDetailsResponse;
    private ListResonse listResonse;
    /**
     * Set on its own, not worked out from listResonse, so callers must keep the two in agreement.
     */
    private boolean seasonAvailable;
    private SingleEpisode singleEpisode;

    public ShowDetailsResponse getShowDetailsResponse() {
        return showDetailsResponse;
    }

    public ListResonse getListResonse() {
        return listResonse;
    }

    public boolean isSeasonAvailable() {
        return seasonAvailable;
    }

    public SingleEpisode getSingleEpisode() {
        return singleEpisode;
    }

    public void setShowDetailsResponse(ShowDetailsResponse showDetailsResponse) {
        this.showDetailsResponse = showDetailsResponse;
    }

    public void setListResonse(ListResonse listResonse) {
        this.listResonse = listResonse;
    }

    public void setSeasonAvailable(boolean seasonAvailable) {
        this.seasonAvailable = seasonAvailable;
    }

    public void setSingleEpisode(SingleEpisode singleEpisode) {
        this.singleEpisode = singleEpisode;
    }
}
