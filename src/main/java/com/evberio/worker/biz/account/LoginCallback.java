/*
 * After a login response is parsed into LoginInfo, fills in the account and password. It then
 * stores the user id in the application and in preferences, and saves the whole info as the login
 * session before passing it on.
 */
package com.evberio.worker.biz.account;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.common.utils.PreferenceUtils;
import com.evberio.common.utils.StringUtils2;
import com.evberio.worker.common.app.ZpApplication;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.entity.net.LoginInfo;

import java.lang.reflect.Type;

final class LoginCallback extends AjaxCallback {
	final AccountApiImpl owner;
	private final String account;
	private final String password;

	LoginCallback(AccountApiImpl owner,
			ResponseCallback<LoginInfo> callback, Type type,
			String account, String password) {
		super(callback, type);
		this.owner = owner;
		this.account = account;
		this.password = password;
	}

	private LoginInfo completeLogin(LoginInfo info) throws Exception {
		// A null account, as in an openId login, keeps whatever account the server returned.
		if (this.account != null) {
			info.setAccount(this.account);
		}
		// A non-null password marks an account login, whose hash is in owner.savedPassword.
		// Otherwise an empty server password is normalised to the empty string.
		if (this.password != null) {
			info.setPassword(this.owner.savedPassword);
		} else {
			if (StringUtils2.isEmpty(info.getPassword())) {
				info.setPassword("");
			}
		}
		ZpApplication.getInstance().setUserId(
				String.valueOf(info.getUserId()));
		PreferenceUtils.put(this.owner.context, "SHARE_TEMP_INFOS",
				"tem_userId", String.valueOf(info.getUserId()));
		LoginSession.saveInfo(this.owner.context, info);
		return info;
	}

	@Override
	public final Object parseResponse(Object data)
			throws Exception {
		return completeLogin((LoginInfo) data);
	}
}
