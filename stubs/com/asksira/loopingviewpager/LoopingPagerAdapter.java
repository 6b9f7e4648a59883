package com.asksira.loopingviewpager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Stand-in for the adapter of LoopingViewPager (com.asksira.android:loopingviewpager), which is
 * not served here: a pager adapter over a list that, when infinite, puts a copy of the last page
 * before the first and a copy of the first after the last, so that the pager can loop.
 */
public abstract class LoopingPagerAdapter<T> extends PagerAdapter {

    protected final Context context;
    protected final List<T> itemList;
    private final boolean isInfinite;

    public LoopingPagerAdapter(Context context, List<T> itemList, boolean isInfinite) {
        this.context = context;
        this.itemList = itemList;
        this.isInfinite = isInfinite;
    }

    /**
     * The page of the list's item at listPosition.
     */
    protected abstract View inflateView(ViewGroup container, int listPosition);

    public int getListCount() {
        return itemList.size();
    }

    boolean isLooping() {
        return isInfinite && itemList.size() > 1;
    }

    /**
     * The list position a pager position shows.
     */
    int toListPosition(int position) {
        if (!isLooping()) {
            return position;
        }
        return position == 0 ? itemList.size() - 1 : position == itemList.size() + 1 ? 0 : position - 1;
    }

    @Override
    public int getCount() {
        return isLooping() ? itemList.size() + 2 : itemList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = inflateView(container, toListPosition(position));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
