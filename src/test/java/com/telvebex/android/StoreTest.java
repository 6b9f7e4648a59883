/*
 * Exercises the app's Room store through the view models the screens use: bookmarks, download
 * rows, offline play positions, recent searches and catalogue search. Each test writes through a
 * view model or DAO and then reads the result back through LiveData. observed() subscribes and
 * hands off to Waiting.until, which pumps the main looper until an emitted value passes a
 * predicate. That way asserts never run on an earlier, stale emission.
 */
package com.telvebex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import com.telvebex.android.Database.AppDatabase;
import com.telvebex.android.Database.BookMark;
import com.telvebex.android.Database.DownloadDbScheme;
import com.telvebex.android.Database.DownloadHeartBeat;
import com.telvebex.android.Database.DownloadsUpdatesScheme;
import com.telvebex.android.Database.RecentSearch;
import com.telvebex.android.model.Item;
import com.telvebex.android.model.SearchListItems;
import com.telvebex.android.viewModel.BookMarkViewModel;
import com.telvebex.android.viewModel.MyDownloadsViewModel;
import com.telvebex.android.viewModel.Resource;
import com.telvebex.android.viewModel.SearchPageViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

/** The local store and the view models, on Room's SQLite, as the screens reach them. */
@RunWith(AppTestRunner.class)
public class StoreTest {

    /**
     * JUnit makes a new test instance per method, so each test gets its own activity. setup()
     * takes it through create to resume, so ViewModelProviders.of can scope view models to it and
     * the database can use it as context.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Keeps every emission, not just the latest, and returns the first non-null one that passes
     * wanted, so values from before a write landed are skipped. The observer is never removed and
     * lasts for the rest of the test.
     */
    private static <T> T observed(LiveData<T> liveData, Predicate<T> wanted) {
        List<T> values = new ArrayList<>();
        liveData.observeForever(values::add);
        return Waiting.until(() -> values.stream().filter(v -> v != null && wanted.test(v)).findFirst().orElse(null));
    }

    /**
     * The catalog_item JSON carries the same id, so a read-back can show the payload survived; for
     * "sh1" it is {"contentID":"sh1"}.
     */
    private static BookMark bookMark(String contentId, String mediaType) {
        BookMark bookMark = new BookMark();
        bookMark.setContentId(contentId);
        bookMark.setCatalog_item("{\"contentID\":\"" + contentId + "\"}");
        bookMark.setMediaType(mediaType);
        return bookMark;
    }

    @Test
    public void bookmarksAreAddedListedByTypeAndDeleted() {
        BookMarkViewModel bookMarks = ViewModelProviders.of(activity).get(BookMarkViewModel.class);
        bookMarks.addBookMark(bookMark("sh1", "shorts"));
        // Adding the same id twice is expected to leave a single shorts row, as the size assert
        // below requires.
        bookMarks.addBookMark(bookMark("sh1", "shorts"));
        bookMarks.addBookMark(bookMark("q1", "quick_reads"));

        // The non-empty predicate waits past the empty list that can arrive before the insert is
        // visible.
        List<BookMark> shorts = observed(bookMarks.getListByType("shorts"), list -> !list.isEmpty());
        assertEquals(1, shorts.size());
        assertEquals("{\"contentID\":\"sh1\"}", shorts.get(0).getCatalog_item());
        assertEquals("q1", observed(bookMarks.getListByType("quick_reads"), list -> !list.isEmpty()).get(0).getContentId());

        bookMarks.deleteBookMarkById("sh1");
        // Waits for shorts to empty; if it never does, Waiting fails with a timeout.
        observed(bookMarks.getListByType("shorts"), List::isEmpty);
        // Deleting "sh1" must leave the quick_reads bookmark in place.
        assertEquals(1, observed(bookMarks.getListByType("quick_reads"), list -> true).size());
    }

    @Test
    public void downloadRowIsInsertedUpdatedObservedAndDeleted() {
        MyDownloadsViewModel downloads = ViewModelProviders.of(activity).get(MyDownloadsViewModel.class);
        DownloadDbScheme row = new DownloadDbScheme();
        row.setContentId("m1");
        row.setCategory("kids");
        row.setInQue(true);
        downloads.insertVideo(row);
        LiveData<List<DownloadDbScheme>> kids = downloads.getAllDownloadsForKids("kids");
        // The row was inserted without a progress value, so it is expected to read back as 0.
        assertEquals(0, observed(kids, list -> !list.isEmpty()).get(0).getProgress());

        row.setProgress(40);
        row.setFilePath("/downloads/m1.mp4");
        row.setInQue(false);
        // The same object is written again with only progress, path and queue flag changed; the
        // category assert below shows that the untouched fields survive.
        downloads.updateDownloads(row);
        // Waits for progress 40, because the LiveData can first re-deliver the row as it was
        // before the update.
        DownloadDbScheme updated = observed(kids, list -> !list.isEmpty() && list.get(0).getProgress() == 40).get(0);
        assertEquals("/downloads/m1.mp4", updated.getFilePath());
        assertEquals(false, updated.isInQue());
        assertEquals("kids", updated.getCategory());
        // The category filter must exclude the "kids" row from an "adults" query.
        assertTrue(observed(downloads.getAllDownloadsForKids("adults"), list -> true).isEmpty());

        downloads.deleteVideo("m1");
        observed(kids, List::isEmpty);
    }

    @Test
    public void offlinePositionIsKeptOncePerContentAndReadBackByTheHeartBeat() throws Exception {
        // get() blocks until the DAO work finishes and rethrows any failure from inside it,
        // wrapped in an ExecutionException, so the assert in the lambda still fails the test.
        Executors.newSingleThreadExecutor().submit(() -> {
            // Two positions go in for one content id, and the store must keep one row, so the
            // heartbeat below must read back the later value, 15000.
            for (String position : new String[]{"5000", "15000"}) {
                DownloadsUpdatesScheme scheme = new DownloadsUpdatesScheme();
                scheme.setContentId("m2");
                scheme.setCatalogId("movies");
                scheme.setLastPlayedPosition(position);
                AppDatabase.getInstance(activity).getDownloadsUpdateDao().insert(scheme);
            }
            assertEquals(1, AppDatabase.getInstance(activity).getDownloadsUpdateDao().getAllDownloads().size());
        }).get();

        DownloadDbScheme download = new DownloadDbScheme();
        download.setContentId("m2");
        // -1 means the listener has not run yet; the wait below keeps polling while the value is
        // negative.
        AtomicLong position = new AtomicLong(-1);
        DownloadHeartBeat heartBeat = new DownloadHeartBeat();
        heartBeat.setDownloadHeartBeatListener((timestamp, scheme) -> position.set(timestamp));
        heartBeat.execute(download);
        assertEquals(15000, (long) Waiting.until(() -> position.get() >= 0 ? position.get() : null));
    }

    @Test
    public void recentSearchesAreStoredNewestFirstAndCleared() throws InterruptedException {
        SearchPageViewModel search = ViewModelProviders.of(activity).get(SearchPageViewModel.class);
        // "news" is inserted again after "drama", with short pauses between inserts; the list is
        // expected to keep two entries with the repeated "news" first.
        for (String text : new String[]{"news", "drama", "news"}) {
            search.insertSearchHistory(new RecentSearch(text));
            Thread.sleep(5);
        }
        List<RecentSearch> recent = observed(search.getAllSearchHistory(), list -> list.size() == 2
                && list.get(0).getData().equals("news"));
        assertEquals("drama", recent.get(1).getData());

        search.deleteAllSearHistory();
        observed(search.getAllSearchHistory(), List::isEmpty);
    }

    @Test
    public void searchAndTrendingAreAnsweredFromTheCatalogue() {
        SearchPageViewModel search = ViewModelProviders.of(activity).get(SearchPageViewModel.class);
        // The first call, with a null query, creates the LiveData that the "drama" call must later
        // post into. States are recorded from this point so the first one can be checked as
        // LOADING.
        LiveData<Resource> results = search.getSearchResultData(null, false);
        List<Resource.Status> states = new ArrayList<>();
        results.observeForever(resource -> states.add(resource.status));

        search.getSearchResultData("drama", false);
        SearchListItems found = (SearchListItems) observed(results, r -> r.status == Resource.Status.SUCCESS).data;
        List<String> titles = new ArrayList<>();
        for (Item item : found.getData().getItems()) {
            titles.add(item.getTitle());
        }
        assertEquals(List.of("Family Ties: Episode 1", "Family Ties: Episode 2", "Family Ties: Episode 3",
                "The River Crossing", "Lagos Rising", "Second Chances"), titles);
        assertEquals(Resource.Status.LOADING, states.get(0));

        // With true, the trending answer is expected to hold exactly one catalogue item, "Laugh
        // Lines".
        Resource kids = observed(search.getTrendingSearchResultData(true), r -> r.status == Resource.Status.SUCCESS);
        assertEquals("Laugh Lines", ((SearchListItems) kids.data).getData().getCatalogListItems().get(0).getTitle());
        assertEquals(1, ((SearchListItems) kids.data).getData().getCatalogListItems().size());
    }
}
