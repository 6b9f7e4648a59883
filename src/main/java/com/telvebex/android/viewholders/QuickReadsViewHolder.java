/*
 * Shows one square thumbnail from a list of items and, on tap, opens a QuickReadsFragment that
 * receives the whole list and starts at the tapped position. updateUI stores the item and the full
 * list in public fields, and the click handler later reads that list together with the adapter
 * position, so updateUI must have run with the current list before a tap. The fragment's arguments
 * mark it as opened from bookmarks.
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
import com.telvebex.android.Utils.ThumnailFetcher;
import com.telvebex.android.fragments.QuickReadsFragment;
import com.telvebex.android.model.CatalogListItem;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class QuickReadsViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.image)
    public ImageView image;

    @BindView(R.id.parentView)
    public ConstraintLayout parentView;
    /**
     * Set by updateUI and handed whole to the fragment on tap; it is null until the first bind.
     */
    public List<CatalogListItem> catalogListItemList;
    public CatalogListItem catalogListItem;

    public QuickReadsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    QuickReadsFragment quickReadsFragment=new QuickReadsFragment();
                    Bundle arg=new Bundle();
                    arg.putBoolean("is_from_bookmark",true);
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the item is
                    // being removed or before layout, and that value is passed on as is.
                    arg.putInt("initial_position",getAdapterPosition());
                    // The cast needs the stored list to be an ArrayList of Parcelable items; any
                    // other List type throws ClassCastException, which the catch below absorbs, so
                    // the tap then does nothing.
                    arg.putParcelableArrayList("bookmark_list", (ArrayList<? extends Parcelable>) catalogListItemList);
                    quickReadsFragment.setArguments(arg);

                    // Also needs an AppCompatActivity context; if that cast fails, the same catch
                    // absorbs it.
                    Helper.addFragmentForDetailsScreen((AppCompatActivity) itemView.getContext(),quickReadsFragment,QuickReadsFragment.TAG);
                }catch (Exception e){}
            }
        });

    }




    public void updateUI(CatalogListItem listItem, List<CatalogListItem> trendingItemList) {
        this.catalogListItemList = trendingItemList;
        this.catalogListItem=listItem;

        if (listItem!=null) {
            // Always asks for the t_1_1_plain variant, unlike the other holders, which take the
            // target from their caller.
            String url = ThumnailFetcher.fetchAppropriateThumbnail(listItem.getThumbnails(), "t_1_1_plain");


            if (!TextUtils.isEmpty(url)) {
                // fit() scales the download to the ImageView's measured size; the same 1x1
                // drawable shows while the image loads and if the load fails.
                Picasso.get()
                        .load(url)
                        .fit()
                        .placeholder(R.drawable.ic_xl_large_placeholder_1x1)
                        .error(R.drawable.ic_xl_large_placeholder_1x1)
                        .into(image);
            } else {
                Picasso.get()
                        .load(R.drawable.ic_xl_large_placeholder_1x1)
                        .placeholder(R.drawable.ic_xl_large_placeholder_1x1)
                        .error(R.drawable.ic_xl_large_placeholder_1x1)
                        .into(image);
            }
        }

    }
}
