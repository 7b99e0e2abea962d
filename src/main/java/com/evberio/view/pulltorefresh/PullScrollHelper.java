package com.evberio.view.pulltorefresh;

/**
 * Turns an overscroll of the refreshable view into a bounce of the pull-to-refresh bar.
 */
public final class PullScrollHelper {

	private PullScrollHelper() {
	}

	/**
	 * Called from the refreshable view's overScrollBy. Only flings (not the finger) bounce: the
	 * finger's pulls are handled by the container itself. deltaY + scrollY below 0 is an
	 * overscroll past the start, above 0 past the end.
	 */
	public static void onOverScrolled(PullToRefreshBase<?> view, int deltaX, int scrollX,
			int deltaY, int scrollY, boolean isTouchEvent) {
		if (isTouchEvent) {
			return;
		}
		int overshoot = deltaY + scrollY;
		if (overshoot != 0) {
			view.bounce(overshoot);
		}
	}
}
