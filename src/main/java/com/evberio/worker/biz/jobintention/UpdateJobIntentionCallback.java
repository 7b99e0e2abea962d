/*
 * Callback for updating a job intention: parseResponse casts the parsed data to Void and returns
 * it unchanged.
 */
package com.evberio.worker.biz.jobintention;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;

import java.lang.reflect.Type;

final class UpdateJobIntentionCallback extends AjaxCallback {
	UpdateJobIntentionCallback(JobIntentionApiImpl paramJobIntentionApiImpl,
			ResponseCallback callback, Type type) {
		super(callback, type);
	}

	@Override
	public final Object parseResponse(Object response) throws Exception {
		// Any non-null object other than a Void makes this cast throw ClassCastException.
		Void data = (Void) response;
		if (data == null) {
			data = null;
		} else {
			data = data;
		}
		return data;
	}
}
