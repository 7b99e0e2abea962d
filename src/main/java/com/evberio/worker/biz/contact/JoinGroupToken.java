/*
 * Gson type token for BaseInfo<Void> used by joinGroup, holding the creating GroupApiImpl.
 */
package com.evberio.worker.biz.contact;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;

final class JoinGroupToken extends TypeToken<BaseInfo<Void>> {
	JoinGroupToken(GroupApiImpl groupApi) {
		super();
		api = groupApi;
	}
	
	final GroupApiImpl api;
}
