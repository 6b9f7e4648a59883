/*
 * Shows a vertical list of the items inside the "catalog_list" argument. Tapping an item pauses
 * the live TV player, logs a click event and opens YoutubeFragment with that item as its "catalog"
 * argument. onCreateView does all of the setup: it inflates and binds the layout, attaches a
 * LiveCatchUpAdapter, fills it and sets the click listener.
 */
package com.telvebex.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvebex.android.Analytics.Analytics;
import com.telvebex.android.R;
import com.telvebex.android.Utils.Helper;
import com.telvebex.android.adapters.LiveCatchUpAdapter;
import com.telvebex.android.model.AppEvents;
import com.telvebex.android.model.CatalogListItem;

public class MoreLiveFragment extends Fragment {
    /**
     * Assigned by ButterKnife.bind in onCreateView, and null until that call runs.
     */
    @BindView(R.id.more_live_rv)
    RecyclerView more_live_rv;
    private LiveCatchUpAdapter liveCatchUpAdapter;
    private CatalogListItem catalogListItem;
    private Analytics mAnalyticsEvent;
    private AppEvents appEvents;
    public MoreLiveFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_more_live, container, false);
        // Must run before more_live_rv is used below, or the RecyclerView calls hit a null field.
        ButterKnife.bind(this, view);
        // The "catalog_list" argument is optional here, so the code below checks catalogListItem
        // before use. If the argument is missing, the list stays empty.
        if (getArguments()!=null&&getArguments().getParcelable("catalog_list") != null) {
            catalogListItem = getArguments().getParcelable("catalog_list");
        }
        // A new adapter is built on every onCreateView, so a recreated view fills its list again
        // from the arguments.
        liveCatchUpAdapter = new LiveCatchUpAdapter(getContext());
        mAnalyticsEvent = Analytics.getInstance(getContext());
        // Vertical and not reversed, so the first list item sits at the top.
        more_live_rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false));
        more_live_rv.setAdapter(liveCatchUpAdapter);
        if (catalogListItem != null) {
            liveCatchUpAdapter.updateListItems(catalogListItem.getCatalogListItems());
        }

        liveCatchUpAdapter.setOnItemClickListener(new LiveCatchUpAdapter.ItemClickListener() {
            @Override
            public void onItemClick(CatalogListItem catalogListItems) {
                // The shared LiveTvFragment instance drops its posted callbacks and pauses
                // playback before the new screen opens, so live video does not keep running
                // underneath it.
                LiveTvFragment.getInstance(getContext()).removeRunnableCallback();
                LiveTvFragment.getInstance(getContext()).pauseVideo();

                YoutubeFragment youtubeFragment = YoutubeFragment.getInstance(getContext());
                Bundle bundle=new Bundle();
                bundle.putParcelable("catalog",catalogListItems);
                youtubeFragment.setArguments(bundle);
                appEvents = new AppEvents(1, "more_lives", "", "android", "", "click",
                        catalogListItems.getTitle(),"","", "", "");

                mAnalyticsEvent.logAppEvents(appEvents);
                mAnalyticsEvent.webEngageAppEvents(appEvents);


                // getContext() is cast to AppCompatActivity, so this step throws
                // ClassCastException if the host context is any other type.
                Helper.addFragmentForDetailsScreen((AppCompatActivity) getContext(), youtubeFragment, YoutubeFragment.TAG);
            }
        });
        return view;
    }
}
