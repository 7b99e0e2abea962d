/*
 * Reacts to the job list's last item coming into view. It moves pageNo forward, then either
 * reports the end of the list or requests that page.
 */
package com.evberio.worker.worker.home.fragment;

import com.evberio.common.utils.ToastUtils;
import com.evberio.view.pulltorefresh.PullToRefreshBase;
import com.evberio.worker.R;

final class JobLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
	final JobNearByfragment fragment;

	JobLoadMoreListener(JobNearByfragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLastItemVisible() {
		// The increment comes first, and every branch either uses or undoes it. JobListCallback
		// also undoes it if the request fails.
		fragment.pageNo++;
		// totalPages 0 means no first page has been received yet (JobRefreshListener sets it to
		// 0), so the end check is skipped. Example: with totalPages 3 and pageNo 3, pageNo becomes
		// 4 and ends the list.
		if (fragment.pageNo > fragment.totalPages && fragment.totalPages != 0) {
			ToastUtils.showToast(fragment.getActivity(),
					fragment.getString(R.string.get_list_over));
			fragment.handler.post(new JobLoadOverRunnable(this));
			// Undoes the increment so that pageNo keeps pointing at the last page loaded.
			fragment.pageNo--;
		} else {
			if (fragment.totalPages == 0) {
				// Without a known page count, loading starts over from page 1 whatever the counter
				// reached.
				fragment.pageNo = 1;
			}
			fragment.loadMode = 1;
			fragment.loadJobs(fragment.pageNo, fragment.pageSize,
					fragment.longitude, fragment.latitude, 0);
		}
	}
}
