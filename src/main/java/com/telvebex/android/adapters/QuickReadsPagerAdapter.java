/*
 * Shows quick-read cards, each with an image, title, description and controls to bookmark, share
 * and like, from a list that only grows by appending. A tap changes the item's flags and counts in
 * place and redraws the icon at once. It then stores the item back through modifyItem where needed
 * and passes the change to the ItemClickListener. Adding a bookmark calls onItemClick, removing
 * one calls deleteItem with the content id, and a like or unlike builds a Like request and calls
 * like.
 */
package com.telvebex.android.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvebex.android.R;
import com.telvebex.android.Utils.Helper;
import com.telvebex.android.Utils.ThumnailFetcher;
import com.telvebex.android.customeUI.MyTextView;
import com.telvebex.android.model.CatalogListItem;
import com.telvebex.android.model.Like;
import com.telvebex.android.model.Listitem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.List;

public class QuickReadsPagerAdapter extends RecyclerView.Adapter<QuickReadsPagerAdapter.QuickReadsHolder> {

    private Context context;
    /**
     * Starts empty and is only appended to by updateListItems; the tap handlers edit its items in
     * place.
     */
    private List<CatalogListItem> catalogListItems;
    /**
     * Every tap handler calls this without a null check, so it must be set through
     * setOnItemClickListener before any card can be tapped.
     */
    private ItemClickListener listener;
    private static boolean IS_BOOK_MARKED;

    public QuickReadsPagerAdapter(Context context) {
        this.catalogListItems = new ArrayList<>();
        this.context = context;
    }

    @Override
    public QuickReadsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.quick_reads_item_layout, parent, false);
        return new QuickReadsHolder(view);
    }

    @Override
    public void onBindViewHolder(QuickReadsHolder holder, int position) {
        // The handlers below capture this item and holder, so a tap acts on the item bound at that
        // time, while modifyItem looks up the row's current position.
        CatalogListItem catalogListItem = catalogListItems.get(position);

        holder.titleText.setText(catalogListItem.getDisplayTitle());
        holder.desc.setText(catalogListItem.getDescription());

        // Picks the thumbnail variant for the square album layout; the placeholder shows until
        // Glide has loaded the image.
        String imgUrl = ThumnailFetcher.fetchAppropriateThumbnail(catalogListItem.getThumbnails(),"t_1_1_album");
        ((RequestBuilder) Glide
                .with(context)
                .load(imgUrl)
                .placeholder(R.drawable.ic_xl_large_placeholder_1x1))
                .into(holder.image_catalog_item);

        // Both branches set an icon so a recycled holder never keeps the previous row's bookmark
        // state.
        if (catalogListItem.getIsBookMarked()) {
            holder.add_bookmark.setImageResource(R.drawable.ic_icon_addedtobookmark);
        } else {
            holder.add_bookmark.setImageResource(R.drawable.ic_icon_addtobookmark);
        }
        holder.add_bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is read at tap time, not at bind time, so repeated taps toggle back and
                // forth.
                if (catalogListItem.getIsBookMarked()) {
                    catalogListItem.setIsBookMarked(false);
                    holder.add_bookmark.setImageResource(R.drawable.ic_icon_addtobookmark);
                    // modifyItem stores the same object again and calls notifyItemChanged, which
                    // rebinds the row from the updated flag.
                    modifyItem(holder.getAdapterPosition(), catalogListItem);
                    // Removal reports only the content id, while adding passes the whole item to
                    // onItemClick.
                    listener.deleteItem(catalogListItem.getContentID());
                    Helper.showToast((Activity) context, "Removed from Bookmarks!");

                } else {
                    catalogListItem.setIsBookMarked(true);
                    holder.add_bookmark.setImageResource(R.drawable.ic_icon_addedtobookmark);
                    modifyItem(holder.getAdapterPosition(), catalogListItem);
                    listener.onItemClick(catalogListItem);
                    Helper.showToast((Activity) context, "Added to Bookmarks!");
                }
            }
        });

        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.share(catalogListItem);
            }
        });
        // Like the bookmark icon, both cases are set so a recycled holder shows this item's like
        // state.
        if (catalogListItem.isLike()) {
            holder.like.setImageResource(R.drawable.ic_icon_liked);
        } else {
            holder.like.setImageResource(R.drawable.ic_icon_like);
        }
        // A null or zero count clears the text, so a recycled holder does not show the
        // previous row's number.
        if (catalogListItem.getLike_count()!=null && catalogListItem.getLike_count()!=0){
            holder.count.setText(String.valueOf(catalogListItem.getLike_count()));
        } else {
            holder.count.setText("");
        }
        holder.like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A missing count counts as zero; e.g. null becomes 0, so a like then shows 1.
                int likecount=catalogListItem.getLike_count()!=null ? catalogListItem.getLike_count() : 0;
                Like like=new Like();
                like.setAuthToken("YOUR_AUTH_TOKEN");
                Listitem listitem=new Listitem();
                listitem.setId(catalogListItem.getContentID());

                if (catalogListItem.isLike()) {
                    catalogListItem.setLike(false);
                    holder.like.setImageResource(R.drawable.ic_icon_like);
                    // Unliking never goes below zero: 0 stays 0, and 5 becomes 4.
                    if (likecount!=0)
                        likecount=likecount-1;
                    catalogListItem.setLike_count(likecount);
                    // Unlike the bind code, this writes the count even when it is 0, so the row
                    // shows 0 until it is bound again.
                    holder.count.setText(String.valueOf(likecount));
                    // The type string tells the listener which way the count moved; the item's
                    // content id goes in the same Listitem.
                    listitem.setType("unlike_count");
                    Helper.showToast((Activity) context, "Unliked!");
                    like.setListitem(listitem);
                    // The item is passed along with the request and already holds the new flag and
                    // count.
                    listener.like(like,catalogListItem);

                } else {
                    catalogListItem.setLike(true);
                    holder.like.setImageResource(R.drawable.ic_icon_liked);
                    // No upper bound is applied; e.g. 4 becomes 5.
                    likecount=likecount+1;
                    holder.count.setText(String.valueOf(likecount));
                    catalogListItem.setLike_count(likecount);
                    listitem.setType("like_count");
                    Helper.showToast((Activity) context, "Liked");
                    like.setListitem(listitem);
                    listener.like(like,catalogListItem);
                }
            }
        });
    }
    /**
     * Replaces the entry at position and asks the RecyclerView to rebind only that row; position
     * must lie within the list or set throws.
     */
    public void modifyItem(final int position,CatalogListItem catalogListItem) {
        catalogListItems.set(position, catalogListItem);
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return catalogListItems != null ? catalogListItems.size() : 0;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * Appends rather than replaces, so passing the same page twice shows its items twice; every
     * row is then redrawn.
     */
    public void updateListItems(List<CatalogListItem> catalogListItems) {
        this.catalogListItems.addAll(catalogListItems);
        notifyDataSetChanged();
    }

    /**
     * The annotated fields are filled by ButterKnife.bind in the constructor, so they are already
     * set when onBindViewHolder uses them.
     */
    public class QuickReadsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_catalog_item)
        ImageView image_catalog_item;
        @BindView(R.id.titleText)
        MyTextView titleText;
        @BindView(R.id.desc)
        MyTextView desc;
        @BindView(R.id.add_bookmark)
        ImageView add_bookmark;
        @BindView(R.id.share)
        ImageView share;
        @BindView(R.id.count)
        MyTextView count;
        @BindView(R.id.like)
        ImageView like;
        @BindView(R.id.like_lay)
        LinearLayout like_lay;

        public QuickReadsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The adapter calls onItemClick only to add a bookmark, deleteItem only to remove one, share
     * with the item itself, and like for both likes and unlikes.
     */
    public interface ItemClickListener {
        void onItemClick(CatalogListItem autoSuggestItem);

        void deleteItem(String contentId);

        void share(CatalogListItem autoSuggestItem);

        void like(Like like,CatalogListItem catalogListItem);
    }
}
