/*
 * Applies one page of replies to the detail fragment: it ends the refresh animation, sets the
 * load-more footer from the total count, updates the time and reply header, and replaces or
 * appends to the reply list.
 */
package com.evberio.worker.worker.ask.fragment;

import android.content.Context;

import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.AskDetailListInfo;

/**
 * 详情加载回调
 */
final class AskDetailListLoadCallback extends ResponseHandler {
    final AskDetailfragment fragment;

    AskDetailListLoadCallback(AskDetailfragment askdetailfragment,
            Context context) {
        super(context);
        fragment = askdetailfragment;
    }

    @Override
    public final void onResult(int i, String s, String s1, Object obj) {
        AskDetailListInfo askdetaillistinfo = (AskDetailListInfo) obj;
        // Called before the result check, so the pull indicator stops on both success and failure.
        fragment.pullListView.onRefreshComplete();
        if (1 == i) {
            if (askdetaillistinfo.getPage() != null) {
                fragment.loadCount = askdetaillistinfo.getPage()
                        .getTotalCount();
                // Totals above 20 keep load-more on; with 20 or fewer the footer shows no more
                // data if the list is scrolled, or load-more is disabled at the top. Example:
                // totalCount 15 at first position 0 disables it.
                if (fragment.loadCount > 20) {
                    fragment.pullListView.enableLoadMore();
                } else if (fragment.listView.getFirstVisiblePosition() != 0) {
                    fragment.pullListView.showNoMoreData();
                } else {
                    fragment.pullListView.disableLoadMore();
                }
                fragment.showTimeAndReplies(fragment.loadCount);
            }
            if (askdetaillistinfo.getValues() != null
                    && askdetaillistinfo.getValues().size() != 0) {
                // A cursor of 0 marks a load from the top, so the list is replaced; a nonzero id
                // set by AskLoadMoreListener appends the next page.
                if (fragment.lastRespondId == 0L) {
                    fragment.detailList.clear();
                    fragment.detailList.addAll(askdetaillistinfo.getValues());
                    fragment.adapter.notifyDataSetChanged();
                } else {
                    fragment.detailList.addAll(askdetaillistinfo.getValues());
                    fragment.adapter.notifyDataSetChanged();
                }
            } else if (fragment.isLoadingMore) {
                fragment.pullListView.showNoMoreData();
                fragment.isLoadingMore = false;
            }
        } else {
            fragment.pullListView.showLoadError();
            ToastUtils.showToast(fragment.getActivity(), s1);
        }
    }
}
