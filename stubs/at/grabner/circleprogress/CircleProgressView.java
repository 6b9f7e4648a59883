package at.grabner.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the Circle-Progress-View widget, which no registry here serves: a ring that fills
 * clockwise with its value (0 to 100) and shows the value as a percentage in its middle.
 */
public class CircleProgressView extends View {

    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float value;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        // The view's XML attributes are not read here, unlike the library, which takes its bar,
        // rim and text colours and sizes from them. This stub draws fixed colours and uses a fixed
        // maximum of 100.
        super(context, attrs);
        ring.setStyle(Paint.Style.STROKE);
        text.setColor(Color.WHITE);
        text.setTextAlign(Paint.Align.CENTER);
    }

    public void setValue(float value) {
        this.value = Math.max(0, Math.min(100, value));
        invalidate();
    }

    public float getValue() {
        return value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        ring.setStrokeWidth(stroke);
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        ring.setColor(Color.DKGRAY);
        canvas.drawArc(bounds, 0, 360, false, ring);
        ring.setColor(0xFFFF9800);
        canvas.drawArc(bounds, -90, value * 3.6f, false, ring);
        text.setTextSize(getHeight() / 4f);
        canvas.drawText(Math.round(value) + "%", getWidth() / 2f, (getHeight() - text.ascent() - text.descent()) / 2f, text);
    }
}
