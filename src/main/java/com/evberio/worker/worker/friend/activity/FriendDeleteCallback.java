/*
 * Handles the server reply to removing a friend. Result 1 counts as success: it shows a success
 * toast and closes the details screen. Any other code shows the server's hint text and leaves the
 * screen open.
 */
package com.evberio.worker.worker.friend.activity;

import android.content.Context;

import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.R;
import com.evberio.worker.common.callback.ResponseHandler;

/**
 * 删除好友回调
 */
final class FriendDeleteCallback extends ResponseHandler {

    final PeopleDetailsActivity activity;

    FriendDeleteCallback(PeopleDetailsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onResult(int result, String jsonStr, String hint, Object resultData) {
        if (1 == result) {
            ToastUtils.showToast(activity, R.string.friend_delete_success);
            activity.finish();
        } else {
            ToastUtils.showToast(activity, hint);
        }
    }
}
