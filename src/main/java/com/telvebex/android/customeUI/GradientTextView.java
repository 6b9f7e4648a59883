/*
 * Sets a horizontal linear gradient shader on the text paint each time the view is resized.
 */
package com.telvebex.android.customeUI;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.telvebex.android.R;

/**
 * Text view whose text is painted with the app's left-to-right gradient.
 */
public class GradientTextView extends AppCompatTextView {

    public GradientTextView(Context context) {
        super(context);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient runs from x 0 to the new width, so it is rebuilt on every size change to
        // span the whole view; CLAMP keeps the end colours beyond those bounds. Until the first
        // size change, no shader is set.
        getPaint().setShader(new LinearGradient(0, 0, w, 0,
                ContextCompat.getColor(getContext(), R.color.gradient_start),
                ContextCompat.getColor(getContext(), R.color.gradient_end), Shader.TileMode.CLAMP));
    }
}
