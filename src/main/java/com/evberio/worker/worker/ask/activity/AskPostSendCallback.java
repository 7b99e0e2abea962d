/*
 * Handles the server reply to posting a question. It always closes the loading dialog first. On
 * status 1 it hands the request key and the returned discussionId to onPostSuccess; on any other
 * status it shows the server message as a toast.
 */
package com.evberio.worker.worker.ask.activity;

import android.content.Context;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.common.callback.ResponseHandler;

import java.util.Map;

final class AskPostSendCallback extends ResponseHandler {
	final AskPostActivity activity;
    private final String requestKey;

    AskPostSendCallback(AskPostActivity askPostActivity, Context context, String str) {
        super(context);
    	activity = askPostActivity;
        this.requestKey = str;
    }

    @Override
    public final void onResult(int status, String desc, String msg, Object result) {
        Map<String, Object> map = (Map)result;
        DialogUtils.dismissLoading();
        if (status == 1) {
            // A success reply with no result map does nothing more, so the screen stays open with
            // no message.
            if (map != null) {
                AskPostActivity.onPostSuccess(activity, this.requestKey, (Long) map
                        .get("discussionId"));
            }
        } else {
            ToastUtils.showToast(activity, msg);
        }
    }
}
