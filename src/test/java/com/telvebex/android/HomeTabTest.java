/*
 * Drives the app's main activity under Robolectric and checks what the Home tab shows: the live
 * player, and the ALL page's rows, each reduced by kind() to a short string compared with
 * ALL_ROWS. findHomePages, allPage and allPageRows walk the fragment tree from the field main, so
 * start() or a test's own activity build must set it first. Tests then tap cards, banners and
 * "more" links, recreate, stop or resume the activity, post a sign-in event and pull to refresh.
 * After each step they check which page is on top, whether live TV plays or waits, and which nav
 * label is lit.
 */
package com.telvebex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.lansarex.ott.instaplaysdk.InstaPlayView;
import com.telvebex.android.Utils.Helper;
import com.telvebex.android.Utils.PreferenceHandler;
import com.telvebex.android.fragments.HomePageFragment;
import com.telvebex.android.fragments.HomePageItemsFragment;
import com.telvebex.android.fragments.ListingFragment;
import com.telvebex.android.fragments.MePageFragment;
import com.telvebex.android.fragments.LiveTvFragment;
import com.telvebex.android.fragments.MovieDetailsFragment;
import com.telvebex.android.fragments.MoviesTabFragment;

import com.telvebex.android.model.UserRequest;
import com.telvebex.android.rest.ApiService;
import com.telvebex.android.rest.RestClient;
import com.telvebex.stubserver.StandInServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The Home tab, which the app starts on. */
@RunWith(AppTestRunner.class)
public class HomeTabTest {

    /**
     * URL of the live stream on the test server; LiveTvTest.playing checks the live player against
     * it once the home screen is back.
     */
    private static final String LIVE = StandInServer.get().baseUrl() + "media/l1/index.m3u8";
    /**
     * Reassigned after each recreate(), because the old activity's fragments are gone and every
     * helper reads this field.
     */
    private MainActivity main;

    /** The app's main screen, on the Home tab it starts on; returns the ALL page's rows once loaded. */
    private LinearLayout start() {
        // setup() carries the activity through create, start and resume; the count 11 is the size
        // of ALL_ROWS.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return allPageRows(11);
    }

    private HomePageFragment findHomePages() {
        // The home pages are not a top-level fragment but a child of one of them, so each
        // top-level fragment's child manager is searched; the result stays null until that child
        // has been added.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            Fragment pages = tab.getChildFragmentManager().findFragmentByTag(HomePageFragment.TAG);
            if (pages != null) return (HomePageFragment) pages;
        }
        return null;
    }

    private Fragment allPage() {
        HomePageFragment pages = findHomePages();
        // The ALL page is matched by its "displayTitle" argument, not by position; a null here
        // means "not built yet" to allPageRows.
        return pages == null ? null : pages.getChildFragmentManager().getFragments().stream()
                .filter(page -> page instanceof HomePageItemsFragment && "ALL".equals(page.getArguments().getString("displayTitle")))
                .findFirst().orElse(null);
    }

    /** The rows of the ALL page once the server's first page of rows has come, as the kind of each. */
    private LinearLayout allPageRows(int count) {
        // The lambda yields null until the page, its view and its row container all exist and the
        // container holds exactly count rows, so a half-filled page (say 7 of 11) is never
        // returned.
        return Waiting.until(() -> {
            Fragment all = allPage();
            LinearLayout rows = all == null || all.getView() == null ? null : all.getView().findViewById(R.id.homePageItem);
            return rows != null && rows.getChildCount() == count ? rows : null;
        });
    }

    private static String kind(View row) {
        // Checks run in order: a banner row, then a row with a hidden title, then a row with a
        // card list, else a plain title. A row with a shown pager of 3 indicators gives "banner of
        // 3".
        if (row.findViewById(R.id.myviewpager) != null) {
            LoopingViewPager banner = row.findViewById(R.id.myviewpager);
            return "banner of " + banner.getIndicatorCount() + (banner.isShown() ? "" : " hidden");
        }
        TextView title = row.findViewById(R.id.display_title);
        if (title != null && !title.isShown()) return "hidden";
        // Card rows use one of two list ids; recyclerViewItem wins when both could match.
        RecyclerView cards = row.findViewById(R.id.recyclerViewItem) != null ? row.findViewById(R.id.recyclerViewItem)
                : row.findViewById(R.id.list_rv);
        if (cards != null) {
            // The first holder is waited for because the list may not have bound yet; its class
            // name tells which card layout the row uses.
            RecyclerView.ViewHolder first = Waiting.until(() -> cards.findViewHolderForAdapterPosition(0));
            return title.getText() + ": " + first.getClass().getSimpleName();
        }
        // A row with no title view at all is the one reported as "new content".
        return title == null ? "new content" : title.getText().toString();
    }

    /**
     * Expected kinds of the server's first page of eleven rows, in order; entry 5 is "hidden" for
     * a guest, and the Continue Watching test expects that same row to show once the user has
     * history.
     */
    private static final List<String> ALL_ROWS = List.of("new content", "Trending: BigLayoutViewHolder", "banner of 3",
            "Live TV: BigMetaLayoutViewHolder", "Today on Telvebex: LiveItemViewHolder", "hidden", "Family Ties: MovieLayoutViewHolder",
            "Top 5: NumericViewHolder", "Posters: MovieStaticViewHolder", "Quick Reads: PlainLayoutViewHolder", "Comedy: BigLayoutViewHolder");

    /**
     * The result has one entry per child, so a duplicated or missing row changes its length and
     * fails the comparison with ALL_ROWS.
     */
    private static List<String> kinds(LinearLayout rows) {
        List<String> kinds = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            kinds.add(Waiting.until(() -> kind(row)));
        }
        return kinds;
    }

    @Test
    public void homeTabShowsTheLivePlayerAndTheServersRowsOfEachKindInOrder() {
        LinearLayout rows = start();
        // A non-null player shows live TV was built along with the home screen.
        assertNotNull(LiveTvFragment.getInstance(main).getPlayerInfo());
        assertEquals(ALL_ROWS, kinds(rows));
    }

    @Test
    public void theRowsComeOnceAndWholeAfterTheScreenTurnsAndWhenTheyLandWhileTheAppIsAway() throws InterruptedException {
        // Three cases share one activity: rows after a recreate, rows whose answer lands while the
        // activity is stopped, and rows whose answer lands across a recreate.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        allPageRows(11);
        main = controller.recreate().get();
        assertEquals(ALL_ROWS, kinds(allPageRows(11)));

        // From here the new ALL page has asked for its rows but the answer is not yet handled, so
        // the stop below comes before the rows arrive.
        reloadUntilTheRowsAreAsked();
        controller.pause().stop();
        // Waited for while stopped, so the rows must be added even with the app away.
        LinearLayout rows = allPageRows(11);
        controller.start().resume();
        assertEquals(ALL_ROWS, kinds(rows));

        reloadUntilTheRowsAreAsked();
        main = controller.recreate().get();
        rows = allPageRows(11);
        // Gives any late, second answer time to add rows again; kinds() would then return more
        // than eleven entries.
        Thread.sleep(500);
        assertEquals(ALL_ROWS, kinds(rows));
    }

    /** Pulls the pages down and runs the main thread a task at a time until the new ALL page has asked for its rows, whose answer then waits. */
    private void reloadUntilTheRowsAreAsked() throws InterruptedException {
        // The loop ends only when allPage() is a different fragment from this one and has a view.
        // Running one task at a time, not idling, stops it before later queued work such as
        // handling the rows' answer; when the looper is idle it sleeps briefly so background work
        // can post new tasks.
        Fragment shown = allPage();
        findHomePages().onRefresh();
        while (allPage() == shown || allPage().getView() == null) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(5);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        Thread.sleep(300);
    }

    private Fragment pageOnTop() {
        Fragment top = Helper.getCurrentFragment(main);
        // The home fragment itself counts as "nothing on top", so tests wait for null to know they
        // are back home.
        return top instanceof com.telvebex.android.fragments.TelveBexHomeFragment ? null : top;
    }

    private void tap(View view) {
        view.performClick();
        // Idling runs what the click posted, such as fragment transactions, before the test looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aCardOrABannerPageOpensItsItemsPageAndTheBannerPages() {
        LinearLayout rows = start();
        // Child 1 is the Trending row in ALL_ROWS; its first card is expected to open item m1.
        RecyclerView trending = rows.getChildAt(1).findViewById(R.id.recyclerViewItem);
        tap(trending.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.parentPanel));
        Fragment page = Waiting.until(this::pageOnTop);
        assertEquals(MovieDetailsFragment.class, page.getClass());
        assertEquals("m1", page.getArguments().getString("item_id"));
        main.onBackPressed();
        // Back home again before the banner is touched, so the rows view is in place.
        shadowOf(Looper.getMainLooper()).idle();

        LoopingViewPager banner = rows.getChildAt(2).findViewById(R.id.myviewpager);
        // Moves one page on without animation; the page then in view should carry item m3.
        banner.setCurrentItem(banner.getCurrentItem() + 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        tap(currentPage(banner));
        assertEquals("m3", Waiting.until(this::pageOnTop).getArguments().getString("item_id"));
    }

    /** The banner page in view. */
    private static View currentPage(LoopingViewPager banner) {
        // The looping pager keeps several page views as children; the one in view is the child
        // whose left edge equals the pager's scroll offset, e.g. left 1080 when scrollX is 1080.
        for (int i = 0; i < banner.getChildCount(); i++) {
            View page = banner.getChildAt(i);
            if (page.getLeft() == banner.getScrollX()) return page;
        }
        throw new AssertionError("no page in view");
    }

    @Test
    public void moreListsAllTheRowsItems() {
        LinearLayout rows = start();
        // Child 7 is the Top 5 row in ALL_ROWS.
        View top5 = rows.getChildAt(7);
        tap(top5.findViewById(R.id.moreitems));
        Fragment listing = Waiting.until(this::pageOnTop);
        assertEquals(ListingFragment.class, listing.getClass());
        assertEquals("Top 5", ((TextView) listing.getView().findViewById(R.id.header)).getText().toString());
        RecyclerView items = listing.getView().findViewById(R.id.list_rv);
        // The adapter may still be null while the listing loads; the Top 5 row has five items.
        assertEquals(5, (int) Waiting.until(() -> items.getAdapter() == null ? null : items.getAdapter().getItemCount()));
        // Live TV waits under the listing and the items' pages, and plays again once the home is back.
        InstaPlayView live = LiveTvFragment.getInstance(main).getPlayerInfo();
        assertTrue(live.isPaused());
        tap(Waiting.until(() -> items.findViewHolderForAdapterPosition(0)).itemView.findViewById(R.id.parentPanel));
        Waiting.until(() -> pageOnTop() instanceof MovieDetailsFragment);
        main.onBackPressed();
        Waiting.until(() -> pageOnTop() instanceof ListingFragment);
        main.onBackPressed();
        Waiting.until(() -> pageOnTop() == null);
        // Two backs leave the item page and then the listing; live TV must then play the live URL
        // again.
        LiveTvTest.playing(live, LIVE);
    }

    @Test
    public void signingInLoadsTheNextPageOfRowsAndPullingDownReloadsThePages() {
        LinearLayout rows = start();
        // Signing in tells the pages so; they then load their next page of rows.
        EventBus.getDefault().post(true);
        LinearLayout more = allPageRows(13);
        assertEquals("Drama: BigLayoutViewHolder", kind(more.getChildAt(11)));
        assertEquals("Watch Again: PlayLayoutViewHolder", kind(more.getChildAt(12)));

        // Called directly, as a pull-down would call it; the wait below accepts only an eleven-row
        // container other than the first one, so the reload must build a new page back at the
        // first page of rows.
        findHomePages().onRefresh();
        LinearLayout reloaded = Waiting.until(() -> {
            LinearLayout now = allPageRows(11);
            return now != rows ? now : null;
        });
        assertEquals("Trending: BigLayoutViewHolder", kind(reloaded.getChildAt(1)));
    }

    @Test
    public void plusKeepsLiveTvPlayingAndHomeLitWhileMoviesOpensOverTheHomeAndItsMoreListsItsRow() {
        start();
        InstaPlayView live = LiveTvTest.playing(LiveTvFragment.getInstance(main).getPlayerInfo(), LIVE);
        ViewPager homePages = findHomePages().getView().findViewById(R.id.pager);
        // The tab view's first child holds the tab buttons, so getChildAt(i) is the i-th tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) findHomePages().getView().findViewById(R.id.tab)).getChildAt(0);
        // Tab 1 only moves the home pager to page 1, so live TV keeps playing and Home stays lit.
        tap(tabs.getChildAt(1));
        Waiting.until(() -> homePages.getCurrentItem() == 1);
        assertTrue(live.isPlaying());
        assertHomeLit(true);

        // Tab 2 instead opens the Movies screen over the home, which pauses live TV and moves the
        // highlight off Home.
        tap(tabs.getChildAt(2));
        Fragment movies = Waiting.until(() -> pageOnTop() instanceof MoviesTabFragment ? pageOnTop() : null);
        LinearLayout rows = Waiting.until(() -> {
            LinearLayout shown = movies.getView().findViewById(R.id.homePageItem);
            // The Movies screen is ready when its row container holds its two rows.
            return shown.getChildCount() == 2 ? shown : null;
        });
        assertEquals("Movies: BigLayoutViewHolder", kind(rows.getChildAt(0)));
        assertEquals("banner of 2", kind(rows.getChildAt(1)));
        assertTrue(live.isPaused());
        assertHomeLit(false);
        tap(rows.getChildAt(0).findViewById(R.id.moreitems));
        RecyclerView items = Waiting.until(() -> pageOnTop() instanceof ListingFragment ? pageOnTop().getView().findViewById(R.id.list_rv) : null);
        assertEquals(5, (int) Waiting.until(() -> items.getAdapter() == null ? null : items.getAdapter().getItemCount()));
        main.onBackPressed();
        // The live image opens live TV in full screen, turned sideways until it is left.
        tap(Waiting.until(() -> pageOnTop() instanceof MoviesTabFragment ? movies.getView().findViewById(R.id.live_image_dummy) : null));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.getRequestedOrientation());
        main.onBackPressed();
        // Idling lets leaving full screen restore the orientation before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, main.getRequestedOrientation());

        // Home, though lit, closes the Movies screen that covers it.
        tap(main.findViewById(R.id.home_btn));
        Waiting.until(() -> pageOnTop() == null);
        LiveTvTest.playing(live, LIVE);
        // Closing Movies leaves the home pager on the page tab 1 chose.
        assertEquals(1, homePages.getCurrentItem());
        assertHomeLit(true);
        // Me tapped over the Movies screen shows the Me tab, and back from it leaves the app.
        tap(tabs.getChildAt(2));
        Waiting.until(() -> pageOnTop() instanceof MoviesTabFragment);
        tap(main.findViewById(R.id.home_me));
        assertTrue(pageOnTop() instanceof MePageFragment);
        main.onBackPressed();
        // The Me tab replaces Movies rather than stacking on it, so one back finishes the
        // activity.
        assertTrue(main.isFinishing());
    }

    private void assertHomeLit(boolean lit) {
        // Exactly one of the Home and Shorts labels must carry the active colour: Home when lit is
        // true, Shorts otherwise.
        int active = main.getColor(R.color.nav_txt_active_color);
        assertEquals(lit, ((TextView) main.findViewById(R.id.mNavTxtHome)).getCurrentTextColor() == active);
        assertEquals(!lit, ((TextView) main.findViewById(R.id.mNavTxtShorts)).getCurrentTextColor() == active);
    }

    @Test
    public void continueWatchingShowsWhatTheSignedInUserStarted() {
        MyApplication app = MyApplication.getInstance();
        ApiService api = new RestClient(app).getApiService();
        // Registers a user on the server and stores the reply as the signed-in user before the
        // activity starts, so the first load is already signed in.
        PreferenceHandler.setUser(app, api.register(new UserRequest().setName("Ada Obi").setEmail("ada@example.com")
                .setPassword("secret1")).toBlocking().single().getData());
        // Reports 65,000 ms watched of item m2, then waits until the server lists it in Watch
        // History, so the home rows can include it.
        Helper.reportHeartBeat(app, api, "m2", "movies", 65_000);
        Waiting.until(() -> !api.getUserPlaylist("Watch History", PreferenceHandler.getSessionId(app)).toBlocking().single()
                .getData().getItems().isEmpty());

        LinearLayout rows = start();
        // Row 5 loads hidden and shows once the history arrives, so its kind is waited for until
        // it is no longer "hidden".
        assertEquals("Continue Watching: BigLayoutViewHolder", Waiting.until(() -> {
            String kind = kind(rows.getChildAt(5));
            return kind.equals("hidden") ? null : kind;
        }));
        RecyclerView started = rows.getChildAt(5).findViewById(R.id.list_rv);
        // Each card view holds its item as its tag; the first one must be m2, the item reported
        // above.
        assertEquals("m2", ((com.telvebex.android.model.CatalogListItem) started.findViewHolderForAdapterPosition(0).itemView.getTag()).getContentID());
    }
}
