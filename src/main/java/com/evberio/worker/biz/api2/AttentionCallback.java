/*
 * Handles getAttentionList's result. A non-null CompanySimpleListInfo is saved as JSON under
 * NearZpBean.ATTENTION_COMPANY through the shared cacheHelper and then returned to the handler. A
 * null result passes through without caching.
 */
package com.evberio.worker.biz.api2;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.worker.entity.net.CompanySimpleListInfo;
import com.evberio.worker.entity.table.NearZpBean;

import java.lang.reflect.Type;

final class AttentionCallback extends AjaxCallback {
	final ApiServiceImpl api;

	AttentionCallback(final ApiServiceImpl api,
			final ResponseCallback responseHandler, final Type baseInfoType) {

		super(responseHandler, baseInfoType);
		this.api = api;
	}

	@Override
	public Object parseResponse(Object baseInfo) throws Exception {
		CompanySimpleListInfo companySimpleListInfo = (CompanySimpleListInfo) baseInfo;

		if (companySimpleListInfo == null) {
			return null;
		} else {
			// Every page is saved under this one key, unlike JobApplyCallback, which saves only
			// page 1.
			api.cacheHelper.saveJson(companySimpleListInfo,
					NearZpBean.ATTENTION_COMPANY);
			return companySimpleListInfo;
		}
	}

}
