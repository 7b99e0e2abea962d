/*
 * Handles the server reply to the complete-data request for CompleteDataActivity. It always toasts
 * the server message first, then branches on retCode; on any code other than 1 it only closes the
 * loading dialog.
 */
package com.evberio.worker.worker.login.activity;

import android.content.Intent;

import com.evberio.common.callback.ResponseCallback;
import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.StringUtils2;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.entity.net.LoginInfo;

final class CompleteDataCallback implements ResponseCallback {
	
	final CompleteDataActivity activity;

	CompleteDataCallback(CompleteDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(int retCode, String errCode, String errMsg, Object retExt) {
		// retExt is cast before retCode is checked, so the reply object must be a LoginInfo or
		// null even when the request failed.
		LoginInfo info = (LoginInfo) retExt;
		ToastUtils.showToast(activity, errMsg);
		if(retCode == 1){
			// On success the upload screen opens when both head URLs are empty; otherwise the user
			// is logged in and the main screen opens.
			if(StringUtils2.isEmpty(info.getHeadUrl()) && StringUtils2.isEmpty(info.getHeadThumbUrl())){
				DialogUtils.dismissLoading();
				Intent intent = new Intent();
				intent.setClass(activity, UpLoadPhotoActivity.class);
				activity.startActivity(intent);
			}else{
				// The login call comes before the loading dialog is dismissed and the main screen
				// is opened.
				activity.login(String.valueOf(info.getUserId()), info.getPassword());
				DialogUtils.dismissLoading();
				activity.openMainActivity();
			}
		}else{
			DialogUtils.dismissLoading();
		}
	}
}
