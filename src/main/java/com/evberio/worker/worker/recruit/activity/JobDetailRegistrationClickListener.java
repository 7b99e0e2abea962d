/*
 * A click on any item in the sign-up avatar list opens the registration list screen for the
 * current job, passing jobId. The same screen opens whichever item is clicked.
 */
package com.evberio.worker.worker.recruit.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 报名列表的点击监听器
 */
final class JobDetailRegistrationClickListener implements AdapterView.OnItemClickListener {

	final JobDetailActivity activity;

	JobDetailRegistrationClickListener(JobDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, View view, int position, long id) {
		final Intent intent = new Intent(activity, RegistrationActivity.class);
		intent.putExtra("jobId", activity.jobId);
		activity.startActivity(intent);
	}
}
