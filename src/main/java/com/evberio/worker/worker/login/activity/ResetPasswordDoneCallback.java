/*
 * Handles the final reset-password reply. After closing the loading dialog and toasting the server
 * message, retCode 1 starts LoginActivity; any other code keeps the user on the reset screen.
 */
package com.evberio.worker.worker.login.activity;

import android.content.Intent;

import com.evberio.common.callback.ResponseCallback;
import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;

final class ResetPasswordDoneCallback implements ResponseCallback {
	
	final ResetPasswordActivity activity;

	ResetPasswordDoneCallback(ResetPasswordActivity activity){
		this.activity = activity;
	}
	@Override
	public final void onResponse(int retCode, String errCode, String errMsg,
			Object retExt) {
		DialogUtils.dismissLoading();
		ToastUtils.showToast(activity, errMsg);
		if (retCode == 1) {
			Intent intent = new Intent(activity, LoginActivity.class);
			activity.startActivity(intent);
		} 
	}

}
