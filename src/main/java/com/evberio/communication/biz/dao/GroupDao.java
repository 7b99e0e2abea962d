/*
 * Storage for groups: look one up by id, list all of them, save one, or delete by id, which
 * declares a checked exception.
 */
package com.evberio.communication.biz.dao;

import com.evberio.communication.entity.table.GroupBean;

import java.util.List;

public interface GroupDao {

    GroupBean findById(long groupId);

    List<GroupBean> findAll();

    void save(GroupBean groupBean);

    void deleteById(long groupId) throws Exception;
}
