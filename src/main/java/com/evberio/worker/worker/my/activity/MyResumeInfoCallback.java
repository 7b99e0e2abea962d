/*
 * Reports the reply to saving resume info in MyResumeActivity. Code 1 shows the save-success toast
 * and stores the returned resume integrity in the login session under "resumeIntegrity"; any other
 * code shows the server's description.
 */
package com.evberio.worker.worker.my.activity;

import android.content.Context;

import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.R;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.LoginInfo;

final class MyResumeInfoCallback extends ResponseHandler
{
    final MyResumeActivity activity;

    MyResumeInfoCallback(MyResumeActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onResult(int requestCode, String status, String desc, Object result)
    {
        LoginInfo loginInfo = (LoginInfo)result;
        if(requestCode == 1)
        {
            ToastUtils.showToast(activity, activity.getString(R.string.save_success));
            // loginInfo is read only in this branch, so a null result on other codes is never
            // dereferenced; casting null itself succeeds.
            com.evberio.worker.common.ui.LoginSession.saveValue(activity, "resumeIntegrity", loginInfo.getResumeIntegrity());
        } else
        {
            ToastUtils.showToast(activity, desc);
        }
    }
}
