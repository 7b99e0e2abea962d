/*
 * Scrolls the comment screen's scroll view fully to the bottom when run, and the keyboard listener
 * posts it when the keyboard hides.
 */
package com.evberio.worker.worker.recruit.activity;

import android.widget.ScrollView;

final class CommentAddCloseScrollTask implements Runnable {

	final CommentAddKeyboardListener listener;

	CommentAddCloseScrollTask(CommentAddKeyboardListener listener) {
		this.listener = listener;
	}
	
	@Override
	public final void run() {
		this.listener.activity.scrollView.fullScroll(ScrollView
				.FOCUS_DOWN);
	}
}
