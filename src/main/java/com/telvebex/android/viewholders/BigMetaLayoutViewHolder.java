/*
 * Shows a catalog item as a large image card with title, description and live badge, and opens the
 * item's page on tap. One constructor only navigates. The other also takes a LiveTvFragment and,
 * before navigating, pauses that fragment's player if it is playing. As with the plain card, the
 * click handler reads the item from the view's tag, while updateUI fills the image, badge and
 * texts from the item passed in.
 */
package com.telvebex.android.viewholders;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvebex.android.R;
import com.telvebex.android.Utils.Helper;
import com.telvebex.android.Utils.SpacesItemDecoration;
import com.telvebex.android.Utils.ThumnailFetcher;
import com.telvebex.android.customeUI.MyTextView;
import com.telvebex.android.fragments.LiveTvFragment;
import com.telvebex.android.model.CatalogListItem;
import com.lansarex.ott.instaplaysdk.InstaPlayView;
import com.squareup.picasso.Picasso;

public class BigMetaLayoutViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.parentPanel)
    CardView parentPanel;
    @BindView(R.id.live_tag)
    ImageView liveTag;
    @BindView(R.id.titleText)
    MyTextView title_text;
    @BindView(R.id.description)
    MyTextView description;

    /**
     * Stays null when the one-argument constructor is used; only the two-argument constructor sets
     * it.
     */
    LiveTvFragment liveTvFragment;

    /**
     * A tap here only navigates; no player is touched.
     */
    public BigMetaLayoutViewHolder(final View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        parentPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CatalogListItem catalogListItem = (CatalogListItem) itemView.getTag();
                Helper.moveToPageBasedOnTheme((AppCompatActivity) itemView.getContext(), catalogListItem);
            }
        });
    }


    public BigMetaLayoutViewHolder(final View itemView, LiveTvFragment liveTvFragment) {
        super(itemView);
        this.liveTvFragment = liveTvFragment;
        ButterKnife.bind(this, itemView);
        parentPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null fragment or null player skips pausing, but the tap still reaches the
                // navigation below.
                if(liveTvFragment !=null){
                    InstaPlayView player_info =liveTvFragment.getPlayerInfo();
                    if(player_info!=null)
                    {

                        // An exception from the player is printed and swallowed, so a failed pause
                        // does not stop navigation.
                        try {
                            Log.e("LivetvFragment","paused");

                            // pause is called only while the player is not already paused.
                            if(player_info!=null && !player_info.isPaused())
                            {

                                player_info.pause();

                            }



                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                }
                // Uses the same tag lookup and AppCompatActivity cast as the one-argument
                // constructor, so the same tag and context rules apply.
                CatalogListItem catalogListItem = (CatalogListItem) itemView.getTag();
                Helper.moveToPageBasedOnTheme((AppCompatActivity) itemView.getContext(), catalogListItem);
            }
        });
    }


    /**
     * A null item leaves every view unchanged. Unlike the plain big card, this layout has no meta
     * block and sets the title and caption text.
     */
    public void updateUI(CatalogListItem catalogListItem, String layoutType) {

        if (catalogListItem != null) {
            String thumbnail = ThumnailFetcher
                    .fetchAppropriateThumbnail(catalogListItem.getThumbnails(), layoutType);
            if (catalogListItem.getAccessControl() != null) {
                catalogListItem.getAccessControl().getIsFree();
            }


            // A case-insensitive match on "livetv" shows the badge. The else branch hides it again
            // on recycled views.
            if (catalogListItem.getTheme().equalsIgnoreCase("livetv") || catalogListItem.getTheme().equalsIgnoreCase("livetv")) {
                liveTag.setVisibility(View.VISIBLE);
            } else {
                liveTag.setVisibility(View.GONE);
            }


            // A null or empty thumbnail falls back to loading the placeholder drawable, so the old
            // image is always replaced.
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

            // Title and caption are set on every bind, so a recycled card shows this item's text
            // rather than the last one's.
            title_text.setText(catalogListItem.getTitle());
            description.setText(catalogListItem.getItemCaption());
        }

    }

    /**
     * Applies the same left-margin layout params as the plain big card.
     */
    public void setInitialPadding(int padding) {
        parentPanel.setLayoutParams(
                SpacesItemDecoration.addLeftMargin(padding));
    }
}
