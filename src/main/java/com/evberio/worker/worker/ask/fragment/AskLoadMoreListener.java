/*
 * When the last reply becomes visible, stores the id of the last loaded reply as the paging
 * cursor, marks a load-more in progress and asks the fragment for the next page.
 */
package com.evberio.worker.worker.ask.fragment;

import com.evberio.view.pulltorefresh.PullToRefreshBase;
import com.evberio.worker.entity.net.AskDetailInfo;

/**
 * 加载更多
 */
final class AskLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
    final AskDetailfragment fragment;

    AskLoadMoreListener(AskDetailfragment askdetailfragment) {
        super();
        fragment = askdetailfragment;
    }

    @Override
    public final void onLastItemVisible() {
        if (fragment.detailList != null) {
            int i = fragment.detailList.size();
            // An empty list resets the cursor to 0, which AskDetailListLoadCallback treats as a
            // load from the top that replaces the list.
            if (i <= 0) {
                fragment.lastRespondId = 0L;
            } else {
                fragment.lastRespondId = ((AskDetailInfo) fragment.detailList
                        .get(i - 1)).getRespondId();
            }
            fragment.isLoadingMore = true;
            fragment.loadDetails();
        }
    }
}
