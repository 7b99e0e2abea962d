/*
 * Turns a tap on a row of the collected-jobs list into a JobDetailActivity launch, reading the job
 * id from the activity's jobList at the tapped position.
 */
package com.evberio.worker.worker.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evberio.worker.worker.recruit.activity.JobDetailActivity;

/**
 * Opens the detail page of the tapped job.
 */
final class StoreJobItemClickListener implements AdapterView.OnItemClickListener {
	final MyStoreJobActivity activity;

	StoreJobItemClickListener(MyStoreJobActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, JobDetailActivity.class);
		// The position is used directly as a jobList index, so the adapter rows and jobList must
		// stay in the same order.
		intent.putExtra("jobId", activity.jobList.get(position).getJobId());
		activity.startActivity(intent);
	}
}
