package com.evberio.worker.worker.chat.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.evberio.common.utils.ActivityUtils;
import com.evberio.common.view.ActionbarView;
import com.evberio.communication.biz.dao.ChatMessageBiz;
import com.evberio.communication.biz.dao.MessageRecentDao;
import com.evberio.communication.common.notify.MessageNotifier;
import com.evberio.communication.entity.table.ChatMessageBean;
import com.evberio.communication.entity.table.MessageRecentBean;
import com.evberio.view.pullrefresh.RefreshListView;
import com.evberio.worker.R;
import com.evberio.worker.common.activity.SessionActivity;
import com.evberio.worker.dao.ChatMessageStore;
import com.evberio.worker.dao.MessageRecentStore;
import com.evberio.worker.dao.WorkerUserDao;
import com.evberio.worker.dao.WorkerUserDaoImpl;
import com.evberio.worker.entity.table.WorkerUserBean;
import com.evberio.worker.worker.chat.adapter.ChatMessageAdapter;
import com.evberio.xmpp.connection.ConnectionManager;
import com.evberio.xmpp.listener.Dispatcher;
import com.evberio.xmpp.listener.Listener;
import com.evberio.xmpp.packet.XmppPacketType;

import java.util.Collections;
import java.util.List;

/**
 * Read-only list of notices from one sender. The send box is hidden, and pages are read from the
 * "friend_msg_" store.
 */
public class NoticeActivity extends SessionActivity {

    private static final String TAG = NoticeActivity.class.getSimpleName();

    RefreshListView listView;
    ChatMessageAdapter adapter;

    private Dispatcher xmppChannel;

    private WorkerUserDao userService;

    private WorkerUserBean user;

    ChatMessageBiz messageDao;

    private MessageRecentDao recentDao;

    long chatObjId;

    private int totalCount;
    
    int scrollTop;

    private boolean scrollToBottom = true;

    LoadMessagesTask loadTask;

    // 是否正在加载消息
    boolean loading = false;

    private RefreshListView.OnRefreshListener refreshListener = new NoticeRefreshListener(this);
    private Listener messageListener = new NoticeMessageListener(this);
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commu_chat_ui_activity);
        initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initData();
    }

    private void initData() {
        // Throws if EXTRA_CHATOBJID is missing or not a number.
        chatObjId = Long.parseLong(getIntent().getStringExtra("EXTRA_CHATOBJID"));
        findViewById(R.id.commu_send_msg).setVisibility(View.GONE);
        userService = new WorkerUserDaoImpl();
        messageDao = new ChatMessageStore();
        recentDao = new MessageRecentStore();
        user = userService.findById(chatObjId);
        // finish only schedules the close, so the return is what stops the rest of the setup.
        if (user == null) {
            finish();
            Log.e(TAG, "user is null");
            return;
        }

        ActionbarView actionBar;
        actionBar = (ActionbarView) findViewById(R.id.commu_action_bar);
        actionBar.setTitle(user.nickName);
        listView = (RefreshListView) findViewById(R.id.commu_chat_msg_list);
        listView.setEnableRefresh(false);
        listView.setOnRefreshListener(refreshListener);
        adapter = new ChatMessageAdapter(this);
        listView.setAdapter(adapter);

        // 检测是否有消息来临
        xmppChannel = ConnectionManager.getInstance().findHandler("request", XmppPacketType.NOTICE);
        // The dispatcher can be null; then no live notices are appended while the screen is open.
        if (null != xmppChannel) {
            xmppChannel.addListener(messageListener);
        }

        adapter.setOnChatActionListener(new NoticeAdapterListener(this));

        // A new load starts unless one is already running, since onNewIntent can reach here
        // mid-load.
        if (loadTask == null || !loading) {
            loadTask = new LoadMessagesTask();
            loadTask.execute();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MessageNotifier.clearNotification();
        markRead();
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        markRead();
    }
    
    /**
     * Clears this chat's unread count by deleting its recent entry. Runs on both resume and pause;
     * any error is only logged.
     */
    private void markRead() {
        try {
            MessageRecentBean recent = recentDao.findByIdAndType(chatObjId, 100);
            if (recent != null && recent.unreadNum > 0) {
                recent.unreadNum = 0;
                recentDao.delete(recent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != loadTask && !loading) {
            loadTask.cancel(true);
        }
        if (null != xmppChannel) {
            xmppChannel.removeListener(messageListener);
            xmppChannel = null;
        }
    }

    final class LoadMessagesTask extends AsyncTask<Void, Object, List<ChatMessageBean>> {

        @Override
        protected final List<ChatMessageBean> doInBackground(Void... params) {
            loading = true;
            String userId = String.valueOf(chatObjId);
            // The offset is adapter.getCount(), so each run fetches the page after the messages
            // already shown.
            totalCount = (int) messageDao.countMessages("friend_msg_", userId);
            List<ChatMessageBean> messages = messageDao.loadMessages("friend_msg_", userId, (long) adapter
                    .getCount());

            // 根据当前目标是否是拉到底部
            if (!scrollToBottom) {
                // Only later pages wait 300 ms; the first load, which scrolls to the bottom,
                // returns at once.
                try {
                    Thread.sleep(300);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return messages;
        }

        @Override
        protected final void onPostExecute(List<ChatMessageBean> datas) {
            super.onPostExecute(datas);
            listView.onRefreshComplete(); // 停止刷新
            if (null != datas && !datas.isEmpty()) {
                // Reversed so the page is oldest first before it is put above the current list.
                Collections.reverse(datas);
                adapter.prependMessages(datas);

                if (scrollToBottom) {
                    // First page: jump to the end of the loaded block.
                    listView.setSelection(datas.size());
                    scrollToBottom = false;
                } else {
                    int size = datas.size();
                    // scrollTop is the old top item's offset from before the load; the new block's
                    // height is subtracted. size + 1 targets that old item, and the header height
                    // is added back.
                    int currentScrollTop = scrollTop - ActivityUtils.getItemTop(size, listView, adapter);
                    // 激发刷新时记录的放在顶部的记录项为标示，添加数据后重新放在顶部
                    listView.setSelectionFromTop(size + 1, currentScrollTop
                            + listView.getHeaderHeight());
                }

                // 加完数据后判断总量是否加载完毕
                if (adapter.getCount() >= totalCount) {
                    listView.setEnableRefresh(false);
                }
            }

            // Reset even for an empty or null page so a later refresh can start.
            loading = false;
        }
    }
}
