/*
 * On a parsed install-data reply, writes channel_id = false into the SHARE_TEMP_INFOS preferences
 * through the service's context, and returns null as the result.
 */
package com.evberio.worker.biz.task;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.common.utils.PreferenceUtils;

import java.lang.reflect.Type;

/**
 * 安装数据上传成功后记下 channel_id=false，以后不再上传
 */
final class InstallDataCallback extends AjaxCallback {
	final HttpContactService service;

	InstallDataCallback(HttpContactService service, ResponseCallback callback, Type type) {
		super(callback, type);
		this.service = service;
	}

	@Override
	public Object parseResponse(Object data) throws Exception {
		// The flag is written whatever data holds, including null.
		PreferenceUtils.put(service.context, "SHARE_TEMP_INFOS", "channel_id", false);
		return null;
	}
}
