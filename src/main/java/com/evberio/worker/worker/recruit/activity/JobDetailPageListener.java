package com.evberio.worker.worker.recruit.activity;

import com.evberio.worker.worker.recruit.view.ListDialog;

/**
 * 列表选择监听器
 */
final class JobDetailPageListener implements ListDialog.OnItemPickedListener {

	final JobDetailActivity activity;

	JobDetailPageListener(JobDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageSelected(int itemIndex) {
		// The picked index is zero-based while pages start at 1, so index 0 loads page 1.
		JobDetailActivity.loadPage(activity, itemIndex + 1);
	}
}
