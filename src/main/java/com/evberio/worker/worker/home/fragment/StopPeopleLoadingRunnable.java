/*
 * Posted by PeopleLoadMoreListener when the known page total is exceeded. It shows the
 * no-more-data footer and then ends the refresh state of the people list.
 */
package com.evberio.worker.worker.home.fragment;

final class StopPeopleLoadingRunnable implements Runnable {
    final PeopleLoadMoreListener listener;

    StopPeopleLoadingRunnable(PeopleLoadMoreListener peopleloadmorelistener) {
        listener = peopleloadmorelistener;
    }

    @Override
    public final void run() {
        listener.fragment.refreshListView.showNoMoreData();
        listener.fragment.refreshListView.onRefreshComplete();
    }
}
