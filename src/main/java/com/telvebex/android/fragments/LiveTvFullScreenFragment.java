/*
 * Plays the item saved in Constants in a full-screen layout, through the same smart-URL path as
 * the home player. Its full-screen button acts like back, and tearing down its view restores the
 * orientation.
 */
package com.telvebex.android.fragments;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.lansarex.ott.instaplaysdk.InstaPlayView;
import com.telvebex.android.R;
import com.telvebex.android.Utils.Constants;

/**
 * The live player in full screen (arguments fromHome, isFullScreen), in FullScreenLiveActivity: it
 * plays what the home's live player played. Its full-screen button, like back, returns, when it was
 * opened full screen in the orientation that its opener had (argument orientation), else portrait.
 */
public class LiveTvFullScreenFragment extends Fragment {

    public static final String TAG = LiveTvFullScreenFragment.class.getSimpleName();

    private InstaPlayView playerView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_tv_full_screen, container, false);
        playerView = view.findViewById(R.id.instaplay);
        playerView.AutoPlayEnable(true);
        playerView.addPlayerUIListener(new LiveTvFragment.FullScreenButtonListener() {
            @Override
            public void OnUIFullScreen() {
                // Leaves through the activity's back handling, so the button and back take the
                // same path.
                requireActivity().onBackPressed();
            }
        });
        // With nothing played before, the item is null and the player stays empty.
        if (Constants.catalogListItem != null) {
            LiveTvFragment.playSmartUrl(playerView, Constants.catalogListItem);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // requireArguments throws when the fragment was created without arguments, so arguments
        // are required here.
        if (requireArguments().getBoolean("isFullScreen")) {
            requireActivity().setRequestedOrientation(requireArguments().getInt("orientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT));
        }
        playerView.release();
        super.onDestroyView();
    }
}
