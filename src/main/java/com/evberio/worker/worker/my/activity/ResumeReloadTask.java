package com.evberio.worker.worker.my.activity;

/**
 * Runnable that calls access$3600 on the resume activity.
 */
final class ResumeReloadTask implements Runnable {
	final MyResumeActivity activity;

	ResumeReloadTask(MyResumeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		MyResumeActivity.access$3600(activity);
	}
}
