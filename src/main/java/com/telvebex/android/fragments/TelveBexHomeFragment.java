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
 * The home tab: the live player on top.
 */
public class TelveBexHomeFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_telvebex_home, container, false);
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.live_container, LiveTvFragment.getInstance(getActivity()), LiveTvFragment.TAG)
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
            LiveTvFragment.getInstance(getActivity()).getSmartURL(Constants.catalogListItem, Constants.IS_LIVE);
        }
    }
}
