package com.poovam.pinedittextfield;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Stand-in for the poovam pin-edittext-field library's LinePinField (not served here): an edit
 * field that takes up to four digits and draws each one over a line of its own.
 */
public class LinePinField extends AppCompatEditText {

    /**
     * Fixed at four, and the attributes passed in never change it, while the library's field takes
     * the count from its noOfFields attribute.
     */
    private static final int FIELDS = 4;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LinePinField(Context context) {
        this(context, null);
    }

    public LinePinField(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(FIELDS)});
        setCursorVisible(false);
        setBackground(null);
        linePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getWidth() / FIELDS;
        float bottom = getHeight() - linePaint.getStrokeWidth();
        Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        CharSequence digits = getText() == null ? "" : getText();
        for (int i = 0; i < FIELDS; i++) {
            linePaint.setColor(i < digits.length() ? getCurrentTextColor() : getCurrentHintTextColor());
            canvas.drawLine(i * cell + cell * 0.15f, bottom, (i + 1) * cell - cell * 0.15f, bottom, linePaint);
            if (i < digits.length()) {
                // The digits stay hidden, as a PIN's are.
                canvas.drawCircle(i * cell + cell / 2, getHeight() / 2f, textPaint.getTextSize() / 4, textPaint);
            }
        }
    }
}
