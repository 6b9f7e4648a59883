/*
 * Shows a paged vertical list of catalog items for the link and title passed in the fragment
 * arguments, and locks the screen to portrait. onCreateView wires the toolbar buttons and the
 * list, then starts the first request. getTabList fetches one page off the main thread and hands
 * it to updateUI on the main thread, which feeds the adapter. pageIndex, isLoading and
 * IS_LAST_ITEM are shared by the scroll listener and the request callbacks to decide when another
 * page may be fetched. onResume and onDestroy start or pause the live TV singleton depending on
 * which fragment is current.
 */
package com.telvebex.android.fragments;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvebex.android.R;
import com.telvebex.android.Utils.Helper;
import com.telvebex.android.adapters.TelveBexPlusAdapter;
import com.telvebex.android.customeUI.MyTextView;
import com.telvebex.android.model.CatalogListItem;
import com.telvebex.android.model.Data;
import com.telvebex.android.model.HomeScreenResponse;
import com.telvebex.android.rest.ApiService;
import com.telvebex.android.rest.RestClient;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class TabListFragment extends Fragment {
    /**
     * Empty until the arguments supply a link; the scroll listener reuses it for every later page.
     */
    private String home_link = "";
    public static final String TAG = TabListFragment.class.getCanonicalName();
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.header)
    MyTextView header;
    @BindView(R.id.list_rv)
    RecyclerView list_rv;
    @BindView(R.id.search)
    AppCompatImageView search;
    @BindView(R.id.bookmark)
    AppCompatImageView bookmark;
    private ApiService apiService;
    private TelveBexPlusAdapter telveBexPlusAdapter;
    /**
     * Zero-based page number sent with each request; it advances only after a successful response,
     * so the first call asks for page 0 and the next for page 1.
     */
    private int pageIndex = 0;
    /**
     * Set once a page comes back with fewer than ten items, after which scrolling never requests
     * again.
     */
    private boolean IS_LAST_ITEM = false;
    /**
     * True from the start of a request until its success or error callback runs, so the scroll
     * listener cannot start overlapping requests.
     */
    private boolean isLoading = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies to the whole hosting activity, not just this fragment's view.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_list, container, false);
        // Binding must come before any use of the @BindView fields below.
        ButterKnife.bind(this, view);
        apiService = new RestClient(getActivity()).getApiService();
        back.setVisibility(View.VISIBLE);
        header.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        logo.setVisibility(View.GONE);
        // Without a homeLink argument no request is made and the list stays empty; the title is
        // read only in this case and may itself be null.
        if(getArguments()!=null && getArguments().getString("homeLink")!=null){
            String headerTxt = getArguments().getString("title");
            header.setText(headerTxt);
            home_link = getArguments().getString("homeLink");
            // Runs before the adapter is created further down; the result is observed on the main
            // thread, so it is handled only after this method returns and the adapter exists.
            getTabList(home_link);
        }
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchFragment searchFragment = new SearchFragment();
                // Search and bookmark screens are both opened through Helper on top of this one.
                Helper.addFragmentForDetailsScreen(getActivity(),searchFragment,SearchFragment.TAG);
            }
        });
        bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BookMarkFragment bookMarkFragment = new BookMarkFragment();
                Helper.addFragmentForDetailsScreen(getActivity(),bookMarkFragment,BookMarkFragment.TAG);
            }
        });

        telveBexPlusAdapter = new TelveBexPlusAdapter(getActivity());
        list_rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        list_rv.setAdapter(telveBexPlusAdapter);
        // View.setOnScrollChangeListener exists only from API 23, so on older devices only the
        // first page is ever loaded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Load the next page once the list is scrolled to the bottom
            list_rv.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                    // Fires when the list cannot scroll further down, no short page has been
                    // seen yet and no page request is still pending.
                    if (!list_rv.canScrollVertically(1) && !IS_LAST_ITEM && !isLoading) {
                        getTabList(home_link);
                    }
                }
            });
        }
        return view;
    }

    /**
     * Takes the link as a parameter, but the page comes from the pageIndex field; every caller
     * passes home_link.
     */
    private void getTabList(String homeLink){
        isLoading = true;
        Helper.showProgressDialog(getActivity());
        // Network work runs on a fresh thread and both callbacks run on the main thread, where the
        // views and the paging flags are touched.
        apiService.getHomeScreenDetailsBasedOnHomeLink(homeLink,"true",10,pageIndex,10)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<HomeScreenResponse>() {
                    @Override
                    public void call(HomeScreenResponse homeScreenResponse) {
                        isLoading = false;
                        Helper.dismissProgressDialog();
                        // Incremented before updateUI, so even an empty page moves the next
                        // request on to the following index.
                        pageIndex++;
                        updateUI(homeScreenResponse);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure pageIndex is unchanged, so the next scroll to the bottom
                        // retries the same page.
                        Log.e(TAG,throwable.toString());
                        isLoading = false;
                        Helper.dismissProgressDialog();
                    }
                });
    }

    private void updateUI(HomeScreenResponse homeScreenResponse) {
        Data data = homeScreenResponse.getData();
        if(data != null){
            List<CatalogListItem> programCatel  =   data.getCatalogListItems();
            // A null or empty list leaves both the adapter and IS_LAST_ITEM untouched.
            if (programCatel != null && programCatel.size() > 0) {
                // With ten per page, a page of 7 items marks the end, while a full page of 10
                // allows another request.
                if (programCatel.size() < 10) {
                    IS_LAST_ITEM = true;
                }
                // notifyDataSetChanged redraws the whole list rather than only the new rows.
                telveBexPlusAdapter.updateListItems(programCatel);
                telveBexPlusAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The live TV player keeps running only when the home fragment is current; otherwise its
        // scheduled callbacks are removed and its video paused.
        if(Helper.getCurrentFragment(getActivity()) instanceof TelveBexHomeFragment){
            LiveTvFragment.getInstance(getActivity()).startHandler();
        }else{
            LiveTvFragment.getInstance(getActivity()).removeRunnableCallback();
            LiveTvFragment.getInstance(getActivity()).pauseVideo();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // On destroy only the restart branch applies; nothing is paused here.
        if(Helper.getCurrentFragment(getActivity()) instanceof TelveBexHomeFragment){
            LiveTvFragment.getInstance(getActivity()).startHandler();
        }
    }
}
