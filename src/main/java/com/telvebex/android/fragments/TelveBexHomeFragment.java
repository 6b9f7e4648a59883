/*
 * Inflates the home layout and, on first creation only, puts the live player and a new
 * HomePageFragment into their two containers through the child fragment manager. A layout listener
 * keeps the pages container exactly as tall as the whole home view. On resume, LiveTvFragment is
 * asked to resume playback, and setLiveContent replays the item held in Constants.catalogListItem.
 */
package com.telvebex.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.telvebex.android.R;
import com.telvebex.android.Utils.Constants;

/**
 * The home tab: the live player on top and the home pages below it.
 */
public class TelveBexHomeFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_telvebex_home, container, false);
        // Scrolled under the live player, the home pages fill the screen: they scroll their own
        // rows and are pulled down to refresh.
        View pages = view.findViewById(R.id.home_page_container);
        view.addOnLayoutChangeListener((home, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // The height is changed only when it differs, so the relayout it causes does not loop.
            // For example, with the home view 1920 px tall, the pages container is set to 1920
            // once; on the next pass the two match and nothing happens.
            if (pages.getLayoutParams().height != home.getHeight()) {
                pages.getLayoutParams().height = home.getHeight();
                // requestLayout is posted rather than called directly, because the listener runs
                // while layout is still in progress.
                pages.post(pages::requestLayout);
            }
        });
        // After recreation, the child manager restores both fragments by itself; replacing them
        // again would throw away the restored ones.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.live_container, LiveTvFragment.getInstance(getActivity()), LiveTvFragment.TAG)
                    .replace(R.id.home_page_container, new HomePageFragment(), HomePageFragment.TAG)
                    .commit();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        LiveTvFragment.resumeIfHomeIsShown(getActivity());
    }

    /**
     * Brings the live content back to the live player: what it played before another screen
     * paused it.
     */
    public void setLiveContent() {
        if (Constants.catalogListItem != null) {
            // Does nothing when no item is stored. Otherwise it hands that item, marked with
            // Constants.IS_LIVE, to the live player of this activity.
            LiveTvFragment.getInstance(getActivity()).getSmartURL(Constants.catalogListItem, Constants.IS_LIVE);
        }
    }
}
