package com.telvebex.android.fragments;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * The home tab's live TV player, one for the app. Screens that play something themselves stop its
 * refresh and pause it, and start the refresh again when the home tab is back. The live TV
 * screen itself is not in this tree, so there is no player to pause or refresh to run yet.
 */
public class LiveTvFragment extends Fragment {

    private static LiveTvFragment instance;

    public static LiveTvFragment getInstance(Context context) {
        if (instance == null) {
            instance = new LiveTvFragment();
        }
        return instance;
    }

    public void startHandler() {
    }

    public void removeRunnableCallback() {
    }

    public void pauseVideo() {
    }
}
