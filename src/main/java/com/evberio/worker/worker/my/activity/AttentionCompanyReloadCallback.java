/*
 * Handles a pull-down reload of followed companies. Code 1 clears the list and refills it with any
 * returned rows, and other codes toast the server tip. It then posts a delayed task that ends the
 * header refresh.
 */
package com.evberio.worker.worker.my.activity;

import android.content.Context;

import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.CompanySimpleListInfo;

final class AttentionCompanyReloadCallback extends ResponseHandler {
	final MyAttentionCompanyActivity activity;

	AttentionCompanyReloadCallback(MyAttentionCompanyActivity activity, Context context) {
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
				// page is reset to 1 only when rows came back; an empty success clears the list
				// but leaves page unchanged.
				activity.page = 1;
			}
			activity.adapter.notifyDataSetChanged();
		} else {
			ToastUtils.showToast(activity, responseTip);
		}
		
		activity.refreshView.postDelayed(new AttentionCompanyDelayedStopTask(this), 500);
	}
}
