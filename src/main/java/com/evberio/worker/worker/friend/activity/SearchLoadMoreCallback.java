/*
 * Appends the next page of contact search results to the list.
 */
package com.evberio.worker.worker.friend.activity;

import android.content.Context;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.R;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.NearFriendListInfo;

/**
 * 加载更多回调
 */
final class SearchLoadMoreCallback extends ResponseHandler {

    final SearchContactActivity activity;

    SearchLoadMoreCallback(SearchContactActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onResult(int result, String jsonStr, String hint, Object resultData) {
        NearFriendListInfo response = (NearFriendListInfo) resultData;
        // The footer spinner and loading dialog are cleared before the result is checked, so they
        // stop on every reply.
        activity.refreshView.onFooterRefreshComplete();
        DialogUtils.dismissLoading();
        if (result == 1) {
            if (response != null) {
                // New rows go after those already shown. A null body with result 1 is treated as
                // the end of the list and shows the get_list_over text.
                activity.contacts.addAll(response.getValues());
                activity.contactAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.showToast(activity, activity.getString(R.string.get_list_over));
            }
        } else {
            ToastUtils.showToast(activity, hint);
        }
    }

}
