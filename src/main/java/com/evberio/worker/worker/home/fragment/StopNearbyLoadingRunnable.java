/*
 * Posted by NearbyLoadMoreListener when no pages remain. It shows the no-more-data footer and then
 * ends the refresh state of the nearby job list.
 */
package com.evberio.worker.worker.home.fragment;

final class StopNearbyLoadingRunnable implements Runnable {
    final NearbyLoadMoreListener listener;

    StopNearbyLoadingRunnable(NearbyLoadMoreListener nearbyloadmorelistener) {
        listener = nearbyloadmorelistener;
    }

    @Override
    public final void run() {
        listener.fragment.refreshListView.showNoMoreData();
        listener.fragment.refreshListView.onRefreshComplete();
    }
}
