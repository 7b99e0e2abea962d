/*
 * Handles the third-party login reply for LoginActivity. retCode 1 logs the user in and opens the
 * main screen. retCode 0 with error code "20038" starts CompleteDataActivity, passing the
 * third-party nickname, openId, headUrl and platform as extras. Any other reply is shown as a
 * toast. The loading dialog is closed on every path.
 */
package com.evberio.worker.worker.login.activity;

import android.content.Intent;

import com.evberio.common.callback.ResponseCallback;
import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.entity.net.LoginInfo;

final class LoginThirdPartyCallback implements ResponseCallback {

	final LoginActivity activity;
	private final String nickname;
	private final String openId;
	private final String headUrl;
	private final int platform;

	LoginThirdPartyCallback(LoginActivity activity, String nickname, String openId, String headUrl) {
		this.activity = activity;
		this.nickname = nickname;
		this.openId = openId;
		this.headUrl = headUrl;
		// This constructor always sets platform to 1.
		this.platform = 1;
	}

	@Override
	public final void onResponse(int retCode, String errCode, String errMsg, Object retExt) {
		LoginInfo info = (LoginInfo) retExt;
		if (retCode == 1) {
			activity.login(String.valueOf(info.getUserId()), info.getPassword());
			DialogUtils.dismissLoading();
			activity.openMainActivity();
		} else if (retCode == 0 && "20038".equals(errCode)) {
			Intent i = new Intent(activity, CompleteDataActivity.class);
			// The nickname is cut to its first 6 characters, so "abcdefgh" becomes "abcdef" while
			// "abc" passes unchanged; it must be non-null here.
			String newNickName = (nickname.length() > 6) ? nickname.substring(0, 6) : nickname;
			i.putExtra("nickname", newNickName);
			i.putExtra("openId", openId);
			i.putExtra("headUrl", headUrl);
			i.putExtra("platform", platform);
			activity.startActivity(i);
			DialogUtils.dismissLoading();
		} else {
			ToastUtils.showToast(activity, errMsg);
			DialogUtils.dismissLoading();
		}
	}
}
