/*
 * Specializes DetailsFragment for shows: it supplies the sections layout, binds the season tabs
 * and episode strip in bindViews, loads the page in loadPage, and files downloads under the show.
 * loadPage first fetches the starting episode, then fetches the show and that episode's season in
 * parallel. ShowDetailsResultCombiner merges the three answers before the header, tabs and
 * episodes are filled. A tap on an episode fetches its details and shows it in place, and a tap on
 * a season tab loads that season into the same strip. The holder is set in bindViews and cleared
 * in onDestroyView.
 */
package com.telvebex.android.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.android.Database.DownloadDbScheme;
import com.telvebex.android.R;
import com.telvebex.android.adapters.EpisodesAdapter;
import com.telvebex.android.customeUI.GradientTextView;
import com.telvebex.android.customeUI.MyTextView;
import com.telvebex.android.model.GenericResult;
import com.telvebex.android.model.ShowDetails;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * A show's page: the show's title and description, the episode on screen (the one opened, or the
 * show's first) in the player with its like, bookmark, playlist, share and download (filed under
 * the show), the season tabs and the selected season's episodes; a tap on an episode plays it.
 */
public class ShowDetailsPageFragment extends DetailsFragment {

    public static String TAG = ShowDetailsPageFragment.class.getSimpleName();

    GenericResult genericResult2 = new GenericResult();
    private ViewHolder holder;
    private EpisodesAdapter episodesAdapter;
    /**
     * Created with the fragment, so its titles and selected index persist across view rebuilds
     * until setSeasons replaces them.
     */
    private final SeasonsAdapter seasonsAdapter = new SeasonsAdapter();
    private String showTitle;

    @Override
    int sectionsLayout() {
        return R.layout.show_details_sections;
    }

    @Override
    DetailsViewHolder bindViews(View view) {
        holder = new ViewHolder(view);
        bindActions(holder);
        holder.recycler_view_seasons.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        holder.recycler_view_seasons.setAdapter(seasonsAdapter);
        episodesAdapter = new EpisodesAdapter(getContext());
        // Fetches the tapped episode's details by its catalog and content ids and shows it without
        // leaving the page.
        episodesAdapter.setOnItemClickListener(episode -> request(apiService.getShowDetailsResponse(episode.getCatalogID(), episode.getContentID()),
                response -> showEpisode(response.getData())));
        holder.recycler_view_episodes.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        holder.recycler_view_episodes.setAdapter(episodesAdapter);
        return holder;
    }

    /** The episode to start with, then the show and that episode's season's episodes, together. */
    @Override
    void loadPage() {
        // The season must be known before its episodes can be requested, hence flatMap. zip then
        // waits for the show and season requests, and Observable.just passes the episode through
        // so the combiner receives all three.
        request(apiService.getSingleEpisode(catalogId, contentId).flatMap(episode -> Observable.zip(apiService.getShowDetails(catalogId),
                apiService.getSeasonEpisodes(catalogId, episode.getData().getSeason()), Observable.just(episode),
                new ShowDetailsResultCombiner(this))), result -> {
            ShowDetails show = result.getShowDetailsResponse().getData();
            ShowDetails episode = result.getSingleEpisode().getData();
            // Stored for describeDownload, which files downloads under this title; it stays null
            // until this answer arrives.
            showTitle = show.getDisplayTitle();
            holder.header.setText(showTitle);
            holder.description.setText(show.getDescription());
            // The episode's season number becomes the tab index to highlight, and showSeason later
            // sends a tab index as the season. For example, season 2 highlights the third tab
            // (index 2).
            seasonsAdapter.setSeasons(show.getSeasons(), episode.getSeason());
            episodesAdapter.updateItems(new ArrayList<>(result.getListResonse().getData().getItems()));
            showEpisode(episode);
        });
    }

    private void showEpisode(ShowDetails episode) {
        // For example, an episode titled "Pilot" shows as "Pilot | " followed by metaData's text.
        holder.meta_data.setText(episode.getDisplayTitle() + " | " + metaData(episode));
        // Hides any coming-soon panel left from an earlier episode before the new one is shown.
        holder.mComingSoon.setVisibility(View.GONE);
        showItem(episode);
    }

    /** An episode's download is the show's: the downloads list it under the show's name. */
    @Override
    void describeDownload(DownloadDbScheme row) {
        // Fills in the download row before it is saved; the show id is this page's catalogId.
        row.setContentShow(true);
        row.setShowId(catalogId);
        row.setShowName(showTitle);
    }

    @Override
    void showComingSoon() {
        super.showComingSoon();
        holder.mComingSoon.setVisibility(View.VISIBLE);
    }

    private void showSeason(int season) {
        // The spinner stays visible over the strip until that season's answer arrives.
        holder.progressbarrecyle.setVisibility(View.VISIBLE);
        request(apiService.getSeasonEpisodes(catalogId, season), response -> {
            holder.progressbarrecyle.setVisibility(View.GONE);
            episodesAdapter.updateItems(response.getData().getItems());
        });
    }

    @Override
    public void onDestroyView() {
        // Drops the old views; bindViews builds a new holder when the view is created again.
        holder = null;
        super.onDestroyView();
    }

    /** The season tabs: the selected one stands out; a tap on another lists its episodes. */
    private class SeasonsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final List<String> seasons = new ArrayList<>();
        private int selected;

        /**
         * Copies the given titles rather than keeping the caller's list, and highlights the tab at
         * selectedSeason.
         */
        void setSeasons(List<String> titles, int selectedSeason) {
            seasons.clear();
            seasons.addAll(titles);
            selected = selectedSeason;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            MyTextView tab = new MyTextView(parent.getContext());
            // These padding values are pixels, not dp.
            tab.setPadding(24, 16, 24, 16);
            return new RecyclerView.ViewHolder(tab) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder tab, int position) {
            TextView title = (TextView) tab.itemView;
            title.setText(seasons.get(position));
            title.setTextColor(ContextCompat.getColor(title.getContext(),
                    position == selected ? R.color.nav_txt_active_color : R.color.nav_txt_inactive_color));
            title.setOnClickListener(v -> {
                // The position is read at tap time, because the bound position can be out of date
                // by then. That tab index is then passed to showSeason as the season number.
                selected = tab.getAdapterPosition();
                // Rebinds all tabs so the old highlight clears and the new one appears.
                notifyDataSetChanged();
                showSeason(selected);
            });
        }

        @Override
        public int getItemCount() {
            return seasons.size();
        }
    }

    /**
     * Adds this page's section views to the shared actions holder.
     */
    static class ViewHolder extends DetailsActionsViewHolder {
        GradientTextView meta_data;
        GradientTextView description;
        MyTextView titleEpisode;
        RecyclerView episode_recycler_view;
        LinearLayout linearlayout_allepisode;
        GradientTextView others;
        RelativeLayout card_all_other_btn;
        RecyclerView other_items_view;
        GradientTextView mWatchLaterTxt;
        RelativeLayout mComingSoon;
        TextView coming_soon_error;
        GradientTextView allEpisodes;
        RelativeLayout mCardAllEpsBtn;
        LinearLayout otherLinear;
        RelativeLayout season_relative;
        RecyclerView recycler_view_seasons;
        LinearLayout description_lin;
        RecyclerView recycler_view_episodes;
        ProgressBar progressbarrecyle;
        MyTextView coming_soon;

        ViewHolder(View view) {
            super(view);
        }
    }
}
