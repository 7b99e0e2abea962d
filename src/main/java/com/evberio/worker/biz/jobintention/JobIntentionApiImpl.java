/*
 * Sends job-intention requests with a client bound to the logged-in user: the constructor reads
 * the user id and token from the saved session. Each method builds a parameter map, a Gson type
 * for the BaseInfo wrapper and a callback, then hands all three to requestWithVersion. Add sends
 * every field, while update drops the fields marked unset, so the two differ in what reaches the
 * server.
 */
package com.evberio.worker.biz.jobintention;

import android.content.Context;

import com.evberio.common.aquery.CommonAjaxQuery;
import com.evberio.worker.common.app.AppConfig;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.entity.net.JobWantedListInfo;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public final class JobIntentionApiImpl implements JobIntentionApi {
	private CommonAjaxQuery httpClient;

	/**
	 * The session is loaded twice, once for each value. Both values are read only here, at
	 * construction, and handed to the client.
	 */
	public JobIntentionApiImpl(Context paramContext) {
		long l = LoginSession.loadInfo(paramContext).getUserId();
		String str = LoginSession.loadInfo(paramContext).getToken();
		this.httpClient = new CommonAjaxQuery(paramContext, AppConfig.APP_ID,
				str, l);
	}

	@Override
	public final void addJobIntention(long intentionId, long intentionAddress,
			int intentionType, int intentionSalary, String intentionOther,
			ResponseHandler<Void> callback) {
		// All five fields are sent, with no check for -1.
		Map map = new HashMap();
		map.put("intentionId", Long.valueOf(intentionId));
		map.put("intentionAddress", Long.valueOf(intentionAddress));
		map.put("intentionType", Integer.valueOf(intentionType));
		map.put("intentionSalary", Integer.valueOf(intentionSalary));
		// Put even when null, which HashMap accepts.
		map.put("intentionOther", intentionOther);
		Type localType = new AddJobIntentionTypeToken(this).getType();
		this.httpClient
				.requestWithVersion(
						"http://service.example/zhaopin/usercenter/user/add-job-intention.jspx@#2.5.0",
						map, String.class, new AddJobIntentionCallback(this,
								callback, localType));
	}

	@Override
	public final void deleteJobIntention(long intentionId,
			ResponseHandler<Void> callback) {
		Map localMap = new HashMap();
		// Only the id is sent.
		localMap.put("intentionId", Long.valueOf(intentionId));
		Type localType = new DeleteJobIntentionTypeToken(this).getType();
		this.httpClient
				.requestWithVersion(
						"http://service.example/zhaopin/usercenter/user/delete-job-intention.jspx@#2.5.0",
						localMap, String.class, new DeleteJobIntentionCallback(
								this, callback, localType));
	}

	@Override
	public final void queryJobIntentions(int pageNo, int pageSize,
			ResponseHandler<JobWantedListInfo> callback) {
		Map localMap = new HashMap();
		// The key is pageNo, although the interface names this parameter page.
		localMap.put("pageNo", Integer.valueOf(pageNo));
		localMap.put("pageSize", Integer.valueOf(pageSize));
		Type localType = new JobWantedListTypeToken(this).getType();
		this.httpClient.requestWithVersion(
				"http://service.example/zhaopin/usercenter/user/get-job-intention.jspx",
				localMap, String.class, new JobWantedListCallback(this,
						callback, localType));
	}

	@Override
	public final void updateJobIntention(long intentionId,
			long intentionAddress, int intentionType, int intentionSalary,
			String intentionOther, ResponseHandler<Void> callback) {
		Map map = new HashMap();
		map.put("intentionId", Long.valueOf(intentionId));
		// A value of -1 marks an unset address, type or salary, and null marks an unset
		// intentionOther; those keys are left out. For example, update(5, -1L, 2, -1, null) sends
		// only intentionId=5 and intentionType=2.
		if (intentionAddress != -1L) {
			map.put("intentionAddress", Long.valueOf(intentionAddress));
		}
		if (intentionType != -1) {
			map.put("intentionType", Integer.valueOf(intentionType));
		}
		if (intentionSalary != -1) {
			map.put("intentionSalary", Integer.valueOf(intentionSalary));
		}
		if (intentionOther != null) {
			map.put("intentionOther", intentionOther);
		}
		Type localType = new UpdateJobIntentionTypeToken(this).getType();
		this.httpClient.requestWithVersion(
				"http://service.example/zhaopin/usercenter/user/update-job-intention.jspx",
				map, String.class, new UpdateJobIntentionCallback(this,
						callback, localType));
	}
}
