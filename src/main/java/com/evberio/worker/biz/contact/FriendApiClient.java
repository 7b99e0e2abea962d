/*
 * Client for the friend endpoints over HTTP. Each method builds an endpoint URL and a parameter
 * map and picks a Gson type token that describes the BaseInfo-wrapped response. It hands both to
 * the shared CommonAjaxQuery with a callback that post-processes the decoded body. The login user
 * id and token are read once in the constructor, so a client built before login or kept across an
 * account change keeps the old credentials.
 */
package com.evberio.worker.biz.contact;

import android.content.Context;

import com.evberio.common.aquery.CommonAjaxQuery;
import com.evberio.worker.common.app.AppConfig;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.dao.WorkerUserDao;
import com.evberio.worker.dao.WorkerUserDaoImpl;
import com.evberio.worker.entity.net.BlackNamesListInfo;
import com.evberio.worker.entity.table.WorkerUserBean;
import com.evberio.worker.common.callback.ResponseHandler;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class FriendApiClient implements FriendApi {

	Context context;
	private CommonAjaxQuery httpClient;
	WorkerUserDao workerUserStore;
	private long userId;
	private String token;

	public FriendApiClient(Context context) {
		this.context = context;
		// The session is loaded separately for id and token; both stay fixed for this client's
		// lifetime and go with every request through httpClient.
		userId = LoginSession.loadInfo(context).getUserId();
		token = LoginSession.loadInfo(context).getToken();
		httpClient = new CommonAjaxQuery(context, AppConfig.APP_ID, token,
				userId);
		// The field is always null at this point in construction, so each client gets its own
		// WorkerUserDaoImpl.
		if (workerUserStore == null) {
			workerUserStore = new WorkerUserDaoImpl();
		}
	}

	@Override
	public void getFriends(long time,ResponseHandler<Integer> handler) {
		// time limits the result to friends after that moment; FriendsInfoCallback also receives
		// the same time alongside the decoded FriendsInfo.
		String url = "https://api.example/zhaopin/friends/get-myfriends.jspx";
		Map<String, Object> params = new HashMap<String, Object>();
        params.put("time", time);
		Type type = new FriendsTypeToken(this).getType();
		httpClient.requestWithVersion(url, params, JSONObject.class,
				new FriendsInfoCallback(this, handler, type,time));
	}

	@Override
	public void addFriend(long targetId, int requestType,String requestDesc,ResponseHandler<WorkerUserBean> handler) {
		String url = "https://api.example/zhaopin/friends/add-friend.jspx";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("targetId", targetId);
		params.put("requestType", requestType);
		// requestDesc is stored in the map as given, null included; how a null value is sent
		// depends on CommonAjaxQuery.
		params.put("requestDesc", requestDesc);
		Type type = new BaseUserInfoToken(this).getType();
		httpClient.requestWithVersion(url, params, JSONObject.class,
				new FriendUserCallback(this, handler, type));
	}

	@Override
	public void removeFriend(long targetId, ResponseHandler<Void> handler) {
		String url = "https://api.example/zhaopin/friends/remove-friend.jspx";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("targetId", targetId);
		Type type = new BaseVoidInfoToken(this).getType();
		// targetId also goes to StrangerCallback, so the response handling knows which user was
		// removed.
		httpClient.requestWithVersion(url, params, JSONObject.class,
				new StrangerCallback(this, handler, type, targetId));
	}

	@Override
	public void getNewFriends(long time,
			ResponseHandler<Integer> handler) {
		String url = "https://api.example/zhaopin/newfriends/get-newfri.jspx";
		Map<String, Object> params = new HashMap<String, Object>();
        params.put("time", time);
		Type type = new NewFriendsListToken(this).getType();
		httpClient.requestWithVersion(url, params, JSONObject.class,
				new NewFriendsCallback(this, handler, type));
	}

	@Override
	public void excludeMessageUsers(String targetIds, int type,ResponseHandler<Void> handler) {
		String url = "https://api.example/zhaopin/friends/exclude-message-users.jspx";
		Map<String, Object> params = new HashMap<String, Object>();
		// targetIds is one string sent as is; this client does no splitting or validation of the
		// id list.
		params.put("targetIds", targetIds);
		params.put("type", type);
		// Named type2 because the int parameter already uses the name type.
		Type type2 = new VoidInfoToken(this).getType();
		httpClient.requestWithVersion(url, params, JSONObject.class,
				new ExcludeMessageCallback(this, handler, type2));
	}

	@Override
	public void getBlackNames(int pageNo, int pageSize,
			ResponseHandler<BlackNamesListInfo> handler) {
		String url = "https://api.example/zhaopin/friends/get-exclude-users.jspx";
		Map<String, Object> params = new HashMap<String, Object>();
		// Paging values are passed through unchecked; zero or negative numbers reach the server as
		// they are.
		params.put("pageNo", pageNo);
		params.put("pageSize", pageSize);
		Type type = new BlackNamesTypeToken(this).getType();
		httpClient.requestWithVersion(url, params, JSONObject.class,
				new BlackNamesCallback(this, handler, type));
	}

	@Override
	public void getCustomService(ResponseHandler<WorkerUserBean> handler) {
		String url = "https://api.example/zhaopin/muc/get-custom-service.jspx";
		Type type = new WorkerUserTypeToken(this).getType();
		// The endpoint takes no parameters, so the overload without a parameter map is used.
		httpClient.requestWithVersion(url, JSONObject.class,
				new SystemUserCallback(this, handler, type));
	}
}
