/*
 * Runs after modifyPassword and stores the new password locally. The value it holds is the MD5
 * digest that ApiServiceImpl computed. It reloads the saved session into LoginSession.cachedInfo,
 * writes the digest under "password" in the current user's "<userKey>_personal_info" preference
 * store, and sets it on the cached session. The parsed Void payload is then returned.
 */
package com.evberio.worker.biz.api2;

import android.content.Context;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.common.utils.PreferenceUtils2;
import com.evberio.communication.common.app.AppInitializer;
import com.evberio.worker.common.app.ZpApplication;
import com.evberio.worker.common.ui.LoginSession;

import java.lang.reflect.Type;

/**
 * 更改密码回调类
 * 
 */
final class ModifyPwdCallback extends AjaxCallback {
	final ApiServiceImpl api;
	private final String password;

	ModifyPwdCallback(final ApiServiceImpl api,
			final ResponseCallback responseHandler, final Type baseInfoType,
			String password) {
		super(responseHandler, baseInfoType);
		this.api = api;
		this.password = password;
	}

	/**
	 * 更改密码, 保存新密码
	 */
	@Override
	public Object parseResponse(Object baseInfo) throws Exception {
		Void mVoid;
		mVoid = (Void) baseInfo;
		Context context = api.appContext;
		String password = this.password;
		AppInitializer.ensureInitialized();
		LoginSession.cachedInfo = LoginSession.loadInfo(context);
		String userKey = ZpApplication.getInstance().getCurrentUser();
		// String.valueOf makes a null user key produce the name "null_personal_info".
		String prefName = (new StringBuilder(String.valueOf(userKey))).append("_personal_info").toString();
		PreferenceUtils2.PreferenceStore.open(prefName).putString(context, "password", password);
		// cachedInfo was just replaced by loadInfo, so the new password is set on the freshly
		// loaded session object.
		LoginSession.cachedInfo.setPassword(password);
		return mVoid == null ? null : mVoid;
		 
	}
}
