package com.lansarex.ott.instaplaysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import androidx.media.MediaBrowserServiceCompat;

import com.lansarex.ott.instaplaysdk.instaplaymusic.AudioMetaData;
import com.lansarex.ott.instaplaysdk.instaplaymusic.InstaMediaListener;
import com.lansarex.ott.instaplaysdk.instaplaymusic.InstaMediaManager;
import com.lansarex.ott.instaplaysdk.instaplaymusic.MediaPlayerService;
import com.telvebex.android.AppTestRunner;
import com.telvebex.android.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(AppTestRunner.class)
@Config(shadows = {RoutedMediaSession.class, RoutedMediaSession.RoutedTransportControls.class})
public class BackgroundAudioTest {

    /**
     * A second of 8 kHz μ-law silence in a WAV file. This host decodes no μ-law, so the player keeps time with
     * its own clock, which the test runs; Robolectric's audio track would play PCM faster than the test can pause.
     */
    static File wav(File dir) throws IOException {
        int samples = 8000;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + samples).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 7).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes()).putInt(samples);
        File file = new File(dir, "tone.wav");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(wav.array());
        }
        return file;
    }

    private static void idleUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void backgroundAudioConnectsPlaysPausesAndCompletes() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The host binds the browser to the service, as a device would.
        MediaPlayerService service = Robolectric.setupService(MediaPlayerService.class);
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(activity, MediaPlayerService.class),
                service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));

        List<String> events = new CopyOnWriteArrayList<>();
        InstaMediaManager manager = InstaMediaManager.with(activity);
        manager.registerListener(new InstaMediaListener() {
            @Override public void onMediaLoading() { events.add("loading"); }
            @Override public void onMediaStarted(int duration, int bufferPercentage) { events.add("started " + duration); }
            @Override public void onMediaStopped() { events.add("stopped"); }
            @Override public void onMediaPaused() { events.add("paused"); }
            @Override public void onMediaCompleted() { events.add("completed"); }
            @Override public void onMediaProgress(int duration, int currentPosition) { }
            @Override public void onServiceConnected() { events.add("connected"); }
            @Override public void onNotificationRemoved() { events.add("removed"); }
            @Override public void onError(String errorMessage) { events.add("error " + errorMessage); }
        });
        manager.connect(activity);
        idleUntil(manager::isConnected);

        manager.setMetaData(new AudioMetaData("Tone", "Test"));
        manager.play(wav(activity.getCacheDir()).toURI().toString());
        idleUntil(InstaMediaManager::isPlaying);
        InstaMediaManager.pause();
        idleUntil(InstaMediaManager::isPaused);
        InstaMediaManager.play();
        idleUntil(() -> events.contains("completed"));
        assertEquals(List.of("connected", "loading", "started 1000", "paused", "completed"), events);
    }
}
