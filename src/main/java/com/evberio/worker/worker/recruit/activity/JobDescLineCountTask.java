/*
 * Reads the job description's line count and stores it on the activity. When the count is above
 * seven, for example eight, it schedules the collapse task on the UI thread.
 */
package com.evberio.worker.worker.recruit.activity;

/**
 * 调整简介
 */
final class JobDescLineCountTask implements Runnable {

	final JobDetailCallback callback;

	JobDescLineCountTask(JobDetailCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.activity.introLines = callback.activity.introText.getLineCount();
		if(callback.activity.introLines > 7) {
			callback.activity.runOnUiThread(new JobDescExpandTask(this));
		}
	}
}
