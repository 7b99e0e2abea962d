/*
 * Describes BaseInfo<GroupMemberInfo> for Gson, the wrapped shape of a group member sync response;
 * the owner reference is not part of the type.
 */
package com.evberio.worker.biz.contact;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;
import com.evberio.worker.entity.net.GroupMemberInfo;

final class GroupMemberTypeToken
extends TypeToken<BaseInfo<GroupMemberInfo>> {

    final GroupApiImpl owner;

    GroupMemberTypeToken(GroupApiImpl groupapiimpl) {
        super();
        owner = groupapiimpl;
    }
}
