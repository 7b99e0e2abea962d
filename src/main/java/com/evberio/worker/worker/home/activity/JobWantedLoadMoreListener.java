/*
 * Runs when the wanted list's last row becomes visible. It calls loadData while page is at most
 * totalCount, and otherwise posts a JobWantedLoadMoreRunnable to the activity's handler. Example:
 * page 3 with totalCount 2 posts the runnable.
 */
package com.evberio.worker.worker.home.activity;

import com.evberio.view.pulltorefresh.PullToRefreshBase;

final class JobWantedLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {

    final JobWantedActivity activity;

    JobWantedLoadMoreListener(JobWantedActivity jobwantedactivity) {
        super();
        activity = jobwantedactivity;
    }

    @Override
    public final void onLastItemVisible() {

        // no pages left: just finish the loading state
        if (activity.page > activity.totalCount) {
            activity.handler.post(new JobWantedLoadMoreRunnable(this));
        } else {
            activity.loadData();
        }
    }
}
