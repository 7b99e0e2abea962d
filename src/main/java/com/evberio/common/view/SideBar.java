/*
 * Draws 27 index labels in equal-height rows and maps touches to a row index. While a finger is
 * down, each change of row updates chosen, reports the label to the listener, shows it in the
 * overlay and repaints with the chosen row highlighted. Lifting or cancelling clears chosen, the
 * tinted background and the overlay.
 */
package com.evberio.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical A-Z (and "#") index bar. Touching or dragging over a letter reports it to the listener
 * and shows it in the optional overlay TextView until the finger is lifted.
 */
public class SideBar extends View {

	public interface OnTouchingLetterChangedListener {
		void onTouchingLetterChanged(String letter);
	}

	/**
	 * The label order is the row order: row i shows LETTERS[i], and a touch in row i reports it.
	 */
	private static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
			"K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };

	private OnTouchingLetterChangedListener listener;
	private TextView overlay;
	/**
	 * -1 means no row is touched, so no label is highlighted.
	 */
	private int chosen = -1;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public SideBar(Context context) {
		super(context);
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SideBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
		this.listener = listener;
	}

	/** The view that shows the touched letter in large type while the bar is touched. */
	public void setTextView(TextView textView) {
		this.overlay = textView;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int height = getHeight();
		int width = getWidth();
		if (height == 0) {
			return;
		}
		// For example, a 540 px tall bar gives 20 px per row.
		float rowHeight = height / (float) LETTERS.length;
		// The text uses 80% of the row height but never more than 12 sp, so a tall bar keeps small
		// labels.
		float textSize = Math.min(rowHeight * 0.8f, TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
		paint.setTextSize(textSize);
		paint.setTextAlign(Paint.Align.CENTER);
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(i == chosen ? 0xFF3399FF : 0xFF666666);
			paint.setFakeBoldText(i == chosen);
			// Centres the text vertically in its row. With a 20 px row and 16 px text, row 0 gets
			// a baseline at 18 px minus half the descent.
			float y = rowHeight * i + (rowHeight + textSize) / 2f - paint.descent() / 2f;
			canvas.drawText(LETTERS[i], width / 2f, y, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		// For example, y = 100 on a 540 px bar gives 100 / 540 × 27 = 5.0, which is row 5, "F". A
		// drag above or below the bar gives a row outside 0..26, and the range check below ignores
		// it.
		int index = (int) (event.getY() / getHeight() * LETTERS.length);
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			setBackgroundColor(Color.TRANSPARENT);
			chosen = -1;
			invalidate();
			if (overlay != null) {
				overlay.setVisibility(View.INVISIBLE);
			}
			return true;
		}
		setBackgroundColor(0x22000000);
		// The listener hears only a change of row, so dragging within one row reports nothing
		// more.
		if (index != chosen && index >= 0 && index < LETTERS.length) {
			chosen = index;
			if (listener != null) {
				listener.onTouchingLetterChanged(LETTERS[index]);
			}
			if (overlay != null) {
				overlay.setText(LETTERS[index]);
				overlay.setVisibility(View.VISIBLE);
			}
			invalidate();
		}
		return true;
	}
}
