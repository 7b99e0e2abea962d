/*
 * A Gson type token yielding BaseInfo<RemarkCallbackInfo> for updateRemarkName's response.
 */
package com.evberio.worker.biz.api2;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;
import com.evberio.worker.entity.net.RemarkCallbackInfo;

final class RemarkCallbackTypeToken extends
		TypeToken<BaseInfo<RemarkCallbackInfo>> {
	RemarkCallbackTypeToken(final ApiServiceImpl apiServiceImpl) {

	}
}
