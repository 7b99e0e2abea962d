/*
 * Captures BaseInfo<Void> as a runtime Type for Gson; the constructor ignores its argument.
 */
package com.evberio.worker.biz.account;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;

final class FindPasswordTypeToken extends TypeToken<BaseInfo<Void>> {
	FindPasswordTypeToken(AccountApiImpl paramAccountApiImpl) {
	}
}
