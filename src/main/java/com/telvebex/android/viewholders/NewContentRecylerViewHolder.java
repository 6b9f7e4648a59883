/*
 * Shows a catalog entry's thumbnail in a card and opens that entry's page on tap, reading the
 * CatalogListItem from the item view's tag, which the adapter must set first. updateUI picks a URL
 * from the entry's thumbnails for the given layout type and loads it with Picasso, falling back to
 * the 1x1 placeholder.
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
import com.telvebex.android.Utils.ThumnailFetcher;
import com.telvebex.android.model.CatalogListItem;
import com.telvebex.android.model.Item;
import com.squareup.picasso.Picasso;

public class NewContentRecylerViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.recycler_item_new_content)
    ImageView image;
    @BindView(R.id.parent_view_new)
    CardView parentPanelNew;
    private ItemClickListener listener;

    public NewContentRecylerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        parentPanelNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag must be a CatalogListItem; any other type fails this cast when the card
                // is tapped.
                CatalogListItem catalogListItem = (CatalogListItem) itemView.getTag();
                Helper.moveToPageBasedOnTheme((AppCompatActivity)itemView.getContext(),catalogListItem);
            }
        });
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null item leaves the image untouched, so a reused row keeps the picture from its previous
     * item.
     */
    public void updateUI(CatalogListItem catalogListItem, String  layout_type) {


        if (catalogListItem != null) {
            String data = ThumnailFetcher.fetchAppropriateThumbnail(catalogListItem.getThumbnails(), layout_type);
            if (!TextUtils.isEmpty(data)) {
                Picasso.get().load(data).placeholder(R.drawable.ic_xl_large_placeholder_1x1).into(image);

            } else {
                // With no URL, the placeholder is loaded explicitly so an older thumbnail does not
                // linger in a recycled row.
                Picasso.get().load(R.drawable.ic_xl_large_placeholder_1x1).placeholder(R.drawable.ic_xl_large_placeholder_1x1).into(image);
            }

        }
    }

    /**
     * Callback that receives an Item when one is tapped.
     */
    public interface ItemClickListener {

        void onItemClick(Item item);

    }

}
