/*
 * Handles the reply to a code request on CompleteRegisterActivity. It closes the loading dialog
 * and, on retCode 1, starts the countdown on getVerifyCodeButton; it shows no toast.
 */
package com.evberio.worker.worker.login.activity;

import com.evberio.common.callback.ResponseCallback;
import com.evberio.common.utils.DialogUtils;
import com.evberio.commonzp.countdown.VerifyCodeCountdown;

final class CompleteRegisterImageCallback implements ResponseCallback {

	final CompleteRegisterActivity activity;

	CompleteRegisterImageCallback(CompleteRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(int retCode, String errCode, String errMsg, Object retExt) {
		DialogUtils.dismissLoading();
		if (retCode == 1) {
			VerifyCodeCountdown.start(activity.getVerifyCodeButton);
		} else {
			// A failed request cancels any countdown and enables the button again, so the user can
			// retry.
			VerifyCodeCountdown.cancel();
			activity.getVerifyCodeButton.setEnabled(true);
		}
	}
}
