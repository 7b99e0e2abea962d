/*
 * The callback for checkPendingPush. Like VersionCallback, it casts the payload to VersionInfo and
 * returns it unchanged, null included, with no caching or session writes.
 */
package com.evberio.worker.biz.api2;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.commonzp.entity.VersionInfo;

import java.lang.reflect.Type;

/**
 * @see ApiServiceImpl#checkPendingPush
 */
final class VersionInfoCallback extends AjaxCallback {
	final ApiServiceImpl api;

	VersionInfoCallback(final ApiServiceImpl api,
			final ResponseCallback responseHandler, final Type baseInfoType) {
		super(responseHandler, baseInfoType);
		this.api = api;
	}

	@Override
	public Object parseResponse(Object baseInfo) throws Exception {
		VersionInfo versionInfo;
		versionInfo = (VersionInfo) baseInfo;
		if (versionInfo == null) {
			return null;
		} else {
			return versionInfo;
		}

	}
}
