/*
 * Sends two requests over one CommonAjaxQuery built from the saved login. uploadInstallData posts
 * an empty parameter map and leaves InstallDataCallback to record success. updateLocation posts
 * longitude, latitude and city code, and replies go to the caller's handler. Both requests decode
 * to BaseInfo<Void>.
 */
package com.evberio.worker.biz.task;

import android.content.Context;

import com.evberio.common.aquery.CommonAjaxQuery;
import com.evberio.worker.common.app.AppConfig;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.common.ui.LoginSession;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * 安装数据（渠道）上传与位置上报
 */
public final class HttpContactService implements ContactService {

	Context context;
	private CommonAjaxQuery queryClient;

	public HttpContactService(Context context) {
		this.context = context;
		String token = null;
		long userId = 0L;
		// Without auto-login, both requests go out with a null token and user id 0.
		if (LoginSession.isAutoLogin(context)) {
			userId = LoginSession.loadInfo(context).getUserId();
			token = LoginSession.loadInfo(context).getToken();
		}
		queryClient = new CommonAjaxQuery(context, AppConfig.APP_ID, token, userId);
	}

	/**
	 * 首次安装上传安装数据（渠道号等公共参数），成功后不再上传
	 */
	public void uploadInstallData() {
		// The parameter map stays empty, and the callback is given no caller handler, so only
		// InstallDataCallback reacts to the reply.
		Map<String, Object> params = new HashMap<String, Object>();
		Type baseInfoType = new ContactVoidTypeToken(this).getType();
		queryClient.requestWithVersion(
				"http://api.recruit.example/zhaopin/usercenter/upload-install-data.jspx",
				params, String.class,
				new InstallDataCallback(this, null, baseInfoType));
	}

	@Override
	public void updateLocation(double lon, double lat, String cityCode,
			ResponseHandler<Void> responseHandler) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("lon", lon);
		params.put("lat", lat);
		params.put("cityCode", cityCode);
		// A fresh type token is made on each call; UpdateLocationCallback returns null as the
		// parsed result, so the handler receives no data.
		Type baseInfoType = new ContactVoidTypeToken(this).getType();
		queryClient.requestWithVersion(
				"http://api.recruit.example/zhaopin/usercenter/update-location.jspx",
				params, String.class,
				new UpdateLocationCallback(responseHandler, baseInfoType));
	}
}
