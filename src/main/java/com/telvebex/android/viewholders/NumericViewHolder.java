/*
 * Shows a ranked card with a thumbnail, title, caption and a number badge for positions 0 to 9. A
 * tap reads the row view's tag: a CatalogListItem opens that entry's page through Helper, and any
 * other tag is cast to Item and passed to the listener set by setOnItemClickListener. When built
 * with a LiveTvFragment, a tap first pauses that fragment's player if it is playing.
 * setInitialPadding replaces the card's layout params with ones carrying a left margin.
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
import com.telvebex.android.customeUI.MyTextView;
import com.telvebex.android.fragments.LiveTvFragment;
import com.telvebex.android.model.CatalogListItem;
import com.telvebex.android.model.Item;
import com.lansarex.ott.instaplaysdk.InstaPlayView;
import com.squareup.picasso.Picasso;

public class NumericViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.titleText)
    MyTextView titleText;
    @BindView(R.id.number_image)
    ImageView number_image;
    @BindView(R.id.description)
    MyTextView description;
    @BindView(R.id.parentPanel)
    CardView parentPanel;
    @BindView(R.id.imageview_1)
    ImageView image;
    /**
     * Set only by the second constructor.
     */
    LiveTvFragment liveTvFragment;
    /**
     * Must be set before a row tagged with an Item is tapped, since both click handlers call it
     * without checking for null.
     */
    private NumericViewHolder.ItemClickListener listener;

    public NumericViewHolder(final View itemView) {
        super(itemView);
        // Binding comes first because parentPanel is null until ButterKnife fills it.
        ButterKnife.bind(this, itemView);

        parentPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // instanceof is false for a null tag too, so a null tag goes to the else branch
                // and reaches the listener as a null Item.
                if (itemView.getTag() instanceof CatalogListItem) {
                    CatalogListItem catalogListItem = (CatalogListItem) itemView.getTag();
                    Helper.moveToPageBasedOnTheme((AppCompatActivity) itemView.getContext(), catalogListItem);
                } else {
                    // A tag that is neither CatalogListItem nor Item fails this cast.
                    Item item = (Item) itemView.getTag();
                    listener.onItemClick(item);
                }

            }
        });
    }

    public NumericViewHolder(final View itemView, LiveTvFragment liveTvFragment) {
        super(itemView);
        this.liveTvFragment = liveTvFragment;
        ButterKnife.bind(this, itemView);
        parentPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (liveTvFragment != null) {
                    InstaPlayView player = liveTvFragment.getPlayerInfo();
                    if (player != null) {
                        // Player errors are printed and swallowed, so the navigation or callback
                        // below still runs.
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
                if (itemView.getTag() instanceof CatalogListItem) {
                    CatalogListItem catalogListItem = (CatalogListItem) itemView.getTag();
                    Helper.moveToPageBasedOnTheme((AppCompatActivity) itemView.getContext(), catalogListItem);
                } else {
                    Item item = (Item) itemView.getTag();
                    listener.onItemClick(item);
                }

            }
        });
    }
    public void setOnItemClickListener(NumericViewHolder.ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * position selects the badge and is checked even when the item is null.
     */
    public void updateUI(CatalogListItem catalogListItem, String  layout_type, int position) {


        if (catalogListItem != null) {
            String data = ThumnailFetcher.fetchAppropriateThumbnail(catalogListItem.getThumbnails(), layout_type);

            if (!TextUtils.isEmpty(data)) {
                // Unlike the other card holders, an error drawable is also set, so a failed
                // download shows the 16x9 placeholder instead of an empty view.
                Picasso.get()
                        .load(data)
                        .placeholder(R.drawable.ic_large_placeholder_16x9)
                        .error(R.drawable.ic_large_placeholder_16x9)
                        .into(image);


            } else {
                Picasso.get().load(R.drawable.ic_large_placeholder_16x9)
                        .placeholder(R.drawable.ic_large_placeholder_16x9)
                        .error(R.drawable.ic_large_placeholder_16x9)
                        .into(image);            }
            // Title and caption are set without an empty check, so a null value leaves the text
            // view blank.
            titleText.setText(catalogListItem.getTitle());
            description.setText(catalogListItem.getItemCaption());
        }
        // Badge mapping is position plus one: position 0 shows ic_icon_1 and position 9 shows
        // ic_icon_10. Any other position, for example 10 or -1, leaves the badge as it was, so a
        // reused row keeps its old number.
        if(position==0){
            number_image.setImageResource(R.drawable.ic_icon_1);
        }else  if(position==1){
            number_image.setImageResource(R.drawable.ic_icon_2);

        }else  if(position==2){
            number_image.setImageResource(R.drawable.ic_icon_3);

        }else  if(position==3){
            number_image.setImageResource(R.drawable.ic_icon_4);

        }else  if(position==4){
            number_image.setImageResource(R.drawable.ic_icon_5);

        }else  if(position==5){
            number_image.setImageResource(R.drawable.ic_icon_6);

        }else  if(position==6){
            number_image.setImageResource(R.drawable.ic_icon_7);

        }else  if(position==7){
            number_image.setImageResource(R.drawable.ic_icon_8);

        }else  if(position==8){
            number_image.setImageResource(R.drawable.ic_icon_9);

        }else  if(position==9){
            number_image.setImageResource(R.drawable.ic_icon_10);

        }

    }

    public void setInitialPadding(int margin) {


        // The whole params object is replaced, so any size or margins from the layout give way to
        // what addLeftMargin builds.
        LinearLayout.LayoutParams layoutParams = SpacesItemDecoration.addLeftMargin(margin);
        parentPanel.setLayoutParams(layoutParams);

    }
    /**
     * Callback for taps on rows whose tag is an Item rather than a CatalogListItem.
     */
    public interface ItemClickListener {

        void onItemClick(Item item);

    }
}
