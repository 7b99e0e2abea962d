/*
 * The callback for updateRemarkName. It casts the parsed payload to RemarkCallbackInfo and returns
 * it unchanged, null included, and writes nothing to the cache or session.
 */
package com.evberio.worker.biz.api2;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.worker.entity.net.RemarkCallbackInfo;

import java.lang.reflect.Type;

final class RemarkCallback extends AjaxCallback {
	final ApiServiceImpl api;

	/**
	 * 更新备注名请求回调类
	 */
	RemarkCallback(final ApiServiceImpl api,
			final ResponseCallback responseHandler, final Type baseInfoType) {
		super(responseHandler, baseInfoType);
		this.api = api;
	}

	/**
	 * 处理更新备注名请求
	 */
	@Override
	public Object parseResponse(Object baseInfo) throws Exception {
		RemarkCallbackInfo remarkCallbackInfo;
		remarkCallbackInfo = (RemarkCallbackInfo) baseInfo;
		if (remarkCallbackInfo == null) {
			return null;
		} else {
			return remarkCallbackInfo;
		}

	}
}
