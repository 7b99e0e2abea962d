/*
 * Sends user-center, task-center and goods requests through one CommonAjaxQuery, built at
 * construction with the app id and, under auto-login, the stored user id and token. Each method
 * builds a URL, an optional parameter map, a Gson type from a TypeToken subclass and a matching
 * AjaxCallback subclass, then passes them all to requestWithVersion. Every callback receives this
 * instance, and the task-status and sign-in callbacks use its context to write to LoginSession.
 * The credentials are read only once, so an instance made before login keeps user id 0 and a null
 * token.
 */
package com.evberio.worker.biz.center;

import android.content.Context;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.aquery.CommonAjaxQuery;
import com.evberio.worker.common.app.AppConfig;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.entity.net.CommodityDetailInfo;
import com.evberio.worker.entity.net.CommodityListInfo;
import com.evberio.worker.entity.net.MissionInfo;
import com.evberio.worker.entity.net.PointDetailListInfo;
import com.evberio.worker.entity.net.SignInfo;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public final class CenterApiImpl implements CenterApi {

	/**
	 * Package-visible so the callbacks can reach it; MissionStatusCallback and SignCallback pass
	 * it to LoginSession.
	 */
	Context context;

	private CommonAjaxQuery query;

	public CenterApiImpl(Context context) {
		this.context = context;

		// Defaults used when auto-login is off: the query gets user id 0 and no token.
		long userId = 0;
		String accessToken = null;

		// Only an auto-login session supplies credentials; otherwise requests go out with the
		// defaults above.
		if (LoginSession.isAutoLogin(context)) {
			userId = LoginSession.loadInfo(context).getUserId();
			accessToken = LoginSession.loadInfo(context).getToken();
		}

		query = new CommonAjaxQuery(context, AppConfig.APP_ID, accessToken,
				userId);
	}
	
	/**
	 * 获取兑换商品列表
	 */
	@Override
	public void getCenterInfo(int pageIndex, int pageSize,
			ResponseHandler<CommodityListInfo> calback) {
		String url = "https://service.example/zhaopin/usercenter/user/get-center-info.jspx";

		Map<String, Object> params = new HashMap<String, Object>();
		// The keys are the server's field names: pageIndex goes out unchanged as pageNo.
		params.put("pageNo", pageIndex);
		params.put("pageSize", pageSize);

		// The TypeToken subclass yields BaseInfo<CommodityListInfo>, and the callback is built
		// with that type.
		Type type = new CommodityListTypeToken().getType();
		AjaxCallback callback = new CommodityListCallback(this, calback, type);

		// Every method here passes String.class, each with a callback that carries its own
		// BaseInfo type.
		query.requestWithVersion(url, params, String.class, callback);
	}
	
	/**
	 * 获取积分明细列表
	 */
	@Override
	public void getPointDetails(int pageIndex, int pageSize, int listType,
			ResponseHandler<PointDetailListInfo> calback) {
		String url = "https://service.example/zhaopin/usercenter/user/get-integral-detail.jspx";

		Map<String, Object> params = new HashMap<String, Object>();
		// Uses the same paging keys as getCenterInfo, plus listType.
		params.put("listType", listType);
		params.put("pageNo", pageIndex);
		params.put("pageSize", pageSize);

		Type type = new PointDetailTypeToken().getType();
		AjaxCallback callback = new PointDetailCallback(this, calback, type);

		query.requestWithVersion(url, params, String.class, callback);
	}
	
	/**
	 * 获得任务完成情况
	 */
	@Override
	public void getTaskStatus() {
		String url = "https://service.example/zhaopin/taskcenter/get-task-status.jspx";

		Type type = new MissionStatusTypeToken().getType();
		// This call has no handler, so MissionStatusCallback is built without one and stores
		// missionStatus and totalPoint in LoginSession instead.
		AjaxCallback callback = new MissionStatusCallback(this, type);

		// null stands for the parameter map, unlike signIn and getUserTasks, which use the
		// overload without a map.
		query.requestWithVersion(url, null, String.class, callback);
	}
	
	/**
	 * 获取签到内容
	 */
	@Override
	public void signIn(ResponseHandler<SignInfo> calback) {
		String url = "https://service.example/zhaopin/taskcenter/sign-in.jspx";

		Type type = new SignTypeToken().getType();
		AjaxCallback callback = new SignCallback(this, calback, type);

		// Uses the overload that takes no parameter map.
		query.requestWithVersion(url, String.class, callback);
	}
	
	/**
	 * 获取任务列表
	 */
	public void getUserTasks(ResponseHandler<MissionInfo> calback) {
		String url = "https://service.example/zhaopin/taskcenter/get-user-tasks.jspx";

		Type type = new MissionTypeToken().getType();
		AjaxCallback callback = new MissionCallback(this, calback, type);

		query.requestWithVersion(url, String.class, callback);
	}
	
	/**
	 * 获取任务详情
	 */
	public void getTaskDetail(int missionType, ResponseHandler<Map<String, String>> calback) {
		String url = "https://service.example/zhaopin/taskcenter/get-task-detail.jspx";

		Map<String, Object> params = new HashMap<String, Object>();
		// missionType is the only field sent; the reply is a BaseInfo wrapping a string map.
		params.put("missionType", missionType);

		Type type = new TaskDetailTypeToken().getType();
		AjaxCallback callback = new TaskDetailCallback(this, calback, type);

		query.requestWithVersion(url, params, String.class, callback);
	}
	
	/**
	 * 获取商品详情
	 */
	public void getCommodityDetail(String userId, long goodsId,
			ResponseHandler<CommodityDetailInfo> calback) {
		String url = "https://service.example/zhaopin/goods/goods-info.jspx";

		Map<String, Object> params = new HashMap<String, Object>();
		// The goodsId argument is sent as commodityId, and the userId argument goes under the key
		// mobile.
		params.put("commodityId", goodsId);
		params.put("mobile", userId);

		Type type = new CommodityDetailTypeToken().getType();
		AjaxCallback callback = new CommodityDetailCallback(this, calback, type);

		query.requestWithVersion(url, params, String.class, callback);
	}
	
	/**
	 * 绑定QQ
	 */
	public void bindQq(String qq, ResponseHandler<Map<String, String>> calback) {
		String url = "https://service.example/zhaopin/share/binding-qq.jspx";

		Map<String, Object> params = new HashMap<String, Object>();
		// The QQ number is sent as given, with no check on its format here.
		params.put("qq", qq);

		Type type = new BindQqTypeToken().getType();
		AjaxCallback callback = new BindQqCallback(this, calback, type);

		query.requestWithVersion(url, params, String.class, callback);
	}
	
	/**
	 * 兑换商品
	 */
	public void exchangeIntegral(long goodsId, int type,
			ResponseHandler<CommodityDetailInfo> calback) {
		String url = "https://service.example/zhaopin/usercenter/user/exchange-integral.jspx";

		Map<String, Object> params = new HashMap<String, Object>();
		// Uses the same commodityId key as getCommodityDetail; the int parameter named type goes
		// out as convertType.
		params.put("commodityId", goodsId);
		params.put("convertType", type);

		// Named type1 because the int parameter already holds the name type.
		Type type1 = new ExchangeTypeToken().getType();
		AjaxCallback callback = new ExchangeCallback(this, calback, type1);

		query.requestWithVersion(url, params, String.class, callback);
	}
}
