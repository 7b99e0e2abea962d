/*
 * Draws the horizontal bar as usual and then paints the percent done as text centered on it, with
 * a 12sp white paint whose color setFontColor can change. setProgress is overridden to invalidate,
 * so the text is redrawn on each update.
 */
package com.evberio.commonzp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

/**
 * Horizontal progress bar that writes the percentage done in its middle (used as the progress
 * view of a download).
 */
public class MyProgress extends ProgressBar {
	/**
	 * Reused on every draw so onDraw allocates no paint or rect.
	 */
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Rect bounds = new Rect();

	public MyProgress(Context context) {
		super(context, null, android.R.attr.progressBarStyleHorizontal);
		init();
	}

	public MyProgress(Context context, AttributeSet attrs) {
		super(context, attrs, android.R.attr.progressBarStyleHorizontal);
		init();
	}

	public MyProgress(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		textPaint.setColor(Color.WHITE);
		textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
				getResources().getDisplayMetrics()));
	}

	public void setFontColor(int color) {
		textPaint.setColor(color);
		invalidate();
	}

	@Override
	public synchronized void setProgress(int progress) {
		super.setProgress(progress);
		invalidate();
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int max = getMax();
		// Multiplying as long keeps large progress values from overflowing int; a max of zero
		// shows 0%. Progress 45 of max 200 gives 4500 / 200, shown as 22%.
		int percent = max > 0 ? (int) (getProgress() * 100L / max) : 0;
		String text = percent + "%";
		textPaint.getTextBounds(text, 0, text.length(), bounds);
		float x = (getWidth() - bounds.width()) / 2f;
		// getTextBounds measures the actual glyphs, so adding half their height to half the view's
		// height puts the text's middle at the bar's center.
		float y = (getHeight() + bounds.height()) / 2f;
		canvas.drawText(text, x, y, textPaint);
	}
}
