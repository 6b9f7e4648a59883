/*
 * Adapter for a looping banner row: LoopingPagerAdapter asks for a page per list position, and
 * inflateView builds it from the item at that position. Each page loads the item's "t_16_9_banner"
 * thumbnail with Picasso and sets its title. A tap goes through Helper.moveToPageBasedOnTheme,
 * which chooses the details screen from the item's theme.
 */
package com.telvebex.android.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.asksira.loopingviewpager.LoopingPagerAdapter;
import com.squareup.picasso.Picasso;
import com.telvebex.android.R;
import com.telvebex.android.Utils.Helper;
import com.telvebex.android.Utils.ThumnailFetcher;
import com.telvebex.android.customeUI.MyTextView;
import com.telvebex.android.model.CatalogListItem;

import java.util.List;

/**
 * The pages of a banner row: each item's banner image and title; a tap opens the item's page.
 */
public class HomeViewPagerItemAdapter extends LoopingPagerAdapter<CatalogListItem> {

    private final FragmentActivity activity;

    public HomeViewPagerItemAdapter(FragmentActivity activity, List<CatalogListItem> items, CatalogListItem row, boolean isInfinite) {
        super(activity, items, isInfinite);
        this.activity = activity;
    }

    @Override
    protected View inflateView(ViewGroup container, int listPosition) {
        // listPosition indexes the item list itself, so the item matches the page shown even when
        // the pager loops.
        CatalogListItem item = itemList.get(listPosition);
        View page = LayoutInflater.from(activity).inflate(R.layout.home_banner_item, container, false);
        // With no banner thumbnail the URL is null, and the page keeps the 16:9 placeholder.
        Picasso.get().load(ThumnailFetcher.fetchAppropriateThumbnail(item.getThumbnails(), "t_16_9_banner"))
                .placeholder(R.drawable.ic_large_placeholder_16x9)
                .error(R.drawable.ic_large_placeholder_16x9)
                .into((ImageView) page.findViewById(R.id.image));
        ((MyTextView) page.findViewById(R.id.titleText)).setText(item.getDisplayTitle());
        // The two-argument overload passes an empty fromWhere to the details page.
        page.setOnClickListener(view -> Helper.moveToPageBasedOnTheme(activity, item));
        return page;
    }
}
