/*
 * Handles a next-page reply on the search result screen. Success appends the rows to the adapter.
 */
package com.evberio.worker.worker.friend.activity;

import android.content.Context;

import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.NearFriendListInfo;

/**
 * 分页回调
 */
final class SearchResultPageCallback extends ResponseHandler {

    final SearchResultActivity activity;

    SearchResultPageCallback(SearchResultActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onResult(int result, String jsonStr, String hint, Object resultData) {
        NearFriendListInfo response = (NearFriendListInfo) resultData;
        // The footer spinner stops on every reply.
        activity.pullView.onFooterRefreshComplete();
        if (result == 1) {
            activity.resultAdapter.addItems(response.getValues());
        } else {
            // On failure the page counter goes back by one, for example from 3 to 2, so a failed
            // page does not count as loaded.
            activity.page--;
            ToastUtils.showToast(activity, hint);
        }
    }
}
