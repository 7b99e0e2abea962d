/*
 * Response handler for a company-details request. On code 1 it hands the decoded company info to
 * CompanyDetailsActivity's static display helper. Other codes are ignored without a message.
 */
package com.evberio.worker.worker.recruit.activity;

import android.content.Context;

import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.CompanyIndexInfo;

final class CompanyDetailsCallback extends ResponseHandler {


    final CompanyDetailsActivity activity;


    CompanyDetailsCallback(CompanyDetailsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }


    @Override
    public final void onResult(int code, String status, String msg, Object obj) {
        // The cast runs before the code check, and a null body passes through it unchanged.
        CompanyIndexInfo.Values.CompanyInfo info = (CompanyIndexInfo.Values.CompanyInfo) obj;

        if (code == 1) {
            CompanyDetailsActivity.showCompanyInfo(activity, info);
        }
    }
}
