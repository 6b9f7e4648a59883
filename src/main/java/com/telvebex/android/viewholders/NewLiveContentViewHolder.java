/*
 * Shows a live entry's display title in a card. On tap, it cancels the live TV screen's pending
 * callback and pauses its video, then opens a YoutubeFragment that carries the entry. Both
 * fragments are obtained through getInstance with the row's context. The click listener is
 * attached in updateUI rather than in the constructor, so each bind replaces it with one that
 * captures the current item.
 */
package com.telvebex.android.viewholders;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvebex.android.R;
import com.telvebex.android.Utils.Helper;
import com.telvebex.android.customeUI.MyTextView;
import com.telvebex.android.fragments.LiveTvFragment;
import com.telvebex.android.fragments.YoutubeFragment;
import com.telvebex.android.model.CatalogListItem;

public class NewLiveContentViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.live_new_content)
    MyTextView titleText;

    @BindView(R.id.parent_panel_live)
    CardView parent_panel_live;


    public NewLiveContentViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void updateUI(CatalogListItem catalogListItem) {

        if (catalogListItem != null) {

            String data = catalogListItem.getDisplayTitle();
            // An empty or null title leaves the previous text in place, so a reused row can show
            // an older title.
            if (!TextUtils.isEmpty(data)) {
                titleText.setText(data);

            }
            // The listener is set only when the item is non-null; for a null item the earlier
            // listener and its captured item stay on the card.
            parent_panel_live.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    //logic to load video here
                    LiveTvFragment.getInstance(itemView.getContext()).removeRunnableCallback();
                    LiveTvFragment.getInstance(itemView.getContext()).pauseVideo();
                    YoutubeFragment youtubeFragment = YoutubeFragment.getInstance(itemView.getContext());
                    // The entry is stored under the key "catalog", and the arguments are set
                    // before the fragment is added.
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("catalog", catalogListItem);
                    youtubeFragment.setArguments(bundle);

                    Helper.addFragmentForDetailsScreen((AppCompatActivity) itemView.getContext(), youtubeFragment, YoutubeFragment.TAG);


                }
            });

        }
    }
}
