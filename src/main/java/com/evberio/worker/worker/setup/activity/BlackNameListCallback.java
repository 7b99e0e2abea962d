/*
 * Handles the reply to a black-name-list request for BlackNameActivity by closing the loading
 * dialog first. On success it replaces the activity's list, page count and adapter view; on any
 * other code it shows the list's load-error state and toasts the server message.
 */
package com.evberio.worker.worker.setup.activity;

import android.content.Context;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.BlackNamesListInfo;

/**
 * 黑名单回调
 */

final class BlackNameListCallback extends ResponseHandler {

	BlackNameListCallback(BlackNameActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	private final BlackNameActivity activity;

	@Override
	public final void onResult(int respCode, String tag, String msg,
								 Object data) {
		BlackNamesListInfo backNames = (BlackNamesListInfo) data;
		DialogUtils.dismissLoading();

		if (1 == respCode) {
			// Clearing before addAll makes this a full replacement; totalPages is taken from the
			// response's page info.
			activity.blackNames.clear();
			activity.blackNames.addAll(backNames.getValues());
			activity.totalPages = backNames.getPage().getTotalPages();
			activity.adapter.notifyDataSetChanged();
		} else {
			activity.listView.showLoadError();
			ToastUtils.showToast(activity, msg);
		}
	}
}
