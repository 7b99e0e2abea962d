/*
 * Reports the reply to saving a resume in MyResumeActivity. Code 1 shows the save-success toast by
 * resource id and stores the ResumeInfo's resumeIntegrity in the session; other codes show the
 * server's description.
 */
package com.evberio.worker.worker.my.activity;

import android.content.Context;

import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.R;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.ResumeInfo;

final class MyResumeSaveCallback extends ResponseHandler
{
    final MyResumeActivity activity;

    MyResumeSaveCallback(MyResumeActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onResult(int requestCode, String status, String desc, Object result)
    {
        ResumeInfo resumeInfo = (ResumeInfo)result;
        if(requestCode == 1)
        {
            ToastUtils.showToast(activity, R.string.save_success);
            // The integrity is read straight from the field, and only here, so a null result on
            // other codes is never dereferenced.
            com.evberio.worker.common.ui.LoginSession.saveValue(activity, "resumeIntegrity", resumeInfo.resumeIntegrity);
        } else
        {
            ToastUtils.showToast(activity, desc);
        }
    }
}
