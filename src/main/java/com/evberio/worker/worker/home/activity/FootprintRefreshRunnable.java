/*
 * Runnable that first marks the footprint list as having no more data, then ends its refresh
 * state.
 */
package com.evberio.worker.worker.home.activity;

final class FootprintRefreshRunnable implements Runnable {

    final FootprintActivity activity;

    FootprintRefreshRunnable(FootprintActivity footprintactivity) {
        super();
        activity = footprintactivity;
    }

    @Override
    public final void run() {

        activity.listView.showNoMoreData();
        activity.listView.onRefreshComplete();
    }
}
