/*
 * Opens the detail screen for a tapped job in the nearby-job list. If there is no automatic login,
 * it opens the login screen instead.
 */
package com.evberio.worker.worker.home.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.worker.login.activity.LoginActivity;
import com.evberio.worker.worker.recruit.activity.JobDetailActivity;

final class JobItemClickListener implements AdapterView.OnItemClickListener {
	final JobNearByfragment fragment;

	JobItemClickListener(JobNearByfragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The job id is only read and passed on when a login session exists. Otherwise the tap
		// goes to LoginActivity and carries no job.
		if (LoginSession.isAutoLogin(fragment.getActivity())) {
			Intent intent = new Intent(fragment.getActivity(),
					JobDetailActivity.class);
			// The list's adapter positions count header rows, so the header count is subtracted to
			// index into jobs. Example: with one header, position 1 maps to jobs.get(0).
			intent.putExtra(
					"jobId",
					fragment.jobs.get(
							position - fragment.listView.getHeaderViewsCount())
							.getJobId());
			fragment.startActivity(intent);
		} else {
			Intent intent = new Intent(fragment.getActivity(),
					LoginActivity.class);
			fragment.startActivity(intent);
		}
	}
}
