package com.evberio.worker.worker.recruit.activity;

final class CompanyDianPinRefreshRunnable implements Runnable {

    final CompanyDianPinActivity activity;

    CompanyDianPinRefreshRunnable(CompanyDianPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Same showNoMoreData() then onRefreshComplete() order as the empty-page path in
        // CompanyDianPinRatingCallback.
        activity.refreshListView.showNoMoreData();
        activity.refreshListView.onRefreshComplete();
    }
}
