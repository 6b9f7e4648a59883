/*
 * Shows catalog items as a RecyclerView grid of two-column cards, each with a thumbnail, a title
 * and an optional live tag. Items arrive through setTvItems, which replaces the list, or
 * appendSetTvItems, which adds to it, and both redraw the whole list. onCreateViewHolder inflates
 * the card and sizes its image, and onBindViewHolder fills the card from the item at that
 * position. A card click either goes to a registered ItemClickListener or opens a
 * LiveTvDetailsFragment, depending on which fragment is currently shown.
 */
package com.telvebex.android.adapters;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvebex.android.Analytics.AnalyticsProvider;
import com.telvebex.android.R;
import com.telvebex.android.Utils.Constants;
import com.telvebex.android.Utils.Helper;
import com.telvebex.android.Utils.ThumnailFetcher;
import com.telvebex.android.customeUI.MyTextView;
import com.telvebex.android.fragments.LiveTvDetailsFragment;
import com.telvebex.android.model.CatalogListItem;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class TvAdapter extends RecyclerView.Adapter {
   private Activity context;
   private List<CatalogListItem> itemList;
   /**
    * Passed to ThumnailFetcher so that it picks the thumbnail matching this layout from each
    * item's thumbnail set.
    */
   private String LAYOUT_TYPE = "t_16_9_small_meta";
   private ItemClickListener listener;

   public TvAdapter(Activity context) {
       this.context = context;
       this.itemList = new ArrayList<>();
   }

   /**
    * Keeps the caller's list object itself, so a null list makes getItemCount report zero.
    */
   public void setTvItems(List<CatalogListItem> itemList) {
       this.itemList = itemList;
       notifyDataSetChanged();
   }

   /**
    * Appends in place to whatever list is current; after setTvItems, that is the caller's own list
    * object.
    */
   public void appendSetTvItems(List<CatalogListItem> itemList){
       this.itemList.addAll(itemList);
       notifyDataSetChanged();
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       LayoutInflater inflater = LayoutInflater.from(context);
       View v = inflater.inflate(R.layout.tv_item, parent, false);

       // Every holder is sized for two columns, whatever the viewType.
       return setUpSizeTwoItems(v, 2);

   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

       final TvItemViewHolder viewHolder = (TvItemViewHolder) holder;
       final CatalogListItem item = itemList.get(position);

       // A null entry skips all binding, so a recycled holder keeps the views it showed for its
       // previous item.
       if (item != null) {

           String title = item.getTitle();
           String imageUrl = ThumnailFetcher.fetchAppropriateThumbnail(item.getThumbnails(), LAYOUT_TYPE);

           // The same 16:9 placeholder shows while the image loads and stays if loading fails.
           Picasso.get()
                   .load(imageUrl)
                   .placeholder(R.drawable.ic_large_placeholder_16x9)
                   .error(R.drawable.ic_large_placeholder_16x9)
                   .into(viewHolder.image);

           viewHolder.titleText.setText(title);

           if (item.getAccessControl() != null && !item.getAccessControl().getIsFree()) {
               item.getAccessControl().isPremiumTag();
           }

           // Theme "livetv", the live channels' theme, is matched case-insensitively; an empty or
           // null theme hides the tag, so a recycled view never keeps a stale tag.
           if (viewHolder.liveTag != null) {

               if (!TextUtils.isEmpty(item.getTheme())) {
                   if (item.getTheme().equalsIgnoreCase("livetv")) {
                       viewHolder.liveTag.setVisibility(View.VISIBLE);
                   } else {
                       viewHolder.liveTag.setVisibility(View.GONE);
                   }
               } else {
                   viewHolder.liveTag.setVisibility(View.GONE);
               }
           }

           viewHolder.parentPanel.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {


                   // Inside a LiveTvDetailsFragment the click goes to the registered listener
                   // instead of opening another details screen; if no listener is set, the click
                   // does nothing.
                   Fragment fragment = Helper.getCurrentFragment(context);
                   if (fragment != null && fragment instanceof LiveTvDetailsFragment) {
                       if (listener != null) {
                           listener.onItemClick(item);
                       }

                   } else {

                       //Add analytics
                       AnalyticsProvider provider = new AnalyticsProvider(context);
                       provider.userClickOnLiveTvNetCore();

                       // Outside the details screen, a new LiveTvDetailsFragment gets the item's
                       // catalog id, content id, theme, layout type and layout scheme as string
                       // arguments.
                       LiveTvDetailsFragment mLiveTvDetailsFragment = new LiveTvDetailsFragment();
                       Bundle bundle = new Bundle();

                       bundle.putString("catalog_id", item.getCatalogID());
                       bundle.putString("item_id", item.getContentID());
                       bundle.putString("theme", item.getTheme());

                       bundle.putString("layoutTypeSelected", item.getCatalogObject().getLayoutType());
                       bundle.putString("layout_scheme", item.getCatalogObject().getLayoutScheme());

                       mLiveTvDetailsFragment.setArguments(bundle);
                       Helper.addFragmentForDetailsScreen(context, mLiveTvDetailsFragment, LiveTvDetailsFragment.TAG);
                   }
               }
           });
       }

   }

   public void setItemClickListener(ItemClickListener listener) {
       this.listener = listener;
   }

   /**
    * Receives the clicked item when the card is tapped while a LiveTvDetailsFragment is the
    * current fragment.
    */
   public interface ItemClickListener {
       void onItemClick(CatalogListItem catalogListItem);
   }

   @Override
   public int getItemCount() {
       // The list is null only after setTvItems(null), and an empty grid is shown then.
       if (itemList != null) {
           return itemList.size();
       }
       return 0;
   }


   static class TvItemViewHolder extends RecyclerView.ViewHolder {
       @BindView(R.id.image)
       ImageView image;
       @BindView(R.id.play_icon)
       ImageView play_icon;
       @BindView(R.id.lyt)
       RelativeLayout lyt;
       @BindView(R.id.titleText)
       MyTextView titleText;
       @BindView(R.id.parentPanel)
       CardView parentPanel;
       @BindView(R.id.live_tag)
       ImageView liveTag;

       public TvItemViewHolder(final View view) {
           super(view);
           ButterKnife.bind(this, view);
       }
   }


   /**
    * Splits the device width, minus the px_38 dimension, evenly across the columns and applies
    * that width to the image only. For example, a 1080 px screen with px_38 resolving to 38 px
    * gives (1080 - 38) / 2 = 521 px per image, and integer division drops any remainder.
    */
   private TvItemViewHolder setUpSizeTwoItems(View itemView, int coloumn) {

       int finalWidth = Constants.getDeviceWidth(context) - (int) context.getResources().getDimension(R.dimen.px_38);
       int itemWidth = finalWidth / coloumn;

       // The holder is created first because its bound image field is what gets resized.
       TvItemViewHolder holder = new TvItemViewHolder(itemView);
       ViewGroup.LayoutParams lp = holder.image.getLayoutParams();
       lp.width = itemWidth;
       holder.image.setLayoutParams(lp);
       holder.image.requestLayout();

       return holder;
   }

}
