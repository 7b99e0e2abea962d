/*
 * Handles the reply to a group-list refresh. On success the adapter is reloaded from
 * activity.getGroups() rather than from resultData, so it shows whatever getGroups returns at that
 * moment. Failure shows the hint.
 */
package com.evberio.worker.worker.friend.activity;

import android.content.Context;

import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.common.callback.ResponseHandler;

/**
 * 从服务器刷新群列表回调
 */
final class GroupListCallback extends ResponseHandler {

    final GroupAvtivity activity;

    GroupListCallback(GroupAvtivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onResult(int result, String jsonStr, String hint, Object resultData) {
        if (1 == result) {
            activity.adapter.setData(activity.getGroups());
        } else {
            ToastUtils.showToast(activity, hint);
        }
    }

}
