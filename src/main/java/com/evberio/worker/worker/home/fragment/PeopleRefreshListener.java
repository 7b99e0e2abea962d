/*
 * Pull-down refresh resets nearby-people paging to page 1 with no known total, sets the sound flag
 * in totalPages and reloads through loadFriends.
 */
package com.evberio.worker.worker.home.fragment;

import android.widget.ListView;

import com.evberio.view.pulltorefresh.PullToRefreshBase;

final class PeopleRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final PeopleNearByFragment fragment;

    PeopleRefreshListener(PeopleNearByFragment peoplenearbyfragment) {
        fragment = peoplenearbyfragment;
    }

    @Override
    public final void onPullDownToRefresh() {
        fragment.totalPages = 1;
        fragment.pageOffset = 0;
        fragment.pageIndex = 1;
        fragment.loadFriends();
    }

    @Override
    public final void onPullUpToRefresh() {
    }
}
