/*
 * Gson type token for BaseInfo<GroupDetailInfo>, used by createGroup, holding the GroupApiImpl
 * that made it.
 */
package com.evberio.worker.biz.contact;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;
import com.evberio.worker.entity.net.GroupDetailInfo;

final class GroupDetailToken extends TypeToken<BaseInfo<GroupDetailInfo>> {
	GroupDetailToken(GroupApiImpl api) {
		this.api = api;
	}
	
	final GroupApiImpl api;
}
