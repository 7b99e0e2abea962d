/*
 * Post-processes getJobApplyList results. It keeps the request's status and page number so that
 * only the first page of the status-2 list is cached as JSON under NearZpBean.APPLIED_JOB. Every
 * non-null list is returned unchanged, and null yields null.
 */
package com.evberio.worker.biz.api2;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.worker.entity.net.JobApplyListInfo;
import com.evberio.worker.entity.table.NearZpBean;

import java.lang.reflect.Type;

final class JobApplyCallback extends AjaxCallback {
	final ApiServiceImpl api;
	private final int status;
	private final int pageNo;

	JobApplyCallback(final ApiServiceImpl api,
			final ResponseCallback responseHandler, final Type baseInfoType,
			int status, int pageNo) {
		super(responseHandler, baseInfoType);
		this.api = api;
		this.status = status;
		this.pageNo = pageNo;
	}

	@Override
	public Object parseResponse(Object baseInfo) throws Exception {
		JobApplyListInfo jobApplyListInfo;
		jobApplyListInfo = (JobApplyListInfo) baseInfo;

		if (jobApplyListInfo == null) {
			return null;
		} else {

			// Status 2 with pageNo 1 is cached. Status 2 with pageNo 2, or status 1, goes straight
			// through.
			switch (status) {
			case 2:
				if (pageNo == 1) {
					// 为缓存已申请列表信息 插入数据库
					api.cacheHelper.saveJson(jobApplyListInfo,
							NearZpBean.APPLIED_JOB);
				}
				break;
			}

			return jobApplyListInfo;
		}

	}
}
