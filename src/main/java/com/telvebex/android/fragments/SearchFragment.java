/*
 * Runs the search screen: typed text passes a character filter, goes through a text watcher into
 * performSearch, and asks SearchPageViewModel for results, while LiveData observers registered in
 * onViewCreated fill the results grid, trending grid, count label and no-result view. Past queries
 * are saved through the view model and shown in a horizontal recent-search list; tapping one
 * searches it again. Voice input comes back through onActivityResult and is written into the edit
 * text, which runs the same watcher path. Lifecycle callbacks hide MainActivity's bottom
 * navigation while the screen is open and pause or restart LiveTvFragment playback depending on
 * which fragment is current.
 */
package com.telvebex.android.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.telvebex.android.Analytics.Analytics;
import com.telvebex.android.Analytics.AnalyticsProvider;
import com.telvebex.android.Database.RecentSearch;
import com.telvebex.android.MainActivity;
import com.telvebex.android.R;
import com.telvebex.android.Utils.Helper;
import com.telvebex.android.Utils.KeyboardUtils;
import com.telvebex.android.Utils.PreferenceHandler;
import com.telvebex.android.Utils.SpacesItemDecoration;
import com.telvebex.android.adapters.RecentSearchAdapter;
import com.telvebex.android.adapters.SearchAdapter;
import com.telvebex.android.adapters.TrendingSearchAdapter;
import com.telvebex.android.customeUI.GradientTextView;
import com.telvebex.android.customeUI.MyEditText;
import com.telvebex.android.customeUI.MyTextView;
import com.telvebex.android.model.AppEvents;
import com.telvebex.android.model.SearchListItems;
import com.telvebex.android.viewModel.SearchPageViewModel;

import java.util.ArrayList;
import java.util.Locale;

public class SearchFragment extends UniversalFragment implements RecentSearchAdapter.RecentSearchClickListener {
    AnalyticsProvider analyticsProvider;
    @BindView(R.id.clear)
    MyTextView clear;
    @BindView(R.id.clearTxt)
    AppCompatImageView clearTxt;
    @BindView(R.id.close)
    AppCompatImageView mClose;
    @BindView(R.id.no_search_result_container)
    ConstraintLayout mNoResultView;
    @BindView(R.id.search_count)
    MyTextView mSearchCount;
    @BindView(R.id.searchEditText)
    MyEditText mSearchEditText;
    @BindView(R.id.recyclerView)
    RecyclerView mSearchList;
    @BindView(R.id.TrendingRecyclerView)
    RecyclerView mTrendingRecyclerView;
    @BindView(R.id.voice_search)
    AppCompatImageView msearch_voice_btn;
    @BindView(R.id.resentSearchRecyclerView)
    RecyclerView resentSearchRecyclerView;
    @BindView(R.id.search_history_container)
    RelativeLayout search_history_container;
    @BindView(R.id.try_again_btn)
    GradientTextView try_again_btn;

    @Override
    public void onPause() {
        super.onPause();
        ((MainActivity) getActivity()).navigation.setVisibility(View.GONE);
        Fragment currentFragment = Helper.getCurrentFragment(getActivity());
        // The pause and remove-callback calls at the end run only when the current fragment is one
        // of the listed types; otherwise a HomePageFragment restarts the live TV handler and any
        // other fragment leaves playback untouched.
        if (!(currentFragment instanceof MovieDetailsFragment) && !(currentFragment instanceof ShowDetailsPageFragment) && !(currentFragment instanceof MoviesTabFragment) && !(currentFragment instanceof WebsiteFragment) && !(currentFragment instanceof SearchFragment) && !(currentFragment instanceof ListingFragment) && !(currentFragment instanceof MoreListingFragment) && !(currentFragment instanceof MePageFragment) && !(currentFragment instanceof TermsOfUserFragment)) {
            if (currentFragment instanceof HomePageFragment) {
                LiveTvFragment.getInstance(getActivity()).startHandler();
                return;
            }
            return;
        }
        LiveTvFragment.getInstance(getActivity()).removeRunnableCallback();
        LiveTvFragment.getInstance(getActivity()).pauseVideo();
    }

    public static String TAG = "SearchFragment";
    private Analytics mAnalyticsEvent;
    private AppEvents appEvents;
    /**
     * Plain strings of the stored recent searches, rebuilt on every history emission;
     * searchHistoryVisibilityController reads its size to decide whether the history container may
     * be shown.
     */
    ArrayList<String> mDummySearchHistoryList = new ArrayList<>();

    View mRootView;
    SearchAdapter mSearchAdapter;
    TrendingSearchAdapter mTrendingSearchAdapter;
    SearchPageViewModel mViewModel;
    private RecentSearchAdapter recentSearchAdapter;
    private boolean isKidProfile = false;
    /**
     * Request code for the speech recognizer; onActivityResult ignores results that carry any
     * other code.
     */
    private final int REQ_CODE = 100;
    /**
     * Kept so onDestroyView can remove the same listener instance that onCreateView registered.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, so the host activity is locked to
        // portrait as soon as this fragment is created.
        getActivity().setRequestedOrientation(1);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_search_page, viewGroup, false);
        this.mRootView = inflate;
        ButterKnife.bind(this, inflate);
        ((MainActivity) getActivity()).navigation.setVisibility(View.GONE);
        // Re-enters full screen whenever the keyboard appears, while the view is there.
        keyboardListener = KeyboardUtils.addKeyboardToggleListener(getActivity(), visible -> {
            if (visible) {
                Helper.fullScreenView(getActivity());
            } else if (Helper.isKeyboardVisible(getActivity())) {
                Helper.dismissKeyboard(getActivity());
            }
        });
        return this.mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).navigation.setVisibility(View.GONE);
        // Portrait lock, hidden navigation and paused live TV are reapplied on every resume,
        // because other screens may change them while this one is in the back stack.
        getActivity().setRequestedOrientation(1);
        LiveTvFragment.getInstance(getActivity()).removeRunnableCallback();
        LiveTvFragment.getInstance(getActivity()).pauseVideo();
        Helper.setLightStatusBar(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        fireScreenView();
        // The view model must exist before any observer below is attached, and setDataToAdapter
        // must run before the adapter click listeners further down, since it is what creates both
        // adapters. The progress dialog opened here is dismissed by either observer on SUCCESS or
        // ERROR.
        this.mViewModel = ViewModelProviders.of(this).get(SearchPageViewModel.class);
        Helper.showProgressDialog(getActivity());
        setDataToAdapter();
        this.analyticsProvider = new AnalyticsProvider(getActivity());
        this.mAnalyticsEvent = Analytics.getInstance(getContext());
        this.isKidProfile = PreferenceHandler.isKidsProfileActive(getActivity());
        this.clearTxt.setClickable(false);
        // Drops every typed character that does not match allowedChars
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
                StringBuilder sb = new StringBuilder();
                while (i < i2) {
                    char charAt = charSequence.charAt(i);
                    if (String.valueOf(charAt).matches(SearchFragment.this.allowedChars)) {
                        sb.append(charAt);
                    }
                    i++;
                }
                return sb.toString();
            }
        };
        this.mSearchEditText.setFilters(new InputFilter[]{filter});
        // Observed with the view lifecycle owner, so the observer is dropped when the view is
        // destroyed. On success a non-empty list switches to the trending grid and hides the
        // results grid; an empty list shows the no-result view instead. The adapter is updated in
        // both cases.
        this.mViewModel.getTrendingSearchResultData(this.isKidProfile).observe(getViewLifecycleOwner(), resource -> {
            switch (resource.status) {
                case LOADING:
                    Helper.showProgressDialog(getActivity());
                    return;
                case ERROR:
                    Helper.dismissProgressDialog();
                    return;
                case SUCCESS:
                    Helper.dismissProgressDialog();
                    SearchListItems searchListItems = (SearchListItems) resource.data;
                    if (searchListItems.getData().getCatalogListItems().size() > 0) {
                        mSearchCount.setText("Trending Search");
                        mTrendingRecyclerView.setVisibility(View.VISIBLE);
                        mSearchList.setVisibility(View.GONE);
                    }
                    if (searchListItems.getData().getCatalogListItems().size() == 0) {
                        mNoResultView.setVisibility(View.VISIBLE);
                    } else {
                        mNoResultView.setVisibility(View.GONE);
                    }
                    mTrendingSearchAdapter.updateSearchItems(searchListItems.getData().getCatalogListItems());
                    return;
                default:
                    return;
            }
        });
        // Registered with a null query. performSearch later calls getSearchResultData with real
        // text and discards its return value, so search results reach the screen only through this
        // observer.
        this.mViewModel.getSearchResultData(null, this.isKidProfile).observe(getViewLifecycleOwner(), resource2 -> {
            switch (resource2.status) {
                case LOADING:
                    Helper.showProgressDialog(getActivity());
                    return;
                case ERROR:
                    Helper.dismissProgressDialog();
                    return;
                case SUCCESS:
                    Helper.dismissProgressDialog();
                    SearchListItems searchListItems = (SearchListItems) resource2.data;
                    // The label carries the item count, e.g. five items give "Search Results (5)";
                    // an empty result keeps the old label and shows the no-result view.
                    if (searchListItems.getData().getItems().size() > 0) {
                        mSearchCount.setText("Search Results (" + searchListItems.getData().getItems().size() + ")");
                        mSearchCount.setText("Search Results (" + searchListItems.getData().getItems().size() + ")");
                    }
                    if (searchListItems.getData().getItems().size() == 0) {
                        mNoResultView.setVisibility(View.VISIBLE);
                    } else {
                        mNoResultView.setVisibility(View.GONE);
                    }
                    mSearchAdapter.updateSearchItems(searchListItems.getData().getItems());
                    // Portrait is reapplied after every successful result.
                    getActivity().setRequestedOrientation(1);
                    return;
                default:
                    return;
            }
        });
        this.mSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable charSequence) {
                // Empty text turns the clear icon back into a non-clickable search icon and
                // reloads trending data; any text turns it into a clickable close icon.
                String obj = charSequence.toString();
                if (obj.isEmpty()) {
                    clearTxt.setClickable(false);
                    clearTxt.setImageDrawable(getContext().getDrawable(R.drawable.ic_icon_search));
                    loadTrendingSearch();
                } else {
                    clearTxt.setClickable(true);
                    clearTxt.setImageDrawable(getContext().getDrawable(R.drawable.ic_icon_close));
                    clearTxt.setPadding(8, 8, 8, 8);
                }
                // The threshold of 1 means typing searches only once the trimmed text has at least
                // two characters: "a" does nothing, "ab" searches. Empty text falls into
                // performSearch's reset branch, which shows recent searches again.
                performSearch(charSequence.toString(), 1);
            }
        });
        this.mSearchAdapter.setOnSearchItemClickListner(item -> {
            // The query is saved to history and reported to analytics only when the field holds
            // text; keyboard dismissal and navigation happen on every tap.
            if (!TextUtils.isEmpty(mSearchEditText.getText().toString())) {
                SearchFragment.this.mViewModel.insertSearchHistory(new RecentSearch(SearchFragment.this.mSearchEditText.getText().toString()));
                mAnalyticsEvent.searchClicked(item, mSearchEditText.getText().toString(), getActivity());
            }
            Helper.dismissKeyboard(getActivity());
            Helper.moveToPageBasedOnTheme(getActivity(), item, "");
        });
        // Trending taps skip history and analytics and navigate through the two-argument overload
        // of moveToPageBasedOnTheme.
        this.mTrendingSearchAdapter.setOnSearchItemClickListner(item -> {
            Helper.dismissKeyboard(getActivity());
            Helper.moveToPageBasedOnTheme(getActivity(), item);
        });
        this.mSearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Because && binds tighter than ||, this reads (Enter key event) or
                // IME_ACTION_DONE (6): the keyboard closes and false lets the default handling
                // continue. An Enter key event takes this branch even when the action is search.
                if (keyEvent != null && keyEvent.getKeyCode() == 66 || i == 6) {
                    Helper.dismissKeyboard(getActivity());
                } else if (i == 3) {
                    SearchFragment.this.performSearch(textView.getText().toString(), 0);
                    if (!TextUtils.isEmpty(textView.getText().toString())) {
                        SearchFragment.this.mViewModel.insertSearchHistory(new RecentSearch(textView.getText().toString()));
                    }

                    Helper.dismissKeyboard(getActivity());
                    return true;
                }
                return false;
            }
        });
        this.msearch_voice_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                // The string keys are the RecognizerIntent constants for the recognize action,
                // free-form language model, locale and prompt; the result is delivered to
                // onActivityResult under REQ_CODE.
                Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                intent.putExtra("android.speech.extra.LANGUAGE", Locale.getDefault());
                intent.putExtra("android.speech.extra.PROMPT", "Need to speak");
                try {
                    startActivityForResult(intent, REQ_CODE);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getActivity(), "Sorry your device not supported", Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.mClose.setOnClickListener(view2 -> getActivity().onBackPressed());
        this.clearTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                // Acts only when there is text. Clearing it fires afterTextChanged with empty
                // text, which reloads trending and restores history, and switchReclerViews(false)
                // then shows the trending grid.
                if (!TextUtils.isEmpty(mSearchEditText.getText().toString())) {
                    clearTxt.setClickable(false);
                    mSearchEditText.getText().clear();
                    switchReclerViews(false);
                }
            }
        });
        this.try_again_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                // The try-again button resets the screen exactly as the clear icon does.
                if (!TextUtils.isEmpty(mSearchEditText.getText().toString())) {
                    clearTxt.setClickable(false);
                    mSearchEditText.getText().clear();
                    switchReclerViews(false);
                }
            }
        });
        this.recentSearchAdapter = new RecentSearchAdapter(getActivity());
        this.recentSearchAdapter.setRecentSearchClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        // The recent-search row is horizontal, with px_8 spacing passed as the first argument of
        // SpacesItemDecoration.
        this.resentSearchRecyclerView.addItemDecoration(new SpacesItemDecoration((int) getResources().getDimension(R.dimen.px_8), 0, 0, 0));
        this.resentSearchRecyclerView.setLayoutManager(linearLayoutManager);
        this.resentSearchRecyclerView.setAdapter(this.recentSearchAdapter);
        // Every history emission replaces the whole list with each entry's getData string and then
        // shows or hides the container. That container stays hidden while the field holds text.
        this.mViewModel.getAllSearchHistory().observe(getViewLifecycleOwner(), list -> {
            mDummySearchHistoryList.clear();
            for (int i = 0; i < list.size(); i++) {
                mDummySearchHistoryList.add(list.get(i).getData());
            }
            recentSearchAdapter.updateData(SearchFragment.this.mDummySearchHistoryList);
            if (SearchFragment.this.mDummySearchHistoryList.size() > 0) {
                SearchFragment.this.searchHistoryVisibilityController(View.VISIBLE);
            } else {
                SearchFragment.this.searchHistoryVisibilityController(View.GONE);
            }
        });
        this.clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                // The container is hidden at once rather than waiting for the history observer to
                // deliver the now-empty list.
                mViewModel.deleteAllSearHistory();
                SearchFragment.this.searchHistoryVisibilityController(View.GONE);
            }
        });
    }

    /**
     * i is an exclusive minimum on the trimmed length: with i = 1, " ab " trims to "ab" (length 2
     * > 1) and searches. The untrimmed string is sent to the view model and the analytics event.
     */
    private void performSearch(String str, int i) {
        if (str.trim().length() > i) {
            switchReclerViews(true);
            this.mViewModel.getSearchResultData(str, this.isKidProfile);
            if (!TextUtils.isEmpty(str) && str.length() > 0) {
                this.appEvents = new AppEvents(1, "", "search", "android", str, "search", "", "u_st", PreferenceHandler.getUserPeriod(getContext()), PreferenceHandler.getUserPlanType(getContext()), PreferenceHandler.getUserId(getContext()));
                this.mAnalyticsEvent.logAppEvents(this.appEvents);
                this.mAnalyticsEvent.webEngageAppEvents(this.appEvents);
                Log.d("SearchEventAppevent", this.appEvents.toString());
            }
            searchHistoryVisibilityController(View.GONE);
        } else if (str.length() == 0) {
            this.mNoResultView.setVisibility(View.GONE);
            searchHistoryVisibilityController(View.VISIBLE);
            SearchAdapter searchAdapter = this.mSearchAdapter;
            if (searchAdapter != null) {
                // The results adapter is emptied and the count label cleared, so stale results do
                // not reappear when the results grid is shown again.
                searchAdapter.updateSearchItems(new ArrayList<>());
                this.mSearchCount.setText("");
            }
        }
    }

    /**
     * true shows the results grid in place of trending. false restores the trending view, resets
     * the label and hides the no-result view.
     */
    private void switchReclerViews(boolean z) {
        if (z) {
            this.mTrendingRecyclerView.setVisibility(View.GONE);
            this.mSearchList.setVisibility(View.VISIBLE);
            return;
        }
        this.mNoResultView.setVisibility(View.GONE);
        this.mSearchCount.setText("Trending Search");
        this.mTrendingRecyclerView.setVisibility(View.VISIBLE);
        this.mSearchList.setVisibility(View.GONE);
    }

    /**
     * The requested visibility applies only while the field is empty; with any text the container
     * is always hidden. A VISIBLE request shows it only if there is saved history, and it always
     * hides the no-result view.
     */
    public void searchHistoryVisibilityController(int i) {
        if (this.mSearchEditText.getText().toString().length() == 0) {
            if (i == View.VISIBLE) {
                if (this.mDummySearchHistoryList.size() > 0) {
                    this.search_history_container.setVisibility(View.VISIBLE);
                }
                this.mNoResultView.setVisibility(View.GONE);
                return;
            }
            this.search_history_container.setVisibility(View.GONE);
            return;
        }
        this.search_history_container.setVisibility(View.GONE);
    }

    public void setDataToAdapter() {
        // Both grids use two vertical columns and px_15 spacing, and their adapters start with
        // empty lists that the observers fill later.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        this.mSearchAdapter = new SearchAdapter(getActivity(), new ArrayList<>());
        this.mSearchList.addItemDecoration(new SpacesItemDecoration(0, (int) getResources().getDimension(R.dimen.px_15), 0, 0));
        this.mSearchList.setNestedScrollingEnabled(false);
        this.mSearchList.setHasFixedSize(true);
        this.mSearchList.setAdapter(this.mSearchAdapter);
        this.mSearchList.setLayoutManager(gridLayoutManager);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager2.setOrientation(RecyclerView.VERTICAL);
        this.mTrendingSearchAdapter = new TrendingSearchAdapter(getActivity(), new ArrayList<>());
        this.mTrendingRecyclerView.addItemDecoration(new SpacesItemDecoration(0, (int) getResources().getDimension(R.dimen.px_15), 0, 0));
        this.mTrendingRecyclerView.setNestedScrollingEnabled(false);
        this.mTrendingRecyclerView.setHasFixedSize(true);
        this.mTrendingRecyclerView.setAdapter(this.mTrendingSearchAdapter);
        this.mTrendingRecyclerView.setLayoutManager(gridLayoutManager2);
    }

    public void fireScreenView() {
        // Uses its own AnalyticsProvider because onViewCreated calls this before assigning the
        // analyticsProvider field.
        new AnalyticsProvider(getContext()).fireScreenView("Search");
    }

    @Override
    public void onDestroyView() {
        // The keyboard listener is removed before super.onDestroyView because it belongs to this
        // view's lifetime; leaving it would keep firing against the activity after the view is
        // gone.
        KeyboardUtils.removeKeyboardToggleListener(getActivity(), keyboardListener);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Closes a progress dialog that may still be open if no load finished, then shows the
        // navigation again. Playback resumes only if the fragment now current is
        // TelveBexHomeFragment, after its live content is restored.
        Helper.dismissProgressDialog();
        ((MainActivity) getActivity()).navigation.setVisibility(View.VISIBLE);
        Fragment currentFragment = Helper.getCurrentFragment(getActivity());
        if (currentFragment instanceof TelveBexHomeFragment) {
            ((TelveBexHomeFragment) currentFragment).setLiveContent();
            LiveTvFragment.getInstance(getActivity()).startHandler();
        } else {
            LiveTvFragment.getInstance(getActivity()).removeRunnableCallback();
            LiveTvFragment.getInstance(getActivity()).pauseVideo();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // -1 is Activity.RESULT_OK. The first recognized phrase replaces the text, which runs the
        // text watcher and so the search. The cursor is moved to the end whether or not a phrase
        // was returned.
        if (i == REQ_CODE && i2 == -1 && intent != null) {
            ArrayList<String> results = intent.getStringArrayListExtra("android.speech.extra.RESULTS");
            MyEditText myEditText = this.mSearchEditText;
            if (results != null && !results.isEmpty()) {
                myEditText.setText(results.get(0));
            }
            myEditText.setSelection(myEditText.getText().length());
        }
    }

    /**
     * Applied by the input filter to one character at a time, so each character must be an ASCII
     * letter, a digit or whitespace. It is set at construction, before onViewCreated installs the
     * filter.
     */
    String allowedChars = "[a-zA-Z0-9\\s]+";

    /**
     * Reloads trending data; the trending observer set up in onViewCreated shows it.
     */
    public void loadTrendingSearch() {
        // The returned LiveData is ignored here.
        this.mViewModel.getTrendingSearchResultData(this.isKidProfile);
    }

    private ChipsLayoutManager defineTagManager() {
        // Builds a chips layout with top child gravity, scrolling enabled and left gravity for
        // every item position.
        return ChipsLayoutManager.newBuilder(getActivity()).setChildGravity(Gravity.TOP).setScrollingEnabled(true).setGravityResolver(new IChildGravityResolver() {
            @Override
            public int getItemGravity(int i) {
                return Gravity.LEFT;
            }
        }).setOrientation(1).setRowStrategy(1).withLastRow(false).build();
    }

    @Override
    public void onRecentSearchClick(String str) {
        // Searches the chosen query with the same two-character minimum that typing uses.
        this.mSearchEditText.setText(str);
        performSearch(str, 1);
    }

    @Override
    protected void languageChanged() {
        // On a language change only the trending data is reloaded; the current search results stay
        // as they are.
        loadTrendingSearch();
    }
}
