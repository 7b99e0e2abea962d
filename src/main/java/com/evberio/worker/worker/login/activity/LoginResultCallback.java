/*
 * Handles the password-login reply for LoginActivity. It closes the loading dialog first. On
 * retCode 1 a user without head URLs is sent to UpLoadPhotoActivity, and anyone else is logged in
 * and either returned to an open MainActivity or shown a new one. On failure, error code "20004"
 * opens a ConfirmDialog offering cancel or register, and any other error is shown as a toast.
 */
package com.evberio.worker.worker.login.activity;

import android.content.Intent;

import com.evberio.common.baseactivity.ActivityStack;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.StringUtils2;
import com.evberio.common.utils.ToastUtils;
import com.evberio.common.view.ConfirmDialog;
import com.evberio.worker.R;
import com.evberio.worker.common.app.ZpApplication;
import com.evberio.worker.common.ui.DialogBackRegistry;
import com.evberio.worker.entity.net.LoginInfo;
import com.evberio.worker.worker.home.activity.MainActivity;

final class LoginResultCallback implements ResponseCallback {

	final LoginActivity activity;

	LoginResultCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(int retCode, String errCode, String errMsg, Object retExt) {
		LoginInfo info = (LoginInfo) retExt;
		DialogUtils.dismissLoading();
		if (retCode == 1) {
			if (StringUtils2.isEmpty(info.getHeadUrl()) && StringUtils2.isEmpty(info.getHeadThumbUrl())) {
				Intent intent = new Intent();
				intent.setClass(activity, UpLoadPhotoActivity.class);
				activity.startActivity(intent);
			} else {
				activity.login(String.valueOf(info.getUserId()), info.getPassword());
				
				ActivityStack.getInstance();
				// If MainActivity is on the ActivityStack, the activities above the top activity
				// are finished, the splash is skipped and a back is dispatched, instead of
				// launching a duplicate MainActivity.
				if (ActivityStack.isActivityOpen(MainActivity.class.getName())) {
					ActivityStack.getInstance().finishAbove(((ZpApplication) ZpApplication.getInstance()).getTopActivity());
					MainActivity.skipSplash();
					DialogBackRegistry.dispatchBack();
				} else {
					activity.openMainActivity();
				}
			}
		} else {
			if("20004".equals(errCode)){
				// Both dialog buttons receive this callback; LoginRegisterListener reaches the
				// activity and its intent through it.
				new ConfirmDialog(activity, activity.getResources().getString(R.string.tishi), activity.getResources().getString(R.string.no_account_notice), activity.getResources().getString(R.string.resume_cancle), new LoginDismissListener(this)
				, activity.getResources().getString(R.string.register_l), new LoginRegisterListener(this)).show();
			}else{
				ToastUtils.showToast(activity, errMsg);
			}
		}
	}
}
