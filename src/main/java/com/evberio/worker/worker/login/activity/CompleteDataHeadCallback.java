/*
 * Handles the reply to a verification-code request on CompleteDataActivity. It closes the loading
 * dialog, toasts the server message, and on retCode 1 starts the countdown on verifyCodeButton.
 */
package com.evberio.worker.worker.login.activity;

import com.evberio.common.callback.ResponseCallback;
import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.commonzp.countdown.VerifyCodeCountdown;

final class CompleteDataHeadCallback implements ResponseCallback {
	
	final CompleteDataActivity activity;

	CompleteDataHeadCallback(CompleteDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(int retCode, String errCode, String errMsg, Object retExt) {
		DialogUtils.dismissLoading();
		ToastUtils.showToast(activity, errMsg);
		if (retCode == 1) {
			VerifyCodeCountdown.start(activity.verifyCodeButton);
		} else {
			// On failure any running countdown is cancelled and the button is enabled again, so
			// the user can request another code.
			VerifyCodeCountdown.cancel();
			activity.verifyCodeButton.setEnabled(true);
		}	
	}
}
