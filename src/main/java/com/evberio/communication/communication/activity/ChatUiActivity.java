/*
 * Builds the chat screen on top of ChatBaseActivity. onCreate wires the views and listeners once,
 * then openChat binds the conversation named in the intent, at creation and again on onNewIntent.
 * Text, positions and shared cards go straight to sendMessage, which wraps msgData in a TextPacket
 * for packetListener. Pictures and voice are first stored and shown by newMediaMessage, then
 * uploaded through MediaManager with callback as its listener. Incoming messages and sent
 * confirmations reach refreshMessage and onMessageSent, which post their list work to the UI
 * thread, and LoadTask fills the list page by page while keeping imageUrls in list order.
 */
package com.evberio.communication.communication.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.google.gson.Gson;
import com.evberio.common.utils.StringUtils2;
import com.evberio.common.view.ActionbarView;
import com.evberio.common.view.KeyboardLayout;
import com.evberio.communication.R;
import com.evberio.communication.biz.dao.ChatUserDao;
import com.evberio.communication.biz.dao.GroupDao;
import com.evberio.communication.biz.dao.MessageRecentDao;
import com.evberio.communication.biz.manager.BizManager;
import com.evberio.communication.common.marketapplition.AppMapTask;
import com.evberio.communication.common.marketapplition.AppPicTask;
import com.evberio.communication.common.marketapplition.ApplicationManager;
import com.evberio.communication.common.media.MediaManager;
import com.evberio.communication.common.message.MessageSummary;
import com.evberio.communication.communication.adapter.ChatMsgAdapter;
import com.evberio.communication.communication.view.SendMessageView;
import com.evberio.communication.entity.net.ShareMessageInfo;
import com.evberio.communication.entity.table.ChatMessageBean;
import com.evberio.communication.entity.table.ChatUserBean;
import com.evberio.communication.entity.table.GroupBean;
import com.evberio.communication.entity.table.MessageRecentBean;
import com.evberio.view.pullrefresh.RefreshListView;
import com.evberio.xmpp.connection.XmppFactory;
import com.evberio.xmpp.packet.Receipt;
import com.evberio.xmpp.packet.TextPacket;
import com.evberio.xmpp.packet.UserPacket;

import org.jivesoftware.smack.packet.Packet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The chat screen: the message list (older pages on pull-down), the input bar, and sending of
 * text, voice, pictures, positions and shared cards. Opened with the extras EXTRA_APPID,
 * EXTRA_CHATTYPE (0 user, 1 group), EXTRA_CHATOBJID and optionally EXTRA_SHARE_MESSAGE.
 */
public abstract class ChatUiActivity extends ChatBaseActivity {

    public Context context;
    public ActionbarView actionBar;
    public RefreshListView listView;
    public ChatMsgAdapter adapter;
    public SendMessageView inputPanel;
    /**
     * Recreated by openChat for each conversation, with that conversation's appId.
     */
    public MediaManager mediaManager;
    public MediaManager.MediaCallback callback;
    /** The group of a group chat. */
    public GroupBean chatGroup;
    /** The partner of a one-to-one chat. */
    public ChatUserBean chatUser;
    public UserPacket currentUser;
    public ChatUserDao<?> workerUserDao;
    /** The urls of the pictures in the list, in list order. */
    public List<String> imageUrls = new ArrayList<String>();
    /** Where the first row was before older messages were added. */
    public int historyTask;
    /**
     * The load in progress; openChat cancels it before starting the first load of a new
     * conversation.
     */
    public LoadTask loadTask;
    /**
     * True from onPreExecute until onPostExecute of the current LoadTask.
     */
    public boolean isLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commu_chat_ui_activity);
        context = this;
        actionBar = (ActionbarView) findViewById(R.id.commu_action_bar);
        listView = (RefreshListView) findViewById(R.id.commu_chat_msg_list);
        inputPanel = (SendMessageView) findViewById(R.id.commu_send_msg);
        ((KeyboardLayout) findViewById(R.id.commu_chat_layout)).setOnKeyboardListener(new KeyboardListener(this));
        listView.setOnTouchListener(new KeyboardTouchListener(this));
        listView.setOnRefreshListener(new RefreshListener(this));
        inputPanel.setOnSendMessageListener(new SendMessageListener(this));
        inputPanel.setOnAppsLoadListener(new AppTaskLoadListener(this));
        // Only the picture and position apps are offered, in this order; ApplicationManager leaves
        // out ids it does not know.
        inputPanel.setAppIds(new String[] { ApplicationManager.APP_PICTURE, ApplicationManager.APP_POSITION });
        // This one listener receives the upload outcome of every picture and voice message sent
        // from this screen.
        callback = new ScrollListener(this);
        mapCallback = new AppMapTask.MapCallback() {
            @Override
            public void onPositionPicked(double latitude, double longitude, String address) {
                ChatMessageBean message = new ChatMessageBean();
                message.type = ChatMessageBean.MessageType.position.getValue();
                // For latitude 31.2, longitude 121.5 and address "Main St", the content is
                // "31.2,121.5,Main St".
                message.msgData = MessageSummary.buildMsgData(message.type, latitude + "," + longitude + "," + address);
                sendMessage(message);
            }
        };
        picCallback = new AppPicTask.PicCallback() {
            @Override
            public void onPicturesPicked(int chatType, String chatObjId, List<String> paths) {
                // Each picture becomes its own message, which is stored and shown at once with its
                // local path and then uploaded separately.
                for (String path : paths) {
                    ChatMessageBean message = newMediaMessage(ChatMessageBean.MessageType.picture, path);
                    mediaManager.upload(context, "image", path, "", message, callback);
                }
            }
        };
        openChat(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new conversation's intent rather than
        // the one that started the activity.
        setIntent(intent);
        openChat(intent);
    }

    private void openChat(Intent intent) {
        // EXTRA_CHATOBJID must be present and numeric, or Long.parseLong throws; for example, "12"
        // with chat type 0 gives chatId 12 and the table prefix "friend_msg_".
        setConversation(intent.getStringExtra("EXTRA_APPID"), intent.getIntExtra("EXTRA_CHATTYPE", 0),
                Long.parseLong(intent.getStringExtra("EXTRA_CHATOBJID")));
        BizManager biz = BizManager.getInstance();
        workerUserDao = biz.getChatUserDao();
        // Both are cleared so that a second openChat does not keep the last partner or group;
        // either stays null when its DAO or row is missing.
        chatUser = null;
        chatGroup = null;
        if (chatType == 1) {
            GroupDao groups = biz.getGroupDao();
            chatGroup = groups != null ? groups.findById(chatId) : null;
        } else if (workerUserDao != null) {
            chatUser = workerUserDao.findById(chatId);
        }
        // resumeBiz must be set before onCreate reaches this point, because it is dereferenced
        // here.
        currentUser = resumeBiz.buildLoginPacket();
        mediaManager = new MediaManager(appId);
        // userId must be numeric. A fresh adapter and an empty imageUrls start the new
        // conversation with an empty list.
        adapter = new ChatMsgAdapter(this, Long.parseLong(userId), chatType);
        adapter.setOnItemViewClickListener(new MessageItemClickListener(this));
        listView.setAdapter(adapter);
        imageUrls.clear();
        inputPanel.reset();
        inputPanel.initApps();
        // Unread counts are cleared before the first page loads.
        markRead();
        if (loadTask != null) {
            // A load for the previous conversation is cancelled; AsyncTask then skips its
            // onPostExecute, so its page never reaches the new adapter.
            loadTask.cancel(false);
        }
        // Mode 1 starts at offset 0, which is the newest page.
        loadTask = new LoadTask((byte) 1);
        loadTask.execute(new Void[0]);
        ShareMessageInfo share = (ShareMessageInfo) intent.getSerializableExtra("EXTRA_SHARE_MESSAGE");
        if (share != null) {
            // The extra is removed so that this intent sends its shared card only once.
            intent.removeExtra("EXTRA_SHARE_MESSAGE");
            ChatMessageBean card = new ChatMessageBean();
            card.type = share.getType();
            // The card's content is the whole ShareMessageInfo as Gson JSON, held as a string
            // under "content"; any share words follow as a separate text message.
            card.msgData = MessageSummary.buildMsgData(card.type, new Gson().toJson(share));
            sendMessage(card);
            if (!StringUtils2.isEmpty(share.getShareWords())) {
                ChatMessageBean words = new ChatMessageBean();
                words.type = ChatMessageBean.MessageType.text.getValue();
                words.msgData = MessageSummary.buildMsgData(words.type, share.getShareWords());
                sendMessage(words);
            }
        }
    }

    /**
     * The conversation is open: its messages count as read.
     */
    private void markRead() {
        // Any failure is only printed, so opening the chat never fails because of the read marks.
        try {
            messageDao.markAsRead(ownerId, String.valueOf(chatId), String.valueOf(chatId));
            MessageRecentDao recents = BizManager.getInstance().getMessageRecentDao();
            if (recents != null) {
                // Recent entries use type 200 for a group and 100 for a one-to-one chat; a row is
                // written only when it has unread messages.
                MessageRecentBean recent = recents.findByIdAndType(chatId, chatType == 1 ? 200 : 100);
                if (recent != null && recent.unreadNum > 0) {
                    recent.unreadNum = 0;
                    recents.update(recent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a message of the user (new, or again with its packet id) and stores it.
     */
    public void sendMessage(ChatMessageBean message) {
        String service = XmppFactory.getInstance().getManager().getConnection().getServiceName();
        String to = chatType == 1 ? chatId + "@group." + service : chatId + "@" + service;
        TextPacket packet = new TextPacket(to, message.msgData);
        // A resent message keeps its packet id, so the row already on screen can be matched when
        // it comes back through onMessageSent.
        if (message.packetId != null) {
            packet.setPacketID(message.packetId);
        }
        packet.setThread(String.valueOf(chatId));
        // Only msgData and the packet id travel in the packet; the rest of the bean is not passed
        // to packetListener.
        packetListener.onPacket(String.valueOf(chatId), packet);
    }

    /**
     * Sends the recorded voice file (seconds long) once it is uploaded.
     */
    public void sendVoice(String path, int seconds) {
        // The row first shows "path#seconds", for example "/sdcard/a.amr#5"; after a successful
        // upload, MediaManager.upload rewrites the content to the url followed by "#5".
        ChatMessageBean message = newMediaMessage(ChatMessageBean.MessageType.voice, path + "#" + seconds);
        mediaManager.upload(this, "record", path, "#" + seconds, message, callback);
    }

    /**
     * A picture or voice message shown (and stored) at once, sent when its file is uploaded.
     */
    private ChatMessageBean newMediaMessage(ChatMessageBean.MessageType type, String content) {
        ChatMessageBean message = new ChatMessageBean();
        message.type = type.getValue();
        message.msgData = MessageSummary.buildMsgData(message.type, content);
        // Giving the id now lets onMessageSent find this row by packetId later and update it
        // instead of adding it a second time.
        message.packetId = Packet.nextID();
        message.from = Long.parseLong(userId);
        message.isRead = 1;
        message.sendTime = System.currentTimeMillis();
        // A failed insert is only printed; the message is still shown and uploaded.
        try {
            messageDao.insertMessage(ownerId, String.valueOf(chatId), message);
        } catch (Exception e) {
            e.printStackTrace();
        }
        adapter.appendMessage(message);
        listView.setSelection(adapter.getCount());
        return message;
    }

    /**
     * Where the picture with this url is among the pictures of the list.
     */
    public int getImageIndex(String url) {
        // An unknown url gives 0, the first picture, instead of -1.
        int index = imageUrls.indexOf(url);
        return index < 0 ? 0 : index;
    }

    private void collectImage(ChatMessageBean message) {
        if (ChatMessageBean.MessageType.picture.getValue() == message.type) {
            String url = MessageSummary.getContent(message.msgData);
            // Duplicates are skipped so each url has a single index; new urls go at the end, just
            // as new rows are appended.
            if (!imageUrls.contains(url)) {
                imageUrls.add(url);
            }
        }
    }

    @Override
    public void refreshMessage(final ChatMessageBean message) {
        // Called on the connection's thread, so the adapter and list are touched only inside this
        // Runnable. Marking as read on every arrival keeps the open conversation's unread count at
        // 0.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                collectImage(message);
                adapter.appendMessage(message);
                listView.setSelection(adapter.getCount());
                markRead();
            }
        });
    }

    @Override
    public void updateReceipt(ChatMessageBean message, Receipt receipt) {
        // A receipt for a message not stored here changes nothing.
        if (message != null) {
            adapter.updateMessage(message);
        }
    }

    @Override
    public void onMessageSent(final ChatMessageBean message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                collectImage(message);
                // A message already in the list, such as a media row from newMediaMessage or a
                // resend, is updated in place; any other message is appended and scrolled to.
                if (adapter.getCount() > 0 && containsPacket(message.packetId)) {
                    adapter.updateMessage(message);
                } else {
                    adapter.appendMessage(message);
                    listView.setSelection(adapter.getCount());
                }
            }
        });
    }

    private boolean containsPacket(String packetId) {
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null packetId never matches, so such a message is always appended.
            if (packetId != null && packetId.equals(adapter.getItem(i).packetId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the app's main screen; used when the chat was the only screen (opened from a
     * notification).
     */
    public abstract void startMainActivity();

    @Override
    public void onBackPressed() {
        // When the chat is the only screen in its task, the main screen is started before super
        // finishes this one, so the user does not leave the app.
        if (isTaskRoot()) {
            startMainActivity();
        }
        super.onBackPressed();
    }

    /**
     * Loads a page of stored messages in the background: mode 1 the newest page when the chat
     * opens, mode 0 the page before the messages shown.
     */
    public final class LoadTask extends AsyncTask<Void, Void, List<ChatMessageBean>> {

        private final byte mode;
        /**
         * The offset into the stored messages, taken in onPreExecute on the UI thread so that
         * doInBackground never reads the adapter.
         */
        private long start;

        public LoadTask(byte mode) {
            this.mode = mode;
        }

        @Override
        protected void onPreExecute() {
            isLoading = true;
            // In mode 0 the offset is the number of rows shown; for example, with 20 rows it loads
            // from offset 20, which is the next older page.
            start = mode == 1 ? 0 : adapter.getCount();
        }

        @Override
        protected List<ChatMessageBean> doInBackground(Void... params) {
            // Runs off the UI thread and reads only ownerId, chatId and start.
            List<ChatMessageBean> page = messageDao.loadMessages(ownerId, String.valueOf(chatId), start);
            if (page != null) {
                // Stored newest first; the list shows oldest first.
                Collections.reverse(page);
            }
            return page;
        }

        @Override
        protected void onPostExecute(List<ChatMessageBean> page) {
            // Loading ends and the pull indicator stops even when the page is empty, so pull-down
            // finishes once no older messages remain.
            isLoading = false;
            listView.onRefreshComplete();
            if (page == null || page.isEmpty()) {
                return;
            }
            List<String> olderImages = new ArrayList<String>();
            for (ChatMessageBean message : page) {
                if (ChatMessageBean.MessageType.picture.getValue() == message.type) {
                    olderImages.add(MessageSummary.getContent(message.msgData));
                }
            }
            // The older page's picture urls go in front, just as its rows do, which keeps
            // imageUrls in list order.
            imageUrls.addAll(0, olderImages);
            adapter.prependMessages(page);
            // Mode 1 jumps to the newest row. Mode 0 puts the old top row, now at page.size() plus
            // the header count (21 for 20 rows and one header), back at offset historyTask.
            if (mode == 1) {
                listView.setSelection(adapter.getCount());
            } else {
                // Keep the row that was at the top where it was.
                listView.setSelectionFromTop(page.size() + listView.getHeaderViewsCount(), historyTask);
            }
        }
    }
}
