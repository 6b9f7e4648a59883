/*
 * Drives MainActivity under Robolectric and checks which HLS stream each InstaPlayView plays as
 * the user taps rows, channel tiles, back and full screen. Each test first waits for the home live
 * player to play the l1 stream, then navigates and checks that the live player pauses while
 * another player, or the same one, plays the expected media path. The static playing helper
 * advances the main looper in 100 ms steps, so every wait runs on the app's own clock. Rows and
 * tiles are found by polling until their views exist, since the lists fill after their data
 * arrives.
 */
package com.telvebex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lansarex.ott.instaplaysdk.InstaPlayView;
import com.telvebex.android.Utils.Constants;
import com.telvebex.android.Utils.Helper;
import com.telvebex.android.fragments.LiveTvDetailsFragment;
import com.telvebex.android.fragments.LiveTvFragment;
import com.telvebex.android.fragments.YoutubeFragment;
import com.telvebex.stubserver.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The live TV part, from the home tab that the app starts on. */
@RunWith(AppTestRunner.class)
public class LiveTvTest {

    /**
     * setup() takes the activity through create, start and resume; the controller is kept so the
     * full-screen test can pause, stop and restart it.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity main = controller.get();
    /**
     * Expected stream paths are this base followed by media/<id>/index.m3u8.
     */
    private final String base = StandInServer.get().baseUrl();

    /** Runs the app's clock until the player plays the stream, and returns the player. */
    static InstaPlayView playing(InstaPlayView player, String url) {
        return Waiting.until(() -> {
            // Each poll advances the main looper by 100 ms, so posted player work and timers run
            // between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Matches only when the current item's path equals the url and playback has started;
            // returning null keeps the wait going, so a player still on the previous stream never
            // passes.
            return player.getMediaItem() != null && url.equals(player.getMediaItem().mediaPath) && player.isPlaying() ? player : null;
        });
    }

    private InstaPlayView livePlayer() {
        // The home LiveTvFragment's player is expected to start on the l1 stream by itself.
        return playing(LiveTvFragment.getInstance(main).getPlayerInfo(), base + "media/l1/index.m3u8");
    }

    /** The row at the position of the live player's tab (0 catch-up, 1 more live), once loaded. */
    private View tabRow(int tab, int position) {
        ViewPager pager = main.findViewById(R.id.pager);
        // Switching the pager first lets the chosen tab's page be created, so the lookup below can
        // find its list.
        pager.setCurrentItem(tab);
        return Waiting.until(() -> {
            // Tab 0 holds catch_up_rv and any other tab more_live_rv; the list is null until its
            // page exists, and the holder is null until the adapter has bound that position.
            RecyclerView list = main.findViewById(tab == 0 ? R.id.catch_up_rv : R.id.more_live_rv);
            RecyclerView.ViewHolder row = list == null ? null : list.findViewHolderForAdapterPosition(position);
            return row == null ? null : row.itemView;
        });
    }

    /**
     * Scans the grid's attached children for a tile whose titleText equals the title and returns
     * its parentPanel, the view that takes the click; only tiles currently laid out are checked.
     */
    private View channelTile(RecyclerView grid, String title) {
        return Waiting.until(() -> {
            for (int i = 0; i < grid.getChildCount(); i++) {
                View tile = grid.getChildAt(i);
                if (title.equals(((TextView) tile.findViewById(R.id.titleText)).getText().toString())) return tile.findViewById(R.id.parentPanel);
            }
            return null;
        });
    }

    @Test
    public void livePlayerPlaysTheLiveChannelPausesForAMoreLiveItemsPageAndResumes() {
        InstaPlayView live = livePlayer();
        // Playing the live channel leaves the global IS_LIVE flag set.
        assertTrue(Constants.IS_LIVE);

        // The first more-live row opens a YoutubeFragment page, which pauses the live player while
        // its own player plays n1.
        tabRow(1, 0).performClick();
        YoutubeFragment details = (YoutubeFragment) Waiting.until(() -> Helper.getCurrentFragment(main) instanceof YoutubeFragment
                ? Helper.getCurrentFragment(main) : null);
        assertEquals("Election Night Live", ((TextView) details.getView().findViewById(R.id.header)).getText().toString());
        assertTrue(live.isPaused());
        playing(details.getView().findViewById(R.id.instaplay), base + "media/n1/index.m3u8");

        // Back returns to the home screen, where the same live player resumes l1.
        details.getView().findViewById(R.id.back).performClick();
        playing(live, base + "media/l1/index.m3u8");
    }

    @Test
    public void aCatchUpTapPlaysThatItemInTheLivePlayer() {
        InstaPlayView live = livePlayer();
        // The second catch-up row (c2) plays in the live player itself rather than on a new page,
        // and switches the globals to a non-live catalog item.
        tabRow(0, 1).performClick();
        playing(live, base + "media/c2/index.m3u8");
        assertEquals("c2", Constants.catalogListItem.getContentID());
        assertFalse(Constants.IS_LIVE);
    }

    @Test
    public void aChannelTapOpensItsDetailsAndATapThereSwitchesTheChannel() {
        InstaPlayView live = livePlayer();
        // Tapping a home channel tile opens LiveTvDetailsFragment with its own player on l2.
        channelTile(main.findViewById(R.id.list_rv), "Telvebex Sports").performClick();
        Fragment details = Waiting.until(() -> Helper.getCurrentFragment(main) instanceof LiveTvDetailsFragment
                ? Helper.getCurrentFragment(main) : null);
        View page = details.getView();
        InstaPlayView player = playing(page.findViewById(R.id.instaplay), base + "media/l2/index.m3u8");
        assertEquals("Telvebex Sports", ((TextView) page.findViewById(R.id.header)).getText().toString());
        assertTrue(live.isPaused());

        // The other channels are listed there; a tap switches to one in place.
        channelTile(page.findViewById(R.id.list_rv), "Telvebex News").performClick();
        playing(player, base + "media/l1/index.m3u8");
        assertEquals("Telvebex News", ((TextView) page.findViewById(R.id.header)).getText().toString());
        // Switching channel inside the details page reuses its player and fragment instead of
        // pushing a new page.
        assertEquals(details, Helper.getCurrentFragment(main));
    }

    @Test
    public void fullScreenOpensInLandscapeAndComesBack() {
        InstaPlayView live = livePlayer();
        // The SDK's full-screen button starts FullScreenLiveActivity and pauses the inline player;
        // Robolectric only records the intent, so the test builds that activity from it.
        live.findViewById(com.lansarex.ott.instaplaysdk.R.id.fullScreenImageView).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(FullScreenLiveActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(live.isPaused());

        // The main activity is paused and stopped first, as it would be behind a newly started
        // activity.
        controller.pause().stop();
        ActivityController<FullScreenLiveActivity> fullScreen = Robolectric.buildActivity(FullScreenLiveActivity.class, started).setup();
        InstaPlayView player = playing(fullScreen.get().findViewById(R.id.instaplay), base + "media/l1/index.m3u8");
        // The same button inside full screen finishes that activity instead of opening another.
        player.findViewById(com.lansarex.ott.instaplaysdk.R.id.fullScreenImageView).performClick();
        assertTrue(fullScreen.get().isFinishing());

        fullScreen.pause().stop().destroy();
        // Restarting and resuming the main activity brings the inline player back to l1.
        controller.restart().resume();
        playing(live, base + "media/l1/index.m3u8");
    }
}
