/*
 * Gson type token for a BaseInfo response wrapper with no payload; the stored GroupApiImpl
 * reference plays no part in the type.
 */
package com.evberio.worker.biz.contact;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;

final class BaseVoidTypeToken extends TypeToken<BaseInfo<Void>> {
	final GroupApiImpl owner;

	BaseVoidTypeToken(GroupApiImpl groupApiImpl) {
		owner = groupApiImpl;
	}
}
