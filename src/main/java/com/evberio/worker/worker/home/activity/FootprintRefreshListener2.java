package com.evberio.worker.worker.home.activity;

import com.evberio.view.pulltorefresh.PullToRefreshBase;

/**
 * Load-more hook: requests the next footprint page only while hasMorePages is set.
 */
final class FootprintRefreshListener2 implements PullToRefreshBase.a {

    final FootprintActivity activity;

    FootprintRefreshListener2(FootprintActivity footprintactivity) {
        super();
        activity = footprintactivity;
    }

    @Override
    public final void a() {

        if (!activity.hasMorePages) {
            activity.listView.p();
        } else {
            activity.loadMore();
        }
    }
}
