/*
 * Handles the response to a first-page load of followed companies. On code 1 it replaces the
 * company list with the returned rows, or shows a toast when there are none. It then resets page
 * to 1, redraws the list and scrolls to the top. Other codes only toast the server tip, and the
 * loading dialog is dismissed in every case.
 */
package com.evberio.worker.worker.my.activity;

import android.content.Context;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.R;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.CompanySimpleListInfo;

final class AttentionCompanyRefreshCallback extends ResponseHandler {
	final MyAttentionCompanyActivity activity;

	AttentionCompanyRefreshCallback(MyAttentionCompanyActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onResult(int arg0, String arg1,
			String responseTip, Object obj) {
		CompanySimpleListInfo companySimpleListInfo = (CompanySimpleListInfo)obj;
		if (1 == arg0) {
			activity.companies.clear();
			if (companySimpleListInfo != null && (companySimpleListInfo.getValues().size() > 0)) {
				activity.companies.addAll(companySimpleListInfo.getValues());
			} else {
				ToastUtils.showToast(activity, R.string.no_attention_company);
			}
			
			activity.page = 1;
			activity.adapter.notifyDataSetChanged();
			activity.listView.setSelection(0);
		} else {
			ToastUtils.showToast(activity, responseTip);
		}
		
		DialogUtils.dismissLoading();
	}
}
