package com.evberio.communication.biz.dao;

import com.evberio.communication.entity.table.NewFriendBean;

import java.util.List;

/**
 * Stores friend requests; markAllRead marks every request read, while deleteBefore removes the
 * rows older than an id.
 */
public interface NewFriendDao {

    NewFriendBean findById(long id);

    List<NewFriendBean> findAll();

    void save(NewFriendBean newFriendBean);

    int count();

    void deleteBefore(long id);

    void update(NewFriendBean newFriendBean);

    /**
     * Marks every friend request read.
     */
    void markAllRead();

    long getMaxId();
}
