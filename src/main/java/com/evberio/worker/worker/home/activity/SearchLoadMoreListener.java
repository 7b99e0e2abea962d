package com.evberio.worker.worker.home.activity;

import com.evberio.view.pulltorefresh.PullToRefreshBase;

final class SearchLoadMoreListener implements
        PullToRefreshBase.a {

    SearchLoadMoreListener(SearchNearbyActivity activity) {
        this.activity = activity;
    }

    /**
     * a() loads the next page through loadMore.
     */
    @Override
    public final void a() {
        activity.loadMore();
    }

    final SearchNearbyActivity activity;
}
