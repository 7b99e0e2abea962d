/*
 * Back-press hook for the job detail screen. Each call reloads the job detail and returns false.
 */
package com.evberio.worker.worker.recruit.activity;

import com.evberio.worker.common.ui.DialogBackRegistry;

/**
 * 返回按钮处理方式
 */
final class JobDetailBackHandler implements DialogBackRegistry.BackPressable {

	final JobDetailActivity activity;

	JobDetailBackHandler(JobDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean handleBack() {
		activity.loadJobDetail();
		return false;
	}
}
