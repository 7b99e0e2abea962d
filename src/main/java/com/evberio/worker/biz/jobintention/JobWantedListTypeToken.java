/*
 * Captures BaseInfo<JobWantedListInfo> as a runtime Type so Gson can parse the paged list
 * response; the constructor argument is unused.
 */
package com.evberio.worker.biz.jobintention;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;
import com.evberio.worker.entity.net.JobWantedListInfo;

final class JobWantedListTypeToken extends
		TypeToken<BaseInfo<JobWantedListInfo>> {
	JobWantedListTypeToken(JobIntentionApiImpl paramJobIntentionApiImpl) {
	}
}
