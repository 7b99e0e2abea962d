package com.evberio.worker.worker.my.activity;

/**
 * Runnable that calls uploadNextImage on the resume activity.
 */
final class ResumeReloadTask implements Runnable {
	final MyResumeActivity activity;

	ResumeReloadTask(MyResumeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		MyResumeActivity.uploadNextImage(activity);
	}
}
