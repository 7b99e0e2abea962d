/*
 * Reacts to a user info reload for PersonalInfoActivity: flag 1 redraws the screen through
 * showUserInfo. Any other flag is ignored, with no toast and no change to the loading dialog.
 */
package com.evberio.worker.worker.my.activity;

import android.content.Context;

import com.evberio.worker.common.callback.ResponseHandler;

final class PersonalInfoReloadCallback extends ResponseHandler
{
    final PersonalInfoActivity activity;

    PersonalInfoReloadCallback(PersonalInfoActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onResult(int flag, String status, String msg, Object result)
    {
        if(flag == 1)
        {
        	activity.showUserInfo();
        }
    }
}
