/*
 * Shows the user's saved bookmarks of one kind, chosen by the "homeLink" argument. "Videos"
 * bookmarks come from the view model's video list and are shown in a vertical list, while "Shorts"
 * and "Quick Reads" bookmarks are fetched by type, parsed from stored JSON into catalog items and
 * shown in a two-column grid. Videos start observing in onCreateView, while the other two start in
 * setUserVisibleHint once the fragment is visible, with hasLoadedOnce keeping it to one
 * observation. The fragment hides the activity's bottom navigation while it exists, and its
 * try-again button leads to the matching content screen.
 */
package com.telvebex.android.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvebex.android.Database.BookMark;
import com.telvebex.android.MainActivity;
import com.telvebex.android.R;
import com.telvebex.android.Utils.Helper;
import com.telvebex.android.adapters.BookMarkListAdapter;
import com.telvebex.android.adapters.VideoListAdapter;
import com.telvebex.android.customeUI.GradientTextView;
import com.telvebex.android.model.CatalogListItem;
import com.telvebex.android.viewModel.BookMarkViewModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class BookMarkListFragment extends Fragment {

    /**
     * Created in onCreate, so it already exists when onCreateView and setUserVisibleHint start
     * observing it.
     */
    private BookMarkViewModel bookMarkViewModel;
    private PlusListingFragment.DisplayTitleClickListener listener;
    /**
     * Blocks a second observer from setUserVisibleHint: onCreateView sets it to true for "Videos",
     * and setUserVisibleHint sets it after its first load.
     */
    private boolean hasLoadedOnce = false;

    @BindView(R.id.bookMarkRv)
    RecyclerView bookMarkRv;

    @BindView(R.id.no_bookmarks)
    ConstraintLayout no_bookmarks;


    @BindView(R.id.try_again_btn)
    GradientTextView try_again_btn;

    /**
     * Compared case-insensitively with "Videos", "Shorts" and "Quick Reads". Any other value loads
     * no list, and the try-again button then does nothing.
     */
    String mHomeLink;

    private  BookMarkListAdapter bookMarkListAdapter;
    private  VideoListAdapter videoListAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProviders.of(this) scopes the model to this fragment, so repeated calls for
        // this fragment return the same instance.
        bookMarkViewModel = ViewModelProviders.of(this).get(BookMarkViewModel.class);


    }

    @Override
    public void setUserVisibleHint(boolean isFragmentVisible_) {
        super.setUserVisibleHint(true);

        // isVisible() is false until the view has been added and shown. A hint that arrives
        // earlier is ignored, which matters because the observers below need
        // getViewLifecycleOwner.
        if (this.isVisible()) {
            // we check that the fragment is becoming visible
            if (isFragmentVisible_ && !hasLoadedOnce) {
                Bundle mBundle = this.getArguments();
                if (mBundle != null) {
                    mHomeLink=mBundle.getString("homeLink");
                    setHomeScreenBasedClick(mHomeLink);
                }
                // Set even when there are no arguments, so no later hint tries to load again.
                hasLoadedOnce = true;

            }
        }
    }

    /**
     * Picks the bookmark list for the link and observes it. On each emission it builds a new
     * adapter and layout manager and fills it, so the list always matches the latest data.
     */
    private void setHomeScreenBasedClick(String mHomeLink) {

        if (mHomeLink.equalsIgnoreCase("Videos")){
            bookMarkViewModel.getAlVideo()
                    .observe(getViewLifecycleOwner(), videoBookMarkList -> {
                        videoListAdapter.clearItems();
                        if (videoBookMarkList != null){

                            // An empty list shows the empty-state layout but still installs an
                            // adapter with no rows.
                            if (videoBookMarkList.size() == 0)
                                no_bookmarks.setVisibility(View.VISIBLE);

                            videoListAdapter = new VideoListAdapter((MainActivity) getActivity());
                            bookMarkRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                            bookMarkRv.setAdapter(videoListAdapter);
                            videoListAdapter.updateListItems(videoBookMarkList);
                        }else{
                            no_bookmarks.setVisibility(View.VISIBLE);
                        }

                    });
        }else if (mHomeLink.equalsIgnoreCase("Shorts")){
            // The view model is queried with the type key "shorts", which differs from the display
            // label "Shorts".
            bookMarkViewModel.getListByType("shorts")
                    .observe(getViewLifecycleOwner(), shortsBookMarkList -> {

                        if (shortsBookMarkList != null){

                            if (shortsBookMarkList.size() == 0)
                                no_bookmarks.setVisibility(View.VISIBLE);
                            // The label passed here is the same one this branch matched, so the
                            // adapter knows which kind of item it holds.
                            bookMarkListAdapter = new BookMarkListAdapter(getContext(),"Shorts");
                            // Two Column
                            bookMarkRv.setPadding((int) getResources().getDimension(R.dimen.px_8), 0,
                                    (int) getResources().getDimension(R.dimen.px_8), 0);
                            // A span count of 2 places single-span items in rows of two; for
                            // example, 5 bookmarks fill 3 rows, with the last row holding one
                            // item.
                            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
                            bookMarkRv.setLayoutManager(layoutManager);
                            bookMarkRv.setAdapter(bookMarkListAdapter);
                            bookMarkListAdapter.updateListItems(convertToList(shortsBookMarkList));

                        }else{
                            no_bookmarks.setVisibility(View.VISIBLE);
                        }

                    });
        }else if (mHomeLink.equalsIgnoreCase("Quick Reads")){
            // Queried with the type key "quick_reads"; the layout steps after it match the Shorts
            // branch.
            bookMarkViewModel.getListByType("quick_reads")
                    .observe(getViewLifecycleOwner(), shortsBookMarkList -> {

                        if (shortsBookMarkList != null){

                            if (shortsBookMarkList.size() == 0)
                                no_bookmarks.setVisibility(View.VISIBLE);
                            bookMarkListAdapter = new BookMarkListAdapter(getContext(), "Quick Reads");
                            // Two Column
                            bookMarkRv.setPadding((int) getResources().getDimension(R.dimen.px_8), 0,
                                    (int) getResources().getDimension(R.dimen.px_8), 0);
                            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
                            bookMarkRv.setLayoutManager(layoutManager);
                            bookMarkRv.setAdapter(bookMarkListAdapter);
                            bookMarkListAdapter.updateListItems(convertToList(shortsBookMarkList));

                        }else{
                            no_bookmarks.setVisibility(View.VISIBLE);
                        }

                    });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_book_mark_list, container, false);
        // Fills the @BindView fields from the inflated view. It must run before the observers or
        // the click listener below touch those fields.
        ButterKnife.bind(this, view);
        ((MainActivity) getActivity()).navigation.setVisibility(View.GONE);
        Bundle mBundle = this.getArguments();
        if (mBundle != null) {
            // When arguments exist, "homeLink" must be present: a null value would make the
            // equalsIgnoreCase calls below throw.
            mHomeLink=mBundle.getString("homeLink");
            // Only "Videos" is loaded here, once: Shorts and Quick Reads load through
            // setUserVisibleHint.
            setHomeScreenBasedOnLink(mHomeLink);
            hasLoadedOnce = mHomeLink.equalsIgnoreCase("Videos");
        }
        // The button sends the user to where that kind of content can be found.
        try_again_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHomeLink.equalsIgnoreCase("Videos")){
                    // Starts MainActivity again and finishes this one, so the user returns to the
                    // app's start screen.
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    getActivity().finish();
                }else if (mHomeLink.equalsIgnoreCase("Shorts")){
                    // The bottom navigation is shown again before adding the screen, because this
                    // fragment had hidden it.
                    ShotsFragment shotsFragment = new ShotsFragment();
                    ((MainActivity) getActivity()).navigation.setVisibility(View.VISIBLE);
                    Helper.addFragmentForDetailsScreen(getActivity(),
                            shotsFragment, ShotsFragment.class.getSimpleName());
                }else if (mHomeLink.equalsIgnoreCase("Quick Reads")){
                    QuickReadsFragment quickReadsFragment = new QuickReadsFragment();
                    ((MainActivity) getActivity()).navigation.setVisibility(View.VISIBLE);
                    Helper.addFragmentForDetailsScreen(getActivity(),
                            quickReadsFragment, QuickReadsFragment.TAG);
                }
            }
        });

        return view;
    }

    /**
     * Handles only "Videos". Unlike the Videos branch in setHomeScreenBasedClick, it does not
     * clear an earlier adapter first.
     */
    private void setHomeScreenBasedOnLink(String mHomeLink) {
        if (mHomeLink.equalsIgnoreCase("Videos")){
            bookMarkViewModel.getAlVideo()
                    .observe(getViewLifecycleOwner(), videoBookMarkList -> {

                        if (videoBookMarkList != null){

                            if (videoBookMarkList.size() == 0)
                                no_bookmarks.setVisibility(View.VISIBLE);

                            videoListAdapter = new VideoListAdapter((MainActivity) getActivity());
                            bookMarkRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                            bookMarkRv.setAdapter(videoListAdapter);
                            videoListAdapter.updateListItems(videoBookMarkList);
                        }else{
                            no_bookmarks.setVisibility(View.VISIBLE);
                        }

                    });
        }
    }

    /**
     * Each BookMark holds its catalog item as a JSON string from getCatalog_item, and Gson parses
     * it into a CatalogListItem in the same order. For example, 3 bookmarks give 3 items, and a
     * null input list gives an empty list.
     */
    private List<CatalogListItem> convertToList(List<BookMark> shortsBookMarkList){
        // One Gson instance is reused for every element.
        Gson gson = new Gson();
        List<CatalogListItem> catalogListItemList = new ArrayList<>();
        if (shortsBookMarkList != null){
            for (int i = 0; i < shortsBookMarkList.size(); i++) {
                catalogListItemList.add(gson.fromJson(shortsBookMarkList.get(i).getCatalog_item(), CatalogListItem.class));
            }
        }
        return catalogListItemList;
    }

    public void setOnDisplayClickListener(PlusListingFragment.DisplayTitleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Live TV keeps running only when the fragment Helper reports as current is the home
        // screen. Otherwise its callbacks are removed and the video is paused, so playback stops
        // behind this screen.
        Fragment currentFragment = Helper.getCurrentFragment(getActivity());
        if (currentFragment instanceof TelveBexHomeFragment) {
            LiveTvFragment.getInstance(getActivity()).startHandler();
        } else {
            LiveTvFragment.getInstance(getActivity()).removeRunnableCallback();
            LiveTvFragment.getInstance(getActivity()).pauseVideo();
        }
    }

    public interface DisplayTitleClickListener {

        void onClickDisplayTitle(String webUrl);
    }

    @Override
    public void onDestroy() {
        // Shows again the bottom navigation that onCreateView hid.
        super.onDestroy();
        ((MainActivity) getActivity()).navigation.setVisibility(View.VISIBLE);
    }
}
