/*
 * Plays live TV at the top of the home tab and keeps one such fragment per main activity through a
 * static instance. Each load asks the server for the "live" rows, fills the two-column channel
 * grid, builds the tabs once and starts the first channel when nothing is playing yet. A
 * self-reposting runnable on the main-thread handler repeats that load every minute. Other screens
 * stop it with removeRunnableCallback and pauseVideo, then restart it with startHandler. The
 * chosen item and its live flag are kept in Constants, so the full-screen fragment can play the
 * same item.
 */
package com.telvebex.android.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lansarex.ott.instaplaysdk.InstaMediaItem;
import com.lansarex.ott.instaplaysdk.InstaPlayView;
import com.lansarex.ott.instaplaysdk.smarturl.SmartUrlFetcher;
import com.telvebex.android.BuildConfig;
import com.telvebex.android.FullScreenLiveActivity;
import com.telvebex.android.R;
import com.telvebex.android.Utils.Constants;
import com.telvebex.android.Utils.Helper;
import com.telvebex.android.adapters.HomeTabPagerAdapter;
import com.telvebex.android.adapters.TvAdapter;
import com.telvebex.android.model.CatalogListItem;
import com.telvebex.android.rest.RestClient;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The home tab's live TV player, one for the main screen. It plays the server's first live channel,
 * or the item picked in its catch-up tab, from the item's smart URL; below it are the catch-up and
 * more-live tabs and the grid of channels. Screens that play something themselves stop its refresh
 * and pause it; startHandler resumes both when the home tab is back.
 */
public class LiveTvFragment extends Fragment {

    public static final String TAG = LiveTvFragment.class.getSimpleName();
    /**
     * The home link of the live rows: the channels ("live-tv"), "catch-up" and "more-lives".
     */
    static final String LIVE_HOME_LINK = "live";
    static final String CHANNELS_HOME_LINK = "live-tv";
    /**
     * One minute. onCreateView loads once itself, so the first timed refresh comes a minute after
     * startHandler.
     */
    private static final long REFRESH_INTERVAL_MS = 60_000;

    /**
     * Replaced by getInstance for a different activity, and by onCreate when the system recreates
     * the fragment.
     */
    private static LiveTvFragment instance;

    private InstaPlayView playerView;
    private ViewPager pager;
    private TabLayout tabs;
    private TvAdapter tvAdapter;
    /**
     * Uses the main looper, so refresh runs on the UI thread and may touch views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Each run posts itself again, so one removeCallbacks call ends the whole chain.
     */
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            loadLiveContent();
            handler.postDelayed(this, REFRESH_INTERVAL_MS);
        }
    };

    /**
     * A fragment with no activity yet, or one attached to the same activity, is reused. Only a
     * fragment attached to another activity is replaced.
     */
    public static LiveTvFragment getInstance(Context context) {
        // One live player for the main screen: a new main screen gets a new one.
        if (instance == null || (instance.getActivity() != null && instance.getActivity() != context)) {
            instance = new LiveTvFragment();
        }
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A main screen recreated by the system recreates this fragment too: it is the one now.
        instance = this;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_tv, container, false);
        playerView = view.findViewById(R.id.instaplay);
        playerView.AutoPlayEnable(true);
        // The full-screen button opens the live player in landscape; this one waits paused.
        playerView.addPlayerUIListener(new FullScreenButtonListener() {
            @Override
            public void OnUIFullScreen() {
                // Stops the minute refresh while the full-screen activity is on top. Coming back
                // must call startHandler to restart it and resume playback.
                removeRunnableCallback();
                pauseVideo();
                startActivity(new Intent(getActivity(), FullScreenLiveActivity.class));
            }
        });
        pager = view.findViewById(R.id.pager);
        tabs = view.findViewById(R.id.tab);
        RecyclerView channels = view.findViewById(R.id.list_rv);
        channels.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        tvAdapter = new TvAdapter(getActivity());
        channels.setAdapter(tvAdapter);
        // Loads now, then startHandler schedules the next load a minute later.
        loadLiveContent();
        startHandler();
        return view;
    }

    @Override
    public void onDestroyView() {
        // The refresh is removed before the player is released. Nulling playerView marks the view
        // as gone for showLiveContent and getSmartURL.
        removeRunnableCallback();
        playerView.release();
        playerView = null;
        super.onDestroyView();
    }

    /**
     * Fetches on the io scheduler and delivers on the main thread. Errors are only printed, and
     * the minute refresh tries again.
     */
    private void loadLiveContent() {
        new RestClient(getContext()).getApiService()
                .getHomeScreenDetailsBasedOnHomeLink(LIVE_HOME_LINK, "true", 10, 0, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> showLiveContent(response.getData().getCatalogListItems()), Throwable::printStackTrace);
    }

    private void showLiveContent(List<CatalogListItem> rows) {
        // A response can arrive after onDestroyView; a null player means there is no view left to
        // fill.
        if (playerView == null) {
            return;
        }
        List<CatalogListItem> channels = channels(rows);
        tvAdapter.setTvItems(channels);
        // The tabs are built from the first response only. Later refreshes update the grid but
        // keep the tabs and the tab the user chose.
        if (pager.getAdapter() == null) {
            pager.setAdapter(new HomeTabPagerAdapter(getChildFragmentManager(), getContext(), rows));
            tabs.setupWithViewPager(pager);
        }
        // Starts the first channel only when no item is set, so a refresh never replaces what is
        // playing or was picked. With no channels, nothing starts.
        if (playerView.getMediaItem() == null && !channels.isEmpty()) {
            getSmartURL(channels.get(0), true);
        }
    }

    /**
     * The live channels among the live rows.
     */
    static List<CatalogListItem> channels(List<CatalogListItem> rows) {
        // Takes the first row whose home link is "live-tv". For rows [catch-up, live-tv(A, B)] the
        // result is [A, B]; with no such row it is empty. The copy keeps the grid's list apart
        // from the row's list.
        for (CatalogListItem row : rows) {
            if (CHANNELS_HOME_LINK.equals(row.getHomeLink())) {
                return new ArrayList<>(row.getCatalogListItems());
            }
        }
        return new ArrayList<>();
    }

    /**
     * Plays the item in the live player, from its smart URL; isLive is false for a catch-up item.
     */
    public void getSmartURL(CatalogListItem item, boolean isLive) {
        // Stored even when the player is gone, so the full-screen fragment still finds the item.
        Constants.catalogListItem = item;
        Constants.IS_LIVE = isLive;
        if (playerView != null) {
            playSmartUrl(playerView, item);
        }
    }

    /**
     * Asks the server for the item's HLS URL, signed with the app's key, and plays it in the player
     * if the player is still shown by then.
     */
    static void playSmartUrl(InstaPlayView player, CatalogListItem item) {
        // For content ID 42 the request goes to the base URL plus "smarturl/42", asking for "hls".
        SmartUrlFetcher fetcher = new SmartUrlFetcher(RestClient.baseUrl() + "smarturl/" + item.getContentID(), "hls",
                BuildConfig.SECURITY_KEY);
        fetcher.setOnFinishListener((SmartUrlFetcher.SmartUrlFetcherListener) smartUrls -> {
            // The fetch ends later; a player detached from its window in the meantime is left
            // untouched.
            if (player.isAttachedToWindow()) {
                player.stop();
                // Plays the first adaptive URL returned, after stopping whatever was playing.
                player.setMediaItem(new InstaMediaItem(smartUrls.getAdaptiveUrls().get(0).getPlaybackUrl()));
                player.prepare();
            }
        });
        // Runs only after the listener is set, so the result is not missed.
        fetcher.getSmartUrls();
    }

    public InstaPlayView getPlayerInfo() {
        return playerView;
    }

    public void pauseVideo() {
        if (playerView != null) {
            playerView.pause();
        }
    }

    /**
     * Resumes the live player and its refresh.
     */
    public void startHandler() {
        // Removing first keeps a single pending refresh, however often startHandler is called.
        handler.removeCallbacks(refresh);
        handler.postDelayed(refresh, REFRESH_INTERVAL_MS);
        // Resumes only a paused player; a player that is playing or empty is left as is.
        if (playerView != null && playerView.isPaused()) {
            playerView.play();
        }
    }

    public void removeRunnableCallback() {
        handler.removeCallbacks(refresh);
    }

    /**
     * Resumes the live player when the home tab is on top again, as screens that paused it do when
     * they close.
     */
    static void resumeIfHomeIsShown(Activity activity) {
        if (Helper.getCurrentFragment(activity) instanceof TelveBexHomeFragment) {
            // getInstance can return a fresh, unattached fragment. Its playerView is null, so only
            // the refresh is scheduled.
            getInstance(activity).startHandler();
        }
    }

    /**
     * A player's full-screen button; the player's other controls need nothing more here.
     */
    abstract static class FullScreenButtonListener implements InstaPlayView.PlayerUIListener {
        @Override
        public void OnUIPlay() {
        }

        @Override
        public void OnUIPause() {
        }

        @Override
        public void OnUIReplay() {
        }

        @Override
        public void OnUISeek() {
        }

        @Override
        public void OnUIShown() {
        }

        @Override
        public void OnUIHidden() {
        }

        @Override
        public void OnUiTouch(boolean isTouched) {
        }
    }
}
