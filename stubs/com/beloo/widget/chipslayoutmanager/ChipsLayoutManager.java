package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;

/**
 * Stand-in for ChipsLayoutManager (com.beloo.widget:ChipsLayoutManager, not served here): lays its
 * children out in rows, left to right, starting a new row when one is full, each child placed in
 * its row by the gravity its resolver gives; the rows scroll vertically when scrolling is enabled.
 */
public class ChipsLayoutManager extends RecyclerView.LayoutManager {

    private int childGravity = Gravity.TOP;
    private boolean scrollingEnabled = true;
    private IChildGravityResolver gravityResolver = position -> Gravity.LEFT;
    private int scrolled;
    private int contentHeight;

    public static Builder newBuilder(Context context) {
        return new ChipsLayoutManager().new Builder();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every item is laid out on each pass, the rows that lie off screen included. Scrolling
        // only moves these children. The library instead lays out and keeps only the rows in view,
        // and recycles the rest as they scroll away.
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop() - scrolled;
        int position = 0;
        while (position < state.getItemCount()) {
            // One row: as many children as fit across.
            int rowStart = position;
            int rowWidth = 0;
            int rowHeight = 0;
            while (position < state.getItemCount()) {
                View child = recycler.getViewForPosition(position);
                addView(child);
                measureChildWithMargins(child, 0, 0);
                int childWidth = getDecoratedMeasuredWidth(child);
                if (position > rowStart && rowWidth + childWidth > width) {
                    removeAndRecycleView(child, recycler);
                    break;
                }
                rowWidth += childWidth;
                rowHeight = Math.max(rowHeight, getDecoratedMeasuredHeight(child));
                position++;
            }
            int left = getPaddingLeft() + (gravityResolver.getItemGravity(rowStart) == Gravity.RIGHT ? width - rowWidth
                    : gravityResolver.getItemGravity(rowStart) == Gravity.CENTER_HORIZONTAL ? (width - rowWidth) / 2 : 0);
            for (int i = getChildCount() - (position - rowStart); i < getChildCount(); i++) {
                View child = getChildAt(i);
                int childHeight = getDecoratedMeasuredHeight(child);
                int childTop = childGravity == Gravity.BOTTOM ? top + rowHeight - childHeight
                        : childGravity == Gravity.CENTER_VERTICAL ? top + (rowHeight - childHeight) / 2 : top;
                layoutDecorated(child, left, childTop, left + getDecoratedMeasuredWidth(child), childTop + childHeight);
                left += getDecoratedMeasuredWidth(child);
            }
            top += rowHeight;
        }
        contentHeight = top + scrolled + getPaddingBottom();
    }

    @Override
    public boolean canScrollVertically() {
        return scrollingEnabled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int move = Math.max(-scrolled, Math.min(dy, Math.max(0, contentHeight - getHeight()) - scrolled));
        scrolled += move;
        offsetChildrenVertical(-move);
        return move;
    }

    public class Builder {
        public Builder setChildGravity(int gravity) {
            childGravity = gravity;
            return this;
        }

        public Builder setScrollingEnabled(boolean enabled) {
            scrollingEnabled = enabled;
            return this;
        }

        public Builder setGravityResolver(IChildGravityResolver resolver) {
            gravityResolver = resolver;
            return this;
        }

        /**
         * Rows run horizontally, one under the other, whatever is asked.
         */
        public Builder setOrientation(int orientation) {
            return this;
        }

        /**
         * Children keep their own widths in a row, whatever strategy is asked.
         */
        public Builder setRowStrategy(int rowStrategy) {
            return this;
        }

        /**
         * The last row is laid out as the others, whatever is asked.
         */
        public Builder withLastRow(boolean withLastRow) {
            return this;
        }

        public ChipsLayoutManager build() {
            return ChipsLayoutManager.this;
        }
    }
}
