/*
 * Holds one process-wide registry of the chat layer's parts: the DAOs for messages, recent
 * contacts, users, groups, new friends and group members, plus a business callback, the chat
 * activity class and the XMPP manager. Setters are plain assignments, so each getter that has a
 * setter returns null until that setter runs, and the parts must be registered before other code
 * reads them. getInstance creates the single instance lazily.
 */
package com.evberio.communication.biz.manager;

import com.evberio.communication.biz.dao.BizCallback;
import com.evberio.communication.biz.dao.ChatMessageBiz;
import com.evberio.communication.biz.dao.ChatUserDao;
import com.evberio.communication.biz.dao.DaoMarker;
import com.evberio.communication.biz.dao.GroupDao;
import com.evberio.communication.biz.dao.GroupMemberDao;
import com.evberio.communication.biz.dao.MessageRecentDao;
import com.evberio.communication.biz.dao.NewFriendDao;
import com.evberio.xmpp.connection.XmppManager;
import com.evberio.communication.communication.activity.ChatUiActivity;

public class BizManager {

    /**
     * Created on the first getInstance call and shared by every caller after that.
     */
    private static BizManager instance;

    private ChatMessageBiz contactDao;//聊天消息dao接口

    private MessageRecentDao messageRecentDao;//最近联系人dao

    /**
     * Held with a wildcard type, so code reading it through getChatUserDao cannot pass a concrete
     * bean to save without a cast.
     */
    private ChatUserDao<?> chatUserDao;//用户信息dao

    private GroupDao groupDao;//群dao

    private NewFriendDao newFriendDao;//新朋友dao

    private GroupMemberDao groupMemberDao;//群员dao

    private BizCallback bizCallback;//业务回调

    /**
     * Restricted to ChatUiActivity subclasses by the bounded Class type.
     */
    private Class<? extends ChatUiActivity> chatActivityClass;//聊天界面Class

    private XmppManager xmppManager;

    private DaoMarker marker;

    /**
     * The unlocked first check skips the lock once the instance exists; the second check inside
     * the lock stops two threads that both saw null from each creating an instance.
     */
    public static BizManager getInstance() {
        if (instance == null) {
            synchronized (BizManager.class) {
                if (instance == null) {
                    instance = new BizManager();
                }
            }
        }
        return instance;
    }

    /**
     * Stores the chat message interface under the name contactDao; a later call replaces the
     * earlier one.
     */
    public final void setContactDao(ChatMessageBiz contactDao) {
        this.contactDao = contactDao;
    }

    public final ChatMessageBiz getContactDao() {
        return contactDao;
    }

    public final void setMessageRecentDao(MessageRecentDao messageRecentDao) {
        this.messageRecentDao = messageRecentDao;
    }

    public final MessageRecentDao getMessageRecentDao() {
        return messageRecentDao;
    }

    /**
     * Returns the wildcard-typed DAO, so callers needing a specific bean type must cast it.
     */
    public final ChatUserDao<?> getChatUserDao() {
        return chatUserDao;
    }

    public final void setChatUserDao(ChatUserDao<?> chatUserDao) {
        this.chatUserDao = chatUserDao;
    }

    public final GroupDao getGroupDao() {
        return groupDao;
    }

    public final void setGroupDao(GroupDao groupDao) {
        this.groupDao = groupDao;
    }

    public final void setNewFriendDao(NewFriendDao newFriendDao) {
        this.newFriendDao = newFriendDao;
    }

    public final void setGroupMemberDao(GroupMemberDao groupMemberDao) {
        this.groupMemberDao = groupMemberDao;
    }

    /**
     * Replaces any callback set earlier; only the last one registered is returned by
     * getBizCallback.
     */
    public final void setBizCallback(BizCallback callback) {
        this.bizCallback = callback;
    }

    public final BizCallback getBizCallback() {
        return bizCallback;
    }

    public final void setXmppManager(XmppManager xmppManager) {
        this.xmppManager = xmppManager;
    }

    public final XmppManager getXmppManager() {
        return xmppManager;
    }

    /**
     * Stores the activity class that getChatActivityClass returns to later callers.
     */
    public final void setChatActivityClass(Class<? extends ChatUiActivity> chatActivityClass) {
        this.chatActivityClass = chatActivityClass;
    }

    public final Class<? extends ChatUiActivity> getChatActivityClass() {
        return chatActivityClass;
    }

    public final DaoMarker getMarker() {
        return marker;
    }
}
