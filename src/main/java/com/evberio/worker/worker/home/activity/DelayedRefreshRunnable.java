/*
 * Runnable that puts SearchNearbyActivity's pull-to-refresh list into a finished, end-of-data
 * state, touching only refreshListView.
 */
package com.evberio.worker.worker.home.activity;

final class DelayedRefreshRunnable implements Runnable {
    final SearchNearbyActivity activity;

    DelayedRefreshRunnable(SearchNearbyActivity activity) {
        this.activity = activity;
    }

    /**
     * Calls onRefreshComplete() then showNoMoreData() on refreshListView; keep this order.
     */
    @Override
    public final void run() {
        activity.refreshListView.onRefreshComplete();
        activity.refreshListView.showNoMoreData();
    }
}
