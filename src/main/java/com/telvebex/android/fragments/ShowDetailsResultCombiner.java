/*
 * Fills the fragment's genericResult2 with three results and returns that same shared object,
 * which suits it as the combining function of an RxJava 1 zip over three sources.
 */
package com.telvebex.android.fragments;

import com.telvebex.android.model.GenericResult;
import com.telvebex.android.model.ListResonse;
import com.telvebex.android.model.ShowDetailsResponse;
import com.telvebex.android.model.SingleEpisode;

import rx.functions.Func3;

// Merges the show details, season list and single episode into the fragment's shared result.
class ShowDetailsResultCombiner implements Func3<ShowDetailsResponse, ListResonse, SingleEpisode, GenericResult> {

    /**
     * Owning fragment whose genericResult2 is overwritten on every call.
     */
    final ShowDetailsPageFragment fragment;

    ShowDetailsResultCombiner(final ShowDetailsPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public GenericResult call(ShowDetailsResponse showDetailsResponse, ListResonse listResonse, SingleEpisode singleitem) {

        fragment.genericResult2.setShowDetailsResponse(showDetailsResponse);
        fragment.genericResult2.setListResonse(listResonse);
        // Always marks seasons as available, whatever listResonse holds.
        fragment.genericResult2.setSeasonAvailable(true);
        fragment.genericResult2.setSingleEpisode(singleitem);
        return fragment.genericResult2;
    }
}
