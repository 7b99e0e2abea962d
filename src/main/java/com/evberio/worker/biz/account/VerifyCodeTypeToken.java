/*
 * Captures BaseInfo<Map<String, String>> for Gson; VerifyCodeCallback returns an empty string
 * instead of this map.
 */
package com.evberio.worker.biz.account;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;

import java.util.Map;

final class VerifyCodeTypeToken extends TypeToken<BaseInfo<Map<String, String>>> {
	VerifyCodeTypeToken(AccountApiImpl paramAccountApiImpl) {
	}
}
