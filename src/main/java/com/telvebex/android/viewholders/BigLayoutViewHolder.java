/*
 * Shows one catalog item as a large image card in a RecyclerView, with a live badge when the
 * item's theme is livetv, and opens the item's page when the card is tapped. The click handler
 * reads the item from the item view's tag, not from updateUI, so the tag must hold the current
 * CatalogListItem. updateUI fills the image and badge, and setInitialPadding moves the card's left
 * margin.
 */
package com.telvebex.android.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvebex.android.R;
import com.telvebex.android.Utils.Helper;
import com.telvebex.android.Utils.SpacesItemDecoration;
import com.telvebex.android.Utils.ThumnailFetcher;
import com.telvebex.android.model.CatalogListItem;
import com.squareup.picasso.Picasso;

public class BigLayoutViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.parentPanel)
    CardView parentPanel;
    @BindView(R.id.live_tag)
    ImageView liveTag;
    @BindView(R.id.meta)
    RelativeLayout meta;

    public BigLayoutViewHolder(final View itemView) {
        super(itemView);
        // Fills the @BindView fields from itemView. This must run before parentPanel is used
        // below, or that field would still be null.
        ButterKnife.bind(this, itemView);
        parentPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is read at click time, so a recycled holder opens whichever item was
                // last tagged onto its view.
                CatalogListItem catalogListItem = (CatalogListItem) itemView.getTag();
                // The context is cast to AppCompatActivity, so a holder inflated with any other
                // context throws ClassCastException on tap.
                Helper.moveToPageBasedOnTheme((AppCompatActivity) itemView.getContext(), catalogListItem);
            }
        });
    }

    /**
     * A null item changes nothing, so a recycled view keeps its previous image and badge.
     */
    public void updateUI(CatalogListItem catalogListItem, String layoutType) {

        if (catalogListItem != null) {
            String thumbnail = ThumnailFetcher
                    .fetchAppropriateThumbnail(catalogListItem.getThumbnails(), layoutType);
            if (catalogListItem.getAccessControl() != null && catalogListItem.getAccessControl() != null && !catalogListItem.getAccessControl().getIsFree()) {
                catalogListItem.getAccessControl().isPremiumTag();
            }
            // The meta block is hidden on every bind in this layout.
            meta.setVisibility(View.GONE);


            // The match ignores case, so "LiveTV" also shows the badge. Both branches set
            // visibility because a recycled view keeps its last state.
            if (catalogListItem.getTheme().equalsIgnoreCase("livetv")) {
                liveTag.setVisibility(View.VISIBLE);
            } else {
                liveTag.setVisibility(View.GONE);
            }


            // A null or empty URL loads the placeholder drawable itself, so the image never keeps
            // a recycled picture.
            if (!TextUtils.isEmpty(thumbnail)) {
                Picasso.get()
                        .load(thumbnail)
                        .placeholder(R.drawable.ic_large_placeholder_16x9)
                        .into(image);
            } else {
                Picasso.get()
                        .load(R.drawable.ic_large_placeholder_16x9)
                        .placeholder(R.drawable.ic_large_placeholder_16x9)
                        .into(image);
            }


        }

    }

    /**
     * Replaces the card's layout params with the ones SpacesItemDecoration.addLeftMargin builds
     * for the given padding.
     */
    public void setInitialPadding(int padding) {
        parentPanel.setLayoutParams(
                SpacesItemDecoration.addLeftMargin(padding));
    }
}
