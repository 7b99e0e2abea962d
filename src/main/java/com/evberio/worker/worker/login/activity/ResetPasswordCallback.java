/*
 * Handles the reply to the reset-password code request. It closes the loading dialog, toasts the
 * server message, and starts the countdown on getVerifyCodeButton only when retCode is 1; a
 * failure leaves the button as it is.
 */
package com.evberio.worker.worker.login.activity;

import com.evberio.common.callback.ResponseCallback;
import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.commonzp.countdown.VerifyCodeCountdown;

final class ResetPasswordCallback implements ResponseCallback {
	
	final ResetPasswordActivity activity;

	ResetPasswordCallback(ResetPasswordActivity activity){
		this.activity = activity;
	}
	@Override
	public final void onResponse(int retCode, String errCode, String errMsg,
			Object retExt) {
		DialogUtils.dismissLoading();
		ToastUtils.showToast(activity, errMsg);
		if (retCode == 1) {
			VerifyCodeCountdown.start(activity.getVerifyCodeButton);
		} 
	}

}
