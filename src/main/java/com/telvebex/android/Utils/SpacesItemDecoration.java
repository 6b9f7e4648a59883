/*
 * Gives every list item the same fixed pixel offsets on each side, and builds wrap-content row
 * layout params with a left margin.
 */
package com.telvebex.android.Utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space around each item of a list: left, right, top and bottom, in pixels.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int left;
    private final int right;
    private final int top;
    private final int bottom;

    public SpacesItemDecoration(int left, int right, int top, int bottom) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Every item gets the same offsets, so neighbours are spaced by left plus right: with 8
        // and 8 there is 16 between cards and 8 at each end.
        outRect.set(left, top, right, bottom);
    }

    /**
     * Wrap-content layout params of a list's row with the given left margin. The callers hold them
     * as the layout params type of their card's parent, so one generic form serves them all.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewGroup.MarginLayoutParams> T addLeftMargin(int margin) {
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = margin;
        // The cast is unchecked here; a caller whose T is not a supertype of
        // RecyclerView.LayoutParams gets a ClassCastException where it assigns the result.
        return (T) params;
    }
}
