/*
 * Shows one catalog entry as an image card in a RecyclerView row and opens that entry's page when
 * the card is tapped. Both click handlers read the CatalogListItem from the item view's tag, so
 * the adapter must set that tag before a tap can happen. When built with a LiveTvFragment, a tap
 * first pauses that fragment's player if it is still playing. updateUI chooses a thumbnail URL and
 * loads it with Picasso. setInitialPadding swaps the card's layout params for ones carrying a left
 * margin.
 */
package com.telvebex.android.viewholders;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvebex.android.R;
import com.telvebex.android.Utils.Helper;
import com.telvebex.android.Utils.SpacesItemDecoration;
import com.telvebex.android.Utils.ThumnailFetcher;
import com.telvebex.android.fragments.LiveTvFragment;
import com.telvebex.android.model.CatalogListItem;
import com.telvebex.android.model.Thumbnails;
import com.lansarex.ott.instaplaysdk.InstaPlayView;
import com.squareup.picasso.Picasso;

public class MovieStaticViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.parentPanel)
    CardView parentPanel;
    @BindView(R.id.image)
    ImageView image;
    /**
     * Set only by the second constructor and left null by the first.
     */
    LiveTvFragment liveTvFragment;


  public MovieStaticViewHolder(final View itemView) {
        super(itemView);
        // Binding has to come before setOnClickListener, because parentPanel stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this, itemView);
        parentPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tag of another type fails this cast at tap time. The context cast below
                // assumes the row was inflated with an AppCompatActivity context.
                CatalogListItem catalogListItem = (CatalogListItem) itemView.getTag();
                Helper.moveToPageBasedOnTheme((AppCompatActivity) itemView.getContext(), catalogListItem);
            }
        });

    }

    public MovieStaticViewHolder(final View itemView, LiveTvFragment liveTvFragment) {
        super(itemView);
        this.liveTvFragment = liveTvFragment;
        ButterKnife.bind(this, itemView);
        parentPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This reads the constructor parameter captured by the listener, not the field,
                // though both hold the same reference.
                if (liveTvFragment != null) {
                    InstaPlayView player = liveTvFragment.getPlayerInfo();
                    if (player != null) {
                        // Any exception from the player is printed and swallowed, so navigation
                        // below still runs even if pausing fails.
                        try {
                            Log.e("LivetvFragment", "paused");
                            if (!player.isPaused()) {
                                player.pause();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                CatalogListItem catalogListItem = (CatalogListItem) itemView.getTag();
                Helper.moveToPageBasedOnTheme((AppCompatActivity) itemView.getContext(), catalogListItem);
            }
        });

    }

    /**
     * The second argument is passed to fetchAppropriateThumbnail together with the item's own
     * thumbnails to choose one URL. A null item changes nothing, so a recycled row keeps its
     * previous picture.
     */
    public void updateUI(CatalogListItem catalogListItem, String  thumbnails) {


        if (catalogListItem != null) {
            Thumbnails   thumbnails1 = catalogListItem.getThumbnails();
            String thumbnail = "";
            boolean preminumTagVisible = false;
            if (catalogListItem.getAccessControl() != null && catalogListItem.getAccessControl().getIsFree()) {
                preminumTagVisible = false;
            } else {
                boolean preminumTag = catalogListItem.getAccessControl() != null
                        && catalogListItem.getAccessControl().isPremiumTag();
                preminumTagVisible = preminumTag;
            }

            thumbnail = ThumnailFetcher.fetchAppropriateThumbnail(thumbnails1, thumbnails);
            // A null or empty URL takes the else branch.
            if (!TextUtils.isEmpty(thumbnail)) {

                Picasso.get().load(thumbnail).placeholder(R.drawable.ic_large_placeholder_2x3).into(image);

            } else {
                // Loading the placeholder drawable itself, instead of skipping the load, replaces
                // any image left from an earlier item when this row is reused.
                Picasso.get().load(R.drawable.ic_large_placeholder_2x3).placeholder(R.drawable.ic_large_placeholder_2x3).into(image);            }
        }
    }


    public void setInitialPadding(int margin) {

        // The whole params object is replaced, so any size or margins set in the layout give way
        // to whatever addLeftMargin builds for this margin.
        LinearLayout.LayoutParams layoutParams = SpacesItemDecoration.addLeftMargin(margin);
        parentPanel.setLayoutParams(layoutParams);
    }
}
