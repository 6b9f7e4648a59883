/*
 * Shows one of the user's playlists by name. The fragment reads the name from its arguments, uses
 * it as the heading, picks which hint text shows, and asks the server for that playlist with the
 * stored session id. The answer replaces the items list, which the inner adapter reads directly,
 * and the empty-state container shows only when the answer held no items. Views are bound with
 * ButterKnife in onCreateView and unbound in onDestroyView, so the bound fields are valid only
 * between those two calls.
 */
package com.telvebex.android.adapters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.android.R;
import com.telvebex.android.Utils.Helper;
import com.telvebex.android.Utils.PreferenceHandler;
import com.telvebex.android.customeUI.MyTextView;
import com.telvebex.android.model.Item;
import com.telvebex.android.rest.RestClient;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A page of the Me tab (its binding binds a page, whatever its name says): one of the user's
 * playlists from the server, by the name given, or what fills it while it is empty.
 */
public class PlaylistMePageAdaptor extends Fragment {

    public static final String TAG = "PlaylistMePageAdaptor";
    /** Argument: the playlist's name, one of those below. */
    public static final String NAME = "name";
    /**
     * These names are sent unchanged to the server as the playlist name; FAVOURITES is also the
     * one name that switches the hint text.
     */
    public static final String WATCH_LIST = "Watch List";
    public static final String FAVOURITES = "Favourites";
    public static final String REMINDERS = "Reminders";
    public static final String WATCH_HISTORY = "Watch History";

    RecyclerView playlist_recyclerview;
    RelativeLayout noWatchlistContainer;
    MyTextView watchDescrText;
    MyTextView favDescrText;
    MyTextView playlistText;

    private Unbinder unbinder;
    /**
     * Shared with ItemsAdapter, which reads it by position; only the server answer ever replaces
     * its contents.
     */
    private final List<Item> items = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_playlist_me_page, container, false);
        unbinder = ButterKnife.bind(this, view);
        // requireArguments throws if the fragment was built without arguments; a missing NAME
        // gives null, which leaves the heading empty and counts as not FAVOURITES, so the
        // watch-list hint shows.
        String name = requireArguments().getString(NAME);
        playlistText.setText(name);
        // The favourites tell how to fill them; the other lists, how to fill the watch list.
        watchDescrText.setVisibility(FAVOURITES.equals(name) ? View.GONE : View.VISIBLE);
        favDescrText.setVisibility(FAVOURITES.equals(name) ? View.VISIBLE : View.GONE);
        playlist_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is set before the request, so the list starts empty and a later
        // notifyDataSetChanged is enough to show the answer.
        playlist_recyclerview.setAdapter(new ItemsAdapter());
        Helper.callServer(this, new RestClient(getActivity()).getApiService().getUserPlaylist(name, PreferenceHandler.getSessionId(getActivity())),
                answer -> {
                    // Cleared before adding, so a repeated answer replaces the rows rather than
                    // appending to them.
                    items.clear();
                    items.addAll(answer.getData().getItems());
                    playlist_recyclerview.getAdapter().notifyDataSetChanged();
                    noWatchlistContainer.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                }, message -> Helper.showToast(getActivity(), message));
        return view;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    /** The playlist's items, by title. */
    private class ItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.text_row, parent, false)) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((MyTextView) holder.itemView).setText(items.get(position).getTitle());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
