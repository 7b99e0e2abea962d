/*
 * Captures BaseInfo<Void> as a runtime Type for Gson; the constructor ignores its argument.
 */
package com.evberio.worker.biz.jobintention;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;

final class UpdateJobIntentionTypeToken extends
		TypeToken<BaseInfo<Void>> {
	UpdateJobIntentionTypeToken(JobIntentionApiImpl paramJobIntentionApiImpl) {
	}
}
