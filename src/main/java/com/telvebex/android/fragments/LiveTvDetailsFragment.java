/*
 * Shows a live channel's details screen. The channel's title, description and stream come from the
 * server and play in this screen's own player, and the other live channels are listed under it.
 * showChannel does both jobs: it loads the chosen channel into the player and reloads the list
 * without that channel. Each tap on the list calls it again. The home player is paused while the
 * view exists. The player is released with the view, and the home player is resumed when the
 * fragment is destroyed.
 */
package com.telvebex.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansarex.ott.instaplaysdk.InstaMediaItem;
import com.lansarex.ott.instaplaysdk.InstaPlayView;
import com.telvebex.android.R;
import com.telvebex.android.adapters.LinearTvAdapter;
import com.telvebex.android.customeUI.MyTextView;
import com.telvebex.android.model.CatalogListItem;
import com.telvebex.android.rest.ApiService;
import com.telvebex.android.rest.RestClient;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A live channel's details screen (arguments catalog_id, item_id, theme, layoutTypeSelected,
 * layout_scheme): the channel's title and description from the server, its stream in a player of
 * its own, and the other channels below it; a tap on one of them switches to it. The home's live
 * player waits paused meanwhile.
 */
public class LiveTvDetailsFragment extends Fragment {

    /**
     * Uses the class's simple name, so it follows any rename of the class.
     */
    public static final String TAG = LiveTvDetailsFragment.class.getSimpleName();

    private ApiService apiService;
    private InstaPlayView playerView;
    private MyTextView header;
    private MyTextView description;
    private LinearTvAdapter channelsAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_tv_details, container, false);
        // Paused each time the view is created, so the home player and this player never play
        // together.
        LiveTvFragment.getInstance(getActivity()).removeRunnableCallback();
        LiveTvFragment.getInstance(getActivity()).pauseVideo();
        apiService = new RestClient(getContext()).getApiService();
        playerView = view.findViewById(R.id.instaplay);
        // With autoplay on, the prepare in showChannel is enough to start playback.
        playerView.AutoPlayEnable(true);
        header = view.findViewById(R.id.header);
        description = view.findViewById(R.id.description);
        view.findViewById(R.id.back).setOnClickListener(v -> requireActivity().onBackPressed());
        RecyclerView channels = view.findViewById(R.id.list_rv);
        channels.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        channelsAdapter = new LinearTvAdapter(getActivity());
        // A tap loads the tapped channel into the player and rebuilds the list so that channel
        // leaves it.
        channelsAdapter.setItemClickListener(item -> showChannel(item.getCatalogID(), item.getContentID()));
        channels.setAdapter(channelsAdapter);
        // The first channel comes from the arguments "catalog_id" and "item_id".
        showChannel(getArguments().getString("catalog_id"), getArguments().getString("item_id"));
        return view;
    }

    private void showChannel(String catalogId, String contentId) {
        // The details request and the channel list request run separately, so either one can
        // finish first.
        apiService.getShowDetailsResponse(catalogId, contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // playerView is cleared in onDestroyView. A details answer that arrives after
                    // the view is gone is ignored.
                    if (playerView == null) {
                        return;
                    }
                    header.setText(response.getData().getDisplayTitle());
                    description.setText(response.getData().getDescription());
                    // Stops the current stream before the new item is set, so switching channels
                    // does not overlap two streams.
                    playerView.stop();
                    playerView.setMediaItem(new InstaMediaItem(response.getData().getVideo_url()));
                    playerView.prepare();
                }, Throwable::printStackTrace);
        apiService.getHomeScreenDetailsBasedOnHomeLink(LiveTvFragment.LIVE_HOME_LINK, "true", 10, 0, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    List<CatalogListItem> others = LiveTvFragment.channels(response.getData().getCatalogListItems());
                    // Drops the channel being shown. For example, when channel "b" is opened from
                    // [a, b, c], the list shows [a, c].
                    others.removeIf(channel -> contentId.equals(channel.getContentID()));
                    channelsAdapter.setTvItems(others);
                }, Throwable::printStackTrace);
    }

    @Override
    public void onDestroyView() {
        playerView.release();
        // Cleared after release, so the check in showChannel's details answer can spot a destroyed
        // view.
        playerView = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resumes the home player when the fragment is destroyed, mirroring the pause done when
        // the view was created.
        LiveTvFragment.resumeIfHomeIsShown(getActivity());
    }
}
