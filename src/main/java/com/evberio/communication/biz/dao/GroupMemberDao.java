/*
 * Storage for group members: save one, remove every member of a group, or remove the given user
 * ids from a group.
 */
package com.evberio.communication.biz.dao;

import com.evberio.communication.entity.table.GroupMemberBean;

/**
 * 群员数据接口
 */
public interface GroupMemberDao {

    void deleteByGroupId(long groupId);

    void deleteMembers(long groupId,Long... userIds);

    void save(GroupMemberBean memberBean);
}
