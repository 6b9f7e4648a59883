/*
 * Shows every item of one row in a two-column grid, opened from the row's more link. The home link
 * comes from the arguments and is requested once. The first row of the answer fills a
 * HomeRecyclerViewAdapter. The live player on the home is stopped when the fragment is created and
 * resumed when it is destroyed. The two calls pair up once per fragment instance, not per view.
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

import com.telvebex.android.R;
import com.telvebex.android.adapters.HomeRecyclerViewAdapter;
import com.telvebex.android.customeUI.MyTextView;
import com.telvebex.android.rest.RestClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * All the items of a row, opened by its "more" (arguments displayTitle, homeLink, theme,
 * layout_scheme, fromwhere): the row's home link gives them, shown two a line in the row's cards.
 * The home's live player waits paused while it is open.
 */
public class ListingFragment extends Fragment {

    public static final String TAG = "ListingFragment";
    /**
     * Sent as the item count for the row's request.
     */
    private static final int MAX_ITEMS = 100;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The home player's scheduled callbacks are removed before pausing, so none of them can
        // restart it while this screen is open.
        LiveTvFragment.getInstance(getActivity()).removeRunnableCallback();
        LiveTvFragment.getInstance(getActivity()).pauseVideo();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_listing, container, false);
        ((MyTextView) view.findViewById(R.id.header)).setText(getArguments().getString("displayTitle"));
        view.findViewById(R.id.back).setOnClickListener(v -> requireActivity().onBackPressed());
        RecyclerView list = view.findViewById(R.id.list_rv);
        list.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The adapter is set only when the answer arrives, so the grid stays empty until then. On
        // an error it stays empty and the error is only printed.
        new RestClient(getContext()).getApiService()
                .getHomeScreenDetailsBasedOnHomeLink(getArguments().getString("homeLink"), "true", MAX_ITEMS, 0, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> list.setAdapter(new HomeRecyclerViewAdapter(getActivity(),
                        response.getData().getCatalogListItems().get(0))), Throwable::printStackTrace);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs on destroy, not onDestroyView, to match the pause in onCreate.
        LiveTvFragment.resumeIfHomeIsShown(getActivity());
    }
}
