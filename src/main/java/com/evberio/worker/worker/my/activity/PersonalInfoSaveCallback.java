/*
 * Reports the reply to saving personal info in PersonalInfoActivity. Flag 1 stores the returned
 * info integrity in the session under "infoIntegrity" and shows the save-success toast; other
 * flags show the server's message.
 */
package com.evberio.worker.worker.my.activity;

import android.content.Context;

import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.R;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.entity.net.LoginInfo;

final class PersonalInfoSaveCallback extends ResponseHandler
{
    final PersonalInfoActivity activity;

    PersonalInfoSaveCallback(PersonalInfoActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onResult(int flag, String status, String message, Object result)
    {
        LoginInfo loginInfo = (LoginInfo)result;
        if(flag == 1)
        {
            // loginInfo is read only here, so a null result on other flags is never dereferenced.
            LoginSession.saveValue(activity, "infoIntegrity", loginInfo.getInfoIntegrity());
            ToastUtils.showToast(activity, activity.getString(R.string.save_success));
        } else
        {
            ToastUtils.showToast(activity, message);
        }
    }
}
