/*
 * Shows a catalog item on a small 16:9 card. ButterKnife fills the annotated fields, updateUI
 * draws the image, live tag, title and caption, and a tap on the card asks Helper to open the page
 * that fits the item's theme.
 */
package com.telvebex.android.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.telvebex.android.R;
import com.telvebex.android.Utils.Helper;
import com.telvebex.android.Utils.ThumnailFetcher;
import com.telvebex.android.customeUI.MyTextView;
import com.telvebex.android.model.CatalogListItem;

/**
 * Small 16:9 card with the item's title and caption under its image, and the live tag for a live
 * channel; a tap opens the item's page.
 */
public class MovieLayoutViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.parentPanel)
    CardView parentPanel;
    @BindView(R.id.live_tag)
    ImageView liveTag;
    @BindView(R.id.rela_list)
    RelativeLayout rela_list;
    @BindView(R.id.titleText)
    MyTextView title;
    @BindView(R.id.description)
    MyTextView description;

    public MovieLayoutViewHolder(final View itemView) {
        super(itemView);
        // Must run before the click listener is set, since parentPanel is null until bound.
        ButterKnife.bind(this, itemView);
        // The item comes from the view's tag, not from updateUI, so the adapter must tag itemView
        // with its CatalogListItem; the view's context must be an AppCompatActivity or the cast
        // throws.
        parentPanel.setOnClickListener(view -> Helper.moveToPageBasedOnTheme((AppCompatActivity) itemView.getContext(),
                (CatalogListItem) itemView.getTag()));
    }

    public void updateUI(CatalogListItem catalogListItem, String layoutType) {
        // The same drawable serves as placeholder and error image, so a failed load looks like one
        // still loading.
        Picasso.get()
                .load(ThumnailFetcher.fetchAppropriateThumbnail(catalogListItem.getThumbnails(), layoutType))
                .placeholder(R.drawable.ic_large_placeholder_16x9)
                .error(R.drawable.ic_large_placeholder_16x9)
                .into(image);
        // Set on every bind in both directions so a recycled card keeps no old tag; theme "LiveTV"
        // shows it, and a null theme hides it.
        liveTag.setVisibility("livetv".equalsIgnoreCase(catalogListItem.getTheme()) ? View.VISIBLE : View.GONE);
        title.setText(catalogListItem.getTitle());
        description.setText(catalogListItem.getItemCaption());
    }
}
