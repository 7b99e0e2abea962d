/*
 * Pull-down on the detail screen resets the paging cursor to 0 and reloads, so
 * AskDetailListLoadCallback replaces the reply list instead of appending; pull-up does nothing.
 */
package com.evberio.worker.worker.ask.fragment;

import android.widget.ListView;

import com.evberio.view.pulltorefresh.PullToRefreshBase;

/**
 * 下拉刷新监听
 */
final class AskPullRefreshListener implements
        PullToRefreshBase.OnRefreshListener<ListView> {
    final AskDetailfragment fragment;

    AskPullRefreshListener(AskDetailfragment askdetailfragment) {
        super();
        fragment = askdetailfragment;
    }

    @Override
    public final void onPullUpToRefresh() {

    }

    @Override
    public final void onPullDownToRefresh() {
        fragment.lastRespondId = 0L;
        fragment.loadDetails();
    }
}
