package com.evberio.common.utils;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * View size helpers.
 */
public final class ViewUtils {

	private ViewUtils() {
	}

	/**
	 * Width an image should be decoded at for this view: its laid-out width, else the width in its
	 * layout params, else its max width, else its measured width, else the screen width.
	 */
	public static int getViewWidth(ImageView view) {
		int width = view.getWidth();
		if (width <= 0) {
			ViewGroup.LayoutParams params = view.getLayoutParams();
			if (params != null && params.width > 0) {
				width = params.width;
			}
		}
		if (width <= 0) {
			int max = view.getMaxWidth();
			if (max > 0 && max != Integer.MAX_VALUE) {
				width = max;
			}
		}
		if (width <= 0) {
			view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			width = view.getMeasuredWidth();
		}
		if (width <= 0) {
			DisplayMetrics metrics = view.getContext().getResources().getDisplayMetrics();
			width = metrics.widthPixels;
		}
		return width;
	}
}
