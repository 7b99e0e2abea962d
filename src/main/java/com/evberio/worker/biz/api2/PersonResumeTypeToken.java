/*
 * A Gson type token that yields BaseInfo<PersonResumeInfo>, the response shape for
 * getPersonResume.
 */
package com.evberio.worker.biz.api2;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;
import com.evberio.worker.entity.net.PersonResumeInfo;

final class PersonResumeTypeToken extends
		TypeToken<BaseInfo<PersonResumeInfo>> {
	PersonResumeTypeToken(final ApiServiceImpl apiServiceImpl) {

	}
}
