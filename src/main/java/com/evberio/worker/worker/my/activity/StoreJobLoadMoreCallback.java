/*
 * Handles a next-page response for the collected-jobs list: it closes the footer spinner, then
 * appends the rows to jobList or, on failure, shows the server's tip.
 */
package com.evberio.worker.worker.my.activity;

import android.content.Context;

import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.JobCollectionListInfo;

/**
 * Next page of collected jobs: appended; on failure pageIndex steps back so the page is asked
 * again.
 */
final class StoreJobLoadMoreCallback extends ResponseHandler {
	final MyStoreJobActivity activity;

	StoreJobLoadMoreCallback(MyStoreJobActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onResult(int code, String codeStr, String responseTip, Object obj) {
		activity.pullToRefreshView.onFooterRefreshComplete();
		JobCollectionListInfo info = (JobCollectionListInfo) obj;
		if (code == 1 && info != null && info.getValues() != null) {
			// totalPages is taken again from every page, so a count that changes between pages
			// takes effect at once; pageIndex is left as it is on success.
			activity.totalPages = info.getPage().getTotalPages();
			activity.jobList.addAll(info.getValues());
			activity.storeJobAdapter.notifyDataSetChanged();
		} else {
			// On failure the list and totalPages stay untouched and only pageIndex drops by one,
			// for example from 3 to 2.
			activity.pageIndex--;
			ToastUtils.showToast(activity, responseTip);
		}
	}
}
