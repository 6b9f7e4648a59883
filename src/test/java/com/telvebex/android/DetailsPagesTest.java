package com.telvebex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.lansarex.ott.instaplaysdk.InstaPlayView;
import com.lansarex.ott.instaplaysdk.instaplaydownload.DownloadService;
import com.telvebex.android.Utils.Helper;
import com.telvebex.android.fragments.LiveTvFragment;
import com.telvebex.android.fragments.MovieDetailsFragment;
import com.telvebex.android.fragments.SubscribeBottomSheetDialog;
import com.telvebex.android.model.Item;
import com.telvebex.android.rest.ApiService;
import com.telvebex.android.rest.RestClient;
import com.telvebex.android.viewModel.BookMarkViewModel;
import com.telvebex.stubserver.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import at.grabner.circleprogress.CircleProgressView;

/** The details pages, opened by theme as rows and search results open them. */
@RunWith(AppTestRunner.class)
public class DetailsPagesTest {

    /**
     * Built and set up when JUnit constructs the test instance, which happens after
     * AppTestRunner's beforeTest has reset the server.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final ApiService api = new RestClient(main).getApiService();
    private final String base = StandInServer.get().baseUrl();

    /** Opens the page of the item that a search for the text finds first, and returns its view at once. */
    static View open(FragmentActivity main, String search) {
        // The search blocks on the RxJava observable; single throws unless exactly one response
        // arrives, and get(0) throws when nothing is found.
        Item item = new RestClient(main).getApiService().getSearchResult(search, false).toBlocking().single().getData().getItems().get(0);
        Helper.moveToPageBasedOnTheme(main, item, "");
        // Running pending transactions makes the new fragment current at once, so requireView does
        // not throw, though its content may still be loading.
        main.getSupportFragmentManager().executePendingTransactions();
        return Helper.getCurrentFragment(main).requireView();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    static View row(RecyclerView list, String title) {
        return Waiting.until(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                // Rows differ between lists: an item with a title view, one with a playlist-name
                // view, or a row that is itself the TextView.
                TextView name = row.findViewById(R.id.titleText) != null ? row.findViewById(R.id.titleText) : row.findViewById(R.id.playlist_name);
                // Title equality is exact; returning null makes Waiting.until retry while the
                // wanted row is not laid out yet.
                if (title.equals((name == null ? (TextView) row : name).getText().toString())) return row;
            }
            return null;
        });
    }

    @Test
    public void aMoviePageOpenedByThemeShowsTheServersTitleAndPlays() {
        View page = open(main, "River");
        assertTrue(Helper.getCurrentFragment(main) instanceof MovieDetailsFragment);
        // The movie page plays the server's HLS playlist for m1.
        LiveTvTest.playing(page.findViewById(R.id.instaplay), base + "media/m1/index.m3u8");
        assertEquals("The River Crossing", text(page, R.id.header));
        assertEquals("Two families share one ferry.", text(page, R.id.description));
        // The shared live player must be paused while a details page plays.
        assertTrue(LiveTvFragment.getInstance(main).getPlayerInfo().isPaused());
    }

    @Test
    public void aPremiumItemPlaysOnlyForASubscribedUser() {
        View page = open(main, "Night Market");
        // For a user without a subscription the premium page shows the subscribe title in place of
        // playback, so its player has no media item.
        Waiting.until(() -> page.findViewById(R.id.player_title_view).getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.subscribe_to_watch), text(page, R.id.player_title_txt));
        assertNull(((InstaPlayView) page.findViewById(R.id.instaplay)).getMediaItem());
        // Play offers the plans instead.
        page.findViewById(R.id.play_icon).performClick();
        Waiting.until(() -> main.getSupportFragmentManager().findFragmentByTag(SubscribeBottomSheetDialog.class.getSimpleName()));

        // No user is signed in here, so the subscription is set for the empty user id; the page
        // opened again then plays m2.
        StandInServer.get().setSubscribed("", true);
        LiveTvTest.playing(open(main, "Night Market").findViewById(R.id.instaplay), base + "media/m2/index.m3u8");
    }

    @Test
    public void aShowPageOpensOnItsEpisodesSeasonAndPlaysATappedEpisode() {
        View page = open(main, "Episode 3");
        // Searching for an episode opens its show's page with that episode already playing.
        InstaPlayView player = LiveTvTest.playing(page.findViewById(R.id.instaplay), base + "media/e3/index.m3u8");
        assertEquals("Family Ties", text(page, R.id.header));
        RecyclerView episodes = page.findViewById(R.id.recycler_view_episodes);
        row(episodes, "Family Ties: Episode 4");
        // Episode 3 is in season 2, so the season list shows Season 2 in the active color and the
        // episode list holds that season's Episode 4.
        TextView seasonTwo = (TextView) row(page.findViewById(R.id.recycler_view_seasons), "Season 2");
        assertEquals(main.getColor(R.color.nav_txt_active_color), seasonTwo.getCurrentTextColor());

        row(page.findViewById(R.id.recycler_view_seasons), "Season 1").performClick();
        row(episodes, "Family Ties: Episode 2").performClick();
        LiveTvTest.playing(player, base + "media/e2/index.m3u8");
        // After Season 1 is tapped, the episode list holds that season's two episodes.
        assertEquals(2, episodes.getAdapter().getItemCount());
    }

    @Test
    public void bookmarkAndLikeChangeTheStoreAndTheServersCount() {
        View page = open(main, "River");
        // A like count of "0" shows the page's details have loaded before its buttons are used.
        Waiting.until(() -> "0".equals(text(page, R.id.like_txt)));
        page.findViewById(R.id.add_bookmark).performClick();
        Waiting.until(() -> main.getString(R.string.bookmarked).equals(text(page, R.id.bookmark_txt)));
        List<String> bookmarked = new ArrayList<>();
        // observeForever keeps the LiveData active without a lifecycle owner; every emission adds
        // all current bookmarks, so duplicates may pile up, which contains ignores.
        ViewModelProviders.of(main).get(BookMarkViewModel.class).getAlVideo()
                .observeForever(videos -> videos.forEach(video -> bookmarked.add(video.getContentId() + " " + video.getTheme())));
        Waiting.until(() -> bookmarked.contains("m1 movie"));

        page.findViewById(R.id.like_lay).performClick();
        Waiting.until(() -> "1".equals(text(page, R.id.like_txt)));
        // The like reached the server: its details for m1 now count one like.
        assertEquals(1, (int) api.getShowDetailsResponse("movies", "m1").toBlocking().single().getData().getLikes());
    }

    @Test
    public void theDownloadButtonStartsADownloadWhoseProgressMoves() {
        View page = open(main, "River");
        View button = page.findViewById(R.id.download_layout);
        Waiting.until(() -> button.getVisibility() == View.VISIBLE);
        button.performClick();
        // The button starts DownloadService; Robolectric only records the start, so the test
        // creates the service and calls startCommand itself.
        Intent started = shadowOf(main.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(DownloadService.class, started).create().startCommand(0, 1);

        CircleProgressView progress = page.findViewById(R.id.download_prog);
        // The first non-zero progress is captured; its being below 100 shows progress was reported
        // before the download finished.
        float seen = Waiting.until(() -> progress.getValue() > 0 ? progress.getValue() : null);
        Waiting.until(() -> main.getString(R.string.downloaded).equals(text(page, R.id.downloadText)));
        assertTrue(seen < 100);
    }
}
