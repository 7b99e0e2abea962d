/*
 * Handles the school list response for SchoolActivity, adding the results to its list.
 */
package com.evberio.worker.worker.school.activity;

import android.content.Context;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.SchoolInfo;

import java.util.List;

final class SchoolListCallback extends ResponseHandler {
	
	final SchoolActivity activity;
	
	SchoolListCallback(SchoolActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}
	
	@Override
	public final void onResult(int status, String errorCode, String msg,
			Object result) {
		List<SchoolInfo> list = (List<SchoolInfo>) result;
		if (status == 1) {
			// A null or empty list on success shows a toast and leaves the list unchanged. Results
			// are always appended and never replace earlier entries.
			if (list != null && list.size() > 0) {
				activity.schools.addAll(list);
				activity.adapter.notifyDataSetChanged();
			} else {
				ToastUtils.showToast(activity, "还没有课程哦!");
			}
		} else {
			ToastUtils.showToast(activity, msg);
		}
		// The loading dialog shown by SchoolActivity is dismissed on every outcome.
		DialogUtils.dismissLoading();
	}
}
