/*
 * Handles the reply to tapping the sign button. It toasts the server message, and on a successful
 * reply with data it disables the sign button and shows the new points and streak. It then asks
 * the API for the task status. Loading closes at the end.
 */
package com.evberio.worker.worker.sign.activity;

import android.content.Context;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.R;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.SignInfo;

final class SignCallback extends ResponseHandler {

    final SignActivity activity;

    SignCallback(SignActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onResult(int result, String resultCode, String resultMsg, Object data) {
        SignInfo signInfo = (SignInfo) data;
        // The toast comes before the branch, so both success and failure messages are shown.
        ToastUtils.showToast(activity, resultMsg);
        if (result == 1 && signInfo != null) {
            activity.signView.setText(signInfo.getSignContent());
            // The grey background and non-clickable state match what SignListCallback uses for an
            // already-signed day.
            activity.signView.setClickable(false);
            activity.signView.setBackgroundColor(activity.getResources()
                    .getColor(R.color.zp_text_hint_gray));
            activity.pointView.setText(signInfo.getTotalPoint() + "积分");
            activity.daysView.setText("您已经连续签到" + signInfo.getSignDays() + "天了");
            activity.signBiz.getTaskStatus();
        }
        DialogUtils.dismissLoading();
    }
}
