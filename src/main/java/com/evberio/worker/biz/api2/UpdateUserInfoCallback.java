/*
 * Completes updateUserInfo. When the server returns a non-null LoginInfo, the key and the original
 * value the caller passed, not the server's copy, are written to the saved session through
 * LoginSession.saveValue. The LoginInfo is then returned, and null skips the save.
 */
package com.evberio.worker.biz.api2;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.entity.net.LoginInfo;

import java.lang.reflect.Type;

/**
 * @see ApiServiceImpl#updateUserInfo
 * 
 */
final class UpdateUserInfoCallback extends AjaxCallback {
	final ApiServiceImpl api;
	private final String key;
	private final Object value;

	UpdateUserInfoCallback(final ApiServiceImpl api,
			final ResponseCallback responseHandler, final Type baseInfoType,
			String key, Object value) {
		super(responseHandler, baseInfoType);
		this.api = api;
		this.key = key;
		// The value is kept unconverted, while the request itself sent String.valueOf(value).
		this.value = value;
	}

	private LoginInfo saveLoginInfo(LoginInfo loginInfo) throws Exception {

		if (loginInfo != null) {
			LoginSession.saveValue(api.appContext, key, value);
			return loginInfo;
		} else {
			return null;
		}

	}

	@Override
	public Object parseResponse(Object baseInfo) throws Exception {
		return saveLoginInfo((LoginInfo) baseInfo);
	}
}
