/*
 * Toggles the job description between collapsed and expanded. The choice comes from the activity's
 * introExpanded flag, not from the view's state.
 */
package com.evberio.worker.worker.recruit.activity;

import android.view.View;

/**
 * 展开/折叠简介的点击监听器
 */
final class JobDetailExpandClickListener implements View.OnClickListener {

	final JobDetailActivity activity;

	JobDetailExpandClickListener(JobDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if(activity.introExpanded) {
			JobDetailActivity.collapseIntroduce(activity);
		} else {
			JobDetailActivity.expandIntroduce(activity);
		}
	}
}
