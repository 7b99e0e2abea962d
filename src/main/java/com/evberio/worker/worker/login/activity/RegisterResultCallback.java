/*
 * Handles the register reply for RegisterActivity. After closing the loading dialog, success opens
 * CompleteRegisterActivity with the account under the "account" extra, and failure toasts the
 * server message.
 */
package com.evberio.worker.worker.login.activity;

import android.content.Intent;

import com.evberio.common.callback.ResponseCallback;
import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;

final class RegisterResultCallback implements ResponseCallback {

	final RegisterActivity activity;
	/**
	 * The account entered at registration, kept so that the next screen receives it.
	 */
	private final String account;

	RegisterResultCallback(RegisterActivity activity, String account) {
		this.activity = activity;
		this.account = account;
	}

	@Override
	public final void onResponse(int retCode, String errCode, String errMsg, Object retExt) {
		DialogUtils.dismissLoading();
		if (retCode == 1) {
			Intent i = new Intent();
			i.putExtra("account", account);
			i.setClass(activity, CompleteRegisterActivity.class);
			activity.startActivity(i);
		} else {
			ToastUtils.showToast(activity, errMsg);
		}
	}
}
