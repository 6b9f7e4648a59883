package com.asksira.loopingviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for LoopingViewPager (com.asksira.android:loopingviewpager), which is not served here:
 * a ViewPager over a LoopingPagerAdapter that, coming to rest on a copied end page, jumps to the
 * page it copies, so that paging never ends; its indicator listener hears list positions.
 */
public class LoopingViewPager extends ViewPager {

    private IndicatorPageChangeListener indicatorPageChangeListener;

    public LoopingViewPager(Context context) {
        this(context, null);
    }

    public LoopingViewPager(Context context, AttributeSet attrs) {
        // The library's XML attributes, such as auto scroll and its interval, are not read here,
        // so this pager never turns pages by itself. Paging happens only by the user or by
        // setCurrentItem.
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (indicatorPageChangeListener != null && getAdapter() instanceof LoopingPagerAdapter) {
                    indicatorPageChangeListener.onIndicatorProgress(
                            ((LoopingPagerAdapter<?>) getAdapter()).toListPosition(position), positionOffset);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (indicatorPageChangeListener != null && getAdapter() instanceof LoopingPagerAdapter) {
                    indicatorPageChangeListener.onIndicatorPageChange(((LoopingPagerAdapter<?>) getAdapter()).toListPosition(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == SCROLL_STATE_IDLE && getAdapter() instanceof LoopingPagerAdapter
                        && ((LoopingPagerAdapter<?>) getAdapter()).isLooping()) {
                    int last = getAdapter().getCount() - 1;
                    if (getCurrentItem() == 0) {
                        setCurrentItem(last - 1, false);
                    } else if (getCurrentItem() == last) {
                        setCurrentItem(1, false);
                    }
                }
            }
        });
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof LoopingPagerAdapter && ((LoopingPagerAdapter<?>) adapter).isLooping()) {
            setCurrentItem(1, false);
        }
    }

    /**
     * How many pages the list has, without the copied end pages.
     */
    public int getIndicatorCount() {
        if (getAdapter() instanceof LoopingPagerAdapter) {
            return ((LoopingPagerAdapter<?>) getAdapter()).getListCount();
        }
        return getAdapter() == null ? 0 : getAdapter().getCount();
    }

    public void setIndicatorPageChangeListener(IndicatorPageChangeListener listener) {
        this.indicatorPageChangeListener = listener;
    }

    public interface IndicatorPageChangeListener {
        void onIndicatorProgress(int selectingPosition, float progress);

        void onIndicatorPageChange(int newIndicatorPosition);
    }
}
