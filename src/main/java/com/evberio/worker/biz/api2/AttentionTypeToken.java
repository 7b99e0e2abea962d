/*
 * A Gson type token whose getType() gives BaseInfo<CompanySimpleListInfo>, the shape of the
 * followed-companies response.
 */
package com.evberio.worker.biz.api2;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;
import com.evberio.worker.entity.net.CompanySimpleListInfo;

final class AttentionTypeToken extends
		TypeToken<BaseInfo<CompanySimpleListInfo>> {
	AttentionTypeToken(final ApiServiceImpl apiServiceImpl) {


	}
}
