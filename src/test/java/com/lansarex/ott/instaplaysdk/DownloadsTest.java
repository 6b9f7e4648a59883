package com.lansarex.ott.instaplaysdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.scheduler.Requirements;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.MimeTypes;
import com.lansarex.ott.instaplaysdk.DRM.DRMoffline.DrmDownloadService;
import com.lansarex.ott.instaplaysdk.DRM.DRMoffline.DrmOfflineEventListener;
import com.lansarex.ott.instaplaysdk.DRM.DRMoffline.InstaDownloader;
import com.lansarex.ott.instaplaysdk.encryptedmedia.EncryptedDataSourceFactory;
import com.lansarex.ott.instaplaysdk.instaplaydownload.DownloadProgress;
import com.lansarex.ott.instaplaysdk.instaplaydownload.DownloadService;
import com.lansarex.ott.instaplaysdk.instaplaydownload.DownloadSupervisor;
import com.lansarex.ott.instaplaysdk.instaplaydownload.PendingDownloadTable;
import com.telvebex.android.AppTestRunner;
import com.telvebex.stubserver.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

@RunWith(AppTestRunner.class)
public class DownloadsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every URL the tests build, including the download media, is relative to this server.
     */
    private final String base = StandInServer.get().baseUrl();
    private final List<String> events = new CopyOnWriteArrayList<>();
    /**
     * Robolectric needs a new start id for each command to a service that is already running;
     * runStartedService increments this before reuse.
     */
    private int startId = 1;
    /**
     * Only id, status and extra are recorded; the extra is appended only when non-null, so a
     * FINISHED event with extra true reads "m1 FINISHED true".
     */
    private final DownloadService.DownloadProgressListener listener =
            (contentId, status, length, progress, extra, payload, path) -> events.add(contentId + " " + status + (extra == null ? "" : " " + extra));

    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 1000 rounds of 50 ms looper time plus 10 ms real sleep, then an assertion that
        // fails the test on timeout.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The host runs a service the app started, as a device would. */
    private <T extends Service> ServiceController<T> runStartedService(Class<T> service, ServiceController<T> running) {
        // Robolectric queues startService intents instead of running them, so each start is taken
        // from the queue here and checked against the expected service.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(service.getName(), started.getComponent().getClassName());
        // The first start creates the service with start id 1; later starts reuse the running
        // controller so the service sees a second command, not a new instance.
        return running == null ? Robolectric.buildService(service, started).create().startCommand(0, 1)
                : running.withIntent(started).startCommand(0, ++startId);
    }

    /** What the download screens do to download a content as an encrypted file. */
    private File download(String contentId) {
        return download(contentId, base + "media/" + contentId + ".wav");
    }

    private File download(String contentId, String url) {
        // The encrypted copy goes to the app's files dir under the content id with an .enc suffix;
        // download returns this file so tests can inspect it.
        File file = new File(app.getFilesDir(), contentId + ".enc");
        PendingDownloadTable row = new PendingDownloadTable();
        row.setContentId(contentId);
        row.setTitle(contentId);
        // The supervisor must know the row before the service starts, and the listener must be
        // added before events begin or STARTED would be missed.
        DownloadSupervisor.INSTANCE.setupDownload(app, row, url, file.getPath());
        DownloadSupervisor.INSTANCE.addDownloadProgressListener(contentId, listener);
        // The same three extras as the screens send; the service reads the content, source URL and
        // target path from them.
        app.startService(new Intent(app, DownloadService.class).putExtra("contentId", contentId)
                .putExtra("adaptiveUrl", url).putExtra("deviceFilepath", file.getPath()));
        return file;
    }

    private byte[] served(String media) throws Exception {
        // A name with a slash is a path under media/ as given; a bare name gets .wav added, so
        // "m1" fetches media/m1.wav.
        try (InputStream in = new URL(base + "media/" + (media.contains("/") ? media : media + ".wav")).openStream()) {
            return in.readAllBytes();
        }
    }

    /** The file as the player reads it: through InstaMediaItem(path, true) and its decryption. */
    private byte[] played(File file, int length) throws Exception {
        // InstaMediaItem with true supplies the key and IV the player would use, so this read
        // proves the stored file decrypts as playback would.
        InstaMediaItem item = new InstaMediaItem(file.getPath(), true);
        DataSource source = new EncryptedDataSourceFactory(app, null, new DefaultDataSourceFactory(app, "test"),
                item.encKey, item.encIV).createDataSource();
        source.open(new DataSpec(Uri.fromFile(file)));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Reads until the served length is reached or the source ends, since the stored file can
        // be longer than the served bytes.
        for (int n; out.size() < length && (n = source.read(buffer, 0, buffer.length)) != -1; ) {
            out.write(buffer, 0, n);
        }
        source.close();
        // Trims any surplus past the served length so the comparison covers just the content.
        return Arrays.copyOf(out.toByteArray(), length);
    }

    @Test
    public void aFileDownloadsEncryptedReportsItsProgressAndPlaysBackAsServed() throws Exception {
        File file = download("m1");
        ServiceController<DownloadService> service = runStartedService(DownloadService.class, null);
        // Waits for the successful finish, whose extra is true.
        idleUntil(() -> events.contains("m1 FINISHED true"));
        assertEquals("m1 STARTED", events.get(0));
        assertTrue(events.contains("m1 PROGRESS"));
        // A finished download's pending row is removed.
        assertNull(DownloadSupervisor.INSTANCE.getPendingTableDetails("m1"));

        byte[] served = served("m1");
        byte[] stored = Files.readAllBytes(file.toPath());
        assertTrue(stored.length >= served.length);
        // The first 4 KB differ from what was served, showing the bytes are stored transformed
        // rather than copied.
        assertFalse(Arrays.equals(Arrays.copyOf(stored, 4096), Arrays.copyOf(served, 4096)));
        assertArrayEquals(served, played(file, served.length));

        // A file smaller than one 4 KB block is downloaded whole too.
        File small = download("l1-init", base + "media/l1/init.mp4");
        // Reuses the running service, as a second start to a live service would.
        runStartedService(DownloadService.class, service);
        idleUntil(() -> events.contains("l1-init FINISHED true"));
        byte[] init = served("l1/init.mp4");
        // Confirms the second case is a file shorter than one 4096-byte block.
        assertTrue(init.length < 4096);
        assertArrayEquals(init, played(small, init.length));
    }

    @Test
    public void pauseResumeAndCancelMoveADownloadThroughItsStates() throws Exception {
        File file = download("m2");
        ServiceController<DownloadService> service = runStartedService(DownloadService.class, null);
        idleUntil(() -> events.contains("m2 PROGRESS"));
        // Paused only after progress is seen, so some but not all bytes are on disk.
        DownloadSupervisor.INSTANCE.pauseDownload("m2");
        idleUntil(() -> events.contains("m2 PAUSED"));
        assertEquals("PAUSED", DownloadSupervisor.INSTANCE.getCurrentDownloadState("m2"));
        byte[] served = served("m2");
        // A paused file holds less than the full content.
        assertTrue(file.length() < served.length);

        // Downloading the same id again resumes it; the state becomes PROGRESS before the service
        // even runs.
        download("m2");
        assertEquals("PROGRESS", DownloadSupervisor.INSTANCE.getCurrentDownloadState("m2"));
        runStartedService(DownloadService.class, service);
        idleUntil(() -> events.contains("m2 FINISHED true"));
        assertArrayEquals(served, played(file, served.length));
        // The screen registers its listener again on resume; it still hears each event once.
        assertEquals(1, events.stream().filter("m2 FINISHED true"::equals).count());

        File canceled = download("m3");
        runStartedService(DownloadService.class, service);
        idleUntil(() -> events.contains("m3 PROGRESS"));
        // Cancelling mid-download must remove the pending row and delete the partial file.
        DownloadSupervisor.INSTANCE.cancelDownload("m3");
        idleUntil(() -> events.contains("m3 CANCELED"));
        assertNull(DownloadSupervisor.INSTANCE.getPendingTableDetails("m3"));
        assertFalse(canceled.exists());
    }

    @Test
    public void aDownloadTheServerRefusesEndsFailedWithNoFile() throws Exception {
        // The server has no media of that name, so the request is refused.
        File file = download("no-such-item");
        ServiceController<DownloadService> service = runStartedService(DownloadService.class, null);
        idleUntil(() -> events.contains("no-such-item FINISHED false"));
        // Failure is reported first, before the FINISHED false that ends it.
        assertTrue(events.get(0).startsWith("no-such-item FAILED"));
        assertFalse(file.exists());
        // After a failure the supervisor keeps no state for the id.
        assertNull(DownloadSupervisor.INSTANCE.getCurrentDownloadState("no-such-item"));

        // A host that takes no connection fails the download rather than being retried forever.
        int closedPort;
        // Binding to port 0 picks a free port; closing the socket leaves that port with nothing
        // listening, so connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        download("unreachable", "http://localhost:" + closedPort + "/media/m1.wav");
        runStartedService(DownloadService.class, service);
        idleUntil(() -> events.contains("unreachable FINISHED false"));
        assertTrue(events.stream().anyMatch(event -> event.startsWith("unreachable FAILED")));
    }

    @Test
    public void aDashStreamDownloadsForOfflineAndIsRemovedWithItsLicence() throws Exception {
        List<String> done = new CopyOnWriteArrayList<>();
        // Records completions by content id and failures with a prefix; the other callbacks are
        // not checked.
        InstaDownloader.getInstance().addDrmDownloadListener(new DrmOfflineEventListener() {
            @Override public void onDownloadComplete(String contentUri, byte[] contentData) { done.add(contentUri); }
            @Override public void onDownloadFailed(String contentUri, byte[] contentData) { done.add("failed " + contentUri); }
            @Override public void onDownloadChanged(Download download) { }
            @Override public void onDownloadRemoved(Download download) { }
            @Override public void onRequirementsStateChanged(Requirements requirements, int notMetFlags) { }
            @Override public void onIdle() { }
        });
        // The device's network is validated, as the download manager requires.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        Uri stream = Uri.parse(base + "media/l1/index.mpd");
        // The offline licence, as DownloadLicenseKeys keeps it (no MediaDrm here to fetch one).
        app.getSharedPreferences("demo_pref", 0).edit().putString(stream.toString(), "bGljZW5jZQ==").commit();

        // The id given here is the one reported on completion and used to look the download up and
        // delete it.
        InstaDownloader.startDownload(app, "l1-offline", stream, base + "licence", 500000, null);
        // InstaDownloader starts the download service asynchronously, so the test waits until a
        // start is queued before running it.
        idleUntil(() -> shadowOf(app).peekNextStartedService() != null);
        ServiceController<DrmDownloadService> service = runStartedService(DrmDownloadService.class, null);
        idleUntil(() -> !done.isEmpty());
        assertEquals("l1-offline", done.get(0));
        Download download = InstaDownloader.getInstance().getDownloadDetailFor("l1-offline");
        assertEquals(Download.STATE_COMPLETED, download.state);
        assertEquals(MimeTypes.APPLICATION_MPD, download.request.mimeType);
        // The downloaded byte count equals the init segment plus two media segments each the size
        // of seg-0, so the manifest must list exactly those.
        assertEquals(served("l1/init.mp4").length + 2 * served("l1/seg-0.m4s").length, download.getBytesDownloaded());

        // Removal is also a command to the download service, so the service must run again for it
        // to take effect.
        InstaDownloader.getInstance().deleteDownload("l1-offline");
        runStartedService(DrmDownloadService.class, service);
        idleUntil(() -> {
            try {
                // getDownloadDetailFor throws IOException, which cannot escape a BooleanSupplier,
                // so it is rethrown unchecked.
                return InstaDownloader.getInstance().getDownloadDetailFor("l1-offline") == null;
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        });
        // Deleting the download also drops the stored licence keyed by the stream URL.
        assertFalse(app.getSharedPreferences("demo_pref", 0).contains(stream.toString()));
    }
}
