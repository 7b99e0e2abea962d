/*
 * Hides the post button on an upward swipe over the ask list and brings it back on a downward
 * swipe. It writes the touch fields of AskFragment and animates askImage's translationY between
 * baseTranslationY and 500 below it.
 */
package com.evberio.worker.worker.ask.fragment;

import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;

final class AskListTouchListener implements View.OnTouchListener {
	final AskFragment fragment;

	AskListTouchListener(AskFragment f) {
		fragment = f;
	}

	/**
	 * Always returns false so the list still scrolls and handles clicks; with an empty list the
	 * touch is ignored.
	 */
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (fragment.askList != null && fragment.askList.size() == 0)
			return false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			fragment.touchDownY = event.getRawY();
			break;
		case MotionEvent.ACTION_UP:
			if(fragment.adapter.getCount() > 0) {
				fragment.touchUpY = event.getRawY();
				fragment.swipeDistance = Math.abs(fragment.touchUpY
						- fragment.touchDownY);
				// Moves of 10 pixels or less count as taps and leave the button where it is.
				if (fragment.swipeDistance > 10) {
					// A larger up Y means the finger moved down the screen.
					if (fragment.touchUpY > fragment.touchDownY) {
						if (fragment.askImage.getTranslationY() != fragment.baseTranslationY) {
							ObjectAnimator animator = ObjectAnimator.ofFloat(
									fragment.askImage, "translationY",
									fragment.baseTranslationY + 500,
									fragment.baseTranslationY);
							animator.setDuration(150);
							animator.start();
						}// 回去动画
					} else {
						// Hides only when the button is not already below its rest position.
						if (!(fragment.askImage.getTranslationY() > fragment.baseTranslationY)) {
							ObjectAnimator animator = ObjectAnimator.ofFloat(
									fragment.askImage, "translationY",
									fragment.baseTranslationY,
									fragment.baseTranslationY + 500);
							animator.setDuration(200);
							animator.start();
						}
					}
				}
			}
		default:
			break;
		}
		return false;
	}
}
