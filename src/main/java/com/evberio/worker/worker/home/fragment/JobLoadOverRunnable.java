/*
 * Posted when the job list has no more pages. It switches the footer to the no-more-data state and
 * ends the refresh.
 */
package com.evberio.worker.worker.home.fragment;

final class JobLoadOverRunnable implements Runnable {
	final JobLoadMoreListener listener;

	JobLoadOverRunnable(JobLoadMoreListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.fragment.refreshList.showNoMoreData();
		listener.fragment.refreshList.onRefreshComplete();
	}
}
