/*
 * Toggles the company description using the text view's visibility as its state. GONE expands it,
 * and any other visibility, including INVISIBLE, collapses it.
 */
package com.evberio.worker.worker.recruit.activity;

import android.view.View;

/**
 * 折叠/展开公司信息的监听器
 */
final class JobDetailToggleClickListener implements View.OnClickListener {

	final JobDetailActivity activity;

	JobDetailToggleClickListener(JobDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if(activity.jobInText.getVisibility() == View.GONE) {
			JobDetailActivity.expandJobIn(activity);
		} else {
			JobDetailActivity.collapseJobIn(activity);
		}
	}
}
