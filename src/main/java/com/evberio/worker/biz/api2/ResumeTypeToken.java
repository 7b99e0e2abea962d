/*
 * Captures the generic type BaseInfo<ResumeInfo> in a Gson TypeToken subclass, so getType()
 * returns it.
 */
package com.evberio.worker.biz.api2;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;
import com.evberio.worker.entity.net.ResumeInfo;

final class ResumeTypeToken extends TypeToken<BaseInfo<ResumeInfo>> {
	ResumeTypeToken(final ApiServiceImpl apiServiceImpl) {
		
	}
}
