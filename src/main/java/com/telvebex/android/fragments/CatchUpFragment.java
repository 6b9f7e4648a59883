/*
 * Shows the child entries of one catalog item as a vertical list, and turns a tap on any entry
 * into analytics logging and a call into LiveTvFragment. onCreateView inflates the layout and lets
 * ButterKnife fill catch_up_rv. It then reads the parent item from the arguments, attaches a
 * LiveCatchUpAdapter and loads it with that item's children. A tap first writes the chosen entry
 * into static fields on Constants, so code reached from the later calls can see it.
 */
package com.telvebex.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvebex.android.Analytics.Analytics;
import com.telvebex.android.R;
import com.telvebex.android.Utils.Constants;
import com.telvebex.android.adapters.LiveCatchUpAdapter;
import com.telvebex.android.model.AppEvents;
import com.telvebex.android.model.CatalogListItem;

public class CatchUpFragment extends Fragment {
    /**
     * Assigned by CatchUpFragment_ViewBinding during ButterKnife.bind, so it must stay non-private
     * and can be used only after that call.
     */
    @BindView(R.id.catch_up_rv)
    RecyclerView catch_up_rv;

    private AppEvents appEvents;
    /**
     * Stays null unless the arguments hold a "catalog_list" parcelable. It is dereferenced later
     * in onCreateView, so callers must supply it.
     */
    private CatalogListItem catalogListItem;
    private LiveCatchUpAdapter liveCatchUpAdapter;
    private Analytics mAnalyticsEvent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_catch_up, container, false);
        ButterKnife.bind(CatchUpFragment.this, view);

        if (this.getArguments() != null && getArguments().getParcelable("catalog_list") != null)
            catalogListItem = (CatalogListItem) this.getArguments().getParcelable("catalog_list");

        mAnalyticsEvent = Analytics.getInstance(getContext());

        liveCatchUpAdapter = new LiveCatchUpAdapter(getContext());
        catch_up_rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        catch_up_rv.setAdapter(liveCatchUpAdapter);

        liveCatchUpAdapter.updateListItems(catalogListItem.getCatalogListItems());

        liveCatchUpAdapter.setOnItemClickListener(new LiveCatchUpAdapter.ItemClickListener() {
            @Override
            public void onItemClick(final CatalogListItem catalogListItems) {
                // Constants.catalogListItem and Constants.IS_LIVE are static, so this entry and
                // the false flag stay set beyond this fragment until something overwrites them.
                Constants.catalogListItem = catalogListItems;
                Constants.IS_LIVE = false;
                // The event is fixed to "catch_up" and "click", with only the tapped item's title
                // varying.
                appEvents = new AppEvents(1, "catch_up", "", "android", "", "click", catalogListItems.getTitle(), "", "", "", "");
                /***********webEngageEvents**********/
                mAnalyticsEvent.logAppEvents(appEvents);
                mAnalyticsEvent.webEngageAppEvents(appEvents);
                LiveTvFragment.getInstance(getContext()).getSmartURL(catalogListItems, false);
            }
        });

        return view;
    }
}
