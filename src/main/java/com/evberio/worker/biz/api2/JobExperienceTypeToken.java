/*
 * A Gson type token yielding BaseInfo<PersonResumeInfo.jobExperience> for the job-experience
 * update response.
 */
package com.evberio.worker.biz.api2;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;
import com.evberio.worker.entity.net.PersonResumeInfo;

final class JobExperienceTypeToken extends
		TypeToken<BaseInfo<PersonResumeInfo.jobExperience>> {
	JobExperienceTypeToken(final ApiServiceImpl apiServiceImpl) {

	}
}
