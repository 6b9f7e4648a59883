package com.telvebex.android.Utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells a screen when the soft keyboard shows or hides.
 */
public class KeyboardUtils {

    /**
     * The listener hears each change: the keyboard is taken to show while it hides more than a
     * sixth of the activity's content. Returns what to remove when the screen goes.
     */
    public static ViewTreeObserver.OnGlobalLayoutListener addKeyboardToggleListener(Activity activity, SoftKeyboardToggleListener listener) {
        View content = activity.findViewById(android.R.id.content);
        boolean[] shown = {false};
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> {
            boolean visible = isShown(content);
            if (visible != shown[0]) {
                shown[0] = visible;
                listener.onToggleSoftKeyboard(visible);
            }
        };
        content.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        return layoutListener;
    }

    public static void removeKeyboardToggleListener(Activity activity, ViewTreeObserver.OnGlobalLayoutListener layoutListener) {
        activity.findViewById(android.R.id.content).getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    static boolean isShown(View content) {
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        int height = content.getRootView().getHeight();
        return height - visible.bottom > height / 6;
    }

    public interface SoftKeyboardToggleListener {
        void onToggleSoftKeyboard(boolean isVisible);
    }
}
