/*
 * Stops the sign list's refresh spinner and shows its no-more-data footer. SignActivity posts it
 * through a Handler once every page has loaded.
 */
package com.evberio.worker.worker.sign.activity;

final class ListRefreshRunnable implements Runnable {
    
    final SignActivity activity;
    
    ListRefreshRunnable(SignActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.refreshListView.showNoMoreData();
        activity.refreshListView.onRefreshComplete();
    }
}
