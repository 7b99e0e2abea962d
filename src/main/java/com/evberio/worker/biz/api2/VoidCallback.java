/*
 * The shared callback for exchangePoints and deletePhoto, which expect no payload. It casts the
 * parsed value to Void and returns it, and since a Void reference is null in normal code, the
 * handler receives null.
 */
package com.evberio.worker.biz.api2;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;

import java.lang.reflect.Type;

final class VoidCallback extends AjaxCallback {
	final ApiServiceImpl api;

	VoidCallback(final ApiServiceImpl api,
			final ResponseCallback responseHandler, final Type baseInfoType) {
		super(responseHandler, baseInfoType);
		this.api = api;
	}

	@Override
	public Object parseResponse(Object baseInfo) throws Exception {
		Void mVoid;
		mVoid = (Void) baseInfo;
		if (mVoid == null) {
			return null;
		} else {
			return mVoid;
		}

	}
}
