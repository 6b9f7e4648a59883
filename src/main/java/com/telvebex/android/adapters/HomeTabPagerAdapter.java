/*
 * Supplies a fixed two-page tab pager. Page 0 is a CatchUpFragment and page 1 a MoreLiveFragment.
 * Each page gets, under the "catalog_list" key, the catalog item whose home link matches that
 * page. Tab titles are read from Constants.TAB_TITLES by page index.
 */
package com.telvebex.android.adapters;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.telvebex.android.Utils.Constants;
import com.telvebex.android.fragments.CatchUpFragment;
import com.telvebex.android.fragments.MoreLiveFragment;
import com.telvebex.android.model.CatalogListItem;

import java.util.List;

public class HomeTabPagerAdapter extends FragmentPagerAdapter {

    // Context
    private final Context mContext;

    private List<CatalogListItem> catalogList;

    /**
     * The list is kept by reference and scanned each time a page fragment is created, so it must
     * be populated before the pager first asks for a page.
     */
    public HomeTabPagerAdapter(FragmentManager fm, Context context, List<CatalogListItem> list) {
        super(fm);
        this.mContext = context;
        this.catalogList = list;
    }

    @Override
    public Fragment getItem(int position) {
        // getItem is called to instantiate the fragment for the given page.
        Fragment selected = null;
        switch (position) {
            case 0:
                Bundle catchbundle = new Bundle();
                selected = new CatchUpFragment();
                // The loop does not stop at the first match, so with duplicate "catch-up" links
                // the last one overwrites the same key; with no match the fragment gets an empty
                // bundle.
                for (CatalogListItem list : catalogList) {
                    if (list.getHomeLink().equalsIgnoreCase("catch-up")) {
                        catchbundle.putParcelable("catalog_list", list);
                    }
                }
                selected.setArguments(catchbundle);
                break;
            case 1:

                Bundle mamorebundle = new Bundle();
                selected = new MoreLiveFragment();
                for (CatalogListItem list : catalogList) {
                    if (list.getHomeLink().equalsIgnoreCase("more-lives")) {
                        mamorebundle.putParcelable("catalog_list", list);
                    }
                }
                selected.setArguments(mamorebundle);
                break;

            // Only reached for positions outside 0..1, where null is returned; getCount limits the
            // pager to those two.
            default:
                break;
        }
        return selected;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // TAB_TITLES needs at least two entries, one per page.
        return Constants.TAB_TITLES[position];
    }

    @Override
    public int getCount() {
        return 2;
    }

}
