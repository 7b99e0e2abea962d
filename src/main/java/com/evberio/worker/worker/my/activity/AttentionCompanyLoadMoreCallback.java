/*
 * Handles the response to a next-page request for followed companies. A success with rows appends
 * them and redraws the list. An empty or failed result shows a toast and steps the activity's page
 * counter back by one. In every case the footer refresh is then ended.
 */
package com.evberio.worker.worker.my.activity;

import android.content.Context;

import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.R;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.CompanySimpleListInfo;

final class AttentionCompanyLoadMoreCallback extends ResponseHandler {
	final MyAttentionCompanyActivity activity;

	AttentionCompanyLoadMoreCallback(MyAttentionCompanyActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onResult(int arg0, String arg1,
			String responseTip, Object obj) {
		CompanySimpleListInfo companySimpleListInfo = (CompanySimpleListInfo)obj;
		if (1 == arg0) {
			if (companySimpleListInfo != null && (companySimpleListInfo.getValues().size() > 0)) {
				activity.companies.addAll(companySimpleListInfo.getValues());
				activity.adapter.notifyDataSetChanged();
			} else {
				ToastUtils.showToast(activity, activity.getString(R.string.get_list_over));
				// An empty page steps page back by one, the same as the failed-request branch
				// below.
				activity.page--;
			}
		} else {
			ToastUtils.showToast(activity, responseTip);
			activity.page--;
		}
		
		activity.refreshView.onFooterRefreshComplete();
	}
}
