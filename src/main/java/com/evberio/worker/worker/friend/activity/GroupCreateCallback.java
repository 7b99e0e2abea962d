/*
 * Handles the reply to creating a group. The loading dialog is always dismissed. On result 1 it
 * opens the chat screen for the new group and closes the picker; otherwise it shows the server
 * hint.
 */
package com.evberio.worker.worker.friend.activity;

import android.content.Context;
import android.content.Intent;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.common.app.AppConfig;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.worker.chat.activity.ChatActivity;

/**
 * 创建群回调
 */
final class GroupCreateCallback extends ResponseHandler {

    final GroupCreatActivity activity;

    GroupCreateCallback(GroupCreatActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onResult(int result, String jsonStr, String hint, Object resultData) {
        // The cast runs before the result check, so every reply must carry a Long or null in
        // resultData.
        Long groupId = (Long) resultData;
        DialogUtils.dismissLoading();
        if (result == 1) {
            // 跳转到群聊界面
            String chatObjId = String.valueOf(groupId);
            Intent intent = new Intent(activity, ChatActivity.class);
            intent.putExtra("EXTRA_APPID", AppConfig.APP_ID);
            // Chat type 1 is the same value the group list sends when it opens a group chat.
            intent.putExtra("EXTRA_CHATTYPE", 1);
            intent.putExtra("EXTRA_CHATOBJID", chatObjId);
            activity.startActivity(intent);
            // Finishing removes the picker from the back stack, so going back from the chat does
            // not return to it.
            activity.finish();
        } else {
            ToastUtils.showToast(activity, hint);
        }
    }

}
