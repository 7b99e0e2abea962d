package com.evberio.worker.worker.home.activity;

/**
 * Runs showNoMoreData() then onRefreshComplete() on the wanted list view through the listener's
 * activity.
 */
final class JobWantedLoadMoreRunnable implements Runnable {

    JobWantedLoadMoreRunnable(JobWantedLoadMoreListener jobwantedloadmorelistener) {
        super();
        loadMoreListener = jobwantedloadmorelistener;
    }

    @Override
    public final void run() {

        loadMoreListener.activity.wantedListView.showNoMoreData();
        loadMoreListener.activity.wantedListView.onRefreshComplete();
    }

    final JobWantedLoadMoreListener loadMoreListener;
}
