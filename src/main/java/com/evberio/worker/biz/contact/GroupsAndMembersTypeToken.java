package com.evberio.worker.biz.contact;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;
import com.evberio.worker.entity.net.GroupsAndMembersInfo;

/**
 * Gson type capture for BaseInfo<GroupsAndMembersInfo> responses.
 */
final class GroupsAndMembersTypeToken
extends TypeToken<BaseInfo<GroupsAndMembersInfo>> {

    final GroupApiImpl owner;

    GroupsAndMembersTypeToken(GroupApiImpl groupapiimpl) {
        super();
        owner = groupapiimpl;
    }
}
