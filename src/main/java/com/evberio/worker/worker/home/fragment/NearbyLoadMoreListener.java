/*
 * When the last row becomes visible, this either loads the next page of nearby jobs or, once
 * pageIndex is past the total in unusedCount, ends loading and shows a no-more toast.
 */
package com.evberio.worker.worker.home.fragment;

import com.evberio.common.utils.ToastUtils;
import com.evberio.view.pulltorefresh.PullToRefreshBase;
import com.evberio.worker.R;

final class NearbyLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
    final NearbyFragment fragment;

    NearbyLoadMoreListener(NearbyFragment nearbyfragment) {
        fragment = nearbyfragment;
    }

    @Override
    public final void onLastItemVisible() {
        // With 3 total pages, pageIndex 4 takes this branch.
        if (fragment.pageIndex > fragment.unusedCount) {
            // The stop runnable is posted through the fragment's handler instead of running
            // inline.
            fragment.handler.post(new StopNearbyLoadingRunnable(this));
            ToastUtils.showToast(fragment.getActivity(), R.string.no_more);
            return;
        } else {
            // Setting refreshFlag to 1 makes NearbyJobListCallback play the success sound for this
            // load.
            fragment.refreshFlag = 1;
            NearbyFragment.loadMore(fragment);
            return;
        }
    }
}
