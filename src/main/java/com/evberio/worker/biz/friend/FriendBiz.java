/*
 * Fetches people recommended near the user. getFriends sends the filters, page and position with a
 * fixed page size of 10 through a CommonAjaxQuery built from the saved login. A FriendListCallback
 * that knows the page number handles the reply and caches the first page.
 */
package com.evberio.worker.biz.friend;

import android.content.Context;

import com.evberio.common.aquery.CommonAjaxQuery;
import com.evberio.worker.common.app.AppConfig;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.dao.NearZpDaoImpl;
import com.evberio.worker.dao.NearbyListSource;
import com.evberio.worker.entity.net.NearFriendListInfo;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * 附近推荐的人
 */
public final class FriendBiz {

	NearbyListSource nearCache;
	private CommonAjaxQuery queryClient;

	public FriendBiz(Context context) {
		String token = null;
		long userId = 0L;
		// Without auto-login, the client is built with a null token and user id 0.
		if (LoginSession.isAutoLogin(context)) {
			userId = LoginSession.loadInfo(context).getUserId();
			token = LoginSession.loadInfo(context).getToken();
		}
		nearCache = new NearZpDaoImpl();
		queryClient = new CommonAjaxQuery(context, AppConfig.APP_ID, token, userId);
	}

	/**
	 * @param targetIds 已显示的最近推荐人 targetId，逗号分隔，可为 null
	 */
	public void getFriends(String targetIds, int gender, int pageNo, double lat,
			double lon, ResponseHandler<NearFriendListInfo> responseHandler) {
		Map<String, Object> params = new HashMap<String, Object>();
		// targetIds may be null; the key is put into the HashMap either way, with a null value
		// when none are given.
		params.put("targetIds", targetIds);
		params.put("gender", gender);
		params.put("pageNo", pageNo);
		params.put("pageSize", 10);
		params.put("lat", lat);
		params.put("lon", lon);
		// The captured BaseInfo<NearFriendListInfo> type goes to the callback together with
		// pageNo, which decides whether the result is cached.
		Type baseInfoType = new FriendListTypeToken(this).getType();
		queryClient.requestWithVersion(
				"http://api.jobs.example/zhaopin/search/recommend-user.jspx",
				params, String.class,
				new FriendListCallback(this, responseHandler, baseInfoType, pageNo));
	}
}
