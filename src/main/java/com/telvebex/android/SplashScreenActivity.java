package com.telvebex.android;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.telvebex.android.Utils.PreferenceHandler;
import com.telvebex.android.customeUI.GradientTextView;

import java.util.Locale;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Launcher screen. It opens MainActivity once the region is known, and shows the no-region view
 * when none can be found; that view's button closes the app.
 */
public class SplashScreenActivity extends BaseActivity {

    private static final long SPLASH_TIME_MS = 2000;

    @BindView(R.id.popup_negetive_button)
    GradientTextView popupNegetiveButton;

    @BindView(R.id.no_region_ui)
    RelativeLayout mNoRegionUI;

    @BindView(R.id.video_layout)
    VideoView videoHolder;

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        ButterKnife.bind(this);

        // The region comes from the device until one is stored.
        String region = PreferenceHandler.getRegion(this);
        if (TextUtils.isEmpty(region)) {
            region = Locale.getDefault().getCountry();
            PreferenceHandler.setRegion(this, region);
        }
        if (TextUtils.isEmpty(region)) {
            mNoRegionUI.setVisibility(View.VISIBLE);
        } else {
            handler.postDelayed(this::openMainScreen, SPLASH_TIME_MS);
        }
    }

    private void openMainScreen() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
