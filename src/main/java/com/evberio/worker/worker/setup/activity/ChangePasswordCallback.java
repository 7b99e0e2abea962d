/*
 * Handles the change-password reply for ChangePasswordActivity. Code 1 shows a success toast,
 * marks the application as logged out, opens MainActivity and finishes the password screen; any
 * other code only toasts the server message.
 */
package com.evberio.worker.worker.setup.activity;

import android.content.Context;
import android.content.Intent;

import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.R;
import com.evberio.worker.common.app.ZpApplication;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.worker.home.activity.MainActivity;

/**
 * 修改密码请求回调
 */
final class ChangePasswordCallback extends ResponseHandler {

	ChangePasswordCallback(ChangePasswordActivity activity,
						   Context context) {
		super(context);
		this.activity = activity;
	}

    private final ChangePasswordActivity activity;

	@Override
	public final void onResult(int respCode, String tag, String msg, Object data) {
		if (1 == respCode) {
			ToastUtils.showToast(activity, R.string.success_change_pwd);
			// Login is cleared before MainActivity starts, so that screen already sees the
			// logged-out state.
			ZpApplication.getInstance().setLogin(false);
			Intent intent = new Intent(activity, MainActivity.class);
			activity.startActivity(intent);
			activity.finish();
		} else {
			ToastUtils.showToast(activity, msg);
		}
	}

}
