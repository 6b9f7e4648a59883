/*
 * Lists bookmarked videos as RecyclerView rows showing a thumbnail, title, caption and duration.
 * Rows are added with updateListItems and removed with clearItems, and onBindViewHolder fills each
 * row from its VideoBookMark. Tapping a row rebuilds a CatalogListItem from the bookmark, logs an
 * analytics event and hands off to Helper.moveToPageBasedOnTheme. Tapping share sends the
 * bookmark's share URL as text through WhatsApp or WhatsApp Business, or opens WhatsApp's Play
 * Store page when neither is installed.
 */
package com.telvebex.android.adapters;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import com.telvebex.android.Database.VideoBookMark;
import com.telvebex.android.R;
import com.telvebex.android.Utils.Helper;
import com.telvebex.android.customeUI.MyTextView;
import com.telvebex.android.model.AppEvents;
import com.telvebex.android.model.CatalogListItem;
import com.telvebex.android.model.CatalogObject;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoListHolder> {


    /**
     * Starts empty and only grows through updateListItems or shrinks through clearItems.
     */
    private List<VideoBookMark> bookMarkList;
    private Analytics mAnalyticsEvent;
    private Activity activity;
    /**
     * Overwritten on each row or share click, so it holds only the most recent event.
     */
    private AppEvents appEvents;

    public VideoListAdapter(Activity activity) {
        mAnalyticsEvent = Analytics.getInstance(activity);
        bookMarkList = new ArrayList<>();
        this.activity = activity;
    }

    @Override
    public VideoListHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.home_list_item_layout, parent, false);
        return new VideoListHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoListHolder holder, int position) {

        final VideoBookMark videoBookMark = bookMarkList.get(position);

        // Only a placeholder is set, so no error image is configured if the thumbnail fails to
        // load.
        Glide.with(activity)
                .load(videoBookMark.getThumnailUrl())
                .placeholder(R.drawable.ic_large_placeholder_16x9)
                .into(holder.image_catalog_item);

        holder.titleText.setText(videoBookMark.getTitle());

        holder.meta_data.setText(videoBookMark.getItemCaption());

        holder.duration.setText(videoBookMark.getDuration_string());



        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is rebuilt field by field from the bookmark, so theme-based navigation
                // gets the ids, theme and layout values that a catalog item normally carries.
                CatalogListItem catalogListItem = new CatalogListItem();
                catalogListItem.setCatalogID(videoBookMark.getCatalogId());
                catalogListItem.setContentID(videoBookMark.getContentId());
                catalogListItem.setShowThemeId(videoBookMark.getShow_theme_id());
                catalogListItem.setTheme(videoBookMark.getTheme());
                catalogListItem.setLayoutScheme(videoBookMark.getLayoutScheme());

                // The layout scheme is stored on both the item and its catalog object.
                CatalogObject catalogObject = new CatalogObject();
                catalogObject.setLayoutScheme(videoBookMark.getLayoutScheme());
                catalogObject.setFriendlyId(videoBookMark.getFriendlyId());
                catalogObject.setPlanCategoryType(videoBookMark.getPlanCategoryType());
                catalogObject.setLayoutType(videoBookMark.getLayout_type());
                catalogListItem.setCatalogObject(catalogObject);


                // The same event object goes to both analytics calls before navigation starts.
                appEvents = new AppEvents(1, "catalog_list", "", "android" , "" , "click" , videoBookMark.getTitle() , "" , "" , "" , "" );
                mAnalyticsEvent.logAppEvents(appEvents);
                mAnalyticsEvent.webEngageAppEvents(appEvents);

                Helper.moveToPageBasedOnTheme(activity, catalogListItem);
            }


        });

        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With a null or empty share URL the tap does nothing, and no event is logged.
                if (!TextUtils.isEmpty(videoBookMark.getShareUrl())) {


                    //WhatsApp
                    PackageManager packageManager = activity.getPackageManager();
                    // Each launch intent is null when its package is not installed; the plain
                    // WhatsApp app is tried before WhatsApp Business.
                    Intent whatsAppIntent = packageManager.getLaunchIntentForPackage("com.whatsapp");
                    Intent whatsAppBusinessIntent =  packageManager.getLaunchIntentForPackage("com.whatsapp.w4b");

                    if(whatsAppIntent != null) {
                        //share through WhatsApp
                        Intent i = new Intent(Intent.ACTION_SEND);
                        i.setType("text/plain");
                        // The URL is shared exactly as stored, keeping any case-sensitive
                        // parts of it.
                        i.putExtra(Intent.EXTRA_TEXT, videoBookMark.getShareUrl());
                        i.setPackage("com.whatsapp");
                        // The chooser is limited to the one package set on the intent, and the
                        // share event is logged right after it starts.
                        activity.startActivity(Intent.createChooser(i, "Share via"));

                        appEvents = new AppEvents(1, "share", "", "android" , "" , "click" , videoBookMark.getTitle() , "" , "" , "" , "" );
                        mAnalyticsEvent.logAppEvents(appEvents);
                        mAnalyticsEvent.webEngageAppEvents(appEvents);
                    }
                    else if(whatsAppBusinessIntent !=null){
                        //share through WhatsApp Business
                        Intent i = new Intent(Intent.ACTION_SEND);
                        i.setType("text/plain");
                        i.putExtra(Intent.EXTRA_TEXT, videoBookMark.getShareUrl());
                        i.setPackage("com.whatsapp.w4b");
                        activity.startActivity(Intent.createChooser(i, "Share via"));

                        appEvents = new AppEvents(1, "share", "", "android" , "" , "click" , videoBookMark.getTitle() , "" , "" , "" , "" );
                        mAnalyticsEvent.logAppEvents(appEvents);
                        mAnalyticsEvent.webEngageAppEvents(appEvents);
                    }
                    else{
                        //neither is installed, open WhatsApp in the Play Store

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // Asks the platform to run the store page in a new task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setData(Uri.parse(("https://play.google.com/store/apps/details?id=com.whatsapp")));
                        activity.startActivity(intent);
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // bookMarkList is set in the constructor and never reassigned, so the null check only
        // guards against that changing.
        if (bookMarkList != null) {
            return bookMarkList.size();
        }
        return 0;
    }




    /**
     * Empties the list without notifying the RecyclerView, so rows already on screen stay until a
     * later notifyDataSetChanged, such as the one in updateListItems.
     */
    public void clearItems() {

        if (bookMarkList != null) {

            bookMarkList.clear();
        }

    }

    /**
     * Appends to the existing rows instead of replacing them, then redraws everything.
     */
    public void updateListItems(List<VideoBookMark> ListItems) {

        bookMarkList.addAll(ListItems);
        notifyDataSetChanged();
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class VideoListHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.parentView)
        ConstraintLayout parentView;
        @BindView(R.id.image_catalog_item)
        ImageView image_catalog_item;
        @BindView(R.id.share)
        ImageView share;
        @BindView(R.id.titleText)
        MyTextView titleText;

        @BindView(R.id.meta_data)
        MyTextView meta_data;

        @BindView(R.id.duration)
        MyTextView duration;

        public VideoListHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

    }


}
