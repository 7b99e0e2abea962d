package com.evberio.communication.biz.xmpp;

import android.util.Log;

import com.evberio.communication.biz.dao.ChatMessageBiz;
import com.evberio.communication.biz.manager.BizManager;
import com.evberio.communication.common.message.MessageSummary;
import com.evberio.communication.entity.table.ChatMessageBean;
import com.evberio.communication.entity.table.MessageRecentBean;
import com.evberio.xmpp.connection.ConnectionManager;
import com.evberio.xmpp.listener.MessageListener;
import com.evberio.xmpp.packet.Receipt;
import com.evberio.xmpp.packet.UserPacket;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.util.StringUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stores the chat messages that arrive and tells the registered listeners (the open chat, the
 * recent list) about each stored message and each delivery receipt.
 */
public final class XmppMessageRegistry {

    private static final String TAG = "XmppMessageRegistry";

    /**
     * chatType is 0 for a one-to-one chat and 1 for a group chat; to is the partner's or the
     * group's id. Called on the connection's thread.
     */
    public interface XmppMessageListener {
        void onMessageSaved(int chatType, long to, ChatMessageBean message, MessageRecentBean recent);

        void onReceipt(int chatType, long to, ChatMessageBean message, Receipt receipt);
    }

    private static final List<XmppMessageListener> listeners = new CopyOnWriteArrayList<XmppMessageListener>();

    private static final MessageListener incoming = new MessageListener() {
        @Override
        public void onMessage(Message message) {
            receive(message);
        }
    };

    private XmppMessageRegistry() {
    }

    /**
     * Starts storing the chat messages that arrive (those the server keeps for an offline user come
     * right after the login), whether or not a screen listens.
     */
    public static void start() {
        ConnectionManager.getInstance().setMessageListener(incoming);
    }

    public static void register(XmppMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
        ConnectionManager manager = ConnectionManager.getInstance();
        if (manager.getMessageListener() == null) {
            manager.setMessageListener(incoming);
        }
    }

    public static void unregister(XmppMessageListener listener) {
        listeners.remove(listener);
    }

    private static void receive(Message message) {
        ChatMessageBiz messageDao = BizManager.getInstance().getContactDao();
        if (messageDao == null || message.getType() == Message.Type.error) {
            return;
        }
        Receipt receipt = (Receipt) message.getExtension(Receipt.ELEMENT, Receipt.NAMESPACE);
        // The chat type tag cannot tell a group ("3") from this app's own id ("3"): a group message
        // comes from the group's address <groupId>@group.<service>, and a receipt for one names it as "to".
        String address = receipt != null && message.getBody() == null ? receipt.getTo() : message.getFrom();
        int chatType = address != null && StringUtils.parseServer(address).startsWith("group.") ? 1 : 0;
        String tableName = chatType == 1 ? "group_msg_" : "friend_msg_";
        try {
            if (receipt != null && message.getBody() == null) {
                // A receipt is about a message this user sent to receipt.getTo().
                String id = StringUtils.parseName(receipt.getTo());
                ChatMessageBean sent = messageDao.findMessageByPacketId(tableName, id, receipt.getId());
                if (sent != null && receipt.getType() != null) {
                    sent.isDelivered = receipt.getType().ordinal() + 1;
                    messageDao.updateMessage(tableName, id, sent);
                }
                for (XmppMessageListener listener : listeners) {
                    listener.onReceipt(chatType, Long.parseLong(id), sent, receipt);
                }
                return;
            }
            if (message.getBody() == null) {
                return;
            }
            String sender = StringUtils.parseName(message.getFrom());
            UserPacket user = (UserPacket) message.getExtension(UserPacket.ELEMENT, UserPacket.NAMESPACE);
            if (user != null && BizManager.getInstance().getChatUserDao() != null) {
                // The sender's profile goes with each message: store it, so the recent row and the chat get its name.
                BizManager.getInstance().getChatUserDao().findByPacket(user);
            }
            // A group message is filed under the group (its thread), a private one under the sender.
            String id = chatType == 1 ? message.getThread() : sender;
            ChatMessageBean bean = MessageSummary.buildFromPacket(message, id, message.getBody());
            bean.from = user != null ? user.getUserId() : Long.parseLong(sender);
            bean.isSend = 1;
            bean.sendTime = System.currentTimeMillis();
            if (messageDao.findMessageByPacketId(tableName, id, bean.packetId) != null) {
                return;
            }
            MessageRecentBean recent = messageDao.insertMessage(tableName, id, bean);
            for (XmppMessageListener listener : listeners) {
                listener.onMessageSaved(chatType, Long.parseLong(id), bean, recent);
            }
        } catch (Exception e) {
            Log.e(TAG, "storing an incoming message failed", e);
        }
    }
}
