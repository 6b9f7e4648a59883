/*
 * onReceive ignores the broadcast's contents and asks Constants about the current state through
 * the application. It adds InternetUpdateFragment through Helper only when all three conditions
 * hold, and does nothing when the connection comes back.
 */
package com.telvebex.android.BroadcastReciver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telvebex.android.MyApplication;
import com.telvebex.android.R;
import com.telvebex.android.Utils.Constants;
import com.telvebex.android.Utils.Helper;
import com.telvebex.android.fragments.InternetUpdateFragment;

/**
 * Whether the device is online, for the screens that also work offline (the downloads, the
 * offline player). Registered by each screen while it shows (BaseActivity), it puts the
 * no-internet screen over the main screen's content when the connection goes.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    private final Activity activity;

    public NetworkChangeReceiver(Activity activity) {
        this.activity = activity;
    }

    public static boolean isNetworkConnected() {
        // Goes through the application rather than a screen, so it works from static code with no
        // activity at hand.
        return Constants.isNetworkConnected(MyApplication.getInstance());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Screens without main_container never get the fragment. The check against the current
        // fragment stops repeated broadcasts from stacking a second copy.
        if (!isNetworkConnected() && activity.findViewById(R.id.main_container) != null
                && !(Helper.getCurrentFragment(activity) instanceof InternetUpdateFragment)) {
            Helper.addFragment(activity, new InternetUpdateFragment(), InternetUpdateFragment.TAG);
        }
    }
}
