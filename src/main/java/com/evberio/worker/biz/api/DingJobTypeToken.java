/*
 * Captures BaseInfo<Void> as a runtime Type for the dingJob request.
 */
package com.evberio.worker.biz.api;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;

final class DingJobTypeToken extends TypeToken<BaseInfo<Void>> {
}
