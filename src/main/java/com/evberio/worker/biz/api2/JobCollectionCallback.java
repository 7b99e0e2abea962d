/*
 * Callback for one page of collected jobs: parseResponse casts the given object to
 * JobCollectionListInfo, returns null for null, and on page 1 stores the list through the api's
 * cacheHelper under NearZpBean.COLLECTED_JOB before returning it.
 */
package com.evberio.worker.biz.api2;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.worker.entity.net.JobCollectionListInfo;
import com.evberio.worker.entity.table.NearZpBean;

import java.lang.reflect.Type;

/**
 * @see ApiServiceImpl#getCollectionJobList
 */
final class JobCollectionCallback extends AjaxCallback {
	final ApiServiceImpl api;
	private final int pageNo;

	JobCollectionCallback(final ApiServiceImpl api,
			final ResponseCallback responseHandler, final Type baseInfoType,
			int pageNo) {
		super(responseHandler, baseInfoType);
		this.api = api;
		this.pageNo = pageNo;
	}

	@Override
	public Object parseResponse(Object baseInfo) throws Exception {
		JobCollectionListInfo jobCollectionListInfo = (JobCollectionListInfo) baseInfo;
		if (jobCollectionListInfo == null) {
			return null;
		}
		// Only the first page is cached, so loading pages 2 and later never overwrites the cached
		// copy.
		if (pageNo == 1) {
			// 缓存收藏职位第一页
			api.cacheHelper.saveJson(jobCollectionListInfo,
					NearZpBean.COLLECTED_JOB);
		}
		return jobCollectionListInfo;
	}
}
