/*
 * Runs when the footprint list's last row becomes visible. While hasMorePages is true it asks the
 * activity to load more; otherwise it turns load-more off on the list view.
 */
package com.evberio.worker.worker.home.activity;

import com.evberio.view.pulltorefresh.PullToRefreshBase;

final class FootprintRefreshListener2 implements PullToRefreshBase.OnLastItemVisibleListener {

    final FootprintActivity activity;

    FootprintRefreshListener2(FootprintActivity footprintactivity) {
        super();
        activity = footprintactivity;
    }

    @Override
    public final void onLastItemVisible() {

        if (!activity.hasMorePages) {
            activity.listView.disableLoadMore();
        } else {
            activity.loadMore();
        }
    }
}
