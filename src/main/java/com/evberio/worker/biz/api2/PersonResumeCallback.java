/*
 * Handles getPersonResume. For a non-null PersonResumeInfo, six fields from its info part are
 * written one by one into a preference file named from the current user key plus
 * "_personresume_info". Its image list is stored there as Gson JSON under "imageUrl". The whole
 * object is also cached as JSON under NearZpBean.PERSON_REMUSE. A null result skips both stores.
 */
package com.evberio.worker.biz.api2;

import com.google.gson.Gson;
import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.common.utils.PreferenceUtils;
import com.evberio.worker.common.app.ZpApplication;
import com.evberio.worker.entity.net.PersonResumeInfo;
import com.evberio.worker.entity.table.NearZpBean;

import java.lang.reflect.Type;

final class PersonResumeCallback extends AjaxCallback {
	final ApiServiceImpl api;

	PersonResumeCallback(final ApiServiceImpl api,
			final ResponseCallback responseHandler, final Type baseInfoType) {
		super(responseHandler, baseInfoType);
		this.api = api;
	}

	@Override
	public Object parseResponse(Object baseInfo) throws Exception {
		// 保存个人简历
		PersonResumeInfo personResumeInfo;
		personResumeInfo = (PersonResumeInfo) baseInfo;
		if (personResumeInfo == null) {
			return null;
		} else {

			// 获取当前登录用户标识
			api.userKey = ZpApplication.getInstance().getCurrentUser();

			// 偏好文件名
			String tables = api.userKey + "_personresume_info";

			// These reads require personResumeInfo.info to be non-null.
			PreferenceUtils.put(api.appContext, tables, "realName",
					personResumeInfo.info.realName);
			PreferenceUtils.put(api.appContext, tables, "expectJob",
					personResumeInfo.info.expectJob);

			PreferenceUtils.put(api.appContext, tables, "expectSalary",
					personResumeInfo.info.expectSalary);
			PreferenceUtils.put(api.appContext, tables, "job",
					personResumeInfo.info.job);
			PreferenceUtils.put(api.appContext, tables, "education",
					personResumeInfo.info.education);
			PreferenceUtils.put(api.appContext, tables, "mobile",
					personResumeInfo.info.mobile);

			String images = new Gson()
					.toJson(personResumeInfo.imageList);

			PreferenceUtils.put(api.appContext, tables, "imageUrl", images);
			
			// 缓存个人简历
			api.cacheHelper.saveJson(personResumeInfo, NearZpBean.PERSON_REMUSE);
		}
		return personResumeInfo;
	}
}
