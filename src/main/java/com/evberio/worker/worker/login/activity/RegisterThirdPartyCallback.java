/*
 * Handles a third-party reply on RegisterActivity. Only retCode 0 with error code "20038" leads
 * on, to CompleteDataActivity with nickname, headUrl, openId and platform extras. Every other
 * reply, success included, only closes the loading dialog and shows no message.
 */
package com.evberio.worker.worker.login.activity;

import android.content.Intent;

import com.evberio.common.callback.ResponseCallback;
import com.evberio.common.utils.DialogUtils;

final class RegisterThirdPartyCallback implements ResponseCallback {

	final RegisterActivity activity;
	private final String headUrl;
	private final String nickname;
	private final String openId;
	private final int platform;

	/**
	 * The parameter order is nickname, headUrl, openId, unlike LoginThirdPartyCallback, which
	 * takes openId before headUrl; platform is always 1.
	 */
	RegisterThirdPartyCallback(RegisterActivity activity, String nickname, String headUrl, String openId) {
		this.activity = activity;
		this.nickname = nickname;
		this.headUrl = headUrl;
		this.openId = openId;
		this.platform = 1;
	}

	@Override
	public final void onResponse(int retCode, String errCode, String errMsg, Object retExt) {
		if (retCode != 1 && retCode == 0 && "20038".equals(errCode)) {
			DialogUtils.dismissLoading();
			// Nicknames longer than 6 characters are cut, so "abcdefgh" becomes "abcdef".
			String newNickName = (nickname.length() > 6) ? nickname.substring(0, 6) : nickname;
			Intent i = new Intent(activity, CompleteDataActivity.class);
			i.putExtra("nickname", newNickName);
			i.putExtra("headUrl", headUrl);
			i.putExtra("openId", openId);
			i.putExtra("platform", platform);
			activity.startActivity(i);
		} else {
			DialogUtils.dismissLoading();
		}
	}
}
