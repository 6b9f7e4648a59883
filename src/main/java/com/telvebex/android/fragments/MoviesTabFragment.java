/*
 * Builds the movies screen: it loads the "movies-list" catalog from the API and, on the main
 * thread, rebuilds a vertical container with one row per catalog entry, either a looping 16:9
 * banner pager or a titled horizontal list. A reload runs again on pull-to-refresh and on language
 * change, and each reload clears the container first, so rows are replaced, not appended.
 * apiService is created in onCreateView and must exist before onViewCreated calls setLiveTVData.
 * The live image opens full-screen live TV in landscape, and a row's more button opens a listing.
 * The create, pause and resume hooks stop the shared LiveTvFragment's playback, and onPause
 * restarts it only when the home page is on top.
 */
package com.telvebex.android.fragments;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.telvebex.android.Analytics.AnalyticsProvider;
import com.telvebex.android.MainActivity;
import com.telvebex.android.R;
import com.telvebex.android.Utils.Helper;
import com.telvebex.android.Utils.SpacesItemDecoration;
import com.telvebex.android.adapters.HomeRecyclerViewAdapter;
import com.telvebex.android.adapters.HomeViewPagerItemAdapter;
import com.telvebex.android.customeUI.GradientTextView;
import com.telvebex.android.model.CatalogListItem;
import com.telvebex.android.model.Data;
import com.telvebex.android.model.ListResonse;
import com.telvebex.android.rest.ApiService;
import com.telvebex.android.rest.RestClient;
import com.rd.PageIndicatorView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The fragment is its own refresh listener, so a swipe on swipeRefreshLayout calls onRefresh here.
 */
public class MoviesTabFragment extends UniversalFragment implements SwipeRefreshLayout.OnRefreshListener {

    public static String TAG = "MoviesTabFragment";
    @BindView(R.id.homePageItem)
    LinearLayout homePageItem = null;

    @BindView(R.id.swife_container)
    SwipeRefreshLayout swipeRefreshLayout;
    private int PAGEINDEX = 0;
    private boolean IS_LAST_ELEMENT = false;
    ApiService apiService;
    /**
     * currentPage, total and size are shared by all banner rows: each call to attachViewPagerData
     * overwrites them, so they describe the last banner built and the page last moved on any
     * banner.
     */
    int currentPage;
    int total = 0;
    /**
     * mDisplayTitle is set to LiveTV in onViewCreated and is read only by the more-items click
     * check in setUpRecyclerView.
     */
    String mHomeLink, mDisplayTitle;
    Handler handler = new Handler();
    Runnable update;
    private int size = 0;
    int startColor = 0;
    int endColor = 0;
    private ViewHolder viewHolder;
    private MutableLiveData<Object> selectedTitle;

    @Override
    protected void languageChanged() {
        setLiveTVData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movies_tab, container, false);
        // viewHolder binds the live image, and the fragment binding fills homePageItem and
        // swipeRefreshLayout; both must run before onViewCreated uses those views.
        viewHolder = new ViewHolder(view);
        ButterKnife.bind(this, view);
        LiveTvFragment.getInstance(getActivity()).removeRunnableCallback();
        LiveTvFragment.getInstance(getActivity()).pauseVideo();
        // apiService has to be set here, before onViewCreated calls setLiveTVData, or that call
        // fails on a null service.
        apiService = new RestClient(getActivity()).getApiService();
        setRetainInstance(true);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefreshLayout.setOnRefreshListener(this);
        getArguments();
        ((MainActivity) getActivity()).setSelectedNavUI("MOVIES");
        // Setting mDisplayTitle after starting the load is enough, because it is read only when a
        // more-items button is clicked.
        setLiveTVData();
        mDisplayTitle = "LiveTV";
        viewHolder.live_image_dummy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Orientation is forced to landscape before the full-screen fragment is added,
                // which gives the app's orientation back when it closes.
                Bundle bundle = new Bundle();
                bundle.putInt("orientation", getActivity().getRequestedOrientation());
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                LiveTvFullScreenFragment liveTvFullScreen = new LiveTvFullScreenFragment();
                bundle.putBoolean("fromHome", false);
                bundle.putBoolean("isFullScreen", true);
                liveTvFullScreen.setArguments(bundle);
                Helper.addFragmentForDetailsScreen(getActivity(), liveTvFullScreen, LiveTvFullScreenFragment.TAG);
            }
        });
    }


    public void setLiveTVData() {
        // The progress dialog is dismissed in both the success and the error callback, so each
        // call must end in one of the two.
        Helper.showProgressDialog(getActivity());
        // The request runs on a new thread and its result is observed on the main thread, because
        // updateUI touches views.
        apiService.getMovieScreenDetailsBasedOnHomeLink("movies-list").
                subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action1<ListResonse>() {
                    @Override
                    public void call(ListResonse homeScreenResponse) {
                        Helper.dismissProgressDialog();
                        // Stops the pull-to-refresh spinner in case the load came from a swipe;
                        // onRefresh has already stopped it at once.
                        swipeRefreshLayout.setRefreshing(false);
                        updateUI(homeScreenResponse);
                        // App launch time is reported after every successful load, including
                        // refreshes and language changes.
                        AnalyticsProvider analyticsProvider = new AnalyticsProvider(getContext());
                        analyticsProvider.reportApplaunchTime();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On error the rows already shown stay in place, and only the dialog is
                        // closed.
                        Log.e(TAG, throwable.toString());
                        Helper.dismissProgressDialog();
                    }
                });

    }

    private void updateUI(ListResonse livescreen) {
        // A response without data leaves the existing rows untouched.
        Data details = livescreen.getData();
        if (details != null) {
            inflateItems(details.getCatalogListItems());

        }
    }

    private void inflateItems(List<CatalogListItem> catalogListItems) {
        try {
            // Clearing first makes each reload replace the rows; a null list then throws inside
            // the try and leaves the container empty.
            homePageItem.removeAllViews();
            for (CatalogListItem catalogListItem : catalogListItems) {
                // Null entries are skipped without adding a row.
                if (catalogListItem == null) {
                    continue;
                } else if (catalogListItem.getLayoutType() != null && catalogListItem.getLayoutType().equalsIgnoreCase("t_16_9_banner")) {
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.home_page_view_pager_item, homePageItem, false);
                    attachViewPagerData(new ViewPagerItemViewHolder(view), catalogListItem);
                    // The entry equal to the list's last element gets the px_20 bottom padding
                    // below the final row; an earlier entry that equals it by equals gets the
                    // padding too.
                    if (catalogListItems.get(catalogListItems.size() - 1).equals(catalogListItem)) {
                        view.setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.px_20));
                    }
                    homePageItem.addView(view);
                } else {
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.home_page_recycler_view_item, homePageItem, false);
                    setUpRecyclerView(new RecyclerItemViewHolder(view), catalogListItem);
                    if (catalogListItems.get(catalogListItems.size() - 1).equals(catalogListItem)) {
                        view.setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.px_20));
                    }
                    homePageItem.addView(view);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void attachViewPagerData(final ViewPagerItemViewHolder holder, CatalogListItem catalogListItem) {
        // The banner adapter is built from the entry's child items; a null child list throws later
        // in this method and is caught in inflateItems.
        HomeViewPagerItemAdapter homeViewPagerItemAdapter = new HomeViewPagerItemAdapter(getActivity(), catalogListItem.getCatalogListItems(), catalogListItem, true);
        holder.viewPager.setAdapter(homeViewPagerItemAdapter);
        holder.viewPager.setClipToPadding(false);
        holder.viewPager.setPadding((int) getResources().getDimension(R.dimen.px_0), 0, (int) getResources().getDimension(R.dimen.px_0), 0);
        android.view.ViewGroup.LayoutParams layoutParams = holder.viewPager.getLayoutParams();
        // The pager height comes from the HEIGHT entry of the map that Helper.get16By9Height
        // returns; the width stays as the layout sets it.
        layoutParams.height = Helper.get16By9Height(getActivity(), 1).get("HEIGHT");
        holder.viewPager.setLayoutParams(layoutParams);
        // The indicator count is read from the pager after the adapter is set, so it reflects this
        // entry's items.
        holder.pageIndicatorView.setCount(holder.viewPager.getIndicatorCount());
        // Drag progress is passed to the indicator so its dot moves with the swipe; page-change
        // events are ignored.
        holder.viewPager.setIndicatorPageChangeListener(new LoopingViewPager.IndicatorPageChangeListener() {
            @Override
            public void onIndicatorProgress(int selectingPosition, float progress) {
                holder.pageIndicatorView.setProgress(selectingPosition, progress);
            }

            @Override
            public void onIndicatorPageChange(int newIndicatorPosition) {
            }
        });
        // Example: a banner with 4 items sets size and total to 4 and resets currentPage to 0.
        size = catalogListItem.getCatalogListItems().size();
        total = size;
        currentPage = 0;
        // An empty banner hides both the pager and the indicator; a non-empty one shows the pager,
        // and the indicator stays visible from the holder's constructor.
        if (size == 0) {
            holder.viewPager.setVisibility(View.GONE);
            holder.pageIndicatorView.setVisibility(View.GONE);
        } else {
            holder.viewPager.setVisibility(View.VISIBLE);
        }
        holder.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // currentPage follows both scroll and selection events, so it holds the page under
                // the finger even in the middle of a swipe.
                currentPage = position;
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * When another listed screen is now on top, live TV stays stopped. When the home page is on
     * top, its playback handler is restarted and Home is lit. Any other screen leaves the player as is.
     */
    @Override
    public void onPause() {
        super.onPause();
        Fragment currentFragment = Helper.getCurrentFragment(getActivity());
        if (currentFragment instanceof MovieDetailsFragment ||
                currentFragment instanceof ShowDetailsPageFragment ||
                currentFragment instanceof MoviesTabFragment ||
                currentFragment instanceof WebsiteFragment ||
                currentFragment instanceof ListingFragment ||
                currentFragment instanceof MoreListingFragment ||
                currentFragment instanceof SearchFragment ||
                currentFragment instanceof MePageFragment ||
                currentFragment instanceof TermsOfUserFragment) {
            LiveTvFragment.getInstance(getActivity()).removeRunnableCallback();
            LiveTvFragment.getInstance(getActivity()).pauseVideo();
        } else if (currentFragment instanceof TelveBexHomeFragment) {
            LiveTvFragment.getInstance(getActivity()).startHandler();
            ((MainActivity) getActivity()).setSelectedNavUI("HOME");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this screen stops live TV again, because onPause restarts it when the
        // home page is on top.
        LiveTvFragment.getInstance(getContext()).removeRunnableCallback();
        LiveTvFragment.getInstance(getContext()).pauseVideo();
    }

    @Override
    public void onRefresh() {
        // The spinner is hidden at once instead of after the load, and the progress dialog shows
        // the load instead.
        setLiveTVData();
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Holds one titled horizontal row's views; inflateItems creates a new holder for each row and
     * does not keep it.
     */
    static class RecyclerItemViewHolder {
        @BindView(R.id.display_title)
        GradientTextView displayTitle;

        @BindView(R.id.recyclerViewItem)
        RecyclerView recyclerViewItem;

        @BindView(R.id.moreitems)
        RelativeLayout more_items;

        RecyclerItemViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewPagerItemViewHolder {
        @BindView(R.id.myviewpager)
        LoopingViewPager viewPager;

        @BindView(R.id.indicator)
        PageIndicatorView pageIndicatorView;

        ViewPagerItemViewHolder(View view) {
            ButterKnife.bind(this, view);
            // The indicator starts out visible, and attachViewPagerData hides it again when the
            // banner has no items.
            pageIndicatorView.setVisibility(View.VISIBLE);
        }
    }

    private void setUpRecyclerView(final RecyclerItemViewHolder holder, final CatalogListItem item) {
        HomeRecyclerViewAdapter homeRecyclerViewAdapter = new HomeRecyclerViewAdapter(getActivity(), item);
        holder.recyclerViewItem.setAdapter(homeRecyclerViewAdapter);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        holder.recyclerViewItem.setLayoutManager(llm);
        holder.displayTitle.setText(item.getDisplayTitle());
        // Each row's list gets its own spacing decoration with px_5 as the last value; holders are
        // never reused, so it is added once per list.
        SpacesItemDecoration decoration1 = new SpacesItemDecoration(0, 0, 0, (int) getResources().getDimension(R.dimen.px_5));
        holder.recyclerViewItem.addItemDecoration(decoration1);
        // The title, list and more button show only when the entry has at least one child item; an
        // empty or null child list hides all three.
        if ((item != null && item.getCatalogListItems() != null) && item.getCatalogListItems().size() > 0) {
            holder.recyclerViewItem.setVisibility(View.VISIBLE);
            holder.displayTitle.setVisibility(View.VISIBLE);
            holder.more_items.setVisibility(View.VISIBLE);
        } else {
            holder.recyclerViewItem.setVisibility(View.GONE);
            holder.displayTitle.setVisibility(View.GONE);
            holder.more_items.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(item.getHomeLink())) {
            holder.displayTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        } else {
            holder.displayTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        holder.more_items.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.getDisplayTitle();
                // Example: with mDisplayTitle set to LiveTV, a click opens the listing only when
                // the entry's homeLink is non-empty, and an empty homeLink makes the click do
                // nothing.
                if (!TextUtils.isEmpty(mDisplayTitle) && !mDisplayTitle.equalsIgnoreCase("ALL") && !TextUtils.isEmpty(item.getHomeLink())) {
                    ListingFragment listingFragment = new ListingFragment();
                    Bundle bundle = new Bundle();
                    // The listing receives the entry's title, link, theme and layout scheme, plus
                    // this fragment's TAG under fromwhere.
                    bundle.putString("displayTitle", item.getDisplayTitle());
                    bundle.putString("homeLink", item.getHomeLink());
                    bundle.putString("theme", item.getTheme());
                    bundle.putString("layout_scheme", item.getLayoutScheme());
                    bundle.putString("fromwhere", TAG);
                    listingFragment.setArguments(bundle);
                    Helper.addFragment(getActivity(), listingFragment, ListingFragment.TAG);
                }
            }
        });
        homeRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public int convertDipToPixels(float dips) {
        // Converts dp to pixels with the display density, and adding 0.5 rounds the result half
        // up; example: 3 dp at density 1.5 gives 4.5 + 0.5 = 5 pixels.
        return (int) (dips * getActivity().getApplicationContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Non-static holder for the live image, bound in onCreateView before the fragment's own
     * fields.
     */
    class ViewHolder {
        @BindView(R.id.live_image_dummy)
        ImageView live_image_dummy;

        public ViewHolder(View view) {
            ButterKnife.bind(ViewHolder.this, view);
        }
    }

}
