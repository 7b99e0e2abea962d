/*
 * Captures BaseInfo<Void>, the response type of both requests in HttpContactService.
 */
package com.evberio.worker.biz.task;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;

final class ContactVoidTypeToken extends TypeToken<BaseInfo<Void>> {
	ContactVoidTypeToken(HttpContactService service) {
	}
}
