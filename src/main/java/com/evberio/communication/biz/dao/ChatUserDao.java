/*
 * Storage for chat users of a ChatUserBean subtype, looked up by user id, by an XMPP user packet,
 * or by group.
 */
package com.evberio.communication.biz.dao;

import com.evberio.communication.entity.table.ChatUserBean;
import com.evberio.xmpp.packet.UserPacket;

import java.util.List;

public interface ChatUserDao<T extends ChatUserBean> {


    T findById(long userId);

    /**
     * Declares a checked exception, so callers must handle a failed lookup from the packet.
     */
    T findByPacket(UserPacket packet) throws Exception;

    void save(T chatUserBean);

    /**
     * 有权限的获取群员列表
     */
    List<T> findByGroupId(long groupId);
}
