package com.evberio.worker.biz.api2;

import com.evberio.common.aquery.BaseAjaxCallback;
import com.evberio.common.callback.ResponseCallback;

import java.lang.reflect.Type;

final class VoidCallback extends BaseAjaxCallback {
	final ApiServiceImpl api;

	VoidCallback(final ApiServiceImpl api,
			final ResponseCallback responseHandler, final Type baseInfoType) {
		super(responseHandler, baseInfoType);
		this.api = api;
	}

	@Override
	public Object handleResult(Object baseInfo) throws Exception {
		Void mVoid;
		mVoid = (Void) baseInfo;
		if (mVoid == null) {
			return null;
		} else {
			return mVoid;
		}

	}
}
