/*
 * Implements GroupApi. Each method puts its arguments into a parameter map and picks a TypeToken
 * for decoding the response. It also builds an AjaxCallback subclass that updates local storage
 * once the request succeeds, then sends all three through one shared CommonAjaxQuery. The login
 * user id and token are read from LoginSession once, in the constructor. Tokens and callbacks get
 * this instance, so the package-private context and userId are reachable from them.
 */
package com.evberio.worker.biz.contact;

import android.content.Context;

import com.evberio.common.aquery.CommonAjaxQuery;
import com.evberio.worker.common.app.AppConfig;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.entity.net.GroupMemberInfo;
import com.evberio.worker.entity.net.GroupsInfo;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class GroupApiImpl implements GroupApi {
	/**
	 * Package-private so callbacks can read it through their api field; QuitGroupCallback uses it
	 * to write group preferences.
	 */
	Context context;
	long userId;
	private String token;
	
	public GroupApiImpl(Context context) {
		this.context = context;
		// The user id and token are captured here only, so a login change after construction is
		// not seen by this instance.
		this.userId = LoginSession.loadInfo(context).getUserId();
		this.token = LoginSession.loadInfo(context).getToken();
		// Every request method goes through this client, which already carries the app id, token
		// and user id from the session.
		httpClient = new CommonAjaxQuery(context, AppConfig.APP_ID, token, userId);
	}
	
	private CommonAjaxQuery httpClient;
	
	@Override
	public final void createGroup(String memberIds, ResponseHandler<Long> zpResponseHandler) {
		Map<String, Object> params = new HashMap<String, Object>();
		// The logged-in user is sent as the group's admin.
		params.put("adminId", userId);//管理员ID
		params.put("memberIds", memberIds);//成员ID列表，以,分隔
		// The response is decoded as BaseInfo<GroupDetailInfo> and handed to GroupJoinCallback
		// together with the caller's handler.
		Type type = new GroupDetailToken(this).getType();
		GroupJoinCallback callback = new GroupJoinCallback(this, zpResponseHandler, type);
		httpClient.requestWithVersion("https://api.example/zhaopin/muc/add-group.jspx", params, JSONObject.class, callback);
	}

	@Override
	public final void syncGroupIndex(long time, ResponseHandler<Void> handler) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("time", time);//版本号
		Type type = new GroupsAndMembersTypeToken(this).getType();
		GroupsAndMembersCallback callback = new GroupsAndMembersCallback(this, handler, type);
		httpClient.requestWithVersion("https://api.example/zhaopin/muc/group-index.jspx", params, JSONObject.class, callback);
	}
	
	@Override
	public final void getGroupInfo(final long mucId, long time, ResponseHandler<GroupMemberInfo> handler) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("mucId", mucId);//群ID
		params.put("time", time);//版本号
		Type type = new GroupMemberTypeToken(this).getType();
		// mucId goes to the callback as well as into the request.
		GroupMemberCallback callback = new GroupMemberCallback(this, handler, type, mucId);
		httpClient.requestWithVersion("https://api.example/zhaopin/muc/group-info.jspx", params, JSONObject.class, callback);
	}

	@Override
	public final void getGroupList(long time, ResponseHandler<GroupsInfo> handler) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("time", time);
		Type type = new GroupsTypeToken(this).getType();
		GroupsCallback callback = new GroupsCallback(this, handler, type);
		httpClient.requestWithVersion("https://api.example/zhaopin/muc/group-list.jspx", params, JSONObject.class, callback);
	}

	@Override
	public final void modifyGroup(long mucId, String mucName, ResponseHandler<Void> handler) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("mucId", mucId);//群ID
		params.put("mucName", mucName);//群名称
		Type type = new VoidActionTypeToken(this).getType();
		// The id and new name are captured so GroupRenameCallback can write the name into the
		// local group row and recent-message entry after success.
		GroupRenameCallback callback = new GroupRenameCallback(this, handler, type, mucId, mucName);
		httpClient.requestWithVersion("https://api.example/zhaopin/muc/group-modify.jspx", params, JSONObject.class, callback);
	}

	@Override
	public final void joinGroup(long mucId, String memberIds, ResponseHandler<Void> handler) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("mucId", mucId);//群ID
		params.put("memberIds", memberIds);//群成员列表，以,分隔
		Type type = new JoinGroupToken(this).getType();
		// The raw memberIds string is passed on; JoinGroupCallback splits it on "," and parses
		// each piece as a long, so it must hold ids such as "3,5".
		JoinGroupCallback callback = new JoinGroupCallback(this, handler, type, memberIds, mucId);
		httpClient.requestWithVersion("https://api.example/zhaopin/muc/join-group.jspx", params, JSONObject.class, callback);
	}

	@Override
	public final void quitGroup(long mucId, ResponseHandler<Void> handler) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("mucId", mucId);//群ID
		Type type = new QuitGroupToken(this).getType();
		// After success, QuitGroupCallback deletes the local group row, resets its member sync
		// time and removes the cached avatar file.
		QuitGroupCallback callback = new QuitGroupCallback(this, handler, type, mucId);
		httpClient.requestWithVersion("https://api.example/zhaopin/muc/quit-group.jspx", params, JSONObject.class, callback);
	}

	@Override
	public final void fireMembers(long mucId, String memberIds, ResponseHandler<Void> handler) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("mucId", mucId);//群ID
		params.put("memberIds", memberIds);//群成员列表，以,分隔
		Type type = new BaseVoidTypeToken(this).getType();
		// memberIds and mucId are passed on to GroupRemoveCallback.
		GroupRemoveCallback callback = new GroupRemoveCallback(this, handler, type, memberIds, mucId);
		httpClient.requestWithVersion("https://api.example/zhaopin/muc/fire-group.jspx", params, JSONObject.class, callback);
	}
}
