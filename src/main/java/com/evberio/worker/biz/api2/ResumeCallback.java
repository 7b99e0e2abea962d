/*
 * Callback for updating a single resume field: when a ResumeInfo comes back, it writes the field's
 * display value into the current user's preferences, keyed by field name, then returns the
 * response.
 */
package com.evberio.worker.biz.api2;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.common.utils.PreferenceUtils;
import com.evberio.worker.common.app.ZpApplication;
import com.evberio.worker.entity.net.ResumeInfo;

import java.lang.reflect.Type;

/**
 * @see ApiServiceImpl#updateResume
 */
final class ResumeCallback extends AjaxCallback {
	final ApiServiceImpl api;
	private final String key;
	private final String value;

	ResumeCallback(final ApiServiceImpl api,
			final ResponseCallback responseHandler, final Type baseInfoType,
			String key, String value, Object sentValue) {
		super(responseHandler, baseInfoType);
		this.api = api;
		this.key = key;
		this.value = value;
	}

	@Override
	public Object parseResponse(Object baseInfo) throws Exception {
		ResumeInfo resumeInfo = (ResumeInfo) baseInfo;
		if (resumeInfo == null) {
			return null;
		}
		// 服务器保存的是 sentValue（选项 id），本地简历缓存保存显示用的 value
		api.userKey = ZpApplication.getInstance().getCurrentUser();
		PreferenceUtils.put(api.appContext, api.userKey + "_personresume_info", key, value);
		return resumeInfo;
	}
}
