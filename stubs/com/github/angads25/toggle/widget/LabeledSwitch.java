package com.github.angads25.toggle.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the angads25 toggle library's LabeledSwitch (not served here): a switch drawn as a
 * rounded track with a thumb and the label of its state; a click flips it before the click
 * listener hears of it.
 */
public class LabeledSwitch extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean on;
    private String labelOn = "ON";
    private String labelOff = "OFF";

    public LabeledSwitch(Context context) {
        this(context, null);
    }

    public LabeledSwitch(Context context, AttributeSet attrs) {
        // The XML attributes are not read here, unlike the library, which sets the state, labels
        // and colours from them. This stub's colours are fixed.
        super(context, attrs);
        setClickable(true);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
        invalidate();
    }

    public void setLabelOn(String labelOn) {
        this.labelOn = labelOn;
        invalidate();
    }

    public void setLabelOff(String labelOff) {
        this.labelOff = labelOff;
        invalidate();
    }

    @Override
    public boolean performClick() {
        setOn(!on);
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (72 * density), widthMeasureSpec), resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        track.set(0, 0, getWidth(), height);
        paint.setColor(on ? Color.rgb(0xF5, 0x7C, 0x00) : Color.rgb(0x61, 0x61, 0x61));
        canvas.drawRoundRect(track, height / 2, height / 2, paint);
        paint.setColor(Color.WHITE);
        float thumbX = on ? getWidth() - height / 2 : height / 2;
        canvas.drawCircle(thumbX, height / 2, height / 2 - 3, paint);
        paint.setTextSize(height * 0.45f);
        float labelX = on ? (getWidth() - height) / 2 : (getWidth() + height) / 2;
        canvas.drawText(on ? labelOn : labelOff, labelX, height / 2 - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
