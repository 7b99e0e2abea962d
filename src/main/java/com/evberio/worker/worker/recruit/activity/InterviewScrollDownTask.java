/*
 * Scrolls the interview screen's scroll view fully to the bottom when run.
 */
package com.evberio.worker.worker.recruit.activity;

import android.widget.ScrollView;

/**
 * 滚动到底部
 */
final class InterviewScrollDownTask implements Runnable {

	final InterviewInfoActivity activity;

	InterviewScrollDownTask(InterviewInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
	}
}
