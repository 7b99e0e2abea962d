/*
 * Stores chat messages in per-conversation tables, which ChatMessageUtil resolves from a table
 * name and a session id, and keeps the matching recent-conversation row up to date. insertMessage
 * and deleteByPacketId both end in refreshRecent, which rebuilds the recent row's summary, unread
 * count and title from a single message. When a deletion leaves the table empty, the recent
 * session is passed to a RecentSaveThread instead. The session type is 200 when the table name is
 * "group_msg_" and 100 otherwise.
 */
package com.evberio.worker.dao;

import android.util.Log;

import com.google.gson.Gson;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.evberio.common.utils.DebugLog;
import com.evberio.common.utils.StringUtils2;
import com.evberio.communication.biz.dao.ChatMessageBiz;
import com.evberio.communication.biz.dao.GroupDao;
import com.evberio.communication.biz.dao.MessageRecentDao;
import com.evberio.communication.common.message.MessageSummary;
import com.evberio.communication.common.db.ChatMessageUtil;
import com.evberio.communication.entity.table.ChatMessageBean;
import com.evberio.communication.entity.table.GroupBean;
import com.evberio.communication.entity.table.MessageRecentBean;
import com.evberio.worker.common.app.ZpApplication;
import com.evberio.worker.entity.net.InterviewInfo;
import com.evberio.worker.entity.table.WorkerUserBean;

import java.util.List;

public class ChatMessageStore implements ChatMessageBiz{
    private String tag = ChatMessageStore.class.getSimpleName();
    /**
     * Each store instance creates its own recent, user and group stores, and refreshRecent reads
     * from all three.
     */
    private MessageRecentDao recentStore = new MessageRecentStore();
    private WorkerUserDao userStore = new WorkerUserDaoImpl();
    private GroupDao groupStore = new GroupStore();

    @Override
    public final MessageRecentBean insertMessage(String tableName, String userId, ChatMessageBean message) throws Exception{
        Dao<ChatMessageBean, Integer> chatDao = ChatMessageUtil.getInstance().getChatDao(tableName, userId);
        chatDao.create(message);
        //刷新最近联系人表
        MessageRecentBean recent = refreshRecent(tableName, userId, message, true);
        return recent;
    }


    @Override
    public final List<ChatMessageBean> loadMessages(String tableName, String userId, long start) {
        List<ChatMessageBean> list = null;
        try {
            Dao<ChatMessageBean, Integer> dao = ChatMessageUtil.getInstance().getChatDao(tableName, userId);
            QueryBuilder<ChatMessageBean, Integer> builder = dao.queryBuilder();
            // Newest first by id, 15 rows per page, skipping start rows; start 15 returns the 16th
            // to 30th newest messages.
            builder.orderBy("id", false).offset(start).limit(15L);
            list = dao.query(builder.prepare());
            BaseDaoImpl.clearAllInternalObjectCaches();
            (new String[1])[0] = "" + dao.getObjectCache();
            DebugLog.e();
        } catch (Exception e) {
            Log.e(tag, "查询聊天信息出现异常", e);
        }
        // Null if the query threw.
        return list;
    }

    @Override
    public final long countMessages(String tableName, String userId) {
        long total = 0;
        try {
            Dao<ChatMessageBean, Integer> dao = ChatMessageUtil.getInstance().getChatDao(tableName, userId);
            total = dao.countOf();
            // Drops this DAO's cached objects after counting.
            dao.clearObjectCache();
        } catch (Exception e) {
            Log.e(tag, "查询聊天数据总数出现异常", e);
        }
        return total;
    }

    @Override
    public final void updateMessage(String tableName, String tableId, ChatMessageBean message) throws Exception {
        Dao<ChatMessageBean, Integer> chatDao = ChatMessageUtil.getInstance().getChatDao(tableName, tableId);
        chatDao.update(message);
    }

    @Override
    public final ChatMessageBean findMessageByPacketId(String tableName, String tableId, String packetId) throws Exception {
        Dao<ChatMessageBean, Integer> chatDao = ChatMessageUtil.getInstance().getChatDao(tableName, tableId);
        List<ChatMessageBean> list = chatDao.queryForEq("packetId", packetId);
        // If several rows share the packet id, only the first one returned is used; null when
        // there is no match.
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    /**
     * Synchronized on this store, so concurrent inserts and deletes cannot interleave their reads
     * and writes of the same recent row. Exceptions, including a NumberFormatException when
     * tableId is not numeric, are passed to the caller.
     */
    private synchronized MessageRecentBean refreshRecent(String tableName, String tableId,  ChatMessageBean msg, boolean isNew) throws Exception{
        //刷新最近联系人表
        int sessionType = 100;
        if ("group_msg_".equals(tableName)){
            sessionType = 200;
        }
        MessageRecentBean recent = recentStore.findByIdAndType(Long.parseLong(tableId), sessionType);
        boolean isInsert = false;
        // No recent row exists for this session yet, so a new one is built and later created
        // instead of updated.
        if (recent == null){
            recent = new MessageRecentBean();
            isInsert = true;
        }
        recent.sessionType = sessionType;
        recent.sessionId = Long.parseLong(tableId);
        ChatMessageBean.MessageType type = ChatMessageBean.MessageType.fromInt(msg.type);
        // Interview messages take their summary from the interview title parsed out of the
        // message's JSON payload; other types use MessageSummary.
        if (ChatMessageBean.MessageType.interview.equals(type)){
            InterviewInfo interview = new Gson().fromJson(msg.msgData, InterviewInfo.class);
            recent.earlyMsg = interview.getInterviewTitle();
        } else {
            recent.earlyMsg = MessageSummary.getSummary(ZpApplication.getInstance().getApplicationContext(), msg);
        }
        recent.msgType = msg.type;
        recent.updateTime = System.currentTimeMillis();
        // In a group (200) every new message counts. In a one-to-one session (100) only messages
        // whose sender equals the session id count, and interview messages always count. For
        // example, your own outgoing message in a one-to-one chat does not raise the count.
        boolean isIncrement = isNew && (200 == recent.sessionType
                || (100 == recent.sessionType
                && msg.from == recent.sessionId
                || ChatMessageBean.MessageType.interview.equals(type)));
        // Even a counted message is skipped if it is already marked read.
        if (isIncrement && msg.isRead == 0){
            recent.unreadNum += 1;
        }
        //设置标题
        if (sessionType == 100){
            WorkerUserBean user = userStore.findById(recent.sessionId);
            if (user != null){
                // A non-empty chatName wins over nickName; if the user or group is not stored
                // locally, the existing title is kept.
                recent.title = StringUtils2.isEmpty(user.chatName) ? user.nickName : user.chatName;
            }
        } else {
            GroupBean group = groupStore.findById(recent.sessionId);
            if (group != null){
                recent.title = group.mucName == null ? group.mucTempName : group.mucName;
            }
        }
        //保存
        if (isInsert){
            recentStore.save(recent);
        } else {
            recentStore.update(recent);
        }
        return recent;
    }

    @Override
    public final void markAsRead(String tableName, String tableId, String from) throws Exception {
        Dao<ChatMessageBean, Integer> dao = ChatMessageUtil.getInstance().getChatDao(tableName, tableId);
        UpdateBuilder<ChatMessageBean, Integer> builder = dao.updateBuilder();
        builder.updateColumnValue("isRead", 1);
        // Only rows with isSend 1 from this sender that are still unread change; other rows keep
        // their isRead value.
        builder.where().eq("isSend", 1).and().eq("from", from).and().eq("isRead", 0);
        dao.update(builder.prepare());
    }

    @Override
    public final ChatMessageBean getLastIncomingMessage(String tableName, String tableId) throws Exception {
        Dao<ChatMessageBean, Integer> dao = ChatMessageUtil.getInstance().getChatDao(tableName, tableId);
        QueryBuilder<ChatMessageBean, Integer> builder = dao.queryBuilder();
        // No ordering is set, so offset countOf minus one takes the last row in the order the
        // database returns.
        builder.offset(dao.countOf() - 1).limit(1L);
        ChatMessageBean message = dao.queryForFirst(builder.prepare());
        // A message with isDelivered 2, or one whose sender is not the session id, counts as no
        // incoming message, so null is returned.
        if (message == null || message.isDelivered == 2){
            return null;
        } else if (message.from == Long.parseLong(tableId)){
            return message;
        } else {
            return null;
        }
    }

    @Override
    public final void deleteMessagesBefore(String tableName, String tableId, long limit) {
        try {
            Dao<ChatMessageBean, Integer> dao = ChatMessageUtil.getInstance().getChatDao(tableName, tableId);
            DeleteBuilder<ChatMessageBean, Integer> db = dao.deleteBuilder();
            // limit is an id threshold, not a row count: limit 100 deletes every row with id below
            // 100.
            db.setWhere(db.where().lt("id", limit));
            dao.delete(db.prepare());
        } catch (Exception e) {
            String logTag = tag;
            Log.e(logTag, "删除聊天缓存内容出现异常", e);
        }
    }

    @Override
    public final ChatMessageBean getMessageAt(String tableName, String tableId, long index) {
        ChatMessageBean message = null;
        try{
            Dao<ChatMessageBean, Integer> dao = ChatMessageUtil.getInstance().getChatDao(tableName, tableId);
            QueryBuilder<ChatMessageBean, Integer> builder = dao.queryBuilder();
            // index is a zero-based offset with no ordering set; null when the offset is past the
            // end or the query fails.
            builder.offset(index).limit(1L);
            message = dao.queryForFirst(builder.prepare());
        }catch (Exception e){
            String logTag = tag;
            Log.e(logTag, "删除聊天内容出现异常", e);
            message = null;
        }
        return message;
    }

    @Override
    public final void deleteByPacketId(String tableName, String tableId, String packetId) throws Exception{
        Dao<ChatMessageBean, Integer> dao = ChatMessageUtil.getInstance().getChatDao(tableName, tableId);
        DeleteBuilder<ChatMessageBean, Integer> builder = dao.deleteBuilder();
        builder.where().eq("packetId", packetId);
        // Deletes every row with this packet id before the new last message is read.
        builder.delete();

        QueryBuilder<ChatMessageBean, Integer> qb = dao.queryBuilder();
        qb.offset(dao.countOf() - 1).limit(1L);
        ChatMessageBean lastMessage = dao.queryForFirst(qb.prepare());
        MessageRecentBean sessionBean = null;
        if (lastMessage != null){
            // isNew is false, so the summary and title follow the remaining last message without
            // changing the unread count.
            sessionBean = refreshRecent(tableName, tableId, lastMessage, false);
        } else {
            // The table is now empty. The session type is worked out the same way as in
            // refreshRecent, and the session's recent row is cleaned on a background thread.
            int sessionType = 100;
            if ("group_msg_".equals(tableName)){
                sessionType = 200;
            }
            sessionBean = recentStore.findByIdAndType(Long.parseLong(tableId), sessionType);
            new RecentSaveThread(sessionBean).start();
        }
    }

    @Override
    public final List<ChatMessageBean> queryByType(String tableName, String tableId, int type) throws Exception{
        Dao<ChatMessageBean, Integer> dao = ChatMessageUtil.getInstance().getChatDao(tableName, tableId);
        QueryBuilder<ChatMessageBean, Integer> builder = dao.queryBuilder();
        // Returns every message of this type with no paging or ordering.
        builder.where().eq("type", type);
        return dao.query(builder.prepare());
    }
}
