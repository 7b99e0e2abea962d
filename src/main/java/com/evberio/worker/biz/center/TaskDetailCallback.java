/*
 * Gives the caller's handler and the string-map type to AjaxCallback. parseResponse casts the
 * received object to Map<String, String> and returns it, with null unchanged.
 */
package com.evberio.worker.biz.center;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;

import java.lang.reflect.Type;
import java.util.Map;

final class TaskDetailCallback extends AjaxCallback {

	TaskDetailCallback(CenterApiImpl owner,
			ResponseCallback callback, Type type) {
		super(callback, type);
	}

	@Override
	public final Object parseResponse(Object info) throws Exception {
		// An unchecked cast: a wrong value type only shows up when an entry is read as a String.
		@SuppressWarnings("unchecked")
		Map<String, String> keyValueInfo = (Map<String, String>) info;

		return keyValueInfo == null ? null : keyValueInfo;
	}
}
