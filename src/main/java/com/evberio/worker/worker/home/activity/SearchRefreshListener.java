/*
 * Holds no state besides the SearchNearbyActivity reference. All refresh behaviour lives in the
 * activity's reload method.
 */
package com.evberio.worker.worker.home.activity;

import android.widget.ListView;

import com.evberio.view.pulltorefresh.PullToRefreshBase;

/**
 * Pull-down reloads the search; pull-up is left empty.
 */
final class SearchRefreshListener
        implements PullToRefreshBase.OnRefreshListener<ListView> {

    SearchRefreshListener(SearchNearbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPullDownToRefresh() {
        activity.reload();
    }

    @Override
    public final void onPullUpToRefresh() {

    }

    final SearchNearbyActivity activity;
}
