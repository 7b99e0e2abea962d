/*
 * Describes BaseInfo<Map<String, Long>> for saveAsk; MapResultDecoder receives this token's
 * getType().
 */
package com.evberio.worker.biz.remote;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;

import java.util.Map;

final class AskSaveTypeToken extends TypeToken<BaseInfo<Map<String, Long>>> {
}
