package com.evberio.worker.worker.recruit.activity;

final class CompanyDianPinRefreshRunnable implements Runnable {

    final CompanyDianPinActivity activity;

    CompanyDianPinRefreshRunnable(CompanyDianPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Same o() then j() order as the empty-page path in CompanyDianPinRatingCallback.
        activity.refreshListView.o();
        activity.refreshListView.j();
    }
}
