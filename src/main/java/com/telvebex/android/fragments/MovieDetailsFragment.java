package com.telvebex.android.fragments;

import androidx.fragment.app.Fragment;

/**
 * Placeholder until the details pages come in (issue 12): arguments catalog_id, item_id, theme,
 * layout_scheme and fromwhere, as Helper.moveToPageBasedOnTheme passes them.
 */
public class MovieDetailsFragment extends Fragment {

    public static String TAG = MovieDetailsFragment.class.getSimpleName();
}
