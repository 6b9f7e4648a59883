/*
 * Shows and updates app notifications for downloads through one shared instance.
 * showNotificationBar builds an ongoing notification with a progress bar and cancel and pause
 * buttons, posts it under Constants.NOTIFICATION_ID, and remembers the activity, layouts and
 * notification. updateProgress then edits those same layouts and posts them again, so it does
 * nothing until showNotificationBar has run. A static flag set at logout stops progress updates
 * until the next show. downloadCompleteNotification posts a separate notification that opens the
 * item, with a new ID from preferences each time.
 */
package com.telvebex.android.Utils;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.format.Formatter;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.telvebex.android.BroadcastReciver.DownloadReceiver;
import com.telvebex.android.MainActivity;
import com.telvebex.android.R;
import com.telvebex.android.model.NotificationItem;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class CustomNotification {

    /**
     * Both layouts are kept so updateProgress can change them in place and post the same
     * Notification object again.
     */
    private RemoteViews notificationLayoutSmall, notificationLayoutBig;
    private Notification notification;
    private NotificationCompat.Builder builder;
    /**
     * Created on the first getInstance call and then shared by every caller.
     */
    private static CustomNotification customNotification;
    private Activity mActivity;
    private NotificationManagerCompat notificationManager;
    private static Bitmap imageResult;
    /**
     * Static, so it is shared by every caller. clearNotificationAfterLogout sets it, and
     * showNotificationBar clears it for a logged-in user. While it is true, updateProgress posts
     * nothing.
     */
    private static boolean isInactive;
    /**
     * Progress values are percentages, so the bar runs from 0 to 100. PROGRESS_CURRENT sets the
     * starting value of each new bar.
     */
    private int PROGRESS_MAX = 100;
    private int PROGRESS_CURRENT = 0;


    private CustomNotification(){

    }

    public static CustomNotification getInstance() {

        if (customNotification==null)
            customNotification =new CustomNotification();

        return customNotification;
    }

    //Stops further progress updates after logout
    public static void clearNotificationAfterLogout(){
        isInactive = true;
    }



    /**
     * The activity is stored only when both arguments are non-null, so a null activity falls back
     * to the one from an earlier call. The method exits with no notification if no activity was
     * ever stored, if the user is logged out, or if notifications are disabled. isInactive is
     * reset before the enabled check, so updateProgress stays blocked by the enabled check alone.
     */
    public void showNotificationBar(Activity activity, NotificationItem notificationItemDTO) {

        if (activity != null && notificationItemDTO != null) {
            this.mActivity = activity;
        }

        if (this.mActivity == null || notificationItemDTO == null) {
            return;
        }

        if (!PreferenceHandler.isLoggedIn(mActivity)) {
            return;
        }
        // A signed-in user's new download shows its progress again after an earlier logout.
        isInactive = false;

        if (!PreferenceHandler.getNotificationEnabled(mActivity))
            return;

        final String thumbNail = notificationItemDTO.getThumbNail();

        // Tapping the notification body opens MainActivity with the item's identifiers. SINGLE_TOP
        // reuses an instance already at the top of the task instead of stacking a new one.
        Intent btnIntent = new Intent(mActivity, MainActivity.class);

        btnIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        btnIntent.putExtra("theme", notificationItemDTO.getTheme());
        btnIntent.putExtra("item_id", notificationItemDTO.getContentId());
        btnIntent.putExtra("catalog_id", notificationItemDTO.getCatalogId());
        btnIntent.putExtra("plainCategoryType", notificationItemDTO.getPlainCategoryType());
        btnIntent.putExtra("layout_scheme", notificationItemDTO.getLayoutScheme());
        btnIntent.putExtra("friendly_id", notificationItemDTO.getFriendlyId());
        btnIntent.putExtra("displayTitle", notificationItemDTO.getDisplayTitle());
        btnIntent.putExtra("showId", notificationItemDTO.getShowId());

        PendingIntent btnPending;

        // From Android 12 on, a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
        // added there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            btnPending = PendingIntent.getActivity(mActivity, 0, btnIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            btnPending = PendingIntent.getActivity(mActivity, 0, btnIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }



        // Cancel and pause go to DownloadReceiver (explicit intents: the only kind a receiver of the
        // manifest gets), told apart by action; both use request code 0 with FLAG_UPDATE_CURRENT,
        // so the extras of the latest item replace earlier ones.
        Intent cancelIntent = new Intent("CancelClick").setClass(mActivity, DownloadReceiver.class);
        cancelIntent.putExtra("item_id", notificationItemDTO.getContentId());
        cancelIntent.putExtra("catalog_id", notificationItemDTO.getCatalogId());
        cancelIntent.putExtra("NotificationID", Constants.NOTIFICATION_ID);
        cancelIntent.putExtra("displayTitle", notificationItemDTO.getTitle());
        cancelIntent.putExtra("theme", notificationItemDTO.getTheme());
        cancelIntent.putExtra("content_price", notificationItemDTO.getContentPrice());
        cancelIntent.putExtra("plainCategoryType", notificationItemDTO.getCategory());

        PendingIntent pendingCancelIntent ;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
             pendingCancelIntent = PendingIntent.getBroadcast(mActivity, 0, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
             pendingCancelIntent = PendingIntent.getBroadcast(mActivity, 0, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }


        // Pause carries only the item and catalog IDs and the notification ID, unlike cancel,
        // which also sends the title, theme, price and category.
        Intent pauseIntent = new Intent("PauseClick").setClass(mActivity, DownloadReceiver.class);
        pauseIntent.putExtra("item_id", notificationItemDTO.getContentId());
        pauseIntent.putExtra("catalog_id", notificationItemDTO.getCatalogId());
        pauseIntent.putExtra("NotificationID", Constants.NOTIFICATION_ID);

        PendingIntent pendingPauseIntent;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingPauseIntent = PendingIntent.getBroadcast(mActivity, 0, pauseIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingPauseIntent = PendingIntent.getBroadcast(mActivity, 0, pauseIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }


        // New layouts are built on each call, so an earlier item's image and progress do not carry
        // over, and the bar starts at PROGRESS_CURRENT.
        notificationLayoutSmall = new RemoteViews(this.mActivity.getPackageName(), R.layout.notification_layout);
        notificationLayoutBig = new RemoteViews(this.mActivity.getPackageName(), R.layout.notification_layout_big);

        notificationLayoutSmall.setProgressBar(R.id.item_progress_bar, PROGRESS_MAX, PROGRESS_CURRENT, false) ;
        notificationLayoutBig.setProgressBar(R.id.item_progress_bar, PROGRESS_MAX, PROGRESS_CURRENT, false) ;

        // Only the expanded view has the cancel and pause buttons; the collapsed view shows just
        // the title and the bar.
        notificationLayoutBig.setOnClickPendingIntent(R.id.cancel, pendingCancelIntent);
        notificationLayoutBig.setOnClickPendingIntent(R.id.pause, pendingPauseIntent);

        notificationLayoutSmall.setTextViewText(R.id.title, notificationItemDTO.getTitle());
        notificationLayoutBig.setTextViewText(R.id.title, notificationItemDTO.getTitle());
        notificationLayoutBig.setTextViewText(R.id.category, notificationItemDTO.getCaption());
        notificationLayoutBig.setTextViewText(R.id.cancel, "Cancel");
        notificationLayoutBig.setTextViewText(R.id.pause, "Pause");



        // The image is set on the big layout in place. A bitmap that arrives after the notify call
        // below shows only when the same notification is posted again, for example by
        // updateProgress.
        Picasso.get().load(thumbNail).into(new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                notificationLayoutBig.setImageViewBitmap(R.id.notification_image,bitmap);

            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                // On failure the placeholder set in onPrepareLoad stays in the view.
                e.printStackTrace();

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                notificationLayoutBig.setImageViewResource(R.id.notification_image, R.drawable.ic_large_placeholder_16x9);

            }
        });

        notificationManager = NotificationManagerCompat.from(this.mActivity);

        // The channel must exist before posting on Android 8 and later. Creating it again with the
        // same ID does not change the importance it already has.
        createNotificationChannel();

        // The decorated style wraps the custom views in the system header. Auto-cancel is off, so
        // tapping does not dismiss the progress notification.
        notification = new NotificationCompat.Builder(this.mActivity, "Downloads")
                .setSmallIcon(R.drawable.download_me)
                .setCustomContentView(notificationLayoutSmall)	//tiny view
                .setCustomBigContentView(notificationLayoutBig)	//big view
                .setContentIntent(btnPending)	//intent to open the item in MainActivity
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setAutoCancel(false)
                .build();

        // The fixed ID means a new download replaces the previous bar, and updateProgress and
        // cancelNotification target this same notification.
        notificationManager.notify(Constants.NOTIFICATION_ID, notification);

    }


    /**
     * Needs mActivity to be set; before Android 8 there is no channel to create.
     */
    private void createNotificationChannel() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("Downloads","Downloads",NotificationManager.IMPORTANCE_LOW);
            channel.setDescription("Downloads");

            if (this.mActivity != null) {
                NotificationManager manager = this.mActivity.getSystemService(NotificationManager.class);
                manager.createNotificationChannel(channel);
            }
        }
    }

    //update Progress
    public void updateProgress(int precentDownloadValue,long TotalMemory,long MBMemory) {

        if (mActivity == null)
            return;


        if (!PreferenceHandler.getNotificationEnabled(mActivity)) {
            return;
        }

        // The layouts, manager and notification are set only by showNotificationBar, so updates
        // that come before the first show are dropped, as are all updates after logout.
        if (notificationLayoutSmall != null && notificationManager != null && notification != null
                && notificationLayoutBig != null && mActivity!= null && !isInactive) {

            notificationLayoutSmall.setProgressBar(R.id.item_progress_bar, PROGRESS_MAX, precentDownloadValue, false) ;
            notificationLayoutBig.setProgressBar(R.id.item_progress_bar, PROGRESS_MAX, precentDownloadValue, false) ;

            String TOTAL = Formatter.formatShortFileSize(mActivity,TotalMemory);
            String MB = Formatter.formatShortFileSize(mActivity,MBMemory);

            notificationLayoutBig.setTextViewText(R.id.progress_in_mb,MB+ " of "+TOTAL+" ("+"" + precentDownloadValue +"%"+")");
            // The same Notification object is posted again because its RemoteViews were changed in
            // place above.
            notificationManager.notify(Constants.NOTIFICATION_ID, notification);
        }
    }


    /**
     * Does nothing until an activity has been stored by showNotificationBar.
     */
    public void cancelNotification(int NOTIFICATION_ID) {
        if (this.mActivity == null)
            return;

        notificationManager = NotificationManagerCompat.from(this.mActivity);
        notificationManager.cancel(NOTIFICATION_ID);
    }

    /**
     * Removes every notification this app has posted, including completion notices under their own
     * IDs.
     */
    public void cancelAllNotifications() {

        if (this.mActivity == null)
            return;

        notificationManager = NotificationManagerCompat.from(this.mActivity);
        notificationManager.cancelAll();
    }

    public void downloadCompleteNotification(NotificationItem notificationItemDTO) {

        if (mActivity == null || notificationItemDTO == null)
            return;

        // ForWorkAround holds the content ID of the last completion posted, so a second completion
        // for the same ID is skipped. It is recorded only after the enabled check, so a completion
        // skipped while notifications are disabled can still post later.
        if (Constants.ForWorkAround.equalsIgnoreCase(notificationItemDTO.getContentId()))
            return;

        if (!PreferenceHandler.getNotificationEnabled(mActivity))
            return;


        int rand = 0;

        Constants.ForWorkAround = notificationItemDTO.getContentId();

        // The mask keeps the low 28 bits, at most 268435455, so the int is never negative. The
        // value repeats every 2^28 ms, about 74.6 hours. A distinct request code keeps each
        // completion's PendingIntent separate, so FLAG_UPDATE_CURRENT does not overwrite an
        // earlier item's extras.
        long unixTime = System.currentTimeMillis();                            // convert the time stamp into random integer to pass the random request code
        long ll = unixTime & 0xFFFFFFFL;                                         // truncated to 7 hexadecimal digit integer
        rand = (int) ll;

        Intent clickIntent = new Intent(mActivity, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward and removes the
        // activities above it rather than creating a new one.
        clickIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        clickIntent.putExtra("theme",notificationItemDTO.getTheme());
        clickIntent.putExtra("item_id",notificationItemDTO.getContentId());
        clickIntent.putExtra("catalog_id",notificationItemDTO.getCatalogId());
        clickIntent.putExtra("plainCategoryType", notificationItemDTO.getPlainCategoryType());
        clickIntent.putExtra("layout_scheme", notificationItemDTO.getLayoutScheme());
        clickIntent.putExtra("friendly_id", notificationItemDTO.getFriendlyId());
        clickIntent.putExtra("displayTitle", notificationItemDTO.getDisplayTitle());
        clickIntent.putExtra("showId", notificationItemDTO.getShowId());

        PendingIntent pending =
                PendingIntent.getActivity(mActivity, rand, clickIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE );


        String text = PreferenceHandlerForText.getDownloadCompletedText(mActivity);

        this.builder = new NotificationCompat.Builder(mActivity, "Downloads")
                .setContentTitle(notificationItemDTO.getTitle())
                .setContentText(text)
                .setContentIntent(pending)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);



        // Android 5.0 and later use the logo with a white accent; older versions use the launcher
        // icon.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            //A resource identifier for the small icon
            builder.setSmallIcon(R.drawable.ic_telvebex_logo);
            //Accent color of the notification
            builder.setColor(mActivity.getResources().getColor(R.color.white));
        }else{
            builder.setSmallIcon(R.mipmap.launcher_icon_telvebex);
        }

        createNotificationChannel();

        // build() runs right after this call, so the large icon is included only when Picasso
        // delivers the bitmap synchronously, as from its memory cache.
        Picasso.get().load(notificationItemDTO.getThumbNail()).into(new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                builder.setLargeIcon(bitmap);

            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                e.printStackTrace();

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        });

        // The stored ID is read and then incremented, so each completion gets its own notification
        // and does not replace an earlier one.
        int notificationID = PreferenceHandler.getNotificationID(mActivity);
        PreferenceHandler.setNotificationID(notificationID+1, mActivity);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(mActivity);
        notificationManager.notify(notificationID, builder.build());

    }
}
