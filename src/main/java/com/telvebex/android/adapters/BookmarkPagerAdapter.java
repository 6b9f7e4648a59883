/*
 * Supplies a fixed three-tab pager whose titles come from the tabs string array. Each page is a
 * fresh BookMarkListFragment, told which tab it serves through its "homeLink" argument. Title
 * clicks inside any page are relayed to the single listener set on this adapter.
 */
package com.telvebex.android.adapters;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.telvebex.android.R;
import com.telvebex.android.fragments.BookMarkListFragment;
import com.telvebex.android.fragments.PlusListingFragment;

public class BookmarkPagerAdapter extends FragmentStatePagerAdapter {
    public Context mContext;

    public BookmarkPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.mContext = context;
    }



    @Override
    public CharSequence getPageTitle(int position) {
        String[] tabs = mContext.getResources().getStringArray(R.array.tabs);
        // The tabs array needs at least three entries, since getCount reports 3 and positions 0 to
        // 2 index it directly.
        return tabs[position];
    }

    @Override
    public Fragment getItem(int position) {
        String[] reference = mContext.getResources().getStringArray(R.array.tabs);

        BookMarkListFragment catalogListFragment = new BookMarkListFragment();
        Bundle args = new Bundle();
        args.putString("homeLink", reference[position]);
        catalogListFragment.setArguments(args);
        // The listener field is read when the click happens, not here, so a listener set after the
        // pages exist still receives clicks. With none set, the click is dropped.
        catalogListFragment.setOnDisplayClickListener(new PlusListingFragment.DisplayTitleClickListener() {
            @Override
            public void onClickDisplayTitle(String title) {
                if(listener != null){
                    listener.onClickDisplayTitle(title);
                }

            }
        });
        return catalogListFragment;
    }

    private DisplayTitleClickListener listener;

    public interface DisplayTitleClickListener {
        void onClickDisplayTitle(String title);
    }

    public void setOnDisplayClickListener(DisplayTitleClickListener listener) {
        this.listener = listener;
    }


    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the pager rebuild all of its fragments whenever
        // notifyDataSetChanged is called.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
