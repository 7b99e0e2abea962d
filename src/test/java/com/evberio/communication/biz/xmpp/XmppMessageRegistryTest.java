package com.evberio.communication.biz.xmpp;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evberio.common.db.DbManager;
import com.evberio.communication.common.db.ChatMessageUtil;
import com.evberio.communication.biz.manager.BizManager;
import com.evberio.communication.common.message.MessageSummary;
import com.evberio.communication.entity.table.ChatMessageBean;
import com.evberio.communication.entity.table.MessageRecentBean;
import com.evberio.worker.ChatPeer;
import com.evberio.worker.R;
import com.evberio.worker.StandIns;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.worker.home.activity.MainActivity;
import com.evberio.worker.worker.login.activity.LoginActivityTest;
import com.evberio.xmpp.connection.XmppFactory;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Incoming chat (C1): a text that the friend 1002 (a plain XMPP client) sends to the app's user 1001
 * while the Messages tab is open is stored in 1001's database and shows up as the friend's row of
 * the recent chats list, with its text, one unread message and the sender's nickname (the user
 * 1002 has no row in 1001's users table before: the message's profile is stored).
 */
@RunWith(RobolectricTestRunner.class)
public class XmppMessageRegistryTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @After
    public void disconnect() {
        // Later test classes find no logged-in XMPP session of this one.
        XmppFactory.getInstance().getManager().disconnect();
    }

    private static MessageRecentBean row(ListView list, long sessionId) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof MessageRecentBean && ((MessageRecentBean) item).sessionId == sessionId) {
                return (MessageRecentBean) item;
            }
        }
        return null;
    }

    @Test
    public void friendsTextIsStoredAndListedInRecentChats() throws Exception {
        LoginSession.cachedInfo = null;
        // As in a new process: no user database open yet (Robolectric wipes the files between tests).
        DbManager.clear();
        ChatMessageUtil.close();
        LoginActivityTest.login("13900000001", "123456");
        StandIns.waitFor("the XMPP login", new Callable<Boolean>() {
            public Boolean call() {
                return XmppFactory.getInstance().getConnection().isAvailable();
            }
        });
        MainActivity.skipSplash();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_message).performClick();
        final ListView list = (ListView) main.findViewById(R.id.message_list);

        ChatPeer friend = new ChatPeer("1002", "123456");
        friend.nickname = "李秀英";
        try {
            assertNull(BizManager.getInstance().getChatUserDao().findById(1002));
            String packetId = friend.sendText("1001", false, "今晚一起吃饭？");
            StandIns.waitFor("the friend's row", new Callable<Boolean>() {
                public Boolean call() {
                    MessageRecentBean recent = row(list, 1002);
                    return recent != null && "今晚一起吃饭？".equals(recent.earlyMsg);
                }
            });
            List<ChatMessageBean> stored = BizManager.getInstance().getContactDao().loadMessages("friend_msg_", "1002", 0);
            assertEquals(packetId, stored.get(0).packetId);
            assertEquals("今晚一起吃饭？", MessageSummary.getContent(stored.get(0).msgData));
            assertEquals(1002L, stored.get(0).from);

            MessageRecentBean recent = row(list, 1002);
            assertTrue(recent.unreadNum >= 1);
            int position = 0;
            while (list.getAdapter().getItem(position) != recent) position++;
            View rowView = list.getAdapter().getView(position, null, list);
            assertEquals("今晚一起吃饭？", ((TextView) rowView.findViewById(R.id.message_data)).getText().toString());
            assertEquals("李秀英", ((TextView) rowView.findViewById(R.id.message_title)).getText().toString());
        } finally {
            friend.close();
        }
    }
}
