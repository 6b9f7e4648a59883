/*
 * Builds one home-screen tab as a vertical stack of rows from paged catalog responses. The
 * arguments give a display title and a home link. onViewCreated, or the first visible hint,
 * requests page 0 for that link; each response, delivered on the main thread, raises the page
 * counter and passes its items to inflateItems. Each item becomes a row chosen by layout type: a
 * looping banner pager, an EPG child fragment, one shared continue-watching child fragment, or a
 * titled horizontal list whose more button opens a listing. A Boolean event-bus post, received
 * between onStart and onStop, loads the next page only when the last page held four or more items,
 * and onDestroyView cancels a pending request.
 */
package com.telvebex.android.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.telvebex.android.Analytics.AnalyticsProvider;
import com.telvebex.android.R;
import com.telvebex.android.Utils.Constants;
import com.telvebex.android.Utils.Helper;
import com.telvebex.android.Utils.PreferenceHandler;
import com.telvebex.android.Utils.SpacesItemDecoration;
import com.telvebex.android.adapters.HomeRecyclerViewAdapter;
import com.telvebex.android.adapters.HomeViewPagerItemAdapter;
import com.telvebex.android.customeUI.GradientTextView;
import com.telvebex.android.model.CatalogListItem;
import com.telvebex.android.model.Data;
import com.telvebex.android.model.HomeScreenResponse;
import com.telvebex.android.rest.ApiService;
import com.telvebex.android.rest.RestClient;
import com.rd.PageIndicatorView;
import com.lansarex.ott.instaplaysdk.InstaPlayView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HomePageItemsFragment extends Fragment {

    /**
     * Also used as the tag for every EPG and continue-watching child fragment, and as the
     * fromwhere value handed to listings.
     */
    public static final String TAG = "HomePageItemsFragment";
    @BindView(R.id.homePageItem)
    LinearLayout homePageItem;
    @BindView(R.id.nestedScrollview)
    NestedScrollView nestedScrollview;
    public HomePageFragment parentFrag;
    /**
     * When set, the more button pauses this fragment's player before a listing opens.
     */
    public LiveTvFragment liveTvFragment;
    ApiService apiService;
    String mDisplayTitle, mHomeLink;
    /**
     * Set after the first visible-hint pass whether or not a page was requested, so later hints
     * never start the first load again.
     */
    private boolean hasLoadedOnce = false;
    /**
     * Zero-based number of the next page to request. It is reset to 0 before a first load and
     * raised by one in each successful response.
     */
    private int pageIndex;
    private MutableLiveData<Object> selectedTitle;
    private DisplayTitleClickListener listener;
    private List<CatalogListItem> mMasterData;

    /**
     * Position of whichever banner pager was last scrolled or selected; all banner rows write to
     * this one field.
     */
    int currentPage ;
    private NewContentFragment newContentFragment;

    View liveMyFragment ;

    private View newContentView;


    private View continueWatchView;
    /**
     * Cached continue-watching row. While it is null, the next continue-watching item creates the
     * fragment and its container view; after that, the cached view is moved to the end of the
     * rows.
     */
    private ContinueWatchingFragment continueFrag;
    /**
     * Set by each response: true when its top-level list held four or more items, which lets an
     * event-bus post fetch the next page.
     */
    private boolean isPaginationNeeded;
    /**
     * Subscription of the latest page request, cancelled in onDestroyView if it is still running.
     */
    private Subscription homeScreenRequest;

    int startColor = 0;
    int endColor = 0;
    int total = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.home_page_item, container,false);
        ButterKnife.bind(this, rootView);
        // The API service comes from a new REST client on each view creation.
        this.apiService = new RestClient(getActivity()).getApiService();
        selectedTitle = new MutableLiveData<>();
        mMasterData = new ArrayList<>();
        // The instance is retained across configuration changes; onViewCreated builds the rows of
        // the rebuilt view afresh.
        setRetainInstance(true);

        return rootView;
    }

    @Override
    public void onStop() {
         super.onStop();
        // Pairs with onStart, so Boolean events reach onMessageEvent only while the fragment is
        // started.
        EventBus.getDefault().unregister(this);
        Log.d("onstop","homepageitemsfrag");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = this.getArguments();
         // Taken before the arguments check; the else branch below fetches the instance again
         // before adding it.
         newContentFragment = NewContentFragment.getInstance(getActivity());

        // Without arguments, no request is made and no new-content row is added.
        if (bundle != null) {
            mDisplayTitle = bundle.getString("displayTitle");
            mHomeLink = bundle.getString("homeLink");
            // The fetch starts before the NewContentFragment row is added, but the response
            // arrives asynchronously on the main thread, so the new-content view is added to
            // homePageItem before any catalog rows. A rebuilt view starts again from the first page,
            // with a continue-watching row of its own.
            pageIndex = 0;
            continueFrag = null;
            setHomeScreenBasedOnLink(mHomeLink);
            try {
                FragmentManager fragmentManager = getChildFragmentManager();
                // Flag 1 is POP_BACK_STACK_INCLUSIVE, so with a null name every entry on the child
                // back stack is popped.
                fragmentManager.popBackStack(null, 1);
                FragmentTransaction fragTransaction = fragmentManager.beginTransaction();

                // An instance still attached from an earlier view is removed and not re-added in
                // this pass, so this view gets no new-content row.
                if(newContentFragment.isAdded()){
                    fragTransaction.remove(newContentFragment);
                    fragTransaction.commit();
                }
                else {
                    newContentView =  LayoutInflater.from(getActivity()).inflate(R.layout.fragment_epg, homePageItem, false);
                    // Each row's container gets an id of its own, so its fragment lands in it.
                    newContentView.setId(View.generateViewId());
                    newContentFragment = NewContentFragment.getInstance(getActivity());
                    // Tagged NewContentFragment.TAG in the fresh container.
                    // commitAllowingStateLoss lets the add run even after the state is saved, but
                    // then the add is not kept on restore.
                    fragTransaction.add(newContentView.getId(), newContentFragment, NewContentFragment.TAG);
                    fragTransaction.commitAllowingStateLoss();
                    // The container joins homePageItem at once, while the fragment's view fills it
                    // when the queued transaction runs.
                    homePageItem.addView(newContentView);
                    homePageItem.requestLayout();
                }

            } catch (IllegalStateException e) {
                // Popping or committing once the state is saved throws IllegalStateException. It
                // is logged here, and the fetch already started still fills the rows.
                e.printStackTrace();
            }
        }

    }


    /**
     * Receives Boolean posts on the main thread, but never reads the value. It re-reads the
     * arguments and requests the page at pageIndex only when the last response had four or more
     * items. For example, after a first page of 6 items, a post loads page 1. Null arguments raise
     * an exception that is caught and logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)public void onMessageEvent(Boolean isLoggedIn) {
      try {
          Bundle bundle = this.getArguments();
          mDisplayTitle = bundle.getString("displayTitle");
          mHomeLink = bundle.getString("homeLink");
         if(isPaginationNeeded)
          setHomeScreenBasedOnLink(mHomeLink);
      }
      catch (Exception e){
          e.printStackTrace();
      }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(true);
        // Loads only once the fragment is visible. A hint arriving earlier just logs, and
        // hasLoadedOnce stays false, so a later visible hint can still load.
        if (this.isVisible()) {
            // we check that the fragment is becoming visible
            if (isVisibleToUser && !hasLoadedOnce) {
                Bundle bundle = this.getArguments();
                if (null != bundle) {
                    mDisplayTitle = bundle.getString("displayTitle");
                    mHomeLink = bundle.getString("homeLink");
                    // An empty display title skips the request, but hasLoadedOnce is still set
                    // below.
                    if (!TextUtils.isEmpty(mDisplayTitle)) {
                        pageIndex = 0;
                        setHomeScreenBasedOnLink(mHomeLink);
                    }
                }
                hasLoadedOnce = true;
            }
        } else {
            Log.d("Frag", "InVisible");
        }
    }

    /**
     * Requests page pageIndex for the link and appends its rows. A call made before the previous
     * one finishes replaces homeScreenRequest, so only the latest request can be cancelled in
     * onDestroyView.
     */
    public void setHomeScreenBasedOnLink(String homeLink) {
        Log.d("linkIs", homeLink);
        // The dialog is dismissed in both the success and the error callback.
        Helper.showProgressDialog(getActivity());
            // The network call runs on a new thread, and both callbacks run on the main thread,
            // where views may be changed.
            homeScreenRequest = apiService.getHomeScreenDetailsBasedOnHomeLink(homeLink, "true", 5, pageIndex, 10)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<HomeScreenResponse>() {
                        @Override
                        public void call(final HomeScreenResponse homeScreenResponse) {
                            Helper.dismissProgressDialog();
                            // Raised before the rows are built, so the next call asks for the
                            // following page: once page 0 arrives, the next request is for page 1.
                            HomePageItemsFragment.this.pageIndex++;
                            updateUI(homeScreenResponse);
                            AnalyticsProvider analyticsProvider = new AnalyticsProvider(getContext());
                            analyticsProvider.reportApplaunchTime();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(final Throwable throwable) {
                            // On failure pageIndex stays the same, so the next request asks for
                            // the same page again.
                            Log.e(HomePageItemsFragment.TAG, throwable.toString());
                            Helper.dismissProgressDialog();
                        }
                    });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check stops a second onStart without a matching unregister from registering twice,
        // which EventBus rejects with an exception.
        if(!EventBus.getDefault().isRegistered(this))
        EventBus.getDefault().register(this);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A request still running is dropped with its progress dialog.
        if (homeScreenRequest != null && !homeScreenRequest.isUnsubscribed()) {
            // After unsubscribe neither callback runs, so the dialog they would have dismissed is
            // dismissed here.
            homeScreenRequest.unsubscribe();
            Helper.dismissProgressDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * With null data nothing changes, not even isPaginationNeeded. With a null item list,
     * pagination is switched off and no rows are added.
     */
    private void updateUI(HomeScreenResponse homeScreenResponse) {
        Data data = homeScreenResponse.getData();

        if (data != null) {
           List<CatalogListItem> catalogListItem = data.getCatalogListItems();
           // Four is the threshold: 3 items end pagination, while 4 or more allow the next page.
           if(catalogListItem != null && catalogListItem.size() >= 4){
               isPaginationNeeded = true;
           }
           else
               isPaginationNeeded = false;

            if (catalogListItem != null && catalogListItem.size() >= 0) {
                inflateItems(catalogListItem);
            }
        }
    }

    /**
     * Appends one row per qualifying item to homePageItem, in list order, after any rows already
     * there, so pages accumulate. The layout type, compared ignoring case, picks the row:
     * t_16_9_banner gives a pager, t_16_9_epg an EPG child fragment, t_continue_watching the
     * shared continue-watching fragment, and any other type, including null, a horizontal list.
     */
    private void inflateItems(List<CatalogListItem> catalogListItem) {
        for (final CatalogListItem item : catalogListItem) {
            // A continue-watching row is kept even with no children.
            if (item != null &&
                    ((item.getCatalogListItems() != null && item.getCatalogListItems().size() != 0) ||
                            ("t_continue_watching".equalsIgnoreCase(item.getLayoutType())))) {
                if (item.getLayoutType() != null && item.getLayoutType().equalsIgnoreCase("t_16_9_banner")) {
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.home_page_view_pager_item, homePageItem, false);
                    HomePageItemsFragment.ViewPagerItemViewHolder viewHolder = new HomePageItemsFragment.ViewPagerItemViewHolder(view);
                    attachViewPagerData(viewHolder, item);
                    // Matched with equals, so any item equal to the last one gets the extra bottom
                    // padding, not only the final element.
                    if (catalogListItem.get(catalogListItem.size() - 1).equals(item)) {
                        view.setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.px_20));
                    }
                    homePageItem.addView(view);
                } else if (item.getLayoutType() != null && item.
                        getLayoutType().equalsIgnoreCase("t_16_9_epg")) {
                    View view =  LayoutInflater.from(getActivity()).inflate(R.layout.fragment_epg, homePageItem, false);
                    // replace targets this new id, which no fragment holds yet, so it works as an
                    // add into this row.
                    view.setId(View.generateViewId());
                    EpgListFragment epgListFragment = new EpgListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("myItems", item);
                    epgListFragment.setArguments(bundle);
                    FragmentManager fragmentManager = getChildFragmentManager();
                    // Clears the whole child back stack before each EPG row is added, unless the
                    // state is saved (a page that lands while the app is away), when no pop may
                    // run. All EPG rows share the tag TAG.
                    if (!fragmentManager.isStateSaved()) {
                        fragmentManager.popBackStack(null, 1);
                    }
                    FragmentTransaction fragTransaction = fragmentManager.beginTransaction();
                    fragTransaction.replace(view.getId(), epgListFragment, TAG);
                    fragTransaction.commitAllowingStateLoss();
                    homePageItem.addView(view);
                    homePageItem.requestLayout();
                }
                else if (item.getLayoutType() != null && item.
                        getLayoutType().equalsIgnoreCase("t_continue_watching")) {

                    // The continue-watching fragment is created once per view. Later pages reattach
                    // the same cached view.
                    if(continueFrag == null) {
                        try {
                            continueWatchView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_epg, homePageItem, false);
                            continueWatchView.setId(View.generateViewId());
                            // The fragment comes from ContinueWatchingFragment.getInstance and
                            // gets this item as arguments. Once the commit is queued, updateData
                            // passes it the stored login state.
                            continueFrag = ContinueWatchingFragment.getInstance(getActivity());
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("myItems", item);
                            continueFrag.setArguments(bundle);
                            FragmentManager fragmentManager = getChildFragmentManager();
                            if (!fragmentManager.isStateSaved()) {
                                fragmentManager.popBackStack(null, 1);
                            }
                            FragmentTransaction fragTransaction = fragmentManager.beginTransaction();
                            fragTransaction.replace(continueWatchView.getId(), continueFrag, TAG);
                            fragTransaction.commitAllowingStateLoss();

                            homePageItem.addView(continueWatchView);
                            homePageItem.requestLayout();
                            ContinueWatchingFragment.updateData(PreferenceHandler.isLoggedIn(getActivity()));
                        }
                        catch (IllegalStateException e){
                            e.printStackTrace();
                        }
                    }
                    else {
                        // The cached view is in these rows already: it leaves its place for the
                        // later page's.
                        if (continueWatchView.getParent() != null) {
                            ((ViewGroup) continueWatchView.getParent()).removeView(continueWatchView);
                        }
                        // addView throws if the view still has a parent, which is why the removal
                        // comes first.
                        homePageItem.addView(continueWatchView);
                        homePageItem.requestLayout();
                    }

                } else {
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.home_page_recycler_view_item, homePageItem, false);
                    RecyclerItemViewHolder recyclerItemViewHolder = new RecyclerItemViewHolder(view);
                    setUpRecyclerView(recyclerItemViewHolder, item);
                    // Same last-item test as the banner rows, here with px_0 bottom padding.
                    if (catalogListItem.get(catalogListItem.size() - 1).equals(item)) {
                        view.setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.px_0));
                    }
                    homePageItem.addView(view);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
         super.onPause();
         Log.d(TAG, "onPause: homepageItemFrag ");
    }

    /**
     * Loading ViewPager Items
     */
    private void attachViewPagerData(final ViewPagerItemViewHolder itemViewHolder, CatalogListItem catalogListItem) {
        // Shows an item's children in a looping pager whose height is set from a 16:9 helper. The
        // indicator is sized and wired to page progress but stays hidden.
        HomeViewPagerItemAdapter homeViewPagerItemAdapter = new HomeViewPagerItemAdapter(getActivity(),
                catalogListItem.getCatalogListItems(), catalogListItem, true);

        itemViewHolder.viewPager.setAdapter(homeViewPagerItemAdapter);
        itemViewHolder.viewPager.setClipToPadding(false);
        itemViewHolder.viewPager.setPadding((int) getResources().getDimension(R.dimen.px_0), 0,
                (int) getResources().getDimension(R.dimen.px_0), 0);

        ViewGroup.LayoutParams params = itemViewHolder.viewPager.getLayoutParams();
        // The height is the HEIGHT entry of the map returned by Helper.get16By9Height.
        params.height = Helper.get16By9Height(getActivity(), 1).get("HEIGHT");
        itemViewHolder.viewPager.setLayoutParams(params);
        itemViewHolder.pageIndicatorView.setCount(itemViewHolder.viewPager.getIndicatorCount()); // specify total count of indicators

        // Both views were hidden in the holder's constructor; only the pager is made visible here.
        itemViewHolder.pageIndicatorView.setVisibility(View.GONE);
        itemViewHolder.viewPager.setVisibility(View.VISIBLE);
        itemViewHolder.viewPager.setIndicatorPageChangeListener(new LoopingViewPager.IndicatorPageChangeListener() {
            @Override
            public void onIndicatorProgress(int selectingPosition, float progress) {
                itemViewHolder.pageIndicatorView.setProgress(selectingPosition, progress);
            }

            @Override
            public void onIndicatorPageChange(int newIndicatorPosition) {

            }
        });
        // size and total both end up holding the child count of the last banner row set up.
        size = catalogListItem.getCatalogListItems().size();
        total =  size;

        currentPage = 0;
        // currentPage follows the pager from both the scroll and the selection callbacks, so
        // during a drag it holds the leftmost visible page's position.
        itemViewHolder.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                                  @Override
                                                  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                                   currentPage = position;
                                                  }

                                                  @Override
                                                  public void onPageSelected(int position) {
                                                      currentPage = position;
                                                  }

                                                  @Override
                                                  public void onPageScrollStateChanged(int state) {
                                                  }
                                              }
        );
    }


    Handler handler = new Handler();
    Runnable update;
    private int size =0;

    /**
     * Fills a horizontal list row: adapter, layout manager, title, spacing, visibility and the
     * more button. Title colours come from Constants.getSchemeColor with '-' turned into '_', so a
     * link of "kids-zone" looks up "kids_zone". In the ALL tab the item's own link is used; in
     * other tabs the fragment's link is used.
     */
    private void setUpRecyclerView(final RecyclerItemViewHolder recyclerItemViewHolder, final CatalogListItem item) {

        HomeRecyclerViewAdapter homeRecyclerViewAdapter = new HomeRecyclerViewAdapter(getActivity(), item);
        recyclerItemViewHolder.recyclerViewItem.setAdapter(homeRecyclerViewAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false);
        recyclerItemViewHolder.recyclerViewItem.setLayoutManager(layoutManager);
        if(mDisplayTitle.equalsIgnoreCase("ALL")) {
            if (Constants.getSchemeColor(item.getHomeLink().replace('-', '_')) != null) {
                // Scheme colour values are prefixed with '#' for Color.parseColor, which throws on
                // a malformed string.
                startColor = Color.parseColor("#" + Constants.getSchemeColor(item.getHomeLink().replace('-', '_')).getStartColor());
                endColor = Color.parseColor("#" + Constants.getSchemeColor(item.getHomeLink().replace('-', '_')).getEndColor());
            }
            recyclerItemViewHolder.displayTitle.setText(item.getDisplayTitle());
        }
        else {
         if (Constants.getSchemeColor(mHomeLink.replace('-', '_')) != null) {
            startColor = Color.parseColor("#" + Constants.getSchemeColor(mHomeLink.replace('-', '_')).getStartColor());
            endColor = Color.parseColor("#" + Constants.getSchemeColor(mHomeLink.replace('-', '_')).getEndColor());
              recyclerItemViewHolder.displayTitle.setText(item.getDisplayTitle());
        }
         else
             recyclerItemViewHolder.displayTitle.setText(item.getDisplayTitle());
        }

        recyclerItemViewHolder.recyclerViewItem.addItemDecoration(new SpacesItemDecoration(0,0, 0,(int) getResources().getDimension(R.dimen.px_5)));
        if (item != null && (item.getCatalogListItems() == null || item.getCatalogListItems().size() <= 0)) {
            recyclerItemViewHolder.recyclerViewItem.setVisibility(View.GONE);
            recyclerItemViewHolder.displayTitle.setVisibility(View.GONE);
        }
        else {
            recyclerItemViewHolder.recyclerViewItem.setVisibility(View.VISIBLE);
            recyclerItemViewHolder.displayTitle.setVisibility(View.VISIBLE);
        }

        // The more button shows only for an item with a home link and more than four children: 5
        // children show it, 4 hide it.
        if (!TextUtils.isEmpty(item.getHomeLink())
                && item.getCatalogListItems().size() > 4) {
            recyclerItemViewHolder.displayTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            recyclerItemViewHolder.more_items.setVisibility(View.VISIBLE);
        } else {
            recyclerItemViewHolder.displayTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            recyclerItemViewHolder.more_items.setVisibility(View.GONE);
        }
            (recyclerItemViewHolder.more_items).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Pauses the live player if it is playing, then opens a listing for the item.
                    // Nothing opens when the tab title or the item's link is empty.
                    if(liveTvFragment != null) {
                        InstaPlayView playerView = liveTvFragment.getPlayerInfo();
                        if (playerView != null) {
                            try {
                                Log.e("LivetvFragment", "paused");
                                if (!playerView.isPaused())
                                    playerView.pause();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    String categoryName = item.getDisplayTitle();
                    if (!TextUtils.isEmpty(mDisplayTitle) && !TextUtils.isEmpty(item.getHomeLink())) {
                        ListingFragment listingFragment = new ListingFragment();
                        Bundle bundle = new Bundle();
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

    public void setOnDisplayClickListener(DisplayTitleClickListener listener) {
        this.listener = listener;
    }

    public interface DisplayTitleClickListener {
        void onClickDisplayTitle(String displayTitle);
    }

    /**
     * Holder for a banner row; both views start hidden until attachViewPagerData shows the pager.
     */
    static class ViewPagerItemViewHolder {
        @BindView(R.id.myviewpager)
        LoopingViewPager viewPager;
        @BindView(R.id.indicator)
        PageIndicatorView pageIndicatorView;

        ViewPagerItemViewHolder(View view) {
            ButterKnife.bind(this, view);
            viewPager.setVisibility(View.GONE);
            pageIndicatorView.setVisibility(View.GONE);

        }
    }

    /**
     * Holder for a horizontal list row; the title, the more button and the list are bound from the
     * row's view.
     */
    static class RecyclerItemViewHolder {
        @BindView(R.id.display_title)
        GradientTextView displayTitle;
        @BindView(R.id.moreitems)
        RelativeLayout more_items;
        @BindView(R.id.recyclerViewItem)
        RecyclerView recyclerViewItem;


        RecyclerItemViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Converts dp to px with the display density, rounding to nearest: 10.5 dp at density 1.5
     * gives 15.75 + 0.5 = 16.25, cast to 16. It needs an attached activity.
     */
    public int convertDipToPixels(float dips) {
        return (int) (dips * this.getActivity().getApplicationContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
