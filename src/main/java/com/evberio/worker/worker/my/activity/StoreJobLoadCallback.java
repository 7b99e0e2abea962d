/*
 * Handles the response to a first-page request for collected jobs. On success it resets paging to
 * page 1, records the total page count, replaces the shared jobList and refreshes the adapter;
 * otherwise it shows the server's tip. Subclasses change only how the wait ends, by overriding
 * loaded().
 */
package com.evberio.worker.worker.my.activity;

import android.content.Context;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.JobCollectionListInfo;

/**
 * First page of collected jobs: replaces the cached rows. loaded() ends the wait that asked for it.
 */
class StoreJobLoadCallback extends ResponseHandler {
	final MyStoreJobActivity activity;

	StoreJobLoadCallback(MyStoreJobActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onResult(int code, String codeStr, String responseTip, Object obj) {
		// The wait ends before the result is checked, so it closes on failure as well as on
		// success.
		loaded();
		JobCollectionListInfo info = (JobCollectionListInfo) obj;
		if (code == 1 && info != null && info.getValues() != null) {
			activity.pageIndex = 1;
			activity.totalPages = info.getPage().getTotalPages();
			activity.jobList.clear();
			activity.jobList.addAll(info.getValues());
			activity.storeJobAdapter.notifyDataSetChanged();
		} else {
			ToastUtils.showToast(activity, responseTip);
		}
	}

	void loaded() {
		DialogUtils.dismissLoading();
	}
}
