/*
 * Stores and sends each outgoing chat packet for the chat screen. A text packet or plain message
 * is turned into a ChatMessageBean, and other packets are ignored. The bean is stamped with
 * sender, packet id and send time. It is then inserted, or, if a row with the same packet id
 * already exists, updated in place. When the XMPP link is down, the message is stored with fail
 * code 1000 and not sent.
 */
package com.evberio.communication.communication.activity;

import com.evberio.communication.biz.xmpp.XmppSender;
import com.evberio.communication.common.message.MessageSummary;
import com.evberio.communication.entity.table.ChatMessageBean;
import com.evberio.common.utils.DebugLog;
import com.evberio.xmpp.callback.PacketListener;
import com.evberio.xmpp.connection.XmppConnection;
import com.evberio.xmpp.connection.XmppFactory;
import com.evberio.xmpp.packet.ChatTypeExtension;
import com.evberio.xmpp.packet.TextPacket;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;

final class OutgoingMessageListener implements PacketListener {
    final ChatBaseActivity chatActivity;

    OutgoingMessageListener(ChatBaseActivity chatbaseactivity) {
        chatActivity = chatbaseactivity;
    }

    @Override
    public final void onPacket(String threadId, Packet packet) {
        // flag records that the link was unavailable; it both stops the send and triggers the
        // connection step further down.
        boolean flag = false;
        try {
            ChatMessageBean chatMessageBean = null;
            if (packet instanceof TextPacket) {
            	TextPacket pt = (TextPacket) packet;
                chatMessageBean = MessageSummary.buildFromPacket(packet, threadId, pt.getBody());
            } else if (packet instanceof Message) {
            	Message pt = (Message) packet;
                chatMessageBean = MessageSummary.buildFromPacket(packet, threadId, pt.getBody());
            }
            if (chatMessageBean != null) {
                if (chatActivity.resumeBiz != null) {
                	// The extensions go on before the packet is handed to the connection, so they
                	// are part of what is sent.
                	packet.addExtension(chatActivity.resumeBiz.buildLoginPacket());
                	ChatTypeExtension chatExt = new ChatTypeExtension();
                	// Chat type 1 puts the fixed value "3" in the extension, and any other chat
                	// type puts the activity's appId.
                	chatExt.setChatType(1 == chatActivity.chatType ? "3" : chatActivity.appId);
                	packet.addExtension(chatExt);
                }
                if (!chatActivity.xmpp.isAvailable()) {
                    chatMessageBean.sendFailCode = 1000;
                    flag = true;
                }
                // userId is parsed as a long, so a non-numeric userId throws NumberFormatException
                // into the catch, and nothing is stored or sent.
                chatMessageBean.from = Long.parseLong(chatActivity.userId);
                chatMessageBean.packetId = packet.getPacketID();
                chatMessageBean.sendTime = System.currentTimeMillis();
                // A resend of an already stored message finds its old row by packet id. The old
                // row's id is copied so the update targets that row rather than adding a
                // duplicate.
                ChatMessageBean old = chatActivity.messageDao.findMessageByPacketId(chatActivity.ownerId, threadId, chatMessageBean.packetId);
                if (old == null) {
                    chatActivity.messageDao.insertMessage(chatActivity.ownerId, threadId, chatMessageBean);
                } else {
                    chatMessageBean.id = old.id;
                    chatActivity.messageDao.updateMessage(chatActivity.ownerId, threadId, chatMessageBean);
                }
                // Sent once stored, so the server's receipt finds the stored message.
                if (!flag) {
                    XmppSender.getInstance().send(packet);
                }
                
                // The sent callback and the connection step run only when resumeBiz is set.
                if (chatActivity.resumeBiz != null) {
                	chatActivity.onMessageSent(chatMessageBean);
                	if (flag) {
                		XmppConnection conn = XmppFactory.getInstance().getConnection();
                		if (!conn.isAvailable())  {
                			// Only when the send was skipped is the shared factory connection
                			// touched, and connect is called when it reports unavailable.
                			conn.connect();
                		} else {
                			conn.disconnect();
                		}
                	}
                	
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            (new String[1])[0] = exception.getMessage();
            DebugLog.e();
        }
    }
}
