/*
 * Handles each page of courses that CourseApi returns for CourseActivity, merging it into the
 * shared list and advancing the page counter.
 */
package com.evberio.worker.worker.school.activity;

import android.content.Context;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.R;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.CourseListInfo;

final class CourseListCallback extends ResponseHandler {
	final CourseActivity activity;
	CourseListCallback(CourseActivity activity, Context context){
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onResult(int status, String errorCode, String msg,
			Object result) {
		CourseListInfo list = (CourseListInfo)result;
		// The pull-to-refresh spinner is stopped for every outcome, before status is checked, and
		// the loading dialog is dismissed at the end.
		activity.refreshView.onRefreshComplete();
		if (status == 1) {
			if(list != null){
				activity.totalPages = list.getPage().getTotalPages();
					// On the first page the old courses are cleared, so a refresh replaces the
					// list instead of appending to it.
					if(activity.page == 1){
						activity.courses.clear();
					}
					activity.courses.addAll(list.getValues());
					activity.adapter.notifyDataSetChanged();
			}else{
				ToastUtils.showToast(activity, R.string.no_more);	
			}
			
			// page advances after any status-1 response, including one with no list, so the next
			// pull-up asks for the following page. After page 1 of 3 is loaded, for example, page
			// becomes 2.
			activity.page++;
		} else {
			ToastUtils.showToast(activity, msg);
		}
		DialogUtils.dismissLoading();
	}
}
