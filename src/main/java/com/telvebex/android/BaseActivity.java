/*
 * Registers the receiver in onStart and removes it in onStop. Every registration is matched by one
 * unregister, and the receiver runs only while the activity is started.
 */
package com.telvebex.android;

import android.content.IntentFilter;
import android.net.ConnectivityManager;

import androidx.appcompat.app.AppCompatActivity;

import com.telvebex.android.BroadcastReciver.NetworkChangeReceiver;

/**
 * Base of the app's activities: while one shows, it hears when the connection goes.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * One receiver per activity; it holds the activity so it can add a fragment to it.
     */
    private final NetworkChangeReceiver networkChangeReceiver = new NetworkChangeReceiver(this);

    @Override
    protected void onStart() {
        super.onStart();
        // CONNECTIVITY_ACTION is sticky, so the receiver also runs right after registering, with
        // the last broadcast, and connectivity is checked each time the screen starts.
        registerReceiver(networkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onStop() {
        unregisterReceiver(networkChangeReceiver);
        super.onStop();
    }
}
