package com.evberio.worker.worker.home.activity;

import com.evberio.view.pulltorefresh.PullToRefreshBase;

final class SearchLoadMoreListener implements
        PullToRefreshBase.OnLastItemVisibleListener {

    SearchLoadMoreListener(SearchNearbyActivity activity) {
        this.activity = activity;
    }

    /**
     * The last row coming into view loads the next page through loadMore.
     */
    @Override
    public final void onLastItemVisible() {
        SearchNearbyActivity.loadMore(activity);
    }

    final SearchNearbyActivity activity;
}
