/*
 * Shows quick reads one per page in a ViewPager2 through QuickReadsPagerAdapter, and handles that
 * adapter's callbacks. The list comes either from the bookmark arguments, shown at once from the
 * given position, or from the server's quick-reads catalog. The catalog is loaded on an io thread
 * and handed to the adapter on the main thread. Bookmarking stores the whole item as JSON through
 * BookMarkViewModel under its content id, and removal deletes by that id. Sharing sends the item's
 * share URL through the system chooser, and likes are sent to the server with the answer unused.
 */
package com.telvebex.android.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.telvebex.android.Database.BookMark;
import com.telvebex.android.R;
import com.telvebex.android.adapters.QuickReadsPagerAdapter;
import com.telvebex.android.model.CatalogListItem;
import com.telvebex.android.model.Like;
import com.telvebex.android.rest.ApiService;
import com.telvebex.android.rest.RestClient;
import com.telvebex.android.viewModel.BookMarkViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The Read tab: the server's quick reads, one a page, to like, bookmark and share. Opened from a
 * bookmark (arguments is_from_bookmark, initial_position, bookmark_list), it pages through the
 * bookmarked ones from the one tapped.
 */
public class QuickReadsFragment extends Fragment implements QuickReadsPagerAdapter.ItemClickListener {

    public static final String TAG = "QuickReadsFragment";
    private static final String QUICK_READS_CATALOG = "quick-reads";

    private ApiService apiService;
    private BookMarkViewModel bookMarkViewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quick_reads, container, false);
        apiService = new RestClient(getContext()).getApiService();
        // Scoped to this fragment, so the view model lasts as long as the fragment.
        bookMarkViewModel = ViewModelProviders.of(this).get(BookMarkViewModel.class);
        ViewPager2 pager = view.findViewById(R.id.pager);
        QuickReadsPagerAdapter adapter = new QuickReadsPagerAdapter(getActivity());
        adapter.setOnItemClickListener(this);
        pager.setAdapter(adapter);
        Bundle args = getArguments();
        // With no arguments, or with is_from_bookmark false, the list comes from the server
        // instead.
        if (args != null && args.getBoolean("is_from_bookmark")) {
            List<CatalogListItem> bookmarked = args.getParcelableArrayList("bookmark_list");
            adapter.updateListItems(bookmarked);
            // The page is set after the items, so the position indexes the bookmarked list;
            // passing false jumps there without scrolling. A missing initial_position reads as 0.
            pager.setCurrentItem(args.getInt("initial_position"), false);
        } else {
            // One request fills the pager; until it answers the pager has no pages.
            apiService.getMoreBasedOnGenre(QUICK_READS_CATALOG, null, 0)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> adapter.updateListItems(new ArrayList<>(response.getData().getItems())),
                            Throwable::printStackTrace);
        }
        return view;
    }

    @Override
    public void onItemClick(CatalogListItem item) {
        BookMark bookMark = new BookMark();
        bookMark.setContentId(item.getContentID());
        // The full item is stored as JSON so the bookmark holds the whole item, not just its id.
        // The quick_reads media type marks these bookmarks apart from others.
        bookMark.setCatalog_item(new Gson().toJson(item));
        bookMark.setMediaType("quick_reads");
        bookMarkViewModel.addBookMark(bookMark);
    }

    @Override
    public void deleteItem(String contentId) {
        bookMarkViewModel.deleteBookMarkById(contentId);
    }

    @Override
    public void share(CatalogListItem item) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, item.getShare_url());
        startActivity(Intent.createChooser(send, getString(R.string.share)));
    }

    @Override
    public void like(Like like, CatalogListItem item) {
        // Runs on an io thread and ignores the answer. Failures are only printed, and nothing on
        // screen changes here.
        apiService.setLike(like).subscribeOn(Schedulers.io()).subscribe(answer -> { }, Throwable::printStackTrace);
    }
}
