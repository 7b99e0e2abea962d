/*
 * Keeps BaseInfo<Map<String, String>> available as a runtime Type for shareJob.
 */
package com.evberio.worker.biz.api;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;

import java.util.Map;

final class ShareJobTypeToken extends TypeToken<BaseInfo<Map<String, String>>> {
}
