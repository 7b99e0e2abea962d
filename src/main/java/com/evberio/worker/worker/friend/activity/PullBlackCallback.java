/*
 * Reports the outcome of adding a person to the blacklist with fixed toast texts. Result 1 shows
 * the success text and every other code shows the failure text, so the server hint is never
 * displayed. The screen stays open either way.
 */
package com.evberio.worker.worker.friend.activity;

import android.content.Context;

import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.R;
import com.evberio.worker.common.callback.ResponseHandler;

/**
 * 拉入黑名单回调
 */
final class PullBlackCallback extends ResponseHandler {

    final PeopleDetailsActivity activity;

    PullBlackCallback(PeopleDetailsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onResult(int result, String jsonStr, String hint, Object resultData) {
        if (1 == result) {
            ToastUtils.showToast(activity, R.string.pull_black_success);
        } else {
            ToastUtils.showToast(activity, R.string.pull_black_failer);
        }
    }

}
