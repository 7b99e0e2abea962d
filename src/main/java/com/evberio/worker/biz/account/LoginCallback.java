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

	LoginCallback(AccountApiImpl paramAccountApiImpl,
			ResponseCallback<LoginInfo> paramResponseCallback, Type paramType,
			String paramString1, String paramString2) {
		super(paramResponseCallback, paramType);
		this.owner = paramAccountApiImpl;
		this.account = paramString1;
		this.password = paramString2;
	}

	private LoginInfo completeLogin(LoginInfo paramLoginInfo) throws Exception {
		if (this.account != null) {
			paramLoginInfo.setAccount(this.account);
		}
		if (this.password != null) {
			paramLoginInfo.setPassword(this.owner.savedPassword);
		} else {
			if (StringUtils2.isEmpty(paramLoginInfo.getPassword())) {
				paramLoginInfo.setPassword("");
			}
		}
		ZpApplication.getInstance().setUserId(
				String.valueOf(paramLoginInfo.getUserId()));
		PreferenceUtils.put(this.owner.context, "SHARE_TEMP_INFOS",
				"tem_userId", String.valueOf(paramLoginInfo.getUserId()));
		LoginSession.saveInfo(this.owner.context, paramLoginInfo);
		return paramLoginInfo;
	}

	@Override
	public final Object parseResponse(Object paramLoginInfo)
			throws Exception {
		return completeLogin((LoginInfo) paramLoginInfo);
	}
}
