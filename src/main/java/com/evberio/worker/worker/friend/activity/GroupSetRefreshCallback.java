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
     * This dismisses loading and, on success, removes the member at clickedPosition, which must
     * still be the tapped position.
     */
    @Override
    public final void onResult(int result, String jsonStr, String hint, Object resultData) {
        DialogUtils.dismissLoading();
        if (result == 1)
            activity.memberAdapter.removeUser(activity.clickedPosition);
    }

}
