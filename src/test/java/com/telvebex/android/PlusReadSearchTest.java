/*
 * Drives the app from its main activity under Robolectric through four flows: the Plus category
 * list with paging, the search screen, the Read tab's quick reads, and the bookmarks screen. Every
 * interaction goes through tap, which clicks and then drains the main looper so that posted work
 * has run before the next step. The helpers onTop, row, count and shownList each wrap
 * Waiting.until to wait for a fragment, a list row, an adapter size or the visible bookmarks tab.
 * Outcomes are checked against fragment arguments, view text, the REST service called directly,
 * and the bookmark view model observed forever.
 */
package com.telvebex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.telvebex.android.Database.BookMark;
import com.telvebex.android.Database.VideoBookMark;
import com.telvebex.android.Utils.Helper;
import com.telvebex.android.fragments.BookMarkFragment;
import com.telvebex.android.fragments.MovieDetailsFragment;
import com.telvebex.android.fragments.QuickReadsFragment;
import com.telvebex.android.fragments.SearchFragment;
import com.telvebex.android.fragments.ShotsFragment;
import com.telvebex.android.fragments.TabListFragment;
import com.telvebex.android.model.SearchListItems;
import com.telvebex.android.rest.RestClient;
import com.telvebex.android.viewModel.BookMarkViewModel;
import com.telvebex.android.viewModel.Resource;
import com.telvebex.android.viewModel.SearchPageViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** The Plus and Read tabs, search and bookmarks, from the app's start. */
@RunWith(AppTestRunner.class)
public class PlusReadSearchTest {

    /**
     * Built and set up when JUnit creates the instance, and JUnit creates one instance per test
     * method, so every test starts from its own freshly resumed activity.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * A click often only posts work such as fragment transactions; idling the main looper runs it,
     * so the screen has changed by the time tap returns.
     */
    private void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns null while some other screen is on top, so the wait continues until a fragment of
     * the requested type is the current one, and that fragment is returned.
     */
    private Fragment onTop(Class<? extends Fragment> screen) {
        return Waiting.until(() -> screen.isInstance(Helper.getCurrentFragment(main)) ? Helper.getCurrentFragment(main) : null);
    }

    /** The row of the list whose title is the text, once shown. */
    private static View row(RecyclerView list, String title) {
        // Only attached children are searched, so the row must be laid out on screen; a row
        // scrolled out of view is not found, which is why callers scroll back first.
        return Waiting.until(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView text = list.getChildAt(i).findViewById(R.id.titleText);
                if (text != null && title.contentEquals(text.getText())) return list.getChildAt(i);
            }
            return null;
        });
    }

    /**
     * Gives back expected itself so callers can assert on it; a missing adapter or any other item
     * count counts as not yet. For example, count(list, 12) waits until the next page has added 2
     * items to the first 10.
     */
    private static int count(RecyclerView list, int expected) {
        return Waiting.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == expected ? expected : null);
    }

    @Test
    public void thePlusTabListsACategoryAndLoadsItsNextPageAtTheBottom() {
        tap(main.navigation.findViewById(R.id.home_search));
        // Waits for the category heading with the expected title to appear on the search tab, and
        // then taps it to open the category list.
        TextView category = Waiting.until(() -> {
            TextView title = main.findViewById(R.id.display_title);
            return title != null && "Telvebex Plus".contentEquals(title.getText()) ? title : null;
        });
        tap(category);
        RecyclerView list = onTop(TabListFragment.class).getView().findViewById(R.id.list_rv);
        count(list, 10);
        // Scrolling to position 9, the last of the first ten rows, reaches the bottom, which
        // should make the list fetch its next page and grow to 12 items.
        list.scrollToPosition(9);
        count(list, 12);
        // Back to the top so the row for "Second Chances" is attached again and row() can find it.
        list.scrollToPosition(0);
        tap(row(list, "Second Chances"));
        assertEquals("m5", onTop(MovieDetailsFragment.class).getArguments().getString("item_id"));
    }

    @Test
    public void searchShowsTrendingThenMatchesKeepsTheQueryAndOpensAResult() throws InterruptedException {
        tap(main.navigation.findViewById(R.id.home_search));
        tap(Waiting.until(() -> main.findViewById(R.id.display_title)));
        // Opened and closed, the search screen is let go: nothing that it set up keeps it.
        tap(onTop(TabListFragment.class).getView().findViewById(R.id.search));
        // Only a weak reference is held, so the test itself does not keep the closed search screen
        // alive.
        WeakReference<Fragment> closed = new WeakReference<>(onTop(SearchFragment.class));
        main.onBackPressed();
        // At most 50 rounds of idling, collecting and sleeping 20 ms, about one second in total;
        // the loop stops early as soon as the reference is cleared.
        for (int i = 0; i < 50 && closed.get() != null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            System.gc();
            Thread.sleep(20);
        }
        assertNull(closed.get());

        tap(onTop(TabListFragment.class).getView().findViewById(R.id.search));
        View search = onTop(SearchFragment.class).getView();
        TextView heading = search.findViewById(R.id.search_count);
        Waiting.until(() -> "Trending Search".contentEquals(heading.getText()));
        // With no query typed, the trending list must hold exactly 4 items.
        assertEquals(4, count(search.findViewById(R.id.TrendingRecyclerView), 4));

        EditText query = search.findViewById(R.id.searchEditText);
        // Typed on while the answer to "lagos" waits, the screen takes the answer to "drama" only.
        SearchPageViewModel model = ViewModelProviders.of(onTop(SearchFragment.class)).get(SearchPageViewModel.class);
        query.setText("lagos");
        // The pause lets the change to "lagos" take effect before the observer is attached and the
        // text is changed again.
        Thread.sleep(500);
        List<Integer> answers = new ArrayList<>();
        // Each answer appends its item count, or 0 for any status other than success, so loading
        // and error states can be filtered out later.
        model.getSearchResultData(null, false).observeForever(
                answer -> answers.add(answer.status == Resource.Status.SUCCESS ? ((SearchListItems) answer.data).getData().getItems().size() : 0));
        query.setText("drama");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Waiting.until(() -> heading.getText().toString().startsWith("Search Results"));
        RecyclerView results = search.findViewById(R.id.recyclerView);
        // The expected count comes from calling the search endpoint directly and blocking for its
        // single result, rather than from a fixed number.
        int found = new RestClient(main).getApiService().getSearchResult("drama", false).toBlocking().single().getData().getItems().size();
        assertEquals("Search Results (" + found + ")", heading.getText().toString());
        // After dropping the zeros, exactly one answer may remain, the count for "drama"; any
        // answer for "lagos" reaching the observer would add a second entry.
        assertEquals(List.of(found), answers.stream().filter(count -> count > 0).collect(Collectors.toList()));

        // Emptied, the box shows trending again, and the query is kept as a recent search.
        query.setText("");
        Waiting.until(() -> "Trending Search".contentEquals(heading.getText()));
        RecyclerView recent = search.findViewById(R.id.resentSearchRecyclerView);
        // "lagos" was typed but never submitted with the search action, so only "drama" may
        // appear, as the one recent entry.
        Waiting.until(() -> recent.getChildCount() == 1 && "drama".contentEquals(((TextView) recent.getChildAt(0)).getText()));
        assertTrue(search.findViewById(R.id.search_history_container).isShown());
        // Tapping the recent search runs it again, so the results list shows rows and "The River
        // Crossing" opens the details with id m1.
        tap(recent.getChildAt(0));
        tap(row(results, "The River Crossing"));
        assertEquals("m1", onTop(MovieDetailsFragment.class).getArguments().getString("item_id"));
    }

    @Test
    public void theReadTabPagesThroughQuickReadsAndLikeAndBookmarkReachTheServerAndTheStore() {
        tap(main.findViewById(R.id.home_liveTv));
        ViewPager2 pager = onTop(QuickReadsFragment.class).getView().findViewById(R.id.pager);
        // The Read tab's pager must hold exactly three quick reads before the test jumps to the
        // third.
        Waiting.until(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 3);
        pager.setCurrentItem(2, false);
        // The first child of a ViewPager2 is its RecyclerView; each round advances the looper 20
        // ms so that layout can bind the page at position 2.
        View page = Waiting.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            RecyclerView pages = (RecyclerView) pager.getChildAt(0);
            RecyclerView.ViewHolder shown = pages.findViewHolderForAdapterPosition(2);
            return shown == null ? null : shown.itemView;
        });
        assertEquals("City Gardens", ((TextView) page.findViewById(R.id.titleText)).getText().toString());
        tap(page.findViewById(R.id.like));
        // A new client is made on every poll, and the like count for q3 on the server must reach
        // 8.
        Waiting.until(() -> new RestClient(main).getApiService().getShowDetailsResponse("quick-reads", "q3").toBlocking().single()
                .getData().getLikes() == 8);
        tap(page.findViewById(R.id.add_bookmark));
        List<List<BookMark>> kept = new ArrayList<>();
        // The test has no lifecycle owner, so it observes forever; kept gathers every emission,
        // and the latest one must contain q3.
        ViewModelProviders.of(main).get(BookMarkViewModel.class).getListByType("quick_reads").observeForever(kept::add);
        Waiting.until(() -> !kept.isEmpty() && kept.get(kept.size() - 1).stream().anyMatch(bookMark -> "q3".equals(bookMark.getContentId())));
    }

    @Test
    public void bookmarkedVideosShortsAndQuickReadsShowInTheirTabsAndOpen() {
        // Kept as the details page, the Shorts tab and the Read tab keep them.
        BookMarkViewModel store = ViewModelProviders.of(main).get(BookMarkViewModel.class);
        VideoBookMark video = new VideoBookMark();
        video.setContentId("m1");
        video.setCatalogId("movies");
        video.setTitle("The River Crossing");
        video.setTheme("movie");
        store.addVideoToBookMark(video);
        // Each pair is a content id and a media type; the catalog item is the first search result
        // for a matching title, turned into JSON, with ids starting with "sh" using one title and
        // the others the other.
        for (String[] kept : new String[][]{{"sh2", "shorts"}, {"q1", "quick_reads"}}) {
            BookMark bookMark = new BookMark();
            bookMark.setContentId(kept[0]);
            bookMark.setMediaType(kept[1]);
            bookMark.setCatalog_item(new Gson().toJson(new RestClient(main).getApiService().getSearchResult(kept[0].startsWith("sh")
                    ? "Kitchen Hack" : "Five Dishes", false).toBlocking().single().getData().getItems().get(0)));
            store.addBookMark(bookMark);
        }

        tap(main.findViewById(R.id.home_me));
        tap(Waiting.until(() -> main.findViewById(R.id.bookmark)));
        View bookmarks = onTop(BookMarkFragment.class).getView();
        ViewPager tabs = bookmarks.findViewById(R.id.pager);
        // The first page of the bookmarks pager holds the video bookmarks list; null until that
        // page is attached.
        RecyclerView videos = Waiting.until(() -> tabs.getChildAt(0) == null ? null : tabs.getChildAt(0).findViewById(R.id.bookMarkRv));
        tap(row(videos, "The River Crossing"));
        assertEquals("m1", onTop(MovieDetailsFragment.class).getArguments().getString("item_id"));
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Straight from the videos to the quick reads, then to the shorts.
        tabs.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView quickReads = shownList(tabs);
        count(quickReads, 1);
        tap(Waiting.until(() -> quickReads.getChildAt(0)).findViewById(R.id.parentView));
        // Opened from a bookmark, the quick reads screen must receive the flag is_from_bookmark
        // set to true.
        assertTrue(onTop(QuickReadsFragment.class).getArguments().getBoolean("is_from_bookmark"));
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        tabs.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView shorts = shownList(tabs);
        count(shorts, 1);
        tap(Waiting.until(() -> shorts.getChildAt(0)).findViewById(R.id.parentView));
        // No assertion follows, so the test passes once the shorts screen is on top.
        onTop(ShotsFragment.class);
    }

    /** The list of the bookmarks tab in view. */
    private static RecyclerView shownList(ViewPager tabs) {
        // A ViewPager keeps nearby pages as children too, so the child index does not say which
        // page is shown; the page in view is the one whose left edge equals the pager's horizontal
        // scroll.
        return Waiting.until(() -> {
            for (int i = 0; i < tabs.getChildCount(); i++) {
                View tab = tabs.getChildAt(i);
                if (tab.getLeft() == tabs.getScrollX()) return tab.findViewById(R.id.bookMarkRv);
            }
            return null;
        });
    }
}
