/*
 * Response handler for submitting a company comment. It closes the loading dialog first. On
 * success it opens the company ratings list for the same company and closes the comment screen. On
 * failure it shows the server message.
 */
package com.evberio.worker.worker.recruit.activity;

import android.content.Context;
import android.content.Intent;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.RatingResponseInfo;

final class CommentSubmitCallback extends ResponseHandler {

    final CommentAddActivity activity;


    CommentSubmitCallback(CommentAddActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }


    @Override
    public final void onResult(int code, String status, String msg, Object obj) {
        RatingResponseInfo state = (RatingResponseInfo) obj;
        // Runs before any branch, so the loading dialog closes on success, on failure and when the
        // response body is null.
        DialogUtils.dismissLoading();
        if (code == 1) {
            // With code 1 and a null body, nothing happens beyond dismissing the loading dialog,
            // so the user stays on the comment screen.
            if (state != null) {
                // Show the company's rating list once the comment was saved
                Intent intent = new Intent(activity, CompanyDianPinActivity.class);
                intent.putExtra("companyId", activity.companyId);
                // FORWARD_RESULT passes any result the ratings screen returns on to whoever
                // started this comment screen, which is then finished.
                intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                activity.startActivity(intent);
                activity.finish();
            }
        } else {
            ToastUtils.showToast(activity, msg);
        }
    }
}
