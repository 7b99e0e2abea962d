/*
 * Captures the generic type BaseInfo<JobApplyListInfo> in a Gson TypeToken subclass, so getType()
 * on an instance returns it.
 */
package com.evberio.worker.biz.api2;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;
import com.evberio.worker.entity.net.JobApplyListInfo;

final class JobApplyListTypeToken extends TypeToken<BaseInfo<JobApplyListInfo>> {
	JobApplyListTypeToken(final ApiServiceImpl apiServiceImpl) {
		
	}
}
