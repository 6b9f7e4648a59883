/*
 * Shows one horizontal home-page row filled from the server's "Watch History" playlist for the
 * current session. A single static instance is shared: getInstance hands it out per activity, and
 * updateData records the sign-in state and reloads the row if its view exists. Every load first
 * hides the row, stops there when signed out, and shows the row only when the answer arrives while
 * the view is still alive and holds items. The history items go into the parcelable "myItems" row,
 * which the adapter then displays under the row's title.
 */
package com.telvebex.android.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.android.R;
import com.telvebex.android.Utils.PreferenceHandler;
import com.telvebex.android.adapters.HomeRecyclerViewAdapter;
import com.telvebex.android.customeUI.MyTextView;
import com.telvebex.android.model.CatalogListItem;
import com.telvebex.android.rest.RestClient;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The home page's continue-watching row (argument "myItems", the row): what the signed-in user
 * has started, from the server's watch history. Hidden for a signed-out user or an empty history.
 * One for the main screen.
 */
public class ContinueWatchingFragment extends Fragment {

    /**
     * The user's playlist that the heartbeats fill.
     */
    private static final String WATCH_HISTORY = "Watch History";

    /**
     * The one shared instance, through which the static updateData reaches the row without any
     * reference being passed in.
     */
    private static ContinueWatchingFragment instance;
    /**
     * Static, so a state that updateData sets before any view exists still applies to the load in
     * the next onCreateView.
     */
    private static boolean isLoggedIn;

    private View rowView;
    private RecyclerView list;

    public static ContinueWatchingFragment getInstance(Activity activity) {
        // One for the main screen: a new main screen gets a new one.
        if (instance == null || (instance.getActivity() != null && instance.getActivity() != activity)) {
            // A new fragment is also made when the old one is attached to another activity; an
            // instance with no activity yet is kept.
            instance = new ContinueWatchingFragment();
        }
        return instance;
    }

    /**
     * Shows the row for a signed-in user and hides it for a signed-out one.
     */
    public static void updateData(boolean loggedIn) {
        isLoggedIn = loggedIn;
        // rowView is null before onCreateView and after onDestroyView, so a change at those times
        // is only stored, and the next onCreateView loads with it.
        if (instance != null && instance.rowView != null) {
            instance.load();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field so that load, the answer callback and updateData can tell whether the
        // view still exists.
        rowView = inflater.inflate(R.layout.fragment_continue_watching, container, false);
        // The page must be opened with a "myItems" argument; without one, row is null and the call
        // on the next line throws.
        CatalogListItem row = getArguments().getParcelable("myItems");
        ((MyTextView) rowView.findViewById(R.id.display_title)).setText(row.getDisplayTitle());
        list = rowView.findViewById(R.id.list_rv);
        // The row scrolls sideways, not in reverse.
        list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        load();
        return rowView;
    }

    @Override
    public void onDestroyView() {
        // Cleared so that a late server answer and updateData both see that the view is gone.
        rowView = null;
        super.onDestroyView();
    }

    private void load() {
        // Hidden first, so a signed-out user, an empty history and a failed call all leave the row
        // hidden.
        rowView.setVisibility(View.GONE);
        if (!isLoggedIn) {
            return;
        }
        // A failing call only prints its stack trace, and the row stays hidden from the step
        // above.
        new RestClient(getContext()).getApiService().getUserPlaylist(WATCH_HISTORY, PreferenceHandler.getSessionId(getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The answer can arrive after onDestroyView; a null rowView then skips it.
                    if (rowView != null && !response.getData().getItems().isEmpty()) {
                        // The row is read again from the arguments and given a copy of the history
                        // items, so the adapter shows them under the row's own title.
                        CatalogListItem row = getArguments().getParcelable("myItems");
                        row.setCatalogListItems(new ArrayList<>(response.getData().getItems()));
                        list.setAdapter(new HomeRecyclerViewAdapter(getActivity(), row));
                        rowView.setVisibility(View.VISIBLE);
                    }
                }, Throwable::printStackTrace);
    }
}
