/*
 * Declares the asynchronous job-intention operations (paged listing, add, update and delete), each
 * reporting through a ResponseHandler.
 */
package com.evberio.worker.biz.jobintention;

import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.JobWantedListInfo;

public interface JobIntentionApi {
	void queryJobIntentions(int page, int pageSize,
			ResponseHandler<JobWantedListInfo> callback);

	void addJobIntention(long intentionId, long intentionAddress,
			int intentionType, int intentionSalary, String intentionOther,
			ResponseHandler<Void> callback);

	/**
	 * Takes the same fields as add; the implementation omits any passed as -1 or null.
	 */
	void updateJobIntention(long intentionId, long intentionAddress,
			int intentionType, int intentionSalary, String intentionOther,
			ResponseHandler<Void> callback);

	void deleteJobIntention(long intentionId, ResponseHandler<Void> callback);

}
