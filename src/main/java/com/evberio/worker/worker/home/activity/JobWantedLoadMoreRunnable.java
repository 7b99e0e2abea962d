package com.evberio.worker.worker.home.activity;

/**
 * Runs o() then j() on the wanted list view through the listener's activity.
 */
final class JobWantedLoadMoreRunnable implements Runnable {

    JobWantedLoadMoreRunnable(JobWantedLoadMoreListener jobwantedloadmorelistener) {
        super();
        loadMoreListener = jobwantedloadmorelistener;
    }

    @Override
    public final void run() {

        loadMoreListener.activity.wantedListView.o();
        loadMoreListener.activity.wantedListView.j();
    }

    final JobWantedLoadMoreListener loadMoreListener;
}
