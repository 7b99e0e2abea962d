package com.evberio.worker.worker.recruit.activity;

import com.evberio.view.pulltorefresh.PullToRefreshBase;

/**
 * Forwards a() to the activity's loadNextPage().
 */
final class CompanyDianPinLoadMoreListener implements PullToRefreshBase.a {

    final CompanyDianPinActivity activity;

    CompanyDianPinLoadMoreListener(CompanyDianPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        activity.loadNextPage();
    }
}
