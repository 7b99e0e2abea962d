/*
 * Pull-to-refresh listener for the ratings list that maps a pull-down gesture onto the activity's
 * refreshComments().
 */
package com.evberio.worker.worker.recruit.activity;

import android.widget.ListView;

import com.evberio.view.pulltorefresh.PullToRefreshBase;

/**
 * Only pull-down does anything; pull-up is left empty.
 */
final class CompanyDianPinRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final CompanyDianPinActivity activity;

    CompanyDianPinRefreshListener(CompanyDianPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPullUpToRefresh() {

    }

    @Override
    public final void onPullDownToRefresh() {
        // Whatever reset the activity does for a fresh load happens in refreshComments(); this
        // listener adds nothing.
        activity.refreshComments();
    }
}
