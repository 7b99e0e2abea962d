/*
 * Response callback for the person-details request: parseResponse casts the object it is given to
 * PersonDetailsInfo and returns it as is.
 */
package com.evberio.worker.biz.api2;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.worker.entity.net.PersonDetailsInfo;

import java.lang.reflect.Type;

final class PersonDetailsCallback extends AjaxCallback {
	final ApiServiceImpl api;

	PersonDetailsCallback(final ApiServiceImpl api,
			final ResponseCallback responseHandler, final Type baseInfoType) {
		super(responseHandler, baseInfoType);
		this.api = api;
	}

	@Override
	public Object parseResponse(Object baseInfo) throws Exception {
		// A null passes through unchanged, while an object of any other type throws
		// ClassCastException.
		return (PersonDetailsInfo) baseInfo;
	}
}
