/*
 * Drives MyResumeActivity's one-by-one upload of uploadPaths: every reply, success or not, bumps
 * uploadIndex. While paths remain it posts initRunnable to workHandler for the next one; when the
 * index reaches the list size it dismisses the loading dialog and reloads user info. With 3 paths,
 * replies move the index to 1 and 2 (posting again), then 3, which triggers the reload.
 */
package com.evberio.worker.worker.my.activity;

import android.content.Context;

import com.evberio.common.utils.DialogUtils;
import com.evberio.worker.common.callback.ResponseHandler;

final class MyResumeUploadCallback extends ResponseHandler
{
    final MyResumeActivity activity;

    MyResumeUploadCallback(MyResumeActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onResult(int flag, String actionType, String message, Object result)
    {
    	activity.uploadIndex++;
        if(activity.uploadIndex < activity.uploadPaths.size())
        {
            activity.workHandler.post(activity.initRunnable);
        }
        if(activity.uploadIndex == activity.uploadPaths.size())
        {
            DialogUtils.dismissLoading();
            activity.loadUserInfo();
        }
    }
}
