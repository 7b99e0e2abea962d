/*
 * Pull-down refresh resets paging to the first page of 10 and reloads the list; pull-up does
 * nothing.
 */
package com.evberio.worker.worker.home.activity;

import android.widget.ListView;

import com.evberio.view.pulltorefresh.PullToRefreshBase;

final class JobWantedRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final JobWantedActivity activity;

    JobWantedRefreshListener(JobWantedActivity jobwantedactivity) {
        super();
        activity = jobwantedactivity;
    }

    @Override
    public final void onPullDownToRefresh() {

        // page 1 makes JobWantedListCallback clear the list before it adds the reply.
        activity.page = 1;
        activity.pageSize = 10;
        activity.loadData();
    }

    @Override
    public final void onPullUpToRefresh() {
    }
}
