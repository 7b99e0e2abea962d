/*
 * The callback for submitFeedback. It returns null for every response, so the handler gets no
 * payload, and it writes nothing locally.
 */
package com.evberio.worker.biz.api2;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;

import java.lang.reflect.Type;

/**
 * 意见反馈回调类
 * 
 */
final class FeedbackCallback extends AjaxCallback {
	final ApiServiceImpl api;

	FeedbackCallback(final ApiServiceImpl api,
			final ResponseCallback responseHandler, final Type baseInfoType) {
		super(responseHandler, baseInfoType);
		this.api = api;
	}

	/**
	 * 返回处理
	 */
	@Override
	public Object parseResponse(Object baseInfo) throws Exception {
		return null;
	}
}
