package com.evberio.worker.biz.api2;

import com.evberio.common.aquery.BaseAjaxCallback;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.worker.entity.net.PersonResumeInfo;

import java.lang.reflect.Type;

final class JobExperienceCallback extends BaseAjaxCallback {
	final ApiServiceImpl api;

	/** 修改工作经验请求回调 */
	JobExperienceCallback(final ApiServiceImpl api,
			final ResponseCallback responseHandler, final Type baseInfoType) {
		super(responseHandler, baseInfoType);
		this.api = api;
	}

	@Override
	public Object handleResult(Object baseInfo) throws Exception {
		PersonResumeInfo.jobExperience experience;
		experience = (PersonResumeInfo.jobExperience) baseInfo;
		if (experience == null) {
			return null;
		} else {
			return experience;
		}

	}

}
