package com.telvebex.android.fragments;

import androidx.fragment.app.Fragment;

/**
 * The home tab's screen, with its live content on top. The home screen itself is not in this
 * tree: no screen shows it yet, so it has no live content to restore.
 */
public class TelveBexHomeFragment extends Fragment {

    public void setLiveContent() {
    }
}
