package com.evberio.worker.worker.friend.activity;

import android.content.Context;

import com.evberio.common.utils.DialogUtils;
import com.evberio.worker.common.callback.ResponseHandler;

/**
 * 请求完成后更新所点击的成员
 */
final class GroupSetRefreshCallback extends ResponseHandler {

    final GroupSetActivity activity;

    GroupSetRefreshCallback(GroupSetActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    /**
     * This runs on any result. It dismisses loading and redraws the item at clickedPosition, which
     * must still be the tapped position.
     */
    @Override
    public final void onResult(int result, String jsonStr, String hint, Object resultData) {
        DialogUtils.dismissLoading();
        activity.memberAdapter.updateItem(activity.clickedPosition);
    }

}
