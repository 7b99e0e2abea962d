/*
 * Handles a server reply for HelpToFindActivity and shows the server message in a toast for every
 * result. On code 1 it also requests the task status, broadcasts the
 * com.evberio.worker.action.task action and finishes the activity.
 */
package com.evberio.worker.worker.home.activity;

import android.content.Context;
import android.content.Intent;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.biz.center.CenterApiImpl;
import com.evberio.worker.common.callback.ResponseHandler;

final class HelpToFindBroadcastCallback extends ResponseHandler {

    final HelpToFindActivity activity;

    HelpToFindBroadcastCallback(HelpToFindActivity helptofindactivity, Context context) {
        super(context);
        activity = helptofindactivity;
    }

    @Override
    public void onResult(int i, String msg1, String msg2, Object obj) {

        ToastUtils.showToast(activity, msg2);

        if (i == 1) {

            (new CenterApiImpl(activity)).getTaskStatus();
            Intent intent = new Intent();
            intent.setAction("com.evberio.worker.action.task");
            activity.sendBroadcast(intent);
            activity.finish();
        }

        // Loading is dismissed last in both cases; on success this happens after finish() has been
        // called.
        DialogUtils.dismissLoading();
    }
}
