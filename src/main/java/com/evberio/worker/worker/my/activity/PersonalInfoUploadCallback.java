/*
 * Drives PersonalInfoActivity's one-by-one album upload over pathList: every reply, success or
 * not, bumps albumIndex. While paths remain it posts initRunnable to workHandler; at the list size
 * it dismisses the loading dialog and reloads user info, so 2 paths reload after the second reply.
 */
package com.evberio.worker.worker.my.activity;

import android.content.Context;

import com.evberio.common.utils.DialogUtils;
import com.evberio.worker.common.callback.ResponseHandler;

final class PersonalInfoUploadCallback extends ResponseHandler
{
    final PersonalInfoActivity activity;

    PersonalInfoUploadCallback(PersonalInfoActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onResult(int flag, String actionType, String remoteUrl, Object result)
    {
    	activity.albumIndex++;
        if(activity.albumIndex < activity.pathList.size())
        {
            activity.workHandler.post(activity.initRunnable);
        }
        if(activity.albumIndex == activity.pathList.size())
        {
        	DialogUtils.dismissLoading();
            activity.loadUserInfo();
        }
    }
}
