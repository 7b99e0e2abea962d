/*
 * The callback for updateJobExperience. It casts the parsed payload to
 * PersonResumeInfo.jobExperience and returns it as is, null included, without caching anything or
 * changing session state.
 */
package com.evberio.worker.biz.api2;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.worker.entity.net.PersonResumeInfo;

import java.lang.reflect.Type;

final class JobExperienceCallback extends AjaxCallback {
	final ApiServiceImpl api;

	/** 修改工作经验请求回调 */
	JobExperienceCallback(final ApiServiceImpl api,
			final ResponseCallback responseHandler, final Type baseInfoType) {
		super(responseHandler, baseInfoType);
		this.api = api;
	}

	@Override
	public Object parseResponse(Object baseInfo) throws Exception {
		PersonResumeInfo.jobExperience experience;
		experience = (PersonResumeInfo.jobExperience) baseInfo;
		if (experience == null) {
			return null;
		} else {
			return experience;
		}

	}

}
