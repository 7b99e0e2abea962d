package com.evberio.worker.worker.home.fragment;

import android.widget.ListView;

import com.evberio.view.pulltorefresh.PullToRefreshBase;

/**
 * Pulling down reloads the job list from page 1 at the stored coordinates. Pulling up is handled
 * by JobLoadMoreListener instead.
 */
final class JobRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final JobNearByfragment fragment;

	JobRefreshListener(JobNearByfragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullUpToRefresh() {
	}

	@Override
	public void onPullDownToRefresh() {
		fragment.pageNo = 1;
		// Setting totalPages to 0 marks the page count unknown until the first-page response sets
		// it again. JobLoadMoreListener relies on this.
		fragment.totalPages = 0;
		JobNearByfragment.resetSortType(fragment);
		// loadMode 1 makes JobListCallback play the success sound when the reload succeeds.
		fragment.loadMode = 1;
		fragment.loadJobs(fragment.pageNo, fragment.pageSize,
				fragment.longitude, fragment.latitude, 0);
	}
}
