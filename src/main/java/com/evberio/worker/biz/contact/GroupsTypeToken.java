/*
 * Describes BaseInfo<GroupsInfo> for Gson so the group list response can be decoded; the owner
 * reference is not part of the type.
 */
package com.evberio.worker.biz.contact;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;
import com.evberio.worker.entity.net.GroupsInfo;

final class GroupsTypeToken extends TypeToken<BaseInfo<GroupsInfo>> {
	final GroupApiImpl owner;

	GroupsTypeToken(GroupApiImpl groupApiImpl) {
		super();
		owner = groupApiImpl;
	}
}
