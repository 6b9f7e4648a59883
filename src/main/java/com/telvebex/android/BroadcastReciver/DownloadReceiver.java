/*
 * Handles the two notification button broadcasts, cancel and pause, for a running download. Both
 * branches read the item id and notification id from the intent extras, tell the
 * DownloadSupervisor singleton to act on that id, remove the notification, and show a custom
 * toast. Cancel also posts a CancelEvent on the default EventBus so subscribers hear of it. Each
 * branch runs inside its own try block, so a failure part way through skips the remaining steps
 * but leaves earlier ones done.
 */
package com.telvebex.android.BroadcastReciver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.telvebex.android.Analytics.AnalyticsProvider;
import com.telvebex.android.Database.DownloadDbScheme;
import com.telvebex.android.R;
import com.telvebex.android.Utils.PreferenceHandlerForText;
import com.telvebex.android.customeUI.GradientTextView;
import com.telvebex.android.service.CancelEvent;
import com.lansarex.ott.instaplaysdk.instaplaydownload.DownloadSupervisor;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles the Cancel and Pause actions of the download notification.
 */


public class DownloadReceiver extends BroadcastReceiver {
    /**
     * Fetched again on every cancel or pause; it holds no state between broadcasts.
     */
    private NotificationManager notificationManager;
    /**
     * Compared against intent.getAction(); ACTION_1 selects the cancel branch and ACTION_2 the
     * pause branch, and any other action does nothing.
     */
    public static final String ACTION_1 = "CancelClick";
    public static final String ACTION_2 = "PauseClick";
    DownloadDbScheme dbScheme;
    AnalyticsProvider analyticsProvider;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(ACTION_1)) {
            try {
                String item_id = intent.getExtras().getString("item_id");
           String displayTitle = intent.getExtras().getString("displayTitle");
                String theme = intent.getExtras().getString("theme");
                String content_price = intent.getExtras().getString("content_price");
                String plainCategoryType = intent.getExtras().getString("plainCategoryType");
                // Bundle.getInt returns 0 when NotificationID is absent, so notification 0 would
                // be the one removed.
                int mNotificationId = intent.getExtras().getInt("NotificationID");

                // Posted before the supervisor cancels, so subscribers receive the item id first.
                EventBus.getDefault().post(new CancelEvent(item_id));
                cancelTheDownload(context,item_id, mNotificationId);

                // The message text is read through PreferenceHandlerForText rather than a fixed
                // string.
                showToast(context, PreferenceHandlerForText.getDownloadCancelledText(context));

                analyticsProvider = new AnalyticsProvider(context);
            } catch (Exception e) {
                // A null extras bundle or any later failure lands here; the cancel steps already
                // done are not undone.
                e.printStackTrace();
            }
        } else if (action.equals(ACTION_2)) {
            try {
                String item_id = intent.getExtras().getString("item_id");
                int mNotificationId = intent.getExtras().getInt("NotificationID");
                // Pause posts no CancelEvent; it only reaches the supervisor and the notification.
                pauseTheDownload(context,item_id,mNotificationId);
                showToast(context, PreferenceHandlerForText.getDownloadPausedText(context));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stops the download for this id and removes its notification, so the Cancel and Pause buttons
     * disappear with it.
     */
    private void cancelTheDownload(Context ctx,String id, int mNotificationId) {
        DownloadSupervisor.INSTANCE.cancelDownload(id);
        notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(mNotificationId);
    }

    private void pauseTheDownload(Context ctx,String id,   int mNotificationId) {
        DownloadSupervisor.INSTANCE.pauseDownload(id);
        notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(mNotificationId);
    }

    /**
     * Inflates toast_layout with no parent, fills in the text and the error icon, and shows it for
     * the long duration. Its own try block keeps a toast failure from reaching onReceive's
     * handler.
     */
    private void showToast(Context context, String mainText) {
        try {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View myView = inflater.inflate(R.layout.toast_layout, null);
            GradientTextView gradientTextView = myView.findViewById(R.id.text);
            gradientTextView.setText(mainText);
            ImageView imageView = myView.findViewById(R.id.image);
            imageView.setImageResource(R.drawable.ic_error_icon);
            Toast toast = new Toast(context);
            // Anchored at the bottom of the screen, raised by 60 pixels.
            toast.setGravity(Gravity.BOTTOM, 0, 60);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(myView);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
