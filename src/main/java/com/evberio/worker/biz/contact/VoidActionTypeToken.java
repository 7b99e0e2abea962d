/*
 * Gson type token for a BaseInfo response with no payload; the GroupApiImpl reference is not part
 * of the type.
 */
package com.evberio.worker.biz.contact;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;

final class VoidActionTypeToken extends TypeToken<BaseInfo<Void>> {
	final GroupApiImpl owner;

	VoidActionTypeToken(GroupApiImpl groupApiImpl) {
		super();
		owner = groupApiImpl;
	}
}
