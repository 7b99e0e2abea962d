/*
 * Applies one page of company search results to AskChooseCompanyActivity. It first ends both the
 * header and footer refresh states. On status 1 with a non-empty list it appends the page,
 * clearing the list first when page is 1. In every other case it rolls page back by one and shows
 * the message.
 */
package com.evberio.worker.worker.ask.activity;

import android.content.Context;

import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.CompanySimpleInfo;
import com.evberio.worker.entity.net.CompanySimpleListInfo;

import java.util.List;

final class ChooseCompanyCallback extends ResponseHandler {
	final AskChooseCompanyActivity activity;

	ChooseCompanyCallback(AskChooseCompanyActivity companyActivity,
Context context) {
		super(context);
		activity = companyActivity;
	}

	@Override
	public final void onResult(int status, String desc, String msg, Object result) {
		CompanySimpleListInfo resultInfo = (CompanySimpleListInfo) result;
		activity.refreshView.onHeaderRefreshComplete();
		activity.refreshView.onFooterRefreshComplete();
		if (status == 1) {
			List<CompanySimpleInfo> comList = resultInfo.getValues();
			if (comList == null || comList.size() <= 0) {
				// For example, an empty reply for page 3 sets page back to 2.
				activity.page = (activity.page - 1);
				ToastUtils.showToast(activity, msg);
			} else {
				if (activity.page == 1) {
					activity.companies.clear();
				}
				activity.companies.addAll(comList);
				activity.companyAdapter.notifyDataSetChanged();
			}
		} else {
			activity.page = (activity.page - 1);
			ToastUtils.showToast(activity, msg);
		}
	}
}
