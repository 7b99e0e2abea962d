/*
 * Turns the reply to the QQ-binding request into a string map for the caller. The constructor
 * passes the caller's handler and the response type to AjaxCallback, and parseResponse casts what
 * it receives.
 */
package com.evberio.worker.biz.center;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;

import java.lang.reflect.Type;
import java.util.Map;

final class BindQqCallback extends AjaxCallback {

	BindQqCallback(CenterApiImpl owner,
			ResponseCallback callback, Type type) {
		super(callback, type);
	}

	@Override
	public final Object parseResponse(Object info) throws Exception {
		// The cast is unchecked, so a non-string value only fails when a caller reads that entry
		// as a String.
		@SuppressWarnings("unchecked")
		Map<String, String> keyValueInfo = (Map<String, String>) info;

		return keyValueInfo == null ? null : keyValueInfo;
	}
}
