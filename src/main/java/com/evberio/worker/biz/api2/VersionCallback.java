/*
 * The callback for checkVersion. It casts the parsed payload to VersionInfo and returns it
 * unchanged, null included, leaving any decision about an update to the caller's handler.
 */
package com.evberio.worker.biz.api2;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.commonzp.entity.VersionInfo;

import java.lang.reflect.Type;

final class VersionCallback extends AjaxCallback {

	final ApiServiceImpl api;

	/**
	 * 获取版本更新请求回调类
	 */
	VersionCallback(final ApiServiceImpl api,
			final ResponseCallback responseHandler, final Type baseInfoType) {
		super(responseHandler, baseInfoType);
		this.api = api;
	}

	/**
	 * 返回处理
	 */
	@Override
	public Object parseResponse(Object baseInfo) throws Exception {
		VersionInfo VersionInfo;
		VersionInfo = (VersionInfo) baseInfo;
		if (VersionInfo == null) {
			return null;
		} else {
			return VersionInfo;
		}
	}

}
