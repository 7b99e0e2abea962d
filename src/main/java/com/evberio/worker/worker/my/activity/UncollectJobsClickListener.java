/*
 * Collects the ids of selected jobs into the activity's selectedJobIds and into a comma-joined
 * string. It then asks the collect service to remove them, with UncollectJobsCallback handling the
 * reply. With nothing selected it only shows a toast.
 */
package com.evberio.worker.worker.my.activity;

import android.view.View;

import com.evberio.common.utils.ToastUtils;

final class UncollectJobsClickListener implements View.OnClickListener {
	final JobStoreActivity activity;

	UncollectJobsClickListener(JobStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.selectedJobIds.clear();
		// i counts the selected jobs and only decides between sending the request and showing the
		// toast.
		int i = 0;
		// Ids are joined with a trailing comma: jobs 5 and 9 give "5,9,". The substring drops the
		// last comma.
		StringBuffer stringBuffer = new StringBuffer();
		for (int j = 0; j < activity.jobs.size(); j++) {
			if (activity.jobs.get(j).isSelect()) {
				i++;
				stringBuffer.append(String.valueOf(activity.jobs.get(j).getJobId()) + ",");
				activity.selectedJobIds.add(activity.jobs.get(j).getJobId());
			}
		}
		if (i > 0) {
			activity.collectService.unCollectJob(stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1), new UncollectJobsCallback(this, activity));
		} else {
			ToastUtils.showToast(activity, "请选择");
		}
	}
}
