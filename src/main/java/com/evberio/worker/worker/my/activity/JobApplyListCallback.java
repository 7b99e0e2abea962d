/*
 * Handles one page of job applies for a given filter. On code 1 it fills or extends the list and
 * sets load-more from the page size. It then advances page and stores the filter as the current
 * apply status. Other codes show a load error and the server tip. The pull refresh ends first, and
 * the loading dialog is dismissed last.
 */
package com.evberio.worker.worker.my.activity;

import android.content.Context;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.R;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.JobApplyListInfo;

final class JobApplyListCallback extends ResponseHandler {
	final MyJobApplyActivity activity;
	private final int filterType;

	JobApplyListCallback(MyJobApplyActivity activity, Context context, int filterType) {
		super(context);
		this.activity = activity;
		this.filterType = filterType;
	}

	@Override
	public final void onResult(int arg0, String arg1,
			String responseTip, Object obj) {
		JobApplyListInfo info = (JobApplyListInfo) obj;
		activity.refreshListView.onRefreshComplete();
		
		if (1 == arg0) {
			if (info != null && (info.getValues() != null) && (info.getValues().size() > 0)) {
				activity.totalPages = info.getPage().getTotalPages();
				// A page with fewer than 10 rows is treated as the last one, so load-more is
				// turned off; 10 or more rows keeps it on.
				if (info.getValues().size() < 10) {
					activity.refreshListView.disableLoadMore();
				} else {
					activity.refreshListView.enableLoadMore();
				}
				
				if (activity.page == 1) {
					activity.applies.clear();
					activity.applies.addAll(info.getValues());
					activity.adapter.notifyDataSetChanged();
					activity.listView.setSelection(0);
				} else {
					activity.applies.addAll(info.getValues());
					activity.adapter.notifyDataSetChanged();
				}
			} else {
				// An empty first page clears the current list; a later empty page keeps it.
				// Load-more is disabled in both cases.
				if (activity.page == 1) {
					activity.applies.clear();
					activity.adapter.notifyDataSetChanged();
				}
				ToastUtils.showToast(activity, R.string.no_company_for_filter);
				activity.refreshListView.disableLoadMore();
			}
			
			// page also grows after an empty page, so the next request moves past it.
			activity.page++;
			activity.applyStatus = filterType;
		} else {
			activity.refreshListView.showLoadError();
			ToastUtils.showToast(activity, responseTip);
		}
		
		DialogUtils.dismissLoading();
	}
}
