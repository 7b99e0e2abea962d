package com.evberio.worker.worker.home.activity;

import android.widget.ListView;

import com.evberio.view.pulltorefresh.PullToRefreshBase;

final class JobWantedRefreshListener implements PullToRefreshBase.d<ListView> {

    final JobWantedActivity activity;

    JobWantedRefreshListener(JobWantedActivity jobwantedactivity) {
        super();
        activity = jobwantedactivity;
    }

    @Override
    public final void b() {

        // Pull-down restarts at page 1 so the list callback clears before adding.
        activity.page = 1;
        JobWantedActivity.resetPage(activity);
        activity.loadWantedList();
    }

    @Override
    public final void a_() {
    }
}
