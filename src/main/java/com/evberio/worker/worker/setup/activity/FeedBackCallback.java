/*
 * Handles the feedback-submission reply for FeedBackActivity by toasting a fixed success string or
 * the server's message.
 */
package com.evberio.worker.worker.setup.activity;

import android.content.Context;

import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.R;
import com.evberio.worker.common.callback.ResponseHandler;

/**
 * 处理意见反馈请求回调
 *
 */

final class FeedBackCallback extends ResponseHandler {

    FeedBackCallback(FeedBackActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    private final FeedBackActivity activity;

    @Override
    public final void onResult(int respCode, String tag, String msg, Object data) {
        // Only code 1 counts as success; every other value, zero or negative included, toasts the
        // server-supplied message instead.
        if (1 == respCode) {
            ToastUtils.showToast(activity, R.string.feedback_success);
        } else {
            ToastUtils.showToast(activity, msg);
        }
    }

}
