/*
 * Handles the reply to a paged black-name request: it ends the list's refresh indicator, then
 * replaces or appends entries depending on the activity's current pageIndex.
 */
package com.evberio.worker.worker.setup.activity;

import android.content.Context;

import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.BlackNamesListInfo;

/**
 * 翻页回调
 */

final class BlackNamePageCallback extends ResponseHandler {

	BlackNamePageCallback(BlackNameActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	private final BlackNameActivity activity;

	@Override
	public final void onResult(int respCode, String tag, String msg, Object data) {
		BlackNamesListInfo backNames = (BlackNamesListInfo) data;
		activity.listView.onRefreshComplete();

		if (1 == respCode) {
			// Page 1 replaces the list and resets totalPages; any later page is appended after the
			// entries already shown.
			if (1 == activity.pageIndex) {
				activity.blackNames.clear();
				activity.blackNames.addAll(backNames.getValues());
				activity.totalPages = backNames.getPage().getTotalPages();
			} else {
				activity.blackNames.addAll(backNames.getValues());
			}
			activity.adapter.notifyDataSetChanged();
		} else {
			// On failure the page index steps back by one but never below 1: 3 becomes 2, while 1
			// stays 1.
			activity.pageIndex = activity.pageIndex - 1 > 0 ? activity.pageIndex - 1
					: 1;
			activity.listView.showLoadError();
			ToastUtils.showToast(activity, msg);
		}

	}
}
