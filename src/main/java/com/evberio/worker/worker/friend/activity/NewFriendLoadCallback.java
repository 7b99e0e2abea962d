/*
 * After the new-friend list loads, success refills the adapter from activity.getNewFriends()
 * rather than from resultData. A failure leaves the list as it is and shows nothing.
 */
package com.evberio.worker.worker.friend.activity;

import android.content.Context;

import com.evberio.worker.common.callback.ResponseHandler;

/**
 * 加载新好友列表回调
 */
final class NewFriendLoadCallback extends ResponseHandler {

    final NewFriendActivity activity;

    NewFriendLoadCallback(NewFriendActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onResult(int result, String jsonStr, String hint, Object resultData) {
        if (result == 1) {
            activity.adapter.setData(activity.getNewFriends());
        }
    }

}
