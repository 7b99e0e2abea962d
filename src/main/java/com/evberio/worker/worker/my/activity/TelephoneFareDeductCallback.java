/*
 * Handles the reply to a fare deduction on TelephoneFareActivity. For any code it closes the
 * loading dialog and shows the server's description; only code 1 lowers the local balance.
 */
package com.evberio.worker.worker.my.activity;

import android.content.Context;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.common.callback.ResponseHandler;

final class TelephoneFareDeductCallback extends ResponseHandler
{
    final TelephoneFareActivity activity;

    TelephoneFareDeductCallback(TelephoneFareActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onResult(int requestCode, String status, String desc, Object result)
    {
    	DialogUtils.dismissLoading();
        ToastUtils.showToast(activity, desc);
        if(requestCode == 1)
        {
        	// The balance is adjusted locally by a fixed 20 rather than refetched: 100 becomes 80
        	// and fareTxt shows "80".
        	activity.fareBalance = activity.fareBalance - 20;
            activity.fareTxt.setText((new StringBuilder()).append(activity.fareBalance).toString());
        }
    }
}
