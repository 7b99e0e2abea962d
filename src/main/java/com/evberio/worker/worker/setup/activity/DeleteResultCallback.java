/*
 * Handles the server's reply to removing one user from the blacklist. Result 1 drops the row at
 * the saved position from the adapter; any other result shows the server's message.
 */
package com.evberio.worker.worker.setup.activity;

import android.content.Context;

import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.common.callback.ResponseHandler;

/**
 * [移除黑名单返回结果解析]
 */
final class DeleteResultCallback extends ResponseHandler {
	final DeleteItemListener parent;
	private final int position;

	DeleteResultCallback(DeleteItemListener parent, Context context, int position) {
		super(context);
		this.parent = parent;
		this.position = position;
	}

	@Override
	public final void onResult(int result, String type,
			String message, Object obj) {
		if (1 == result) {
			parent.activity.adapter.removeItem(position);
		} else {
			ToastUtils.showToast(parent.activity, message);
		}
	}
}
