/*
 * Sets up a pager of bookmark pages from BookmarkPagerAdapter, linked to a tab strip, with a back
 * button that goes through the activity's back handling.
 */
package com.telvebex.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telvebex.android.R;
import com.telvebex.android.adapters.BookmarkPagerAdapter;

/**
 * The bookmarks: a tab each for the videos, the shorts and the quick reads kept.
 */
public class BookMarkFragment extends Fragment {

    public static final String TAG = "BookMarkFragment";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_book_mark, container, false);
        view.findViewById(R.id.back).setOnClickListener(v -> requireActivity().onBackPressed());
        ViewPager pager = view.findViewById(R.id.pager);
        // A list page loads as it becomes the one shown after it was built: all three are built at once.
        pager.setOffscreenPageLimit(2);
        // The child fragment manager makes the pages belong to this fragment; the tabs set up next
        // take their titles from this adapter.
        pager.setAdapter(new BookmarkPagerAdapter(getChildFragmentManager(), getContext()));
        ((TabLayout) view.findViewById(R.id.tab)).setupWithViewPager(pager);
        return view;
    }
}
