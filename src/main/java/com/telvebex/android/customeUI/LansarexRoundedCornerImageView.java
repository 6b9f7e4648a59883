/*
 * An ImageView that clips its drawing to a rectangle with rounded corners, rebuilding the clip
 * shape from its current width and height on every draw.
 */
package com.telvebex.android.customeUI;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LansarexRoundedCornerImageView extends ImageView {
    /**
     * Corner radius in raw canvas pixels, not dp, used as both the x and the y radius.
     */
    private float radius = 18.0f;//you can change radius as per your need;
    private Path path;
    private RectF rect;

    public LansarexRoundedCornerImageView(Context context) {
        super(context);
        init();
    }

    public LansarexRoundedCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LansarexRoundedCornerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rect is rebuilt each draw so the clip follows size changes, and the path is reset so
        // rounded rects do not pile up; clipping before super.onDraw means the image is painted
        // only inside the rounded shape.
        rect = new RectF(0, 0, this.getWidth(), this.getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
