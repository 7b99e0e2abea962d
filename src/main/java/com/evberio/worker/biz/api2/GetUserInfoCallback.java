/*
 * Completes getUserInfo. The returned LoginInfo has its image list serialized into its imageUrl
 * field and is then written to LoginSession, so later session reads reflect the server copy. A
 * null result is passed on unsaved.
 */
package com.evberio.worker.biz.api2;

import com.google.gson.Gson;
import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.entity.net.LoginInfo;

import java.lang.reflect.Type;

/**
 * @see ApiServiceImpl#getUserInfo
 * 
 */
final class GetUserInfoCallback extends AjaxCallback {
	final ApiServiceImpl api;

	GetUserInfoCallback(final ApiServiceImpl api,
			final ResponseCallback responseHandler, final Type baseInfoType) {
		super(responseHandler, baseInfoType);
		this.api = api;
	}

	private LoginInfo saveLoginInfo(LoginInfo loginInfo) throws Exception {
		
		if (loginInfo != null) {
			// 图片列表转为 json 存入 loginInfo
			String images = new Gson()
					.toJson(loginInfo.getImageList());
			loginInfo.setImageUrl(images);
			LoginSession.saveInfo(api.appContext, loginInfo);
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
