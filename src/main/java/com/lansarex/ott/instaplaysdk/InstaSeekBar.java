/*
 * Each setter stores its value and calls invalidate, so onDraw picks the change up on the next
 * frame. onDraw paints the normal bar first and then one rectangle per cue point on top of it.
 */
package com.lansarex.ott.instaplaysdk;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

import java.util.ArrayList;

/**
 * The player's seek bar, with a marker at each ad cue point. Cue points are in seconds and are
 * placed against the media duration in milliseconds.
 */
public class InstaSeekBar extends SeekBar {
    private final Paint mMarkerPaint = new Paint();
    /**
     * setDots copies the caller's list, so later edits to that list do not move the markers.
     */
    private ArrayList<Integer> mDots = new ArrayList<>();
    /**
     * Zero until setMaxDuration is called. While it is zero or negative, onDraw skips every
     * marker, which also avoids dividing by it.
     */
    private long mMaxDuration;
    /**
     * In pixels; a marker is this wide and twice this high, centred on the bar's vertical middle.
     */
    private int mMarkerWidth = 6;

    public InstaSeekBar(Context context) {
        this(context, null);
    }

    public InstaSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public InstaSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMarkerPaint.setColor(Color.YELLOW);
    }

    public void setDots(ArrayList<Integer> dots) {
        mDots = new ArrayList<>(dots);
        invalidate();
    }

    public void setMaxDuration(long durationMs) {
        mMaxDuration = durationMs;
        invalidate();
    }

    public void setMarkerColor(int color) {
        mMarkerPaint.setColor(color);
        invalidate();
    }

    public void setMarkerWidth(int width) {
        mMarkerWidth = width;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mMaxDuration <= 0) {
            return;
        }
        int trackWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float top = getHeight() / 2f - mMarkerWidth;
        for (int seconds : mDots) {
            // A cue past the end is skipped; the long product keeps a large second count from
            // overflowing int.
            if (seconds * 1000L <= mMaxDuration) {
                // For example, with left padding 10, a 200 px track, a duration of 120000 ms and a
                // cue at 30 s, x = 10 + 200 × 30000 / 120000 = 60.
                float x = getPaddingLeft() + trackWidth * seconds * 1000f / mMaxDuration;
                canvas.drawRect(x - mMarkerWidth / 2f, top, x + mMarkerWidth / 2f, top + 2 * mMarkerWidth, mMarkerPaint);
            }
        }
    }
}
