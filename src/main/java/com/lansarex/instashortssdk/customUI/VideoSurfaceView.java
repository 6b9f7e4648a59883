/*
 * Sizes a SurfaceView so that it fits a 9:16 portrait frame inside the space its parent offers,
 * shrinking whichever side would otherwise overflow.
 */
package com.lansarex.instashortssdk.customUI;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class VideoSurfaceView extends SurfaceView {

	public VideoSurfaceView(Context context) {
		super(context);
	}

	public VideoSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VideoSurfaceView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public VideoSurfaceView(Context context, AttributeSet attrs, int defStyle,
			int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int originalWidth = MeasureSpec.getSize(widthMeasureSpec);
		int originalHeight = MeasureSpec.getSize(heightMeasureSpec);
		// The sizes are taken from the specs without regard to their mode, so both candidate sides
		// derive from whatever size each spec carries.
		int calculatedHeight = (int) (originalWidth / 9f * 16);
		int calculatedWidth = (int) (originalHeight / 16f * 9);

		int finalWidth = originalWidth, finalHeight = originalHeight;

		// Keep a 9:16 aspect ratio within the given bounds
		if (calculatedWidth > originalWidth) {
			// Example: 1080x3000 gives calculatedWidth 1687, which is over 1080, so the height
			// drops to 1920 and the result is 1080x1920.
			finalHeight = calculatedHeight;
		} else if (calculatedHeight > originalHeight) {
			// Example: 1080x1000 gives calculatedHeight 1920, which is over 1000, so the width
			// drops to 562 and the result is 562x1000.
			finalWidth = calculatedWidth;
		}
		setMeasuredDimension(finalWidth, finalHeight);

	}

}
