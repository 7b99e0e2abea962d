package com.evberio.communication.biz.dao;

import com.evberio.communication.entity.table.ChatMessageBean;
import com.evberio.communication.entity.table.MessageRecentBean;

import java.util.List;

/**
 * Chat message storage. Every method names a conversation by its table name ("friend_msg_" or
 * "group_msg_") and the partner's or group's id.
 */
public interface ChatMessageBiz {

    /**
     * Stores a message and brings the conversation's recent-list row up to date; returns that row.
     */
    MessageRecentBean insertMessage(String tableName, String id, ChatMessageBean message) throws Exception;

    /**
     * One page (15) of messages, newest first, starting after the given number of messages.
     */
    List<ChatMessageBean> loadMessages(String tableName, String id, long start);

    long countMessages(String tableName, String id);

    void updateMessage(String tableName, String id, ChatMessageBean message) throws Exception;

    ChatMessageBean findMessageByPacketId(String tableName, String id, String packetId) throws Exception;

    /**
     * Marks the received messages of one sender as read.
     */
    void markAsRead(String tableName, String id, String from) throws Exception;

    ChatMessageBean getLastIncomingMessage(String tableName, String id) throws Exception;

    void deleteMessagesBefore(String tableName, String id, long limit);

    ChatMessageBean getMessageAt(String tableName, String id, long index);

    void deleteByPacketId(String tableName, String id, String packetId) throws Exception;

    List<ChatMessageBean> queryByType(String tableName, String id, int type) throws Exception;
}
