package com.evberio.communication.communication.activity;

import android.os.Bundle;

import com.evberio.communication.biz.dao.ChatMessageBiz;
import com.evberio.communication.biz.dao.UserPacketProvider;
import com.evberio.communication.biz.manager.BizManager;
import com.evberio.communication.biz.xmpp.XmppMessageRegistry;
import com.evberio.communication.common.app.CommunicationApplication;
import com.evberio.communication.common.marketapplition.AppMapTask;
import com.evberio.communication.common.marketapplition.AppPicTask;
import com.evberio.communication.entity.table.ChatMessageBean;
import com.evberio.xmpp.callback.PacketListener;
import com.evberio.xmpp.connection.ConnectionManager;
import com.evberio.xmpp.connection.XmppConnection;
import com.evberio.xmpp.connection.XmppFactory;
import com.evberio.xmpp.listener.Dispatcher;
import com.evberio.xmpp.listener.Listener;
import com.evberio.xmpp.packet.Receipt;
import com.evberio.xmpp.packet.XmppPacketType;

/**
 * The non-visual half of a chat screen: which conversation is open, where its messages are
 * stored, and the XMPP traffic for it (messages and receipts coming in, packets going out).
 */
public abstract class ChatBaseActivity extends AppTaskFragmentActivity {

    /** The partner's or the group's id. */
    public long chatId;
    /** 0 one-to-one chat, 1 group chat. */
    public int chatType;
    /** The logged-in user's id. */
    public String userId;
    /** The message table of the conversation: "friend_msg_" or "group_msg_". */
    public String ownerId;
    /** The app the partner uses (EXTRA_APPID). */
    public String appId;
    public ChatMessageBiz messageDao;
    public XmppConnection xmpp;
    /** The user's profile that goes with each sent message. */
    public UserPacketProvider resumeBiz;
    public AppMapTask.MapCallback mapCallback;
    public AppPicTask.PicCallback picCallback;

    private final XmppMessageRegistry.XmppMessageListener messageListener = new ChatMessageListener(this);
    private final Listener groupListener = new GroupOperateListener(this);
    private Dispatcher groupDispatcher;
    final PacketListener packetListener = new OutgoingMessageListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = CommunicationApplication.getInstance().getCurrentUser();
        messageDao = BizManager.getInstance().getContactDao();
        xmpp = XmppFactory.getInstance().getConnection();
        XmppMessageRegistry.register(messageListener);
        groupDispatcher = ConnectionManager.getInstance().findHandler("request", XmppPacketType.GROUP);
        if (groupDispatcher != null) {
            groupDispatcher.addListener(groupListener);
        }
    }

    /**
     * Takes over the conversation named by the extras EXTRA_APPID, EXTRA_CHATTYPE (0 user, 1
     * group) and EXTRA_CHATOBJID (id as text).
     */
    protected void setConversation(String appId, int chatType, long chatId) {
        this.appId = appId;
        this.chatType = chatType;
        this.chatId = chatId;
        this.ownerId = chatType == 1 ? "group_msg_" : "friend_msg_";
    }

    @Override
    protected void onDestroy() {
        XmppMessageRegistry.unregister(messageListener);
        if (groupDispatcher != null) {
            groupDispatcher.removeListener(groupListener);
        }
        super.onDestroy();
    }

    /**
     * A message of this conversation has arrived (on the connection's thread).
     */
    public abstract void refreshMessage(ChatMessageBean message);

    /**
     * A receipt for this conversation has arrived; message is null when it is not stored here.
     */
    public abstract void updateReceipt(ChatMessageBean message, Receipt receipt);

    /**
     * A message of the user has been stored and handed to the connection.
     */
    public abstract void onMessageSent(ChatMessageBean message);
}
