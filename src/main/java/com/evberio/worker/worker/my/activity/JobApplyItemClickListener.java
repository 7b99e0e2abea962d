/*
 * Opens job detail for the tapped apply, passing its job id, with request code 3.
 */
package com.evberio.worker.worker.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evberio.worker.worker.recruit.activity.JobDetailActivity;

final class JobApplyItemClickListener implements AdapterView.OnItemClickListener {
	final MyJobApplyActivity activity;

	JobApplyItemClickListener(MyJobApplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View arg1, int position,
			long arg3) {
		Intent intent = new Intent();
		intent.setClass(activity, JobDetailActivity.class);
		// List positions include header views, so the header count is subtracted to index applies:
		// with one header, position 1 maps to applies[0].
		intent.putExtra("jobId", activity.applies.get(position - activity.listView.getHeaderViewsCount()).getJobId());
		activity.startActivityForResult(intent, 3);
	}
}
