package com.evberio.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Text with an icon on its left, e.g. a distance or "disconnected" hint.
 */
public class LeftImgText extends TextView {

	public LeftImgText(Context context) {
		super(context);
		init();
	}

	public LeftImgText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public LeftImgText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		setGravity(getGravity() | Gravity.CENTER_VERTICAL);
		setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
				getResources().getDisplayMetrics()));
	}

	/** Shows the drawable resource as the left icon; 0 removes the icon. */
	public void setImageResource(int resId) {
		setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
	}
}
