/*
 * Lists catalog items as thumbnail cards with title, caption and duration. Tapping a card logs an
 * analytics event and opens the item's page, and tapping share sends the item's link to WhatsApp.
 * Items arrive by appending through updateListItems and leave only through clearData. Each bind
 * reads its item from that list, and its click handlers capture it. The appEvents field is shared
 * scratch space that every logged click overwrites before passing it to the analytics calls.
 */
package com.telvebex.android.adapters;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvebex.android.Analytics.Analytics;
import com.telvebex.android.R;
import com.telvebex.android.Utils.Helper;
import com.telvebex.android.Utils.ThumnailFetcher;
import com.telvebex.android.customeUI.MyTextView;
import com.telvebex.android.model.AppEvents;
import com.telvebex.android.model.CatalogListItem;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class TelveBexPlusAdapter extends RecyclerView.Adapter<TelveBexPlusAdapter.PlusViewHolder> {
    private Activity activity;
    private List<CatalogListItem> catalogListItems;
    private Analytics mAnalyticsEvent;
     /**
      * Rebuilt on every card click and every share that launches, so it holds only the most recent
      * event.
      */
     private AppEvents appEvents;



    public class PlusViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.parentView)
        ConstraintLayout parentView;
        @BindView(R.id.image_catalog_item)
        ImageView image_catalog_item;
        @BindView(R.id.titleText)
        MyTextView titleText;
        @BindView(R.id.meta_data)
        MyTextView meta_data;
        @BindView(R.id.duration)
        MyTextView duration;
        @BindView(R.id.share)
        ImageView share;

        /**
         * ButterKnife.bind fills the annotated fields from itemView, so they are set before any
         * bind call reads them.
         */
        public PlusViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public TelveBexPlusAdapter(Activity activity) {
         mAnalyticsEvent = Analytics.getInstance(activity);
        catalogListItems = new ArrayList<CatalogListItem>();
        this.activity = activity;
    }


    @Override
    public PlusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.home_list_item_layout, parent, false);
        return new PlusViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PlusViewHolder holder, final int position) {
        final CatalogListItem catalogItem = catalogListItems.get(position);


        // The thumbnail is picked from the item's list by the "t_16_9_big" key, and the
        // placeholder shows while Glide loads it.
        String imageUrl = ThumnailFetcher.fetchAppropriateThumbnail(catalogItem.getThumbnails(), "t_16_9_big");

        Glide.with(activity).load(imageUrl).placeholder(R.drawable.ic_large_placeholder_16x9).into( holder.image_catalog_item);

        holder.titleText.setText(catalogItem.getTitle());
        holder.meta_data.setText(catalogItem.getItemCaption());
        holder.duration.setText(catalogItem.getDurationString());

        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            // Both analytics calls receive the same event, and both run before Helper picks the
            // destination page from the item.
            appEvents = new AppEvents(1,"catalog_list",
                            "","android","","click",catalogItem.getTitle(),"","","","");
                    mAnalyticsEvent.logAppEvents(appEvents);
                    mAnalyticsEvent.webEngageAppEvents(appEvents);
                Helper.moveToPageBasedOnTheme(activity,catalogItem);
            }
        });

        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty or null share URL makes the button do nothing and log nothing.
                if (!TextUtils.isEmpty(catalogItem.getShare_url())) {
                    // The regular app is preferred. The business app is tried only when the
                    // regular one has no launch intent, and with neither installed the Play Store
                    // page for WhatsApp opens instead.
                    Intent i2 = activity.getPackageManager().getLaunchIntentForPackage("com.whatsapp");
                    Intent i3 = activity.getPackageManager().getLaunchIntentForPackage("com.whatsapp.w4b");

                    if (i2 !=null) {

                        Intent sendIntent = new Intent("android.intent.action.SEND");
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_TEXT, catalogItem.getShare_url());
                        // setPackage limits the send to this one app, even though the intent is
                        // still wrapped in a chooser.
                        sendIntent.setPackage("com.whatsapp");
                        activity.startActivity(Intent.createChooser(sendIntent, "Share via"));
                        // Share analytics are logged only when a send intent was actually started.
                        // The Play Store branch logs nothing.
                        appEvents = new AppEvents(1,"share",
                                "","android","", "click", catalogItem.getTitle(),"","","","");
                        mAnalyticsEvent.logAppEvents(appEvents);
                        // An item with no genre is logged without one.
                        mAnalyticsEvent.mediaShare("video", catalogItem.getTitle() ,catalogItem.getGenres().isEmpty() ? null : catalogItem.getGenres().get(0),
                                catalogItem.getLanguage(), activity.getApplicationContext());
                        mAnalyticsEvent.webEngageAppEvents(appEvents);
                    }

                    else if(i3 !=null){

                        Intent sendIntent = new Intent("android.intent.action.SEND");
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_TEXT, catalogItem.getShare_url());
                        sendIntent.setPackage("com.whatsapp.w4b");
                        activity.startActivity(Intent.createChooser(sendIntent, "Share via"));
                        appEvents = new AppEvents(1,"share",
                                "","android","", "click", catalogItem.getTitle(),"","","","");
                        mAnalyticsEvent.logAppEvents(appEvents);
                        mAnalyticsEvent.mediaShare("video", catalogItem.getTitle() ,catalogItem.getGenres().isEmpty() ? null : catalogItem.getGenres().get(0),
                                catalogItem.getLanguage(), activity.getApplicationContext());
                        mAnalyticsEvent.webEngageAppEvents(appEvents);
                    }
                    else {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // NEW_TASK makes the store page start in a task of its own.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp"));
                        activity.startActivity(intent);
                    }
                }

            }
        });

    }

    /**
     * Appends to the current items rather than replacing them, then redraws every row. Call
     * clearData first to show a fresh list.
     */
    public void updateListItems(List<CatalogListItem> ListItems) {
        catalogListItems.addAll(ListItems);
        notifyDataSetChanged();
    }



    /**
     * Empties the list in place, so later appends go into the same list object.
     */
    public void clearData() {
        if (catalogListItems != null) {
            catalogListItems.clear();
        }
        notifyDataSetChanged();
    }




    @Override
    public int getItemCount() {
        if (catalogListItems != null) {
            return catalogListItems.size();
        }
        return 0;
    }
}
