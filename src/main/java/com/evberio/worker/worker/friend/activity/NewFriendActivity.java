/*
 * Shows the list of new friend requests. The local rows are first trimmed to the newest 100 ids,
 * then read. The list is then refreshed from the server, starting from a per-user time kept in the
 * "GROUP_PREF_INFOS" preference store. While the screen exists, a listener on the XMPP FRIEND
 * "request" handler picks up requests as they arrive; it is registered in onCreate and removed in
 * onDestroy. All rows are marked read both on resume and on pause.
 */
package com.evberio.worker.worker.friend.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.evberio.common.utils.PreferenceUtils2;
import com.evberio.common.view.ActionbarView;
import com.evberio.communication.biz.dao.NewFriendDao;
import com.evberio.communication.entity.table.NewFriendBean;
import com.evberio.worker.R;
import com.evberio.worker.biz.contact.FriendApi;
import com.evberio.worker.biz.contact.FriendApiClient;
import com.evberio.worker.common.activity.SessionActivity;
import com.evberio.worker.common.app.ZpApplication;
import com.evberio.worker.dao.NewFriendDaoImpl;
import com.evberio.worker.worker.friend.adapter.NewFriendAdapter;
import com.evberio.xmpp.connection.ConnectionManager;
import com.evberio.xmpp.listener.Dispatcher;
import com.evberio.xmpp.listener.Listener;
import com.evberio.xmpp.packet.XmppPacketType;

import java.util.List;

public class NewFriendActivity extends SessionActivity {

    /** 标题栏 */
    private ActionbarView actionbar;

    /** 新朋友列表 */
    private ListView listView;

    /** 朋友网络接口 */
    private FriendApi biz;

    /** 朋友数据访问 */
    NewFriendDao friendDao;

    /** 适配器 */
    NewFriendAdapter adapter;

    /** 保留的好友数量 */
    private final long maxSavedFriends = 100;

    /** XMPP消息分发器 */
    private Dispatcher xmppManager;

    /** 新朋友到达监听 */
    private Listener packetListener = new NewFriendPacketListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.friend_new_friends);
        biz = new FriendApiClient(this);
        // Must be set before the adapter is built: getNewFriends returns null while friendDao is
        // null.
        friendDao = new NewFriendDaoImpl();
        adapter = new NewFriendAdapter(this, getNewFriends());
        actionbar = (ActionbarView) findViewById(R.id.friend_newfriend_title);
        listView = (ListView) findViewById(R.id.friend_new_friendList);
        actionbar.hideRightView();
        actionbar.setTitle(R.string.new_friend_title);
        listView.setAdapter(adapter);

        // 从网络获取好友列表
        if (biz != null) {
            String userId = ZpApplication.getInstance().getCurrentUser();
            // The key is per user, for example a user id of 42 gives "42__newFriendTime". When no
            // value is stored, -1 is sent.
            String key = userId + "__newFriendTime";
            long time = PreferenceUtils2.PreferenceStore.open("GROUP_PREF_INFOS")
                    .getLong(this, key, -1L);
            biz.getNewFriends(time, new NewFriendLoadCallback(this, this));
        }
            
        // 新朋友到达监听
        xmppManager = ConnectionManager.getInstance().findHandler("request", XmppPacketType.FRIEND);
        if (xmppManager != null)
            xmppManager.addListener(packetListener);
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        // Marks rows read both when the screen shows and when it leaves, so requests that arrive
        // while it is visible are marked too.
        friendDao.markAllRead();
    }
    
    @Override
    protected void onPause()
    {
        super.onPause();
        friendDao.markAllRead();
    }

    final List<NewFriendBean> getNewFriends() {
        List<NewFriendBean> result = null;
        if (friendDao != null) {
            long maxId = friendDao.getMaxId();
            // With a max id of 250, this calls deleteBefore(150); at 100 or below nothing is
            // deleted.
            if (maxId > maxSavedFriends) {
                friendDao.deleteBefore(maxId - maxSavedFriends);
            }
            result = friendDao.findAll();
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (xmppManager != null) {
            xmppManager.removeListener(packetListener);
        }
    }
    

}
