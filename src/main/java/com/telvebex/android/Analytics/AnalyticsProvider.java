/*
 * Wraps the Analytics singleton. fireScreenView goes to pageData. The other calls build an
 * AppEvents and hand it to log, which sends the same object to two Analytics methods.
 */
package com.telvebex.android.Analytics;

import android.content.Context;
import android.os.Process;
import android.os.SystemClock;

import com.telvebex.android.model.AppEvents;

/**
 * The screens' analytics calls, each sent through the app's Analytics.
 */
public class AnalyticsProvider {

    private final Context context;
    private final Analytics analytics;

    public AnalyticsProvider(Context context) {
        this.context = context;
        this.analytics = Analytics.getInstance(context);
    }

    /**
     * How long the app took from its process's start until the home content showed, in
     * milliseconds.
     */
    public void reportApplaunchTime() {
        // Both values are on the uptime clock, so the gap leaves out deep sleep. For example, a
        // process start at 5000 ms and this call at 7300 ms give "2300".
        long launchTime = SystemClock.uptimeMillis() - Process.getStartUptimeMillis();
        log(new AppEvents(1, "app_launch", "home", "android", "", "launch_time", String.valueOf(launchTime), "", "", "", ""));
    }

    public void fireScreenView(String screenName) {
        analytics.pageData(screenName, context);
    }

    public void userClickOnLiveTvNetCore() {
        log(new AppEvents(1, "live_tv", "live_tv", "android", "", "click", "live_tv", "", "", "", ""));
    }

    private void log(AppEvents appEvents) {
        // logAppEvents runs first; if it throws, the second call does not run.
        analytics.logAppEvents(appEvents);
        analytics.webEngageAppEvents(appEvents);
    }
}
