/*
 * Callback for the location report: parseResponse ignores the reply and returns null, so a success
 * carries no data.
 */
package com.evberio.worker.biz.task;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;

import java.lang.reflect.Type;

final class UpdateLocationCallback extends AjaxCallback {

	UpdateLocationCallback(ResponseCallback callback, Type type) {
		super(callback, type);
	}

	@Override
	public Object parseResponse(Object data) throws Exception {
		return null;
	}
}
