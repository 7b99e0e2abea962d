package com.evberio.worker.worker.recruit.activity;

import com.evberio.view.pulltorefresh.PullToRefreshBase;

/**
 * Forwards the last row coming into view to the activity's loadNextPage().
 */
final class CompanyDianPinLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {

    final CompanyDianPinActivity activity;

    CompanyDianPinLoadMoreListener(CompanyDianPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLastItemVisible() {
        activity.loadNextPage();
    }
}
