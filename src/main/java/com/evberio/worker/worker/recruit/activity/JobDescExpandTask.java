/*
 * Runs on the UI thread when the job description has more than seven lines. It collapses the
 * description and shows the arrow used to expand it.
 */
package com.evberio.worker.worker.recruit.activity;

import android.view.View;

/**
 * 折叠简介并显示展开箭头
 */
final class JobDescExpandTask implements Runnable {

	final JobDescLineCountTask callback;

	JobDescExpandTask(JobDescLineCountTask callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		JobDetailActivity.collapseIntroduce(callback.callback.activity);
		callback.callback.activity.introArrow.setVisibility(View.VISIBLE);
	}
}
