/*
 * Pulling down reloads page 1 without a loading dialog. Pulling up loads the next page only while
 * page is at most totalPages.
 */
package com.evberio.worker.worker.school.activity;

import android.widget.GridView;

import com.evberio.common.utils.ToastUtils;
import com.evberio.view.pulltorefresh.PullToRefreshBase;
import com.evberio.worker.R;

final class CourseRefreshListener implements PullToRefreshBase.OnRefreshListener<GridView> {
	final CourseActivity activity;
	CourseRefreshListener(CourseActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onPullDownToRefresh() {
		activity.loadCourses(true, false);
	}

	@Override
	public final void onPullUpToRefresh() {
		// page is the next page to fetch, so page 3 with totalPages 2 means all pages are loaded.
		// The refresh end is then posted to the handler rather than called directly, and a no-more
		// toast is shown.
		if(activity.page > activity.totalPages){
			activity.handler.post(new CourseRefreshRunnable(this));
			ToastUtils.showToast(activity, R.string.no_more);
		}else{
			activity.loadCourses(false, false);
		}	
	}
}
