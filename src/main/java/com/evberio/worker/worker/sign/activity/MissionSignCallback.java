/*
 * Handles the reply to signing in through a mission. On success it marks that mission as done and
 * redraws the list. It then returns the sign-in data to the caller as the activity result and asks
 * the API for the task status.
 */
package com.evberio.worker.worker.sign.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.MissionInfo.Mission;
import com.evberio.worker.entity.net.SignInfo;

final class MissionSignCallback extends ResponseHandler {

    final MissionActivity activity;

    private final Mission mission;

    MissionSignCallback(MissionActivity activity, Context context, Mission mission) {
        super(context);
        this.activity = activity;
        this.mission = mission;
    }

    @Override
    public final void onResult(int result, String resultCode, String resultMsg, Object data) {
        SignInfo signInfo = (SignInfo) data;
        DialogUtils.dismissLoading();
        if (result == 1) {
            // The mission object is the one held in the adapter's list, so setting status 1
            // changes the row shown. It also makes MissionItemClickListener refuse a second
            // sign-in.
            mission.setStatus(1);
            activity.adapter.notifyDataSetChanged();
            // SignActivity.onActivityResult reads signDays, signContent and totalPoint from this
            // intent for request code 0.
            Intent intent = new Intent();
            intent.putExtra("signDays", signInfo.getSignDays());
            intent.putExtra("signContent", signInfo.getSignContent());
            intent.putExtra("totalPoint", signInfo.getTotalPoint());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.api.getTaskStatus();
        } else {
            ToastUtils.showToast(activity, resultMsg);
        }
    }
}
