/*
 * Scrolls the comment screen's scroll view fully to the bottom when run, and the keyboard listener
 * posts it when the keyboard appears.
 */
package com.evberio.worker.worker.recruit.activity;

import android.widget.ScrollView;

/**
 * 打开键盘执行的滚动动作
 */
final class CommentAddOpenScrollTask implements Runnable {

	final CommentAddKeyboardListener listener;

	CommentAddOpenScrollTask(CommentAddKeyboardListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		this.listener.activity.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
	}
}
