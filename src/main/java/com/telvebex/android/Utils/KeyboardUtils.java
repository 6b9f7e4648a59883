/*
 * Detects the soft keyboard by comparing the window's visible frame with the root view's height.
 * addKeyboardToggleListener re-checks isShown on every global layout of the activity content and
 * calls the listener only when the answer flips; Helper.isKeyboardVisible uses the same test once.
 */
package com.telvebex.android.Utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Tells a screen when the soft keyboard shows or hides.
 */
public class KeyboardUtils {

    /**
     * The listener hears each change: the keyboard is taken to show while it hides more than a
     * sixth of the activity's content.
     */
    public static void addKeyboardToggleListener(Activity activity, SoftKeyboardToggleListener listener) {
        View content = activity.findViewById(android.R.id.content);
        // A one-element array so that the lambda can update it. Because it starts false, a
        // keyboard already up at registration is reported on the first layout.
        boolean[] shown = {false};
        content.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            boolean visible = isShown(content);
            if (visible != shown[0]) {
                shown[0] = visible;
                listener.onToggleSoftKeyboard(visible);
            }
        });
    }

    static boolean isShown(View content) {
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        int height = content.getRootView().getHeight();
        // Root 2000 px with the visible frame ending at 1200 gives 800 > 333, so shown. A frame
        // ending at 1870 (a 130 px navigation bar) gives 130 < 333, so not shown.
        return height - visible.bottom > height / 6;
    }

    public interface SoftKeyboardToggleListener {
        void onToggleSoftKeyboard(boolean isVisible);
    }
}
