package com.evberio.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Root layout of a screen with an input field that tells when the soft keyboard opens or closes.
 * The window resizes for the keyboard, so the keyboard is taken as shown when the layout's height
 * shrinks by more than a quarter of the screen height, and as hidden when it grows back by as much.
 */
public class KeyboardLayout extends RelativeLayout {

	public interface KeyboardListener {
		void onKeyboardShown();

		void onKeyboardHidden();
	}

	private KeyboardListener listener;
	private boolean keyboardShown;

	public KeyboardLayout(Context context) {
		super(context);
	}

	public KeyboardLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public KeyboardLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setOnKeyboardListener(KeyboardListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (oldh == 0 || oldw != w) {
			return;
		}
		int threshold = getResources().getDisplayMetrics().heightPixels / 4;
		if (oldh - h > threshold && !keyboardShown) {
			keyboardShown = true;
			if (listener != null) {
				post(new Runnable() {
					@Override
					public void run() {
						if (listener != null) {
							listener.onKeyboardShown();
						}
					}
				});
			}
		} else if (h - oldh > threshold && keyboardShown) {
			keyboardShown = false;
			if (listener != null) {
				post(new Runnable() {
					@Override
					public void run() {
						if (listener != null) {
							listener.onKeyboardHidden();
						}
					}
				});
			}
		}
	}
}
