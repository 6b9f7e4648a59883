/*
 * Shows the home pages under the live banner as tabs over a pager. One request to the home-pages
 * link returns the pages. showPages stores them and builds a new adapter whose fragments each load
 * one page's rows by its home link. Choosing the movies-list page never stays on it: the page
 * opens the movies screen over the home, and the pager goes back to the page shown before, tracked
 * in shownPage. The first load happens at view creation, and pulling down repeats the same
 * request.
 */
package com.telvebex.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.telvebex.android.R;
import com.telvebex.android.Utils.Helper;
import com.telvebex.android.customeUI.ContentWrappingViewPager;
import com.telvebex.android.model.CatalogListItem;
import com.telvebex.android.rest.RestClient;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The home tab's pages under the live player: a tab for each home page the server names, each
 * page the rows of its home link. The movies list's page is the movies tab's screen, opened over
 * the home when the page is picked, while the page shown before stays. Pulling down reloads them.
 */
public class HomePageFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = "HomePageFragment";
    /**
     * The home link whose rows name the home pages.
     */
    private static final String HOME_PAGES_LINK = "home-pages";
    /**
     * Home link of the page that opens the movies tab's screen instead of showing rows.
     */
    private static final String MOVIES_LINK = "movies-list";

    @BindView(R.id.pager)
    ContentWrappingViewPager mPager;
    @BindView(R.id.tab)
    TabLayout mTabView;
    @BindView(R.id.image_id)
    ImageView mImageBackGround;
    @BindView(R.id.home_search)
    LinearLayout mSerachIcon;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mCollapsToolBar;
    @BindView(R.id.nestedScroll)
    NestedScrollView scrollView;
    @BindView(R.id.swife_container)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.live_banner)
    RelativeLayout live_banner;
    /**
     * The last list loaded, read by the page listener.
     */
    private List<CatalogListItem> pages;
    /**
     * The last page that is not the movies page. It is where the pager returns after the movies
     * page is picked.
     */
    private int shownPage;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        ButterKnife.bind(this, view);
        swipeRefreshLayout.setOnRefreshListener(this);
        mSerachIcon.setOnClickListener(v -> Helper.addFragmentForDetailsScreen(getActivity(), new SearchFragment(), SearchFragment.TAG));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Example: pages [Home, Movies, Sports], with Home shown. Picking Movies (1) opens
                // the movies screen and moves the pager back to 0. Picking Sports (2) sets
                // shownPage to 2.
                if (MOVIES_LINK.equals(pages.get(position).getHomeLink())) {
                    Helper.addFragment(getActivity(), new MoviesTabFragment(), MoviesTabFragment.TAG);
                    // Once the tabs have caught up with this selection.
                    mPager.post(() -> mPager.setCurrentItem(shownPage));
                } else {
                    shownPage = position;
                }
            }
        });
        // Loaded on every view creation, so returning to this screen fetches the pages again.
        loadPages();
        return view;
    }

    @Override
    public void onRefresh() {
        loadPages();
    }

    private void loadPages() {
        new RestClient(getContext()).getApiService()
                .getHomeScreenDetailsBasedOnHomeLink(HOME_PAGES_LINK, "false", 0, 0, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The answer can arrive after the view has been destroyed. The check stops
                    // writes to views that no longer exist.
                    if (getView() != null) {
                        swipeRefreshLayout.setRefreshing(false);
                        showPages(response.getData().getCatalogListItems());
                    }
                }, error -> {
                    // A failed load only stops the refresh spinner, and the pages already shown
                    // stay.
                    error.printStackTrace();
                    if (getView() != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    private void showPages(List<CatalogListItem> pages) {
        this.pages = pages;
        // A new adapter starts on the first page, so the remembered page is reset to match.
        shownPage = 0;
        // A fresh adapter on every load replaces all page fragments. With
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed.
        mPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Here pages is the method's parameter, which hides the field. Each adapter keeps
                // the list it was built with.
                CatalogListItem page = pages.get(position);
                if (MOVIES_LINK.equals(page.getHomeLink())) {
                    // Picked, it opens the movies tab's screen instead: its page stays empty.
                    return new Fragment();
                }
                HomePageItemsFragment items = new HomePageItemsFragment();
                Bundle bundle = new Bundle();
                bundle.putString("displayTitle", page.getDisplayTitle());
                bundle.putString("homeLink", page.getHomeLink());
                items.setArguments(bundle);
                return items;
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return pages.get(position).getDisplayTitle();
            }
        });
        // The tabs take their labels from getPageTitle and follow the pager's position.
        mTabView.setupWithViewPager(mPager);
    }
}
