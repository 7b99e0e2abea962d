/*
 * Fills TelephoneFareActivity from an invite record reply. On code 1 it takes the money count as
 * the fare balance and shows it, keeps the returned invite list with the activity's inviteInfo
 * inserted first, and binds a new InviteAdapter to inviteList. Otherwise it shows the server's
 * description.
 */
package com.evberio.worker.worker.my.activity;

import android.content.Context;

import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.InviteRecordInfo;
import com.evberio.worker.worker.my.adapter.InviteAdapter;

final class TelephoneFareRecordCallback extends ResponseHandler
{
    final TelephoneFareActivity activity;

    TelephoneFareRecordCallback(TelephoneFareActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onResult(int requestCode, String status, String desc, Object result)
    {
        InviteRecordInfo recordInfo = (InviteRecordInfo)result;
        if(requestCode == 1)
        {
        	activity.fareBalance = recordInfo.getMoneyCount();
        	activity.fareTxt.setText((new StringBuilder()).append(recordInfo.getMoneyCount()).toString());
        	activity.invites = recordInfo.getValues();
        	// add(0, ...) moves the returned entries down one place so inviteInfo sits on top; the
        	// list must support add, or it throws UnsupportedOperationException.
        	activity.invites.add(0, activity.inviteInfo);
        	activity.inviteAdapter = new InviteAdapter(activity, recordInfo.getValues());
        	activity.inviteList.setAdapter(activity.inviteAdapter);
        } else
        {
            ToastUtils.showToast(activity, desc);
        }
    }
}
