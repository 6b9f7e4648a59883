package com.google.vr.sdk.widgets.common;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.vr.cardboard.UiLayer;

/**
 * Stand-in for the Google VR SDK's widget base view, which is not served here: only the members
 * the app calls. The app reaches the private UI layer by reflection. No VR renderer is rebuilt:
 * the buttons and head tracking it would draw or follow have nothing to act on.
 */
public class VrWidgetView extends FrameLayout {
    private final UiLayer vrUiLayer;

    public VrWidgetView(Context context) {
        super(context);
        vrUiLayer = new UiLayer(context);
    }

    public void setInfoButtonEnabled(boolean enabled) {
    }

    public void setStereoModeButtonEnabled(boolean enabled) {
    }

    public void setTouchTrackingEnabled(boolean enabled) {
    }

    public void pauseRendering() {
    }
}
