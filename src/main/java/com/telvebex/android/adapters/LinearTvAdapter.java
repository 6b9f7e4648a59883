/*
 * Shows catalog items as cards in a RecyclerView, sized so two fit across the screen width.
 * Binding loads each item's thumbnail with Picasso for this adapter's layout type, hides the title
 * and shows a live tag only for the "livetv" theme. A card tap works in one of two ways. If the
 * current fragment is already a LiveTvDetailsFragment, the item goes to the registered listener.
 * Otherwise a new details screen opens with the item's IDs. Items are either replaced wholesale or
 * appended.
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

public class LinearTvAdapter extends RecyclerView.Adapter {


    /**
     * Key handed to ThumnailFetcher to pick the thumbnail variant for this card shape.
     */
    private String LAYOUT_TYPE = "t_16_9_small_meta";

    private List<CatalogListItem> itemList;
    private Activity context;

    private ItemClickListener listener;

    public LinearTvAdapter(Activity c) {
        this.context = c;
        this.itemList = new ArrayList<CatalogListItem>();

    }

    /*
    sets the Tv Items to the carousal
     */
    public void setTvItems(List<CatalogListItem> items) {
        // The caller's list is stored as is, so later appends add to that same list object.
        this.itemList = items;
        notifyDataSetChanged();
    }

    /*
    appends the Tv Items to the carousal
     */
    public void appendSetTvItems(List<CatalogListItem> items) {
        // Appends to whichever list is current: the one made in the constructor, or the last one
        // given to setTvItems.
        this.itemList.addAll(items);
        notifyDataSetChanged();
    }

    static class LinearTvItemViewHolder extends RecyclerView.ViewHolder {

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

        public LinearTvItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);


        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.tv_item, parent, false);

        // The 2 splits the usable screen width between two cards.
        return setUpSizeTwoItems(itemView, 2);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever returns this holder type.
        final LinearTvItemViewHolder holder1 = ((LinearTvItemViewHolder) holder);

        CatalogListItem item = itemList.get(position);

        if (item != null) {

            String title = item.getTitle();

            String imgURL = ThumnailFetcher.fetchAppropriateThumbnail(item.getThumbnails(), LAYOUT_TYPE);

            // The same placeholder is shown while loading and when loading fails.
            Picasso.get().load(imgURL)
                    .placeholder(R.drawable.ic_large_placeholder_16x9)
                    .error(R.drawable.ic_large_placeholder_16x9)
                    .into(holder1.image);

            holder1.titleText.setText(title);
            // The title text is set but the view stays hidden.
            holder1.titleText.setVisibility(View.GONE);
            if (item.getAccessControl() != null && item.getAccessControl().getIsFree()) {

            } else if (item.getAccessControl() != null && item.getAccessControl().isPremiumTag()) {
            }

            if (holder1.liveTag != null) {
                // isEmpty covers a null theme before the case-insensitive compare.
                if (!TextUtils.isEmpty(item.getTheme()) && item.getTheme().equalsIgnoreCase("livetv")) {
                    holder1.liveTag.setVisibility(View.VISIBLE);
                } else {
                    holder1.liveTag.setVisibility(View.GONE);
                }
            }


            // The listener is replaced on every bind, so it always refers to the item now at this
            // position.
            holder1.parentPanel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // While the details screen is on top, the tap is only forwarded to the
                    // listener and no new screen is stacked; with no listener it does nothing.
                    Fragment fragment = Helper.getCurrentFragment(context);
                    if (fragment != null) {
                        if (fragment instanceof LiveTvDetailsFragment) {
                            if (listener != null)
                                listener.onItemClick(item);
                            return;
                        }
                    }

                    LiveTvDetailsFragment liveTvDetailsFragment = new LiveTvDetailsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("catalog_id", item.getCatalogID());
                    bundle.putString("item_id", item.getContentID());
                    bundle.putString("theme", item.getTheme());
                    // The item's catalog object must be non-null here for its layout type and
                    // scheme to be read.
                    bundle.putString("layoutTypeSelected", item.getCatalogObject().getLayoutType());
                    bundle.putString("layout_scheme", item.getCatalogObject().getLayoutScheme());
                    liveTvDetailsFragment.setArguments(bundle);
                    Helper.addFragmentForDetailsScreen(context,
                            liveTvDetailsFragment, LiveTvDetailsFragment.TAG);


                }
            });
        }
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list (e.g. from setTvItems(null)) shows as empty.
        if (itemList != null)
            return itemList.size();
        else
            return 0;
    }

    private LinearTvItemViewHolder setUpSizeTwoItems(View itemView, int size) {

        // Screen width minus the side spacing, split evenly and truncated. For a 1080 px screen
        // with a 40 px dimension: (1080 - 40) / 2 = 520 px per card.
        int screenWidth = (Constants.getDeviceWidth(context) -
                (int) context.getResources().getDimension(R.dimen.px_38)) / size;

        LinearTvItemViewHolder holder = new LinearTvItemViewHolder(itemView);

        // Only the image width is changed; its height comes from the row layout.
        ViewGroup.LayoutParams layoutParams = holder.image.getLayoutParams();

        layoutParams.width = screenWidth;
        holder.image.setLayoutParams(layoutParams);
        holder.image.requestLayout();
        return holder;
    }

    /**
     * Receives the tapped item when the details screen is already showing.
     */
    public interface ItemClickListener {
        void onItemClick(CatalogListItem object);
    }
}
