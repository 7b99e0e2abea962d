/*
 * Handles a pull-down refresh of the contact search results.
 */
package com.evberio.worker.worker.friend.activity;

import android.content.Context;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.R;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.NearFriendListInfo;

/**
 * 刷新回调
 */
final class SearchRefreshCallback extends ResponseHandler {

    final SearchContactActivity activity;

    SearchRefreshCallback(SearchContactActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onResult(int result, String jsonStr, String hint, Object resultData) {
        NearFriendListInfo response = (NearFriendListInfo) resultData;
        // The header spinner and loading dialog are cleared on every reply.
        activity.refreshView.onHeaderRefreshComplete();
        DialogUtils.dismissLoading();
        // The right button returns to cancel mode after any reply, as SearchResultCallback also
        // does.
        activity.cancelMode = true;
        activity.rightButton.setText(R.string.resume_cancle);
        if (result == 1) {
            if (response != null) {
                // A non-empty page replaces the whole list. An empty or missing body keeps the old
                // rows and only shows the refresh_success text.
                if (response.getValues().size() > 0) {
                    activity.contacts.clear();
                    activity.contacts.addAll(response.getValues());
                    activity.contactAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(activity, activity.getString(R.string.refresh_success));
                }
            } else {
                ToastUtils.showToast(activity, activity.getString(R.string.refresh_success));
            }
        } else {
            ToastUtils.showToast(activity, hint);
        }
    }

}
