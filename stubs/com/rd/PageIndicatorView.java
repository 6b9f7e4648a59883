package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview), which is not served here:
 * a row of dots, one a page, the selected one filled in the accent colour.
 */
public class PageIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int selection;

    public PageIndicatorView(Context context) {
        super(context);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    /**
     * Selects the page the pager is moving to once it is more than half way there.
     */
    public void setProgress(int selectingPosition, float progress) {
        selection = progress > 0.5f ? (selectingPosition + 1) % Math.max(count, 1) : selectingPosition;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 4f;
        float step = radius * 3;
        float start = (getWidth() - step * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            // The colours are fixed here, while the library's view takes them from its
            // piv_selectedColor and piv_unselectedColor attributes.
            paint.setColor(i == selection ? Color.rgb(0xFF, 0x98, 0x00) : Color.GRAY);
            canvas.drawCircle(start + i * step, getHeight() / 2f, radius, paint);
        }
    }
}
