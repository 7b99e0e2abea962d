package com.evberio.worker.worker.home.activity;

import android.widget.ListView;

import com.evberio.view.pulltorefresh.PullToRefreshBase;

/**
 * b() reloads the search; a_() is left empty.
 */
final class SearchRefreshListener
        implements PullToRefreshBase.d<ListView> {

    SearchRefreshListener(SearchNearbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b() {
        activity.reload();
    }

    @Override
    public final void a_() {

    }

    final SearchNearbyActivity activity;
}
