/*
 * Shows a bottom sheet that loads, on an io thread, the user's playlists for the content id from
 * its arguments and shows them through PlaylistAdapter. The shown list is also put in the static
 * Constants.PLAYLISTITEMSFORCURRENTITEM. Done sends whatever that static holds to the server and
 * then dismisses the sheet. The static is reset on every open, so it never carries rows from an
 * earlier item.
 */
package com.telvebex.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telvebex.android.R;
import com.telvebex.android.Utils.Constants;
import com.telvebex.android.Utils.PreferenceHandler;
import com.telvebex.android.adapters.PlaylistAdapter;
import com.telvebex.android.customeUI.MyTextView;
import com.telvebex.android.model.PlayListItem;
import com.telvebex.android.rest.ApiService;
import com.telvebex.android.rest.RestClient;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The playlist sheet of a details page (argument content_id): the user's playlists, those that hold
 * the item checked; a tap picks one, and Done puts the item into the picked playlist on the server.
 */
public class BottomsheetDialogFragment extends BottomSheetDialogFragment {

    RecyclerView playlistRecyclerview;
    MyTextView addToPlaylist;
    TextView emptyText;
    MyTextView playlistDone;
    private Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottomsheet_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        ApiService apiService = new RestClient(getContext()).getApiService();
        String user = PreferenceHandler.getUserId(getContext());
        String contentId = requireArguments().getString("content_id");
        playlistRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // Until this item's rows come, Done has no picks to send.
        Constants.PLAYLISTITEMSFORCURRENTITEM = new ArrayList<>();
        apiService.getUserPlayLists(user, contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The answer can arrive after onDestroyView has unbound the views, which
                    // leaves this field null; the answer is then dropped.
                    if (playlistRecyclerview == null) {
                        return;
                    }
                    List<PlayListItem> playLists = response.getPlayListResponse().getPlayListItems();
                    emptyText.setVisibility(playLists.isEmpty() ? View.VISIBLE : View.GONE);
                    // The static now refers to the same list the adapter is given, so Done sends
                    // that list object.
                    Constants.PLAYLISTITEMSFORCURRENTITEM = playLists;
                    // A new adapter for each answer; an empty answer shows the empty text and an
                    // adapter with no rows.
                    playlistRecyclerview.setAdapter(new PlaylistAdapter(getContext(), playLists));
                }, Throwable::printStackTrace);
        // Done sends the static's list as it is at tap time, which before the answer is the empty
        // list set above. Errors are only printed, so the sheet stays open on failure.
        playlistDone.setOnClickListener(v -> apiService.savePlayLists(user, contentId, Constants.PLAYLISTITEMSFORCURRENTITEM)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> dismissAllowingStateLoss(), Throwable::printStackTrace));
        return view;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }
}
