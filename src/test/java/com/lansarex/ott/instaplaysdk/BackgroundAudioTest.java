/*
 * Drives background audio end to end under Robolectric. It connects an InstaMediaManager to a real
 * MediaPlayerService that the shadowed app binds to. It then plays a short tone, pauses and
 * resumes it to completion, and checks the listener's events in order along with the foreground
 * notification's title. It ends by releasing the manager and proving a new one connects and plays
 * again.
 */
package com.lansarex.ott.instaplaysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import androidx.media.MediaBrowserServiceCompat;

import com.lansarex.ott.instaplaysdk.instaplaymusic.AudioMetaData;
import com.lansarex.ott.instaplaysdk.instaplaymusic.InstaMediaListener;
import com.lansarex.ott.instaplaysdk.instaplaymusic.InstaMediaManager;
import com.lansarex.ott.instaplaysdk.instaplaymusic.MediaPlayerService;
import com.telvebex.android.AppTestRunner;
import com.telvebex.android.InstaPlayerTest;
import com.telvebex.android.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(AppTestRunner.class)
@Config(shadows = {RoutedMediaSession.class, RoutedMediaSession.RoutedTransportControls.class})
public class BackgroundAudioTest {

    // Polls up to 500 times; each round advances the main looper 50 ms and sleeps 10 ms so player
    // threads can work, and the final assertion fails the test on timeout.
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
        // Without this registration, bindService from the manager would find no binder and connect
        // would never finish.
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(activity, MediaPlayerService.class),
                service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));

        // Callbacks may come from the player's own threads, so the list must allow concurrent adds
        // while the test reads it.
        List<String> events = new CopyOnWriteArrayList<>();
        InstaMediaManager manager = InstaMediaManager.with(activity);
        manager.registerListener(new InstaMediaListener() {
            @Override public void onMediaLoading() { events.add("loading"); }
            @Override public void onMediaStarted(int duration, int bufferPercentage) { events.add("started " + duration); }
            @Override public void onMediaStopped() { events.add("stopped"); }
            @Override public void onMediaPaused() { events.add("paused"); }
            @Override public void onMediaCompleted() { events.add("completed"); }
            // Progress is left out because how many progress ticks arrive depends on timing, which
            // would make the event list unstable.
            @Override public void onMediaProgress(int duration, int currentPosition) { }
            @Override public void onServiceConnected() { events.add("connected"); }
            @Override public void onNotificationRemoved() { events.add("removed"); }
            @Override public void onError(String errorMessage) { events.add("error " + errorMessage); }
        });
        manager.connect(activity);
        idleUntil(manager::isConnected);

        // Set before play so the service's foreground notification is built with this title.
        manager.setMetaData(new AudioMetaData("Tone", "Test"));
        manager.play(InstaPlayerTest.wav("tone.wav", 1).toURI().toString());
        idleUntil(InstaMediaManager::isPlaying);
        assertEquals("Tone", shadowOf(service).getLastForegroundNotification().extras.getString(Notification.EXTRA_TITLE));
        // pause and the resuming play are static, acting on whatever the service is playing rather
        // than on this manager.
        InstaMediaManager.pause();
        idleUntil(InstaMediaManager::isPaused);
        InstaMediaManager.play();
        idleUntil(() -> events.contains("completed"));
        // Resuming adds no second started event, and neither stopped nor removed appears before
        // completion.
        assertEquals(List.of("connected", "loading", "started 1000", "paused", "completed"), events);

        // Released, the manager connects and plays anew.
        manager.release();
        // A fresh manager after release must bind and connect from scratch.
        InstaMediaManager again = InstaMediaManager.with(activity);
        again.connect(activity);
        idleUntil(again::isConnected);
        again.play(InstaPlayerTest.wav("tone.wav", 1).toURI().toString());
        idleUntil(InstaMediaManager::isPlaying);
    }
}
