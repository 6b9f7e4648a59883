/*
 * Shows the server's "new-content" row as a horizontal list, reusing one fragment per main
 * activity as LiveTvFragment does. Each new view asks the server again and fills the adapter from
 * the first row's items.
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
import com.telvebex.android.adapters.NewContentAdapter;
import com.telvebex.android.rest.RestClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The home page's first row: what is new, from the server's "new-content" link, as album cards and
 * news cards. One for the main screen.
 */
public class NewContentFragment extends Fragment {

    public static final String TAG = NewContentFragment.class.getSimpleName();
    private static final String NEW_CONTENT_LINK = "new-content";

    private static NewContentFragment instance;

    /**
     * Reused when unattached or attached to this activity; replaced only for a different one.
     */
    public static NewContentFragment getInstance(Activity activity) {
        // One for the main screen: a new main screen gets a new one.
        if (instance == null || (instance.getActivity() != null && instance.getActivity() != activity)) {
            instance = new NewContentFragment();
        }
        return instance;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root is the RecyclerView itself, so it is cast and returned as the view.
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.fragment_new_content, container, false);
        list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        NewContentAdapter adapter = new NewContentAdapter(getActivity());
        list.setAdapter(adapter);
        // Delivered on the main thread, the first returned row's items fill the adapter. Errors
        // are only printed, which leaves the list empty.
        new RestClient(getContext()).getApiService()
                .getHomeScreenDetailsBasedOnHomeLink(NEW_CONTENT_LINK, "true", 10, 0, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> adapter.updateData(response.getData().getCatalogListItems().get(0).getCatalogListItems()),
                        Throwable::printStackTrace);
        return list;
    }
}
