/*
 * When the last nearby-person row becomes visible, advances pageIndex and loads that page, unless
 * it passes the known total stored in pageOffset.
 */
package com.evberio.worker.worker.home.fragment;

import com.evberio.common.utils.ToastUtils;
import com.evberio.view.pulltorefresh.PullToRefreshBase;
import com.evberio.worker.R;

final class PeopleLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
    final PeopleNearByFragment fragment;

    PeopleLoadMoreListener(PeopleNearByFragment peoplenearbyfragment) {
        fragment = peoplenearbyfragment;
    }

    @Override
    public final void onLastItemVisible() {
        fragment.pageIndex = fragment.pageIndex + 1;
        // pageOffset 0 means no total is known yet, so loading goes on. With 2 pages, pageIndex 3
        // is rolled back to 2 and loading stops.
        if (fragment.pageIndex > fragment.pageOffset && fragment.pageOffset != 0) {
            fragment.handler.post(new StopPeopleLoadingRunnable(this));
            ToastUtils.showToast(fragment.getActivity(), fragment.getString(R.string.get_list_over));
            PeopleNearByFragment peoplenearbyfragment = fragment;
            peoplenearbyfragment.pageIndex = peoplenearbyfragment.pageIndex - 1;
            return;
        } else {
            if (fragment.pageOffset == 0) {
                // With no known total, the load restarts at page 1.
                fragment.pageIndex = 1;
            }
            // totalPages set to 1 makes NearFriendListCallback play the success sound.
            fragment.totalPages = 1;
            fragment.loadFriends();
            return;
        }
    }
}
