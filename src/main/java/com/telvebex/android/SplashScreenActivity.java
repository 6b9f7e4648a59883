/*
 * Sends a config request on start and stores what it returns, then branches on the stored region.
 * With a region it opens MainActivity after a fixed delay and finishes; without one it reveals the
 * no-region view. The request and the delayed open are both cancelled in onDestroy, so neither
 * runs against a finished activity.
 */
package com.telvebex.android;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.telvebex.android.Utils.Constants;
import com.telvebex.android.Utils.PreferenceHandler;
import com.telvebex.android.Utils.PreferenceHandlerForText;
import com.telvebex.android.customeUI.GradientTextView;
import com.telvebex.android.model.ConfigData;
import com.telvebex.android.model.ConfigResponse;
import com.telvebex.android.rest.RestClient;

import java.util.Map;

import butterknife.BindView;
import butterknife.ButterKnife;
import rx.Subscription;
import rx.functions.Action0;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Launcher screen. It loads the app's configuration (texts and region) and opens MainActivity
 * once the region is known; without one, offline on a first start say, it shows the no-region
 * view, whose button closes the app.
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
    private Subscription configCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        ButterKnife.bind(this);

        // The region is read from preferences after the call, not from the response, so a failed
        // call still proceeds with a region stored on an earlier start.
        configCall = loadConfig(this, () -> onRegion(PreferenceHandler.getRegion(this)));
    }

    /**
     * The config call, at the start and when the app's language changes: the server's texts (in
     * the app's language), the region and the scheme colours are kept; then, answered or not,
     * next runs on the main thread.
     */
    public static Subscription loadConfig(Context context, Action0 next) {
        // The version sent is the build's version code with ".0" appended, so 42 becomes "42.0".
        // The request runs on an io thread and its result is delivered on the main thread.
        return new RestClient(context).getApiService().getConfigParms(BuildConfig.VERSION_CODE + ".0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(config -> {
                    keepConfig(context, config);
                    next.call();
                }, error -> next.call());
    }

    private static void keepConfig(Context context, ConfigResponse config) {
        ConfigData data = config.getData();
        // Texts, region and colours are kept only when the response has data; a response without
        // data leaves the stored values in place.
        if (data != null) {
            if (data.getParamsHash2() != null) {
                SharedPreferences.Editor texts = PreferenceHandlerForText.getAppTextEditor(context);
                for (Map.Entry<String, String> text : data.getParamsHash2().entrySet()) {
                    texts.putString(text.getKey(), text.getValue());
                }
                // commit writes synchronously, so the texts are stored before next runs.
                texts.commit();
            }
            PreferenceHandler.setRegion(context, data.getRegion());
            Constants.setSchemeColors(data.getSchemeColors());
        }
    }

    private void onRegion(String region) {
        // Set globally before the check, so analytics see the region whether it is empty or not.
        Constants.REGION = region;
        if (TextUtils.isEmpty(region)) {
            mNoRegionUI.setVisibility(View.VISIBLE);
        } else {
            handler.postDelayed(this::openMainScreen, SPLASH_TIME_MS);
        }
    }

    private void openMainScreen() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the splash from the back stack, so Back from MainActivity leaves the
        // app.
        finish();
    }

    void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops a late config reply from running onRegion after the activity is gone, and removes
        // a pending open so MainActivity is not started afterwards.
        configCall.unsubscribe();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
