/*
 * Exercises the shorts screen built on an InstaShortsView: playback of the visible short, swipes,
 * release and re-prepare, recreation, leaving before the shorts arrive, like and bookmark, share,
 * opening from a bookmarked tile, an ad page that fails, and count formatting. Playback state is
 * read from the view's companion object, which holds the player, the video data and the pager's
 * last position, so it outlives any one view; @Before resets that position. playing() advances the
 * main looper and reports the URI being played, and the expected URIs are built from the server's
 * base URL. Pages are found as fragments tagged "f" plus their position.
 */
package com.telvebex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.LoadAdError;
import com.lansarex.instashortssdk.InstaShortsView;
import com.lansarex.instashortssdk.VideoData;
import com.lansarex.instashortssdk.VideoFragmentKt;
import com.lansarex.instashortssdk.listenerInterface.InstaAdsListener;
import com.telvebex.android.Database.BookMark;
import com.telvebex.android.fragments.MePageFragment;
import com.telvebex.android.fragments.ShotsFragment;
import com.telvebex.android.model.CatalogListItem;
import com.telvebex.android.rest.RestClient;
import com.telvebex.android.viewModel.BookMarkViewModel;
import com.telvebex.android.viewholders.ShotsViewHolder;
import com.telvebex.stubserver.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(AppTestRunner.class)
public class ShortsTest {

    /**
     * Kept as a controller so the activity can be recreated within a test.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    /**
     * Not final because recreate() yields a new activity that replaces this one.
     */
    private MainActivity main = controller.get();
    private final String base = StandInServer.get().baseUrl();

    @Before
    public void startAtTheFirstShort() {
        // The pager's last position is kept across screens; each test starts from the first.
        InstaShortsView.Companion.getPagerLastItem().setValue(0);
    }

    /**
     * Taps the Shorts item and waits until the main container shows a ShotsFragment and the shared
     * video data holds its 3 shorts, meaning the list has loaded.
     */
    private ShotsFragment openShortsTab() {
        main.findViewById(R.id.home_movies).performClick();
        return Waiting.until(() -> {
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.main_container);
            return shown instanceof ShotsFragment && InstaShortsView.Companion.getVideoData().size() == 3 ? (ShotsFragment) shown : null;
        });
    }

    /**
     * Idles the looper 100 ms so player events are delivered, then returns null when nothing is
     * playing, so a wait on it keeps trying.
     */
    private static String playing() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return InstaShortsView.Companion.getPlayer().isPlaying()
                ? InstaShortsView.Companion.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString() : null;
    }

    private View page(int position) {
        return Waiting.until(() -> {
            Fragment page = main.getSupportFragmentManager().findFragmentByTag("f" + position);
            return page == null ? null : page.getView();
        });
    }

    /**
     * The drag is 60% of the pager's height upward, past halfway, so the pager settles on the next
     * page.
     */
    private static void swipeUp(ViewPager2 pager) {
        pager.beginFakeDrag();
        pager.fakeDragBy(-pager.getHeight() * 0.6f);
        pager.endFakeDrag();
    }

    @Test
    public void shortsTabPlaysTheVisibleShortAndTheNextAfterASwipe() throws InterruptedException {
        ShotsFragment shorts = openShortsTab();
        assertEquals(R.id.home_movies, main.selectedTabId);
        assertEquals(main.getColor(R.color.nav_txt_active_color),
                ((android.widget.TextView) main.findViewById(R.id.mNavTxtShorts)).getCurrentTextColor());
        // The first short, sh1, must be the one playing once the tab opens.
        assertEquals(base + "media/sh1/index.m3u8", Waiting.until(ShortsTest::playing));

        ViewPager2 pager = shorts.getInstaShortView().findViewById(com.lansarex.instashortssdk.R.id.viewPager);
        swipeUp(pager);
        Waiting.until(() -> (base + "media/sh2/index.m3u8").equals(playing()));
        assertEquals(1, pager.getCurrentItem());

        // Released, then given its shorts again, the same view plays them where it was.
        List<VideoData> shown = new ArrayList<>(InstaShortsView.Companion.getVideoData());
        shorts.getInstaShortView().release();
        shorts.getInstaShortView().setMediaData(shown);
        // prepare() must report "Success", after which sh2, the page shown before release, plays
        // again.
        assertEquals("Success", shorts.getInstaShortView().prepare());
        Waiting.until(() -> (base + "media/sh2/index.m3u8").equals(playing()));

        // A recreated screen comes back to the short it showed.
        main = controller.recreate().get();
        Waiting.until(() -> (base + "media/sh2/index.m3u8").equals(playing()));

        // Left for Me before its shorts arrive, the tab takes them no more and its spinner goes.
        main.findViewById(R.id.home_me).performClick();
        Waiting.until(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof MePageFragment);
        main.findViewById(R.id.home_movies).performClick();
        // Runs the tab switch now rather than on a later looper pass, so the spinner it shows can
        // be read straight away.
        main.getSupportFragmentManager().executePendingTransactions();
        Dialog spinner = ShadowDialog.getLatestDialog();
        assertTrue(spinner.isShowing());
        main.findViewById(R.id.home_me).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        // The pause gives the shorts request time to finish; idling then delivers it, and the left
        // tab must have dismissed its spinner and left the shared video data empty.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(spinner.isShowing());
        assertTrue(InstaShortsView.Companion.getVideoData().isEmpty());
    }

    @Test
    public void likeAndBookmarkReachTheServerAndTheStore() {
        openShortsTab();
        View page = page(0);
        // Liking page 0, which is sh1, must raise its count on the server to 121.
        page.findViewById(com.lansarex.instashortssdk.R.id.image_view_option_like).performClick();
        Waiting.until(() -> new RestClient(main).getApiService().getShowDetailsResponse("shorts", "sh1")
                .toBlocking().single().getData().getLikes() == 121);

        BookMarkViewModel bookMarks = ViewModelProviders.of(main).get(BookMarkViewModel.class);
        List<List<BookMark>> lists = new ArrayList<>();
        bookMarks.getListByType("shorts").observeForever(lists::add);
        View bookmark = page.findViewById(com.lansarex.instashortssdk.R.id.image_view_option_bookmark);
        bookmark.performClick();
        // Waits for a non-empty latest list and takes its first bookmark.
        BookMark stored = Waiting.until(() -> lists.isEmpty() || lists.get(lists.size() - 1).isEmpty()
                ? null : lists.get(lists.size() - 1).get(0));
        assertEquals("sh1", stored.getContentId());
        // The stored catalog item JSON must carry the bookmarked flag set to true.
        assertTrue(stored.getCatalog_item().contains("\"IsBookMarked\":true"));
        // A second click removes the bookmark, so the latest emitted list becomes empty.
        bookmark.performClick();
        Waiting.until(() -> lists.get(lists.size() - 1).isEmpty());
    }

    @Test
    public void shareSendsTheLinkToWhatsApp() {
        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registers a launcher activity for the messaging app's package, so the package manager
        // reports it as installed and share can target it.
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(whatsApp);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(whatsApp, launcher);
        openShortsTab();

        page(0).findViewById(com.lansarex.instashortssdk.R.id.image_view_option_share).performClick();
        // Share must start a chooser that wraps a send intent addressed to that package.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.whatsapp", send.getPackage());
        // The expected text begins with a single space before the share link.
        assertEquals(" https://www.telvebex.example/watch/sh1", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void bookmarkedTileOpensTheShortsAtItsPlaceWithABackButton() {
        // The shorts endpoint's items serve as the bookmarked list shown as tiles.
        List<CatalogListItem> bookmarked = new RestClient(main).getApiService().getShots().toBlocking().single()
                .getData().getCatalogListItems();
        RecyclerView list = new RecyclerView(main);
        list.setLayoutManager(new LinearLayoutManager(main));
        list.setAdapter(new RecyclerView.Adapter<ShotsViewHolder>() {
            @NonNull
            @Override
            public ShotsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new ShotsViewHolder(LayoutInflater.from(main).inflate(R.layout.shots_item_layout, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull ShotsViewHolder holder, int position) {
                // Each holder gets its item and the whole list, so a click can open the shorts at
                // that item's place.
                holder.updateUI(bookmarked.get(position), bookmarked);
            }

            @Override
            public int getItemCount() {
                return bookmarked.size();
            }
        });
        ((ViewGroup) main.findViewById(R.id.main_container)).addView(list);
        shadowOf(Looper.getMainLooper()).idle();
        // The holder at position 1 is the second tile, so clicking it should play sh2.
        ShotsViewHolder second = (ShotsViewHolder) list.findViewHolderForAdapterPosition(1);
        second.parentView.performClick();

        assertEquals(base + "media/sh2/index.m3u8", Waiting.until(ShortsTest::playing));
        View back = page(1).findViewById(com.lansarex.instashortssdk.R.id.insta_view_back);
        // Opened from a tile, the page must show a back button.
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After back, no fragment tagged with the ShotsFragment class name may remain.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(ShotsFragment.class.getSimpleName()) == null);
    }

    @Test
    public void anAdItemIsAnAdPageThatMovesOnWhenTheAdFails() {
        InstaShortsView view = new InstaShortsView(main);
        ((ViewGroup) main.findViewById(R.id.main_container)).addView(view,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        List<String> failures = new ArrayList<>();
        // Records each ad error as a string; the other callbacks do nothing.
        InstaShortsView.Companion.setInstaAdsHelper(new InstaAdsListener() {
            @Override public void onAdFailedToLoad(@NonNull LoadAdError adError) { failures.add(adError.toString()); }
            @Override public void onAdClicked() { }
            @Override public void onAdClosed() { }
            @Override public void onAdOpened() { }
            @Override public void onAdImpression() { }
            @Override public void onAdLoaded() { }
        });
        List<VideoData> items = new ArrayList<>();
        items.add(video(0, "sh1", false));
        // The middle item is an ad with an empty content id, between two real shorts.
        items.add(video(1, "", true));
        items.add(video(2, "sh3", false));
        view.setMediaData(items);
        assertEquals("Success", view.prepare());
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager2 pager = view.findViewById(com.lansarex.instashortssdk.R.id.viewPager);
        // The swipe lands on the ad page, whose ad fails; the error text must match the expected
        // string, and the pager must then move to position 2 and play sh3.
        swipeUp(pager);
        Waiting.until(() -> !failures.isEmpty());
        assertEquals("3: No fill.", failures.get(0));
        Waiting.until(() -> pager.getCurrentItem() == 2 && (base + "media/sh3/index.m3u8").equals(playing()));
    }

    /**
     * Ad items get an empty media URL and an ad unit path; other items get a URL built from the
     * base and the content id, matching what playing() reports.
     */
    private VideoData video(int id, String contentId, boolean isAd) {
        return new VideoData(id, isAd ? "" : base + "media/" + contentId + "/index.m3u8", null, "Short " + id, 0, 0, 0,
                "", false, "", "{}", "", isAd ? "/6499/example/banner" : "", isAd, false);
    }

    @Test
    public void countsAreShortenedToThousandsAndMillions() {
        // Below a thousand the number is kept as it is; 1500 gives "1.5k", 2000 gives "2k" with no
        // trailing ".0", and 1,200,000 gives "1.2M".
        assertEquals("999", VideoFragmentKt.prettyCount(999));
        assertEquals("1.5k", VideoFragmentKt.prettyCount(1500));
        assertEquals("2k", VideoFragmentKt.prettyCount(2000));
        assertEquals("1.2M", VideoFragmentKt.prettyCount(1_200_000));
    }
}
