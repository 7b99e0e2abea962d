/*
 * Puts a clear icon in the EditText's right compound-drawable slot only while the field is focused
 * and holds text, and empties the field when a touch is released within the icon's width at the
 * right edge. Text changes and focus changes both call updateClearIcon, which swaps the right
 * drawable in or out and keeps the other three.
 */
package com.evberio.commonzp.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * EditText with a clear icon at its right end, shown while the field has focus and holds text;
 * tapping the icon empties the field.
 */
public class ClearEditText extends EditText {
	private Drawable clearIcon;
	private boolean hasFocus;

	public ClearEditText(Context context) {
		super(context);
		init();
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		// A right drawable given in the layout becomes the clear icon; otherwise the platform's
		// clear-cancel icon is used.
		clearIcon = getCompoundDrawables()[2];
		if (clearIcon == null) {
			clearIcon = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
		}
		// The icon is a square 1.4 times the text size; 14 px text gives 19.6, cast down to 19 px.
		int size = (int) (getTextSize() * 1.4f);
		clearIcon.setBounds(0, 0, size, size);
		// At construction the field has no focus, so this removes the icon.
		updateClearIcon();
		addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				updateClearIcon();
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		hasFocus = focused;
		updateClearIcon();
	}

	private void updateClearIcon() {
		if (clearIcon == null) {
			return;
		}
		boolean visible = hasFocus && length() > 0;
		Drawable[] drawables = getCompoundDrawables();
		setCompoundDrawables(drawables[0], drawables[1], visible ? clearIcon : null, drawables[3]);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The right drawable is set only while the icon is shown, so taps on a hidden icon go on
		// to normal editing.
		if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
			int right = getWidth() - getPaddingRight();
			int left = right - clearIcon.getBounds().width();
			// Only the horizontal position is checked, so a release anywhere in the icon's column
			// over the full height clears the text.
			if (event.getX() >= left && event.getX() <= right) {
				setText("");
				return true;
			}
		}
		return super.onTouchEvent(event);
	}
}
