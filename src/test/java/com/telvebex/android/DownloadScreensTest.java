/*
 * Robolectric tests follow a signed-in user's downloads from a details page's download button into
 * My downloads, its dialogs, the download notification and the offline player. download() opens
 * the page of a searched item and taps its button. The app only asks for DownloadService to start,
 * so runService runs it by hand, and later starts reuse the same service controller with growing
 * start ids. Progress is read from list rows, from Room records queried on a worker thread and
 * from posted notifications. Holding the DownloadFileLock class monitor stalls the download at its
 * next write, so taps land mid-download. until() drives the main looper in small steps so
 * intermediate reports are seen.
 */
package com.telvebex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lansarex.ott.instaplaysdk.InstaPlayView;
import com.lansarex.ott.instaplaysdk.instaplaydownload.DownloadFileLock;
import com.lansarex.ott.instaplaysdk.instaplaydownload.DownloadService;
import com.lansarex.ott.instaplaysdk.instaplaydownload.DownloadSupervisor;
import com.telvebex.android.Database.AppDatabase;
import com.telvebex.android.Database.DownloadDbScheme;
import com.telvebex.android.Database.DownloadsUpdatesScheme;
import com.telvebex.android.Utils.Constants;
import com.telvebex.android.Utils.Helper;
import com.telvebex.android.Utils.PreferenceHandler;
import com.telvebex.android.Utils.PreferenceHandlerForText;
import com.telvebex.android.fragments.EpisodesDownloadFragment;
import com.telvebex.android.fragments.InternetUpdateFragment;
import com.telvebex.android.fragments.MePageFragment;
import com.telvebex.android.fragments.MyDownloadsFragment;
import com.telvebex.android.model.Item;
import com.telvebex.android.model.UserRequest;
import com.telvebex.android.rest.ApiService;
import com.telvebex.android.rest.RestClient;
import com.telvebex.stubserver.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import at.grabner.circleprogress.CircleProgressView;

/**
 * The download screens as a signed-in user reaches them: a details page's download button, then
 * the Me tab's downloads entry, its dialogs, the download notification and the offline player.
 */
@RunWith(AppTestRunner.class)
public class DownloadScreensTest {

    /**
     * The title expected for the "River" search, stored under content id m1 and file m1.mp4.
     */
    private static final String MOVIE = "The River Crossing";

    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final ApiService api = new RestClient(main).getApiService();
    /**
     * The file the download of m1 is expected to write, used to check its size, presence and
     * removal.
     */
    private final File movieFile = new File(app.getExternalFilesDir(null), "m1.mp4");
    /**
     * Null until the first runService. After that, every later start command goes to this same
     * service.
     */
    private ServiceController<DownloadService> service;
    /**
     * Start ids grow with each startCommand; the first one uses 1.
     */
    private int startId = 1;

    /** Signed in, unpaid, as the register screen leaves a new user. */
    @Before
    public void signIn() {
        // Registers through the API with a blocking call on the test thread and stores the user,
        // so each test starts signed in without the screens.
        PreferenceHandler.setUser(app, api.register(new UserRequest().setName("Ada Obi").setEmail("ada@example.com")
                .setPassword("secret1")).toBlocking().single().getData());
    }

    @Test
    public void aDownloadShowsItsProgressInMyDownloadsAndDonePlaysOfflineFromWhereItWasLeft() throws Exception {
        download("River");
        RecyclerView list = openDownloads().findViewById(R.id.download_list);
        // Before the service runs, the row shows QUEUED.
        assertEquals("QUEUED", status(Waiting.until(() -> find(list, MOVIE))));
        runService();
        // Stepping one task at a time catches a progress report above 0. The later check that it
        // stayed below 100 proves it was an intermediate value.
        float seen = until(false, () -> progressShown(list));
        Waiting.until(() -> "DOWNLOADED".equals(status(find(list, MOVIE))));
        assertTrue(seen < 100);

        // Offline, the row plays at once; the player keeps its position as it plays.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network makes the app see itself offline. The saved info restores online
        // later.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        find(list, MOVIE).performClick();
        // Robolectric records the started intent but does not launch it, so the test builds the
        // player activity from that intent.
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(OfflinePlayerActivity.class.getName(), play.getComponent().getClassName());
        ActivityController<OfflinePlayerActivity> player = Robolectric.buildActivity(OfflinePlayerActivity.class, play).setup();
        // Moves the clock in 50 ms steps so the player plays. The saved position is kept as a
        // string and read once it is above 0.
        long left = until(true, () -> {
            DownloadsUpdatesScheme kept = keptPosition("m1");
            return kept != null && Long.parseLong(kept.getLastPlayedPosition()) > 0 ? Long.parseLong(kept.getLastPlayedPosition()) : null;
        });
        // Tearing the player down ends this session before the same intent is replayed.
        player.pause().stop().destroy();

        ActivityController<OfflinePlayerActivity> replay = Robolectric.buildActivity(OfflinePlayerActivity.class, play).setup();
        InstaPlayView again = replay.get().findViewById(R.id.instaPlayer);
        until(true, () -> again.isPlaying() ? true : null);
        // The replay starts at or after the position saved before.
        assertTrue(again.getCurrentPosition() >= left);
        replay.pause().stop().destroy();

        // Online and signed out, the row plays too.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Clearing the stored user signs out while online.
        PreferenceHandler.clearUser(app);
        InstaPlayView signedOut = Robolectric.buildActivity(OfflinePlayerActivity.class, play).setup().get().findViewById(R.id.instaPlayer);
        until(true, () -> signedOut.isPlaying() ? true : null);
    }

    @Test
    public void aDownloadPausedFromItsDialogResumesThereToItsEndAndSaysSo() throws Exception {
        RecyclerView list = pauseAndResume();
        Waiting.until(() -> "DOWNLOADED".equals(status(find(list, MOVIE))) && stored("m1").isDownloaded());
        // The complete file exceeds 512000 bytes, while the paused one in pauseAndResume stays
        // below that.
        assertTrue(movieFile.length() > 512000);
        // The ongoing notification gives way to one that tells the download is complete.
        Waiting.until(() -> notification(Constants.NOTIFICATION_ID) == null);
        // The completion notification is looked up one below the id counter that PreferenceHandler
        // holds.
        Notification done = notification(PreferenceHandler.getNotificationID(app) - 1);
        assertEquals(MOVIE, done.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void aMoviePagesDownloadNotifiesAndEndsDoneAndARefusedOneShowsAsFailedInMyDownloads() throws Exception {
        download("River");
        // The page is left before the download's first report; its notifications come all the same.
        main.onBackPressed();
        runService();
        until(false, () -> notification(Constants.NOTIFICATION_ID));
        Waiting.until(() -> notification(Constants.NOTIFICATION_ID) == null && stored("m1").isDownloaded());
        assertEquals(MOVIE, notification(PreferenceHandler.getNotificationID(app) - 1).extras.getString(Notification.EXTRA_TITLE));
        // Reopened, the page shows it done, and its button downloads nothing again.
        View page = download("River");
        assertEquals(main.getString(R.string.downloaded), text(page, R.id.downloadText));
        main.onBackPressed();

        // The app's start keeps the server's texts, the download ones among them.
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        Waiting.until(() -> !PreferenceHandlerForText.getDownloadFailedText(app).isEmpty());
        // Removing m3's media makes the server refuse the "Lagos Rising" file.
        StandInServer.get().removeMedia("m3");
        View refused = download("Lagos Rising");
        runService();
        // The toast uses a custom view, so its message is read from R.id.text.
        Waiting.until(() -> ShadowToast.getLatestToast() != null
                && "Download failed".equals(text(ShadowToast.getLatestToast().getView(), R.id.text)));
        Waiting.until(() -> main.getString(R.string.download).equals(text(refused, R.id.downloadText)));
        // The failed download left no progress in its stored row.
        assertEquals(0, stored("m3").getProgress());
        RecyclerView list = openDownloads().findViewById(R.id.download_list);
        assertEquals("Failed", status(Waiting.until(() -> find(list, "Lagos Rising"))));
        assertEquals("DOWNLOADED", status(find(list, MOVIE)));
        // Retried from My downloads (its dialog pauses the row, then resumes it), it fails there
        // again and stays failed.
        int toasts = ShadowToast.shownToastCount();
        // The same pause button in the row's dialog serves both rounds.
        for (int tap = 0; tap < 2; tap++) {
            find(list, "Lagos Rising").findViewById(R.id.download).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.pause).performClick();
        }
        // Resuming asks for the service again, so the new start intent must be run.
        runService();
        Waiting.until(() -> ShadowToast.shownToastCount() > toasts);
        Waiting.until(() -> "Failed".equals(status(find(list, "Lagos Rising"))) && stored("m3").isDownloadFailed());
    }

    @Test
    public void signingOutStopsTheNotificationsProgress() throws Exception {
        download("River");
        main.onBackPressed();
        runService();
        Notification progress = until(false, () -> notification(Constants.NOTIFICATION_ID));
        String shown;
        // Signed out while the download holds at its next write; it goes on, but its notification no longer follows it.
        synchronized (DownloadFileLock.class) {
            main.findViewById(R.id.home_me).performClick();
            Waiting.until(() -> Helper.getCurrentFragment(main) instanceof MePageFragment ? Helper.getCurrentFragment(main).getView() : null)
                    .findViewById(R.id.log_out).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Waiting.until(() -> !PreferenceHandler.isLoggedIn(app));
            // apply inflates the notification's RemoteViews into a real view so its text can be
            // read.
            shown = text(progress.bigContentView.apply(app, new FrameLayout(app)), R.id.progress_in_mb);
        }
        Waiting.until(() -> stored("m1").isDownloaded());
        // After the download ends, the same Notification still shows the captured text, so its
        // progress view was not updated after sign-out.
        assertEquals(shown, text(progress.bigContentView.apply(app, new FrameLayout(app)), R.id.progress_in_mb));
    }

    @Test
    public void theNotificationsCancelStopsTheDownloadAndRemovesItsRow() throws Exception {
        RecyclerView list = pauseAndResume();
        Notification progress = until(false, () -> notification(Constants.NOTIFICATION_ID));
        // The download holds at its next write, as on a slow network, while the Cancel goes through.
        synchronized (DownloadFileLock.class) {
            // The Cancel button is clicked in the inflated notification view, and idling runs its
            // handler while the write is held.
            progress.bigContentView.apply(app, new FrameLayout(app)).findViewById(R.id.cancel).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Cancel is complete only when the row, the stored record and the supervisor's state are
        // all gone.
        Waiting.until(() -> !listed(list, MOVIE) && stored("m1") == null
                && DownloadSupervisor.INSTANCE.getCurrentDownloadState("m1") == null);
        assertFalse(movieFile.exists());
        assertNull(notification(Constants.NOTIFICATION_ID));
    }

    @Test
    public void deleteAsksThenRemovesTheFileAndTheRow() throws Exception {
        downloadToItsEnd("River");
        assertTrue(movieFile.exists());
        RecyclerView list = openDownloads().findViewById(R.id.download_list);
        // The row's delete icon opens a dialog whose delete button confirms.
        Waiting.until(() -> find(list, MOVIE)).findViewById(R.id.delete_new).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        Waiting.until(() -> !listed(list, MOVIE));
        assertFalse(movieFile.exists());
        assertNull(stored("m1"));
    }

    @Test
    public void anEpisodesDownloadIsFiledUnderItsShowWhoseRowListsIt() {
        downloadToItsEnd("Episode 1");
        // An episode's download is listed under its show's title, and tapping that row opens the
        // show's episode list.
        Waiting.until(() -> find(openDownloads().findViewById(R.id.download_list), "Family Ties")).performClick();
        View episodes = Waiting.until(() -> Helper.getCurrentFragment(main) instanceof EpisodesDownloadFragment
                ? Helper.getCurrentFragment(main).getView() : null);
        assertEquals("Family Ties", text(episodes, R.id.header));
        View episode = Waiting.until(() -> find(episodes.findViewById(R.id.download_list), "Family Ties: Episode 1"));
        // The episode number is shown as "Ep - 1".
        assertEquals("Ep - 1", text(episode, R.id.episode_number));
        assertEquals("DOWNLOADED", status(episode));
    }

    @Test
    public void anUnpaidUsersDownloadOffersTheSubscribeSheetAndAPaidUsersPlays() {
        downloadToItsEnd("River");
        Waiting.until(() -> find(openDownloads().findViewById(R.id.download_list), MOVIE)).performClick();
        // For an unpaid user, tapping a finished row opens a sheet tagged
        // "BottomSheetDialogFragment" and starts no activity.
        DialogFragment sheet = Waiting.until(() -> (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("BottomSheetDialogFragment"));
        assertNull(shadowOf(main).getNextStartedActivity());

        // The account is marked subscribed on the server before the sheet is cancelled, so
        // reopening My downloads sees a paid user.
        StandInServer.get().setSubscribed(PreferenceHandler.getUserId(app), true);
        sheet.requireView().findViewById(R.id.cancel).performClick();
        Waiting.until(() -> Helper.getCurrentFragment(main) instanceof MePageFragment);
        Waiting.until(() -> find(openDownloads().findViewById(R.id.download_list), MOVIE)).performClick();
        Intent play = Waiting.until(() -> shadowOf(main).getNextStartedActivity());
        assertEquals(OfflinePlayerActivity.class.getName(), play.getComponent().getClassName());
        // The player receives the path of the downloaded file in the offlineVideoSelectedPath
        // extra.
        assertEquals(movieFile.getPath(), play.getStringExtra("offlineVideoSelectedPath"));
    }

    @Test
    public void losingTheConnectionBringsTheNoInternetScreenWhichRetryTakesAwayOnline() {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // The broadcast tells the app's receivers that connectivity changed; the null network
        // alone does not.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        View screen = Waiting.until(() -> Helper.getCurrentFragment(main) instanceof InternetUpdateFragment
                ? Helper.getCurrentFragment(main).getView() : null);
        screen.findViewById(R.id.retry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Retry while still offline keeps the no-internet screen.
        assertTrue(Helper.getCurrentFragment(main) instanceof InternetUpdateFragment);

        shadowOf(connectivity).setActiveNetworkInfo(online);
        screen.findViewById(R.id.retry).performClick();
        // With the network restored, retry replaces the no-internet screen.
        Waiting.until(() -> !(Helper.getCurrentFragment(main) instanceof InternetUpdateFragment));
    }

    /** A download started on a details page, paused from My downloads' dialog and resumed there. */
    private RecyclerView pauseAndResume() throws Exception {
        download("River");
        RecyclerView list = openDownloads().findViewById(R.id.download_list);
        runService();
        // Waits until the row shows progress above 0, so the download is running before the lock
        // is taken.
        until(false, () -> progressShown(list));
        // The download holds at its next write, as on a slow network, while the dialog is used.
        synchronized (DownloadFileLock.class) {
            // Tapping the progress circle opens the row's dialog, and its pause button pauses the
            // download.
            find(list, MOVIE).findViewById(R.id.download_prog).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.pause).performClick();
        }
        // The pause counts only once both the supervisor's state and the stored record say paused.
        Waiting.until(() -> "PAUSED".equals(DownloadSupervisor.INSTANCE.getCurrentDownloadState("m1")) && stored("m1").isPaused());
        Waiting.until(() -> "PAUSED".equals(status(find(list, MOVIE))));
        // Paused early, the file holds only part of the movie.
        assertTrue(movieFile.length() < 512000);

        // The row's download button opens the dialog again, and the same pause button now resumes.
        // The resume starts the service, which runService then runs.
        find(list, MOVIE).findViewById(R.id.download).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pause).performClick();
        runService();
        return list;
    }

    /** Opens the page of the item that a search finds first, and taps its download button. */
    private View download(String search) {
        // The first item of a blocking search decides which page opens.
        Item item = api.getSearchResult(search, false).toBlocking().single().getData().getItems().get(0);
        Helper.moveToPageBasedOnTheme(main, item, "");
        // The page is ready once its download layout is visible; until then the lambda returns
        // null.
        View page = Waiting.until(() -> {
            View shown = Helper.getCurrentFragment(main).getView();
            return shown != null && shown.findViewById(R.id.download_layout) != null
                    && shown.findViewById(R.id.download_layout).getVisibility() == View.VISIBLE ? shown : null;
        });
        page.findViewById(R.id.download_layout).performClick();
        return page;
    }

    /**
     * Starts a download from a page, runs the service and waits until the page's label reads
     * "downloaded".
     */
    private void downloadToItsEnd(String search) {
        View page = download(search);
        runService();
        Waiting.until(() -> main.getString(R.string.downloaded).equals(text(page, R.id.downloadText)));
    }

    /** The host runs the download service that the app started, as a device would. */
    private void runService() {
        // Takes started services from Robolectric's queue in order, skipping those of other
        // classes, until the DownloadService one.
        Intent started = shadowOf(app).getNextStartedService();
        while (!DownloadService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedService();
        }
        // The first start creates the service with start id 1. Later starts reuse the same
        // instance with the new intent and ids 2, 3 and so on.
        service = service == null ? Robolectric.buildService(DownloadService.class, started).create().startCommand(0, 1)
                : service.withIntent(started).startCommand(0, ++startId);
    }

    /** The Me tab's downloads entry; returns My downloads. */
    private View openDownloads() {
        // The Me tab is tapped only when another fragment is current.
        if (!(Helper.getCurrentFragment(main) instanceof MePageFragment)) {
            main.findViewById(R.id.home_me).performClick();
        }
        Waiting.until(() -> Helper.getCurrentFragment(main) instanceof MePageFragment ? Helper.getCurrentFragment(main).getView() : null)
                .findViewById(R.id.downloads_click).performClick();
        return Waiting.until(() -> Helper.getCurrentFragment(main) instanceof MyDownloadsFragment
                ? Helper.getCurrentFragment(main).getView() : null);
    }

    /** The list's row with the title, if it shows. */
    private static View find(RecyclerView list, String title) {
        // Only the list's attached children are searched. Null when no row shows, which lets
        // Waiting.until keep polling.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (title.equals(text(list.getChildAt(i), R.id.titleText))) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Whether the list shows the row: an emptied list gives way to what says it is empty. */
    private static boolean listed(RecyclerView list, String title) {
        return list.getVisibility() == View.VISIBLE && find(list, title) != null;
    }

    /** The progress that the movie's row shows, once it is above 0. */
    private static Float progressShown(RecyclerView list) {
        View row = find(list, MOVIE);
        // A missing row counts as 0, and 0 yields null, so until keeps waiting.
        float value = row == null ? 0 : ((CircleProgressView) row.findViewById(R.id.download_prog)).getValue();
        return value > 0 ? value : null;
    }

    private static String status(View row) {
        return text(row, R.id.status);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private Notification notification(int id) {
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(id);
    }

    private DownloadDbScheme stored(String contentId) throws Exception {
        // The query runs on a new single-thread executor and is waited for, so the database is
        // never read on the test's main thread.
        return Executors.newSingleThreadExecutor().submit(() -> AppDatabase.getInstance(app).getDownloadDbSceme().findByContentId(contentId)).get();
    }

    private DownloadsUpdatesScheme keptPosition(String contentId) throws Exception {
        return Executors.newSingleThreadExecutor().submit(() -> AppDatabase.getInstance(app).getDownloadsUpdateDao().findByContentId(contentId)).get();
    }

    /**
     * Runs the app's main thread until there is a value, for 20 s at most: the clock in steps of
     * 50 ms (the player plays on it), or else one task at a time, so that a running download's
     * reports, which keep coming, are seen one by one.
     */
    private static <T> T until(boolean runClock, Callable<T> value) throws Exception {
        // The deadline is wall-clock time, so the limit holds however far the looper clock is
        // moved.
        long deadline = System.currentTimeMillis() + 20_000;
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (T found = value.call(); ; found = value.call()) {
            if (found != null) {
                return found;
            }
            // Fails the test with "timed out" after 20 s without a value.
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            if (runClock) {
                looper.idleFor(Duration.ofMillis(50));
            } else if (!looper.isIdle()) {
                looper.runOneTask();
                continue;
            }
            Thread.sleep(5);
        }
    }
}
