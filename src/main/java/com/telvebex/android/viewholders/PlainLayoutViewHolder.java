/*
 * Binds one catalog entry to a card that shows a thumbnail and a title, and opens the entry's page
 * when the card is tapped. The click handler reads the item from the item view's tag, not from a
 * field, so the binding code must set that tag to the same CatalogListItem it passes to updateUI.
 * setInitialPadding can replace the card's layout params to give it a left margin.
 */
package com.telvebex.android.viewholders;

import android.text.TextUtils;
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
import com.telvebex.android.model.CatalogListItem;
import com.squareup.picasso.Picasso;

public class PlainLayoutViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.titleText)
    MyTextView mTitle;
    @BindView(R.id.parentPanel)
    CardView parentPanel;

    public PlainLayoutViewHolder(final View itemView){

        super(itemView);
        // Assigns image, mTitle and parentPanel from the item view; it must run before the
        // listener below is attached, because parentPanel is null until then.
        ButterKnife.bind(this, itemView);

        parentPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CatalogListItem listItem = (CatalogListItem) itemView.getTag();
                // The cast needs the view to belong to an AppCompatActivity, and the tag must hold
                // a CatalogListItem, or the casts throw ClassCastException on tap.
                Helper.moveToPageBasedOnTheme((AppCompatActivity) itemView.getContext(), listItem);
            }
        });
    }


    public void updateUI(CatalogListItem listItem, String target) {
        if (listItem != null) {
            // Passes the caller's target string and the item's thumbnails to ThumnailFetcher; a
            // null or empty result takes the bundled 16x9 placeholder branch.
            String url=ThumnailFetcher.fetchAppropriateThumbnail(listItem.getThumbnails(),target);
            if (!TextUtils.isEmpty(url)) {

                Picasso.get()
                        .load(url)
                        .placeholder(R.drawable.place_holder_1x1)
                        .into(image);
            } else {
                Picasso.get()
                        .load(R.drawable.ic_large_placeholder_16x9)
                        .placeholder(R.drawable.ic_large_placeholder_16x9)
                        .into(image);
            }

            // setText is skipped for a null title, so the text view keeps whatever text it already
            // holds.
            if (listItem.getTitle()!=null){
                mTitle.setText(listItem.getTitle());
            }
        }
    }

    /**
     * Replaces parentPanel's layout params with the ones built by
     * SpacesItemDecoration.addLeftMargin, so params from the layout file no longer apply.
     */
    public void setInitialPadding(int padding) {
        RecyclerView.LayoutParams params =
                SpacesItemDecoration.addLeftMargin(padding);
        parentPanel.setLayoutParams(params);
    }
}
