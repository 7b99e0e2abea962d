package com.evberio.worker.worker.recruit.activity;

import android.widget.ListView;

import com.evberio.view.pulltorefresh.PullToRefreshBase;

/**
 * Only b() does anything; a_() is left empty.
 */
final class CompanyDianPinRefreshListener implements PullToRefreshBase.d<ListView> {

    final CompanyDianPinActivity activity;

    CompanyDianPinRefreshListener(CompanyDianPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a_() {

    }

    @Override
    public final void b() {
        activity.refreshComments();
    }
}
