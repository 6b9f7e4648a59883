/*
 * Static helpers that the screens share: random strings, install-referrer parsing, playback
 * heartbeats, one app-wide progress dialog, toasts, keyboard and system-bar control, and opening
 * details screens. Screens open by adding a fragment to R.id.main_container with a back-stack
 * entry, so getCurrentFragment reads back what moveToPageBasedOnTheme and addFragment put there.
 * callServer ties the server calls to the progress dialog: showProgressDialog before the request,
 * dismissProgressDialog on the main thread when it answers or fails. The dialog is held in one
 * static field, so a show and its dismiss act on the same instance whichever screen made them.
 */
package com.telvebex.android.Utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lansarex.ott.instaplaysdk.analytics.HeartBeatData;
import com.lansarex.ott.instaplaysdk.analytics.HeartBeatRequest;
import com.telvebex.android.R;
import com.telvebex.android.fragments.LiveTvDetailsFragment;
import com.telvebex.android.fragments.MovieDetailsFragment;
import com.telvebex.android.fragments.ShowDetailsPageFragment;
import com.telvebex.android.fragments.TrailerDetailfragment;
import com.telvebex.android.fragments.YoutubeFragment;
import com.telvebex.android.model.CatalogListItem;
import com.telvebex.android.model.Item;
import com.telvebex.android.model.PlayListItem;
import com.telvebex.android.rest.ApiService;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Static helpers shared by the screens.
 */
public class Helper {

    /**
     * 62 characters; each position of a random string is drawn uniformly from them by the
     * SecureRandom below.
     */
    private static final String ALPHA_NUMERIC = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static ProgressDialog progressDialog;

    /**
     * A count of 0 gives an empty string; a negative count makes the StringBuilder constructor
     * throw NegativeArraySizeException.
     */
    public static String randomAlphaNumeric(int count) {
        StringBuilder builder = new StringBuilder(count);
        for (int i = 0; i < count; i++) {
            builder.append(ALPHA_NUMERIC.charAt(RANDOM.nextInt(ALPHA_NUMERIC.length())));
        }
        return builder.toString();
    }

    /**
     * Splits an install referrer such as "utm_source=a&utm_medium=b" into its decoded keys and
     * values. Returns null when there is no referrer.
     */
    public static Map<String, String> getReferalThingsData(String referrerUrl) {
        // Null or empty input gives null, not an empty map, so callers must check for null.
        if (TextUtils.isEmpty(referrerUrl)) {
            return null;
        }
        Map<String, String> data = new HashMap<>();
        for (String pair : referrerUrl.split("&")) {
            int equals = pair.indexOf('=');
            // Requiring the '=' past index 0 skips pieces with no '=' or an empty key:
            // "a=1&b&=2&c=" gives {a=1, c=""}. A repeated key keeps its last value.
            if (equals > 0) {
                data.put(Uri.decode(pair.substring(0, equals)), Uri.decode(pair.substring(equals + 1)));
            }
        }
        return data;
    }

    /**
     * Tells the server how far the signed-in user has watched a content, as "HH:MM:SS". Failures
     * are only printed: the next heartbeat reports a later position anyway.
     */
    public static void reportHeartBeat(Context context, ApiService apiService, String contentId, String catalogId, long positionMs) {
        HeartBeatData heartBeatData = new HeartBeatData();
        heartBeatData.setCatalogID(catalogId);
        heartBeatData.setContentID(contentId);
        // Minutes and seconds wrap at 60 but hours do not: 3,725,000 ms gives "01:02:05" and
        // 90,000,000 ms gives "25:00:00".
        heartBeatData.setPlaybackTime(String.format(Locale.US, "%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(positionMs),
                TimeUnit.MILLISECONDS.toMinutes(positionMs) % 60, TimeUnit.MILLISECONDS.toSeconds(positionMs) % 60));
        HeartBeatRequest request = new HeartBeatRequest();
        request.setAuthToken(PreferenceHandler.getSessionId(context));
        request.setHeartBeatData(heartBeatData);
        // There is no observeOn, so both callbacks run on an io thread. The answer is ignored and
        // nothing on the caller's side waits for it.
        apiService.reportHeartBeat(request).subscribeOn(Schedulers.io())
                .subscribe(response -> { }, Throwable::printStackTrace);
    }

    /**
     * One progress dialog for the app: a second call while it shows changes nothing.
     */
    public static void showProgressDialog(Activity activity) {
        // Returns early for a null or finishing activity, because showing a dialog there would
        // fail. It also returns while a dialog is up, so the callers share one dialog.
        if (activity == null || activity.isFinishing() || (progressDialog != null && progressDialog.isShowing())) {
            return;
        }
        // The static field keeps this activity reachable until dismissProgressDialog clears it.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so the next show builds a fresh dialog on
        // the activity then current.
        progressDialog = null;
    }

    public static void showToast(Activity activity, String message) {
        if (activity != null) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The activity must not be null. With no focused view there is no window token and nothing is
     * hidden.
     */
    public static void dismissKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            activity.getSystemService(InputMethodManager.class).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static boolean isKeyboardVisible(Activity activity) {
        // Uses the same one-sixth threshold as KeyboardUtils' toggle listener, so both agree on
        // whether the keyboard is up.
        return KeyboardUtils.isShown(activity.findViewById(android.R.id.content));
    }

    /**
     * Hides the status and navigation bars until the user swipes them back.
     */
    public static void fullScreenView(Activity activity) {
        // This sets the flags rather than adding to them, so any earlier flag, such as
        // setLightStatusBar's, is cleared.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * A toast of the message after an icon (such as R.drawable.ic_cross for a failure), over the
     * screen.
     */
    public static void showToast(Activity activity, String message, int icon) {
        if (activity != null) {
            showToastMessage(activity, message, icon);
        }
    }

    /** The same toast from any context, the app's too (a download that ends with no screen open). */
    public static void showToastMessage(Context context, String message, int icon) {
        View view = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
        ((TextView) view.findViewById(R.id.text)).setText(message);
        ((ImageView) view.findViewById(R.id.image)).setImageResource(icon);
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    /** Dark status bar icons, over a screen's light top bar. */
    public static void setLightStatusBar(Activity activity) {
        if (activity != null) {
            View decor = activity.getWindow().getDecorView();
            // ORs the flag into the current ones so that fullscreen or other flags already set
            // stay on.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** Turns the screen to portrait (a sheet opening over a player turned sideways), then lets the sensor turn it again. */
    public static void setToPortAndResetToSensorOrientation(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Posting defers the switch to sensor until after the portrait request has been handled.
        // Setting both requests in a row would leave only the last one in force.
        activity.getWindow().getDecorView().post(() -> activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR));
    }

    /**
     * The screen on top of the main screen's content.
     */
    public static Fragment getCurrentFragment(Activity activity) {
        // The activity must be a FragmentActivity. Screens are added over one another in this
        // container, and the lookup returns the one added last.
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /**
     * Opens the details page that the item's theme names: a movie, a show (or one of its
     * episodes), a trailer, a live channel or a live-news item.
     */
    public static void moveToPageBasedOnTheme(Activity activity, CatalogListItem item) {
        moveToPageBasedOnTheme(activity, item, "");
    }

    /**
     * As above, for a search or "more" item; fromWhere names the screen it was opened from.
     */
    public static void moveToPageBasedOnTheme(Activity activity, Item item, String fromWhere) {
        // The cast selects the private CatalogListItem overload. Without it the call would resolve
        // back to this method and recurse.
        moveToPageBasedOnTheme(activity, (CatalogListItem) item, fromWhere);
    }

    private static void moveToPageBasedOnTheme(Activity activity, CatalogListItem item, String fromWhere) {
        // Lower-casing with Locale.ROOT lets "LiveTV" match "livetv" on any device locale. A null
        // or unknown theme falls through to the movie page.
        String theme = item.getTheme() == null ? "" : item.getTheme().toLowerCase(Locale.ROOT);
        if (theme.equals("live_news")) {
            YoutubeFragment youtubeFragment = YoutubeFragment.getInstance(activity);
            Bundle bundle = new Bundle();
            // Live news gets the whole item as a parcelable, while the other pages get only its
            // ids and layout strings below.
            bundle.putParcelable("catalog", item);
            youtubeFragment.setArguments(bundle);
            addFragmentForDetailsScreen(activity, youtubeFragment, YoutubeFragment.TAG);
            return;
        }
        Fragment page;
        String tag;
        switch (theme) {
            case "livetv":
                page = new LiveTvDetailsFragment();
                tag = LiveTvDetailsFragment.TAG;
                break;
            case "show":
                page = new ShowDetailsPageFragment();
                tag = ShowDetailsPageFragment.TAG;
                break;
            case "trailer":
                page = new TrailerDetailfragment();
                tag = TrailerDetailfragment.TAG;
                break;
            default:
                page = new MovieDetailsFragment();
                tag = MovieDetailsFragment.TAG;
                break;
        }
        Bundle bundle = new Bundle();
        bundle.putString("catalog_id", item.getCatalogID());
        bundle.putString("item_id", item.getContentID());
        // The theme is passed as the item holds it, not lower-cased, and may be null.
        bundle.putString("theme", item.getTheme());
        bundle.putString("layoutTypeSelected", item.getLayoutType());
        bundle.putString("layout_scheme", item.getLayoutScheme());
        bundle.putString("fromwhere", fromWhere);
        page.setArguments(bundle);
        // add, not replace, keeps the screen below alive, and the back-stack entry named by the
        // tag lets back pop the new one off.
        addFragmentForDetailsScreen(activity, page, tag);
    }

    /**
     * Opens a full screen over the current one; back returns to it.
     */
    public static void addFragment(Activity activity, Fragment fragment, String tag) {
        addFragmentForDetailsScreen(activity, fragment, tag);
    }

    /**
     * The height of a 16:9 item when the screen's width holds the given number of them, under
     * "HEIGHT".
     */
    public static Map<String, Integer> get16By9Height(Activity activity, int columns) {
        Map<String, Integer> size = new HashMap<>();
        // Divides before scaling: a width of 1080 over 2 columns gives 540, times 9 gives 4860,
        // over 16 gives 303. Zero columns throws ArithmeticException.
        size.put("HEIGHT", Constants.getDeviceWidth(activity) / columns * 9 / 16);
        return size;
    }

    /**
     * Opens a details screen over the current one; back returns to it.
     */
    public static void addFragmentForDetailsScreen(Activity activity, Fragment fragment, String tag) {
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(R.id.main_container, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /**
     * A copy of the playlists whose items are copies too, so that selecting in one leaves the
     * other as it was.
     */
    public static List<PlayListItem> doDeepCopy(List<PlayListItem> list) {
        Gson gson = new Gson();
        // A JSON round trip builds new objects, so only fields that Gson writes are carried over.
        // A null list comes back null.
        return gson.fromJson(gson.toJson(list), new TypeToken<List<PlayListItem>>() { }.getType());
    }

    /**
     * Makes a server call off the main thread, with the progress dialog up, and hands the screen
     * its answer or its error's message while the screen's view is there.
     */
    public static <T> void callServer(Fragment fragment, Observable<T> call, Action1<T> onAnswer, Action1<String> onError) {
        // The dialog is shared by all calls, so the first call to finish takes it down even if
        // another is still running.
        showProgressDialog(fragment.getActivity());
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(answer -> {
            dismissProgressDialog();
            // Once the fragment's view is gone, the answer is dropped; the dialog is still
            // dismissed first.
            if (fragment.getView() != null) {
                onAnswer.call(answer);
            }
        }, error -> {
            dismissProgressDialog();
            if (fragment.getView() != null) {
                // The string passed on is the message that Constants.getErrorMessage pulls from
                // the throwable.
                onError.call(Constants.getErrorMessage(error).getError().getMessage());
            }
        });
    }
}
