/*
 * Keeps one static instance, replaced when a different activity asks for it, and plays the
 * video_url of the parcelled catalog item in an InstaPlayView. The player is made ready at view
 * creation with autoplay on and is released when the view is destroyed. Only when the whole
 * fragment is destroyed is LiveTvFragment asked to resume if the home tab is showing.
 */
package com.telvebex.android.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.lansarex.ott.instaplaysdk.InstaMediaItem;
import com.lansarex.ott.instaplaysdk.InstaPlayView;
import com.telvebex.android.R;
import com.telvebex.android.customeUI.MyTextView;
import com.telvebex.android.model.CatalogListItem;

/**
 * The details screen of a news or more-live item (argument "catalog"): its title, its description
 * and its video in a player. One for the main screen; the live player, paused by whoever opened
 * it, resumes when it closes over the home tab.
 */
public class YoutubeFragment extends Fragment {

    public static final String TAG = YoutubeFragment.class.getSimpleName();

    /**
     * Static, so it outlives the activity that showed it. getInstance compares its host with the
     * caller's context to decide whether to reuse it.
     */
    private static YoutubeFragment instance;

    private InstaPlayView playerView;

    public static YoutubeFragment getInstance(Context context) {
        // One for the main screen: a new main screen gets a new one.
        if (instance == null || (instance.getActivity() != null && instance.getActivity() != context)) {
            instance = new YoutubeFragment();
        }
        return instance;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_youtube, container, false);
        // The item comes back through CatalogListItem's Parcelable, so it is a copy rebuilt from
        // its JSON. The "catalog" key must be present.
        CatalogListItem item = getArguments().getParcelable("catalog");
        ((MyTextView) view.findViewById(R.id.header)).setText(item.getDisplayTitle());
        ((MyTextView) view.findViewById(R.id.description)).setText(item.getDescription());
        // Back defers to the activity's own back handling instead of popping a stack here.
        view.findViewById(R.id.back).setOnClickListener(v -> requireActivity().onBackPressed());
        playerView = view.findViewById(R.id.instaplay);
        playerView.AutoPlayEnable(true);
        playerView.setMediaItem(new InstaMediaItem(item.getVideo_url()));
        playerView.prepare();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Released before super, so the player goes when the view goes; a later onCreateView
        // prepares a fresh one.
        playerView.release();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Here, unlike onDestroyView, the fragment itself is going away and not just its view.
        // This is when the live player may take over again.
        LiveTvFragment.resumeIfHomeIsShown(getActivity());
    }
}
