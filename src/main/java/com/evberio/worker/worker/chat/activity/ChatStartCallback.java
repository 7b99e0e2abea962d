/*
 * Handles the custom-service lookup started by ChatCustomKeyListener. When the response has status
 * 1 and a user, it opens a one-to-one ChatActivity (type 0) with that user's id. It dismisses the
 * loading dialog whatever the status. The same ChatActivity is passed both as the owner and as the
 * Context for the base ResponseHandler.
 */
package com.evberio.worker.worker.chat.activity;

import android.content.Context;
import android.content.Intent;

import com.evberio.common.utils.DialogUtils;
import com.evberio.worker.common.app.AppConfig;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.table.WorkerUserBean;

final class ChatStartCallback extends ResponseHandler {

    final ChatActivity activity;

    ChatStartCallback(ChatActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onResult(int status, String info, String message, Object bean) {
        WorkerUserBean model = (WorkerUserBean) bean;
        if (status == 1 && null != model) {
            Intent intent = new Intent(activity, ChatActivity.class);
            intent.putExtra("EXTRA_APPID", AppConfig.APP_ID);
            intent.putExtra("EXTRA_CHATTYPE", 0);
            intent.putExtra("EXTRA_CHATOBJID", String.valueOf(model.userId));
            activity.startActivity(intent);
        }
        DialogUtils.dismissLoading();
    }
}
