package com.evberio.worker.worker.home.activity;

final class DelayedRefreshRunnable implements Runnable {
    final SearchNearbyActivity activity;

    DelayedRefreshRunnable(SearchNearbyActivity activity) {
        this.activity = activity;
    }

    /**
     * Calls j() then o() on refreshListView; keep this order.
     */
    @Override
    public final void run() {
        activity.refreshListView.j();
        activity.refreshListView.o();
    }
}
