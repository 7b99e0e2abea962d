/*
 * Callback for the job-intention list: parseResponse casts the parsed data to JobWantedListInfo
 * and returns it as is, null included. Both branches of its null check keep the value.
 */
package com.evberio.worker.biz.jobintention;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.worker.entity.net.JobWantedListInfo;

import java.lang.reflect.Type;

final class JobWantedListCallback extends AjaxCallback {
	JobWantedListCallback(JobIntentionApiImpl paramJobIntentionApiImpl,
			ResponseCallback callback, Type type) {
		super(callback, type);
	}

	@Override
	public final Object parseResponse(Object response) throws Exception {
		// A non-null object of another class makes this cast throw ClassCastException.
		JobWantedListInfo data = (JobWantedListInfo) response;
		if (data == null) {
			data = null;
		} else {
			data = data;
		}
		return data;
	}
}
