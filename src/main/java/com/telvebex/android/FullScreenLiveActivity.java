/*
 * Shows live TV full screen in landscape by hosting a LiveTvFullScreenFragment in this activity's
 * container. The fragment gets a Bundle marking it as full screen and not opened from home, and is
 * handed to Helper with its own TAG. When the activity stops, the window's system UI flags are
 * reset.
 */
package com.telvebex.android;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.telvebex.android.Utils.Helper;
import com.telvebex.android.fragments.LiveTvFullScreenFragment;

public class FullScreenLiveActivity extends AppCompatActivity {
    FrameLayout  frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_live);
        frameLayout=findViewById(R.id.container);
        // The orientation is locked before the fragment is added, so the player comes up in
        // landscape.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        LiveTvFullScreenFragment liveTvFullScreenFragment = new LiveTvFullScreenFragment();
        Bundle bundle = new Bundle();
        // The fragment reads these two flags from its arguments; "fromHome" is false because this
        // screen is opened on its own.
        bundle.putBoolean("fromHome", false);
        bundle.putBoolean("isFullScreen", true);
        liveTvFullScreenFragment.setArguments(bundle);

        Helper.addFragmentForDetailsScreen(this, liveTvFullScreenFragment, LiveTvFullScreenFragment.TAG);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
            finish();

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // setSystemUiVisibility replaces all the flags at once, so any hide-navigation or
        // fullscreen flags are cleared and only layout-stable remains.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
