/*
 * Drives the app from its launcher intent under Robolectric as a device would, following the
 * splash to whichever screen it starts and reporting what is visible. start resolves each intent's
 * component to an activity class with activityClass, builds and sets that activity up, and
 * advances the main looper's clock so that delayed posts run. print walks the decor view depth
 * first, and screenshot renders it into a PNG, reporting rather than failing when native graphics
 * cannot draw.
 */
package com.telvebex.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start on its host here, Robolectric (README: mvn -q test -Dtest=AppLauncher): the
 * launcher intent opens the splash, which leads to the main screen; prints what that screen
 * shows and saves a screenshot to target/main-screen.png.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A tall screen, so that the screenshot shows the home's rows under the live player.
@Config(qualifiers = "w360dp-h1280dp")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // The package manager answers with the launcher activity declared in the manifest;
        // activityClass then reads that intent's component, so a null answer would fail there.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        Activity splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        System.out.println("Launched " + splash.getLocalClassName());
        // Advancing the clock by 3 s lets the splash's delayed work run, including the
        // startActivity that getNextStartedActivity then reports.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent next = shadowOf(splash).getNextStartedActivity();
        // No started activity means the splash stayed on screen, so its own views are printed
        // instead and no screenshot is taken.
        if (next == null) {
            System.out.println("The splash screen stays:");
            print(splash.getWindow().getDecorView(), "  ");
            return;
        }
        Activity main = Robolectric.buildActivity(activityClass(next), next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        System.out.println("Now showing " + main.getLocalClassName() + ":");
        View root = main.getWindow().getDecorView();
        print(root, "  ");
        screenshot(root, new File("target/main-screen.png"));
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // Both intents name their target by component, so the class name is loaded directly; an
        // intent with no component would throw a NullPointerException here.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void print(View view, String indent) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children get the same indent as their parent, so the output is a flat list in
                // depth-first order.
                print(group.getChildAt(i), indent);
            }
        }
    }

    private static void screenshot(View root, File file) {
        try {
            // The bitmap takes the decor view's laid-out size; createBitmap throws on a zero width
            // or height, and the catch below reports that.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + file.getAbsolutePath());
        } catch (Throwable e) {
            System.out.println("No screenshot (native graphics unavailable here): " + e);
        }
    }
}
