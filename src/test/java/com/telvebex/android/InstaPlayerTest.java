/*
 * Runs the InstaPlay view inside a bare Robolectric activity and checks it through the callbacks
 * that Recorder writes as short strings into events. Tests write their media into the app's cache
 * (WAV files from wav(), DASH and HLS manifests) or use URLs on the test server, then call play()
 * and drive time with playUntil, which advances the main looper's clock until a condition holds.
 * JUnit builds a new instance for each test, so the activity, player and event list are fresh each
 * time, and showPlayer attaches the listeners before any test runs. Other tests cover the audio
 * track list, ad requests, heartbeats and smart-URL fetching against the same server.
 */
package com.telvebex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaFormat;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.lansarex.ott.instaplaysdk.InstaMediaItem;
import com.lansarex.ott.instaplaysdk.InstaPlayView;
import com.lansarex.ott.instaplaysdk.R;
import com.lansarex.ott.instaplaysdk.ads.Adds;
import com.lansarex.ott.instaplaysdk.analytics.InstaAnalytics;
import com.lansarex.ott.instaplaysdk.mediatracks.AudioTrack;
import com.lansarex.ott.instaplaysdk.mediatracks.CaptionTrack;
import com.lansarex.ott.instaplaysdk.mediatracks.VideoTrack;
import com.lansarex.ott.instaplaysdk.smarturl.SmartUrlFetcher;
import com.lansarex.ott.instaplaysdk.smarturl.SmartUrlFetcher2;
import com.lansarex.ott.instaplaysdk.smarturl.SmartUrls;
import com.telvebex.android.model.PlaylistRequestObject;
import com.telvebex.android.rest.RestClient;
import com.telvebex.stubserver.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** The InstaPlay player in an activity, playing media files the tests write. */
@RunWith(AppTestRunner.class)
public class InstaPlayerTest {

    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final InstaPlayView player = new InstaPlayView(activity);
    /**
     * Filled only by Recorder, in callback order; tests that play more than once clear it first so
     * old events can't satisfy a new wait.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void showPlayer() {
        activity.setContentView(player);
        Recorder recorder = new Recorder();
        player.addPlayerEventListener(recorder);
        player.addPlayerUIListener(recorder);
        // With autoplay on, prepare alone starts playback; the first test waits for "play" without
        // tapping anything.
        player.AutoPlayEnable(true);
    }

    @Test
    public void playsALocalFileAndReportsPlayPauseSeekAndCompletion() throws Exception {
        // Not yet prepared, the player plays no live stream.
        assertFalse(player.isDvrLiveStream());
        // Fourteen seconds leaves one second after the seek to 13000 for the file to run to
        // completion.
        play(wav("tone.wav", 14).getPath());
        playUntil(() -> events.contains("play"));
        View playButton = player.findViewById(R.id.playImageView);
        playButton.performClick();
        playUntil(() -> events.contains("paused"));
        long pausedAt = player.getCurrentPosition();
        // The forward button seeks 10 s on; the report gives where the seek began.
        player.findViewById(R.id.forwardImageView).performClick();
        // If paused at 3200 ms, this expects "seek 3200>13200".
        String forward = "seek " + pausedAt + ">" + (pausedAt + 10000);
        playUntil(() -> events.contains(forward));
        player.seekTo(13000);
        // The seek report starts from where the forward button landed, not from the pause point.
        playUntil(() -> events.contains("seek " + (pausedAt + 10000) + ">13000"));
        playButton.performClick();
        playUntil(() -> events.contains("completed"));
        // Duration may be reported more than once; one report must be exactly 14000, and all such
        // reports are dropped so the order check covers only playback events.
        assertTrue(events.remove("duration 14000"));
        events.removeIf(event -> event.startsWith("duration"));
        // Each tap reports its UI event before the player's state change, e.g. "ui pause" before
        // "paused".
        assertEquals(List.of("play", "ui pause", "paused", forward, "seek " + (pausedAt + 10000) + ">13000", "ui play", "play", "completed"), events);
        assertEquals(View.VISIBLE, player.findViewById(R.id.replayImageView).getVisibility());
    }

    @Test
    public void mediaSourceTypeFollowsTheUrl() throws Exception {
        String dir = app.getCacheDir().getPath();
        // A static DASH manifest of 6 s holding a single text track, so its duration is 6000 ms.
        Files.writeString(new File(dir, "show.mpd").toPath(), "<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" type=\"static\""
                + " mediaPresentationDuration=\"PT6S\" minBufferTime=\"PT1S\"><Period><AdaptationSet mimeType=\"text/vtt\">"
                + "<Representation id=\"en\" bandwidth=\"100\"><BaseURL>show.vtt</BaseURL></Representation></AdaptationSet></Period></MPD>");
        // Four 2-second segments give 8000 ms; the same playlist is also written under a name with
        // no extension.
        String playlist = "#EXTM3U\n#EXT-X-TARGETDURATION:2\n" + "#EXTINF:2.0,\nshow.aac\n".repeat(4) + "#EXT-X-ENDLIST\n";
        Files.writeString(new File(dir, "show.m3u8").toPath(), playlist);
        Files.writeString(new File(dir, "show").toPath(), playlist);

        assertEquals("duration 6000", firstReport(dir + "/show.mpd"));
        assertEquals("duration 8000", firstReport(dir + "/show.m3u8"));
        // The type=m3u8 query marks the extensionless path as an HLS playlist.
        assertEquals("duration 8000", firstReport(dir + "/show?type=m3u8"));
        assertEquals("duration 2000", firstReport(wav("tone.wav", 2).getPath()));
        // Without the extension or the hint, a playlist is taken for a media file and fails.
        assertEquals("error -1", firstReport(dir + "/show"));
    }

    @Test
    public void standInStreamsPlayToTheirEndAlsoAsVrVideo() throws Exception {
        String base = StandInServer.get().baseUrl();
        for (String stream : List.of("media/m1/index.m3u8", "media/m2/index.mpd")) {
            // Each stream starts from a stopped player and empty events, so completion of the
            // first can't end the second's wait.
            player.stop();
            events.clear();
            play(base + stream);
            playUntil(() -> events.contains("completed"));
            assertTrue(events.contains("duration 8000"));
            assertTrue(events.contains("play"));
        }
        // Released before VR mode is set, so the VR stream starts in a newly built view.
        player.release();
        player.setIsVrVideo(true);
        play(base + "media/m3/index.m3u8");
        // The VR wrapper's seek bar takes the duration once the video has loaded.
        SeekBar vrSeekBar = (SeekBar) ((ViewGroup) player.getChildAt(0)).getChildAt(1);
        playUntil(() -> vrSeekBar.getMax() == 8000);
        player.release();
    }

    /**
     * Returns the first duration or error report for the path; either one ends the wait, so a
     * failing source returns at once.
     */
    private String firstReport(String path) throws InterruptedException {
        player.stop();
        events.clear();
        play(path);
        playUntil(() -> events.stream().anyMatch(event -> event.startsWith("duration") || event.startsWith("error")));
        return events.stream().filter(event -> event.startsWith("duration") || event.startsWith("error")).findFirst().get();
    }

    @Test
    public void audioTrackListHoldsTheTracksOfOneAudioGroup() throws Exception {
        // An AAC decoder, so that the player selects an audio track.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("aac.decoder").setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 2)).build()).build());
        // The explicit %1$s reuses the language for the segment names, while the second plain %s
        // takes the second argument, since indexed specifiers don't move the plain index; "fr",
        // "main" gives lang "fr", segments fr_$Number$.m4s and id "main".
        String audio = "<AdaptationSet mimeType=\"audio/mp4\" codecs=\"mp4a.40.2\" lang=\"%s\"><SegmentTemplate duration=\"2\""
                + " media=\"%1$s_$Number$.m4s\"/><Representation id=\"%s\" bandwidth=\"64000\"/></AdaptationSet>";
        File mpd = new File(app.getCacheDir(), "languages.mpd");
        // Four seconds of three audio sets: en and fr with id "main", de with id "alt".
        Files.writeString(mpd.toPath(), "<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" type=\"static\" mediaPresentationDuration=\"PT4S\""
                + " minBufferTime=\"PT1S\"><Period>" + String.format(audio, "en", "main") + String.format(audio, "fr", "main")
                + String.format(audio, "de", "alt") + "</Period></MPD>");
        List<List<AudioTrack>> reported = new ArrayList<>();
        player.addMediaTrackEventListener(new InstaPlayView.MediaTrackEventListener() {
            public void OnAudioTracks(List<AudioTrack> audioTracks) { reported.add(audioTracks); }
            public void OnVideoTracks(List<VideoTrack> videoTracks) { }
            public void OnVideoTrackChanged(VideoTrack currentTrack) { }
            public void OnAudioTrackChanged(AudioTrack currentTrack) { }
            public void OnCaptionTracks(List<CaptionTrack> captionTracks) { }
            public void OnCaptionTrackChanged(CaptionTrack currentTrack) { }
        });
        play(mpd.getPath());
        playUntil(() -> !reported.isEmpty());

        // The playing English track is of group "main", so German, of group "alt", is not offered.
        for (List<AudioTrack> tracks : List.of(reported.get(0), player.getAudioTracks())) {
            assertEquals(2, tracks.size());
            assertEquals("en", tracks.get(0).language);
            assertTrue(tracks.get(0).isActive);
            assertEquals("fr", tracks.get(1).language);
            assertEquals("main", tracks.get(1).groupID);
        }
    }

    @Test
    public void customAdsAreRequestedAtTheirCuePoints() throws Exception {
        String ads = StandInServer.get().baseUrl() + "ads/";
        // Pre, post and mid URLs on the test server, with mid-roll cue points at 1 s and 3 s; the
        // short WAV lasts 5 s.
        Adds adds = new Adds(ads + "pre", ads + "post", ads + "mid", new ArrayList<>(List.of(1, 3)));
        InstaMediaItem item = new InstaMediaItem(wav("show.wav", 5).getPath());
        item.adsObject = adds;
        player.setMediaItem(item);
        player.prepare();
        Map<String, Long> requestedAt = new LinkedHashMap<>();
        // Samples the ads' state on each step: a null pre- or post-roll, or a true entry in the
        // mid-roll map, is taken as "requested", and putIfAbsent keeps the position at which each
        // was first seen.
        Runnable noteRequests = () -> {
            long position = player.getCurrentPosition();
            if (adds.getPreRoleAdd() == null) requestedAt.putIfAbsent("pre", position);
            adds.mMidAddDataWeatherPlayed.forEach((second, requested) -> {
                if (requested) requestedAt.putIfAbsent("mid " + second, position);
            });
            if (adds.getPostRoleAdd() == null) requestedAt.putIfAbsent("post", position);
        };
        playUntil(() -> {
            noteRequests.run();
            return events.contains("play");
        });
        // Jumping to 2.5 s passes the 1 s cue point without playing it.
        player.seekTo(2500);
        playUntil(() -> {
            noteRequests.run();
            return events.contains("completed");
        });

        // The mid-roll at 1 s, skipped by the seek to 2.5 s, is requested on the seek.
        assertEquals(List.of("pre", "mid 1", "mid 3", "post"), new ArrayList<>(requestedAt.keySet()));
        assertTrue(requestedAt.get("pre") < 1000);
        // The 2600 bound allows a few 50 ms clock steps after the seek to 2500.
        assertTrue(requestedAt.get("mid 1") < 2600);
        assertTrue(requestedAt.get("mid 3") >= 3000 && requestedAt.get("mid 3") < 4000);
        assertTrue(requestedAt.get("post") >= 4000);
    }

    @Test
    public void heartbeatsArriveAtTheStandIn() throws Exception {
        // A beat every 10.5 s: the first one falls inside the tenth second of playback.
        InstaAnalytics analytics = new InstaAnalytics(activity, StandInServer.get().baseUrl() + "heartbeat", "m1", "movies",
                "user-7", "session-1", 10_500, player);
        // Thread-safe lists, because the test reads them while the analytics callbacks add to
        // them.
        List<String> posted = new CopyOnWriteArrayList<>();
        List<String> answered = new CopyOnWriteArrayList<>();
        analytics.addInstaAnalyticsListener(new InstaAnalytics.InstaAnalyticsListener() {
            public void OnPostHeartBeat(String postJSON) { posted.add(postJSON); }
            public void OnHeartBeatSuccess(String successMSG) { answered.add(successMSG); }
            public void OnHeartBeatFailure(int errorCode, String errorMSG) { answered.add("failed " + errorCode); }
        });
        analytics.init();
        // A 12 s file gives one beat at the tenth second and one at the end of playback.
        play(wav("episode.wav", 12).getPath());
        // Two answers are expected, one per beat, whether success or failure.
        playUntil(() -> answered.size() == 2);

        assertEquals(List.of("OK", "OK"), answered);
        assertTrue(posted.get(0).contains("\"playback_time\":\"00:00:10\""));
        assertTrue(posted.get(1).contains("\"playback_time\":\"00:00:12\""));
        // Reads back what the server stored for this user and item; the last beat's position,
        // 00:00:12, must be saved.
        PlaylistRequestObject request = new PlaylistRequestObject();
        request.setId("user-7");
        request.setContentId("m1");
        request.setCatalogId("movies");
        assertEquals("00:00:12", new RestClient(app).getApiService().getAllPlayListDetails(request).toBlocking().single()
                .getPlayListResponse().getPlayLists().get(0).getPos());
    }

    @Test
    public void smartUrlIsFetchedFromTheStandInWithItsTokenAndProtocol() throws Exception {
        String url = StandInServer.get().baseUrl() + "smarturl/m1";
        List<SmartUrls> fetched = new ArrayList<>();
        // The build's security key signs the request, and "dash" asks for the DASH URL of m1.
        SmartUrlFetcher fetcher = new SmartUrlFetcher(url, "dash", BuildConfig.SECURITY_KEY);
        // The cast picks which listener interface the method reference implements, since
        // setOnFinishListener may accept more than one.
        fetcher.setOnFinishListener((SmartUrlFetcher.SmartUrlFetcherListener) fetched::add);
        fetcher.getSmartUrls();
        Waiting.until(() -> !fetched.isEmpty());
        assertEquals(StandInServer.get().baseUrl() + "media/m1/index.mpd", fetched.get(0).getAdaptiveUrls().get(0).getPlaybackUrl());

        List<Throwable> errors = new ArrayList<>();
        SmartUrlFetcher2.SmartUrlFetcherListener listener = new SmartUrlFetcher2.SmartUrlFetcherListener() {
            public void onFinished(SmartUrls smartUrls) { fetched.add(smartUrls); }
            public void onError(Throwable e) { errors.add(e); }
        };
        SmartUrlFetcher2 fetcher2 = new SmartUrlFetcher2(url, "hls", BuildConfig.SECURITY_KEY);
        fetcher2.setOnFinishListener(listener);
        fetcher2.getSmartUrls();
        Waiting.until(() -> fetched.size() == 2);
        assertEquals(StandInServer.get().baseUrl() + "media/m1/index.m3u8", fetched.get(1).getAdaptiveUrls().get(0).getPlaybackUrl());
        // Signed with another token, the call is refused and the error reaches the same listener.
        SmartUrlFetcher2 refused = new SmartUrlFetcher2(url, "hls", "other-token");
        refused.setOnFinishListener(listener);
        refused.getSmartUrls();
        Waiting.until(() -> !errors.isEmpty());
        // The refused call must add nothing to fetched; only the error list grows.
        assertEquals(2, fetched.size());
        // A server that can't be reached: the listener hears of that failure.
        int closedPort;
        // Binding port 0 gets a free port; once the socket is closed nothing listens there, so the
        // connection fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        SmartUrlFetcher2 unreachable = new SmartUrlFetcher2("http://localhost:" + closedPort + "/smarturl/m1", "hls", BuildConfig.SECURITY_KEY);
        unreachable.setOnFinishListener(listener);
        unreachable.getSmartUrls();
        Waiting.until(() -> errors.size() == 2);
        // The listener gets a wrapper whose cause is the connection's IOException.
        assertTrue(errors.get(1).getCause() instanceof IOException);
    }

    private void play(String path) {
        player.setMediaItem(new InstaMediaItem(path));
        // Every test starts media through here, so any non-empty return from prepare fails at
        // once.
        assertEquals("", player.prepare());
    }

    /** Runs the app's clock in steps of 50 ms until the condition holds, for 20 s of real time at most. */
    private void playUntil(BooleanSupplier condition) throws InterruptedException {
        // The deadline is in real time while the looper's clock is stepped by hand; the short
        // sleep gives background threads (loading, network) time to post their results.
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out: " + events, System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    /**
     * A WAV file of μ-law silence in the app's cache. This host decodes no μ-law, so the player keeps
     * time with its own clock, which the tests run; Robolectric's audio track would play PCM faster
     * than a test can act on it.
     */
    public static File wav(String name, double seconds) throws Exception {
        // Eight thousand one-byte samples per second, so 2.5 s gives 20,000 data bytes after the
        // 44-byte header.
        int samples = (int) (8000 * seconds);
        ByteBuffer wav = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        // RIFF size is file length minus 8 (36 + samples); the 16-byte fmt chunk gives format 7
        // (μ-law), one channel, 8000 Hz, 8000 bytes per second, 1-byte blocks and 8 bits, then the
        // data chunk size. The data bytes are left at the zeros the buffer was allocated with.
        wav.put("RIFF".getBytes()).putInt(36 + samples).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 7).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes()).putInt(samples);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), wav.array());
        return file;
    }

    /** What the player reports, in words. */
    private class Recorder implements InstaPlayView.PlayerEventListener, InstaPlayView.PlayerUIListener {
        public void OnPlay() { events.add("play"); }
        public void OnPaused() { events.add("paused"); }
        /**
         * Recorded as "seek from>to", e.g. "seek 13200>13000".
         */
        public void OnPositionChanged(long previousPosition, long position) { events.add("seek " + previousPosition + ">" + position); }
        public void OnCompleted() { events.add("completed"); }
        public void OnError(int code, String message) { events.add("error " + code); }
        public void OnTimeInfo(long duration) { events.add("duration " + duration); }
        public void OnUIPlay() { events.add("ui play"); }
        public void OnUIPause() { events.add("ui pause"); }
        public void OnReady() { }
        public void OnBuffering() { }
        public void OnStateChanged(int state) { }
        public void OnCastConnected() { }
        public void OnCastDisconnected() { }
        public void OnMuteStateChanged(boolean isMuteSet) { }
        public void OnUIFullScreen() { }
        public void OnUIReplay() { }
        public void OnUISeek() { }
        public void OnUIShown() { }
        public void OnUIHidden() { }
        public void OnUiTouch(boolean isTouched) { }
    }
}
