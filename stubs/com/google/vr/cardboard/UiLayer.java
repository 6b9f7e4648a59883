package com.google.vr.cardboard;

import android.content.Context;

/**
 * Stand-in for the Google VR SDK's UI layer (settings and back buttons drawn over a VR view), which
 * is not served here: only the members the app calls. It draws nothing, so its settings change
 * nothing.
 */
public class UiLayer {

    public UiLayer(Context context) {
    }

    public void setSettingsButtonEnabled(boolean enabled) {
    }

    public void setBackButtonListener(Runnable listener) {
    }

    public void setEnabled(boolean enabled) {
    }
}
