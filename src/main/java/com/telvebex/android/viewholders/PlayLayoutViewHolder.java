/*
 * Binds one catalog entry to an image-only card and opens the entry's page on tap. The tapped item
 * is read from the item view's tag, which the binding code must set. updateUI loads a remote
 * thumbnail chosen by the caller's target string, or a bundled placeholder when no URL comes back.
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
import com.telvebex.android.model.CatalogListItem;
import com.squareup.picasso.Picasso;

public class PlayLayoutViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.parentPanel)
    CardView parentPanel;

    public PlayLayoutViewHolder(final View itemView){

        super(itemView);
        // Must come before the listener is attached, since parentPanel is assigned here.
        ButterKnife.bind(this, itemView);

        parentPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CatalogListItem listItem = (CatalogListItem) itemView.getTag();
                // Works only if the context is an AppCompatActivity and the tag holds a
                // CatalogListItem; otherwise a cast throws on tap.
                Helper.moveToPageBasedOnTheme((AppCompatActivity) itemView.getContext(), listItem);
            }
        });
    }


    public void updateUI(CatalogListItem listItem, String target) {
        if (listItem != null) {

            String url=ThumnailFetcher.fetchAppropriateThumbnail(listItem.getThumbnails(),target);



            // Only a non-empty URL goes to the network; for null or empty, the 16x9 drawable
            // serves as both the image and its placeholder.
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
        }
    }

    /**
     * Overwrites parentPanel's layout params with ones that carry the given left margin.
     */
    public void setInitialPadding(int padding){
        RecyclerView.LayoutParams params =
                SpacesItemDecoration.addLeftMargin(padding);
        parentPanel.setLayoutParams(params);
    }
}
