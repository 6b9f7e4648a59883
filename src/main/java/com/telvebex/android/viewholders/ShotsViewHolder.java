/*
 * Shows one vertical thumbnail from a list of shots and, on tap, opens a ShotsFragment that
 * receives the whole list and starts at the tapped item. updateUI caches the item and the list in
 * public fields, then picks the largest available 9:16 image URL from the item's vertical
 * thumbnails, or falls back to a bundled 2x3 placeholder. The click handler reads the cached list
 * and the current adapter position, so a tap before updateUI passes a null list.
 */
package com.telvebex.android.viewholders;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvebex.android.R;
import com.telvebex.android.Utils.Helper;
import com.telvebex.android.fragments.ShotsFragment;
import com.telvebex.android.model.CatalogListItem;
import com.telvebex.android.model.VerticalThumbnails;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ShotsViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.image)
    public ImageView image;

    @BindView(R.id.parentView)
    public ConstraintLayout parentView;
    public List<CatalogListItem> catalogListItemList;
    public CatalogListItem catalogListItem;

    public ShotsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    ShotsFragment shotsFragment=new ShotsFragment();
                    Bundle arg=new Bundle();
                    arg.putBoolean("is_from_bookmark",true);
                    arg.putInt("initial_position",getAdapterPosition());
                    // The list must be an ArrayList of Parcelable items; otherwise the cast throws
                    // and the catch drops the tap without any effect.
                    arg.putParcelableArrayList("bookmark_list", (ArrayList<? extends Parcelable>) catalogListItemList);
                    shotsFragment.setArguments(arg);

                    // The fragment's simple class name serves as its tag.
                    Helper.addFragmentForDetailsScreen((AppCompatActivity) itemView.getContext(),shotsFragment,ShotsFragment.class.getSimpleName());
                }catch (Exception e){}
            }
        });

    }

    public void updateUI(CatalogListItem listItem, List<CatalogListItem> trendingItemList) {
        this.catalogListItemList = trendingItemList;
        this.catalogListItem=listItem;

        // If the item or its vertical thumbnails are null, the image is not touched, so a recycled
        // holder keeps its previous picture.
        if (listItem!=null && listItem.getVertical_thumbnails()!=null) {
            VerticalThumbnails temp_url=listItem.getVertical_thumbnails();

            // Starts empty so that, when no size has a URL, TextUtils.isEmpty sends control to the
            // placeholder branch.
            String url = "";

            // Tries the sizes from largest to smallest: xl, then large, then medium. For example,
            // with xl missing and large present, the large URL is used and medium is never
            // checked. A size object whose URL is null counts as missing.
            if (temp_url.getXl_image_9_16()!=null && temp_url.getXl_image_9_16().getUrl()!=null){
                url=temp_url.getXl_image_9_16().getUrl();
            }else if (temp_url.getLarge_9_16()!=null && temp_url.getLarge_9_16().getUrl()!=null){
                url=temp_url.getLarge_9_16().getUrl();
            }else if (temp_url.getMedium_9_16()!=null && temp_url.getMedium_9_16().getUrl()!=null){
                url=temp_url.getMedium_9_16().getUrl();
            }

            if (!TextUtils.isEmpty(url)) {
                // fit() resizes the image to the view's bounds; the 2x3 drawable covers both the
                // loading and the failed states.
                Picasso.get()
                        .load(url)
                        .fit()
                        .placeholder(R.drawable.ic_large_placeholder_2x3)
                        .error(R.drawable.ic_large_placeholder_2x3)
                        .into(image);
            } else {
                Picasso.get()
                        .load(R.drawable.ic_large_placeholder_2x3)
                        .placeholder(R.drawable.ic_large_placeholder_2x3)
                        .error(R.drawable.ic_large_placeholder_2x3)
                        .into(image);
            }
        }

    }
}
