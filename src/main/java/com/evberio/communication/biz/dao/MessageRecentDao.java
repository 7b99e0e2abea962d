/*
 * Storage for recent-contact entries, which are keyed by a data id together with a type, plus a
 * count of unread entries. save and delete declare checked exceptions, so callers must handle
 * those failures.
 */
package com.evberio.communication.biz.dao;

import com.evberio.communication.entity.table.MessageRecentBean;

import java.util.List;

/**
 * 用于存放最近联系人
 */
public interface MessageRecentDao {

    /**
     * Both the id and the type are needed to find an entry, so entries of different types can
     * share a data id.
     */
    MessageRecentBean findByIdAndType(long dataId, int type);

    List<MessageRecentBean> findAll();

    void save(MessageRecentBean messageRecent) throws Exception;

    long countUnread();

    void delete(MessageRecentBean bean) throws Exception;

    List<MessageRecentBean> findAllRecent();

    void update(MessageRecentBean bean);
}
