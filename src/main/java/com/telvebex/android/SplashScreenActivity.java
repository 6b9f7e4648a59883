package com.telvebex.android;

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

        configCall = new RestClient(this).getApiService().getConfigParms(BuildConfig.VERSION_CODE + ".0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onConfig, error -> onRegion(PreferenceHandler.getRegion(this)));
    }

    private void onConfig(ConfigResponse config) {
        ConfigData data = config.getData();
        if (data != null) {
            if (data.getParamsHash2() != null) {
                SharedPreferences.Editor texts = PreferenceHandlerForText.getAppTextEditor(this);
                for (Map.Entry<String, String> text : data.getParamsHash2().entrySet()) {
                    texts.putString(text.getKey(), text.getValue());
                }
                texts.commit();
            }
            PreferenceHandler.setRegion(this, data.getRegion());
            Constants.setSchemeColors(data.getSchemeColors());
        }
        onRegion(PreferenceHandler.getRegion(this));
    }

    private void onRegion(String region) {
        Constants.REGION = region;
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
        configCall.unsubscribe();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
