package com.evberio.communication.biz.dao;

import com.evberio.communication.entity.table.NewFriendBean;

import java.util.List;

/**
 * Stores friend requests; clear empties the whole list, while deleteById removes one.
 */
public interface NewFriendDao {

    NewFriendBean findById(long id);

    List<NewFriendBean> findAll();

    void save(NewFriendBean newFriendBean);

    int count();

    void deleteById(long id);

    void delete(NewFriendBean newFriendBean);

    /**
     * 清空好友请求列表
     */
    void clear();

    long getMaxId();
}
