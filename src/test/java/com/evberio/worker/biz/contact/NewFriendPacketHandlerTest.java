/*
 * Follows a friend request from another user's call to the screen. User 1001 logs in through
 * NoticeActivityTest.login(), and a ChatPeer acting as the new user posts add-friend for 1001. The
 * test then polls the local request table until the pushed request appears. The stored request is
 * checked field by field and counted as unread; NewFriendActivity is then built and polled until
 * its list shows one row. Pausing the screen marks the request seen, so the unread count drops to
 * zero.
 */
package com.evberio.worker.biz.contact;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evberio.communication.entity.table.NewFriendBean;
import com.evberio.worker.ChatPeer;
import com.evberio.worker.R;
import com.evberio.worker.StandIns;
import com.evberio.worker.biz.BackendTestSupport;
import com.evberio.worker.dao.NewFriendDaoImpl;
import com.evberio.worker.entity.net.LoginInfo;
import com.evberio.worker.worker.chat.activity.NoticeActivityTest;
import com.evberio.worker.worker.friend.activity.NewFriendActivity;
import com.evberio.xmpp.connection.XmppFactory;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

/**
 * A friend request pushed over XMPP (B6): the backend stand-in pushes a new user's request to user
 * 1001, whose MainService registered ChatPacketListener; NewFriendPacketHandler stores it unread,
 * and the new-friends screen (F13) lists it.
 */
@RunWith(RobolectricTestRunner.class)
public class NewFriendPacketHandlerTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @After
    public void disconnect() {
        // Later test classes find no logged-in XMPP session of this one.
        XmppFactory.getInstance().getManager().disconnect();
    }

    @Test
    public void pushedRequestIsStoredUnreadAndListed() throws Exception {
        final LoginInfo asker = BackendTestSupport.newUser("新同事");
        NoticeActivityTest.login();
        // The peer logs in as the asker with the shared test password; closing it in finally
        // releases it even if the call throws.
        ChatPeer peer = new ChatPeer(String.valueOf(asker.getUserId()), "123456");
        try {
            // Posts the request as the asker with requestType 1 and a description that must come
            // back unchanged.
            peer.call(asker.getAccount(), "friends/add-friend.jspx", "targetId", "1001", "requestType", "1",
                    "requestDesc", "我是新来的");
        } finally {
            peer.close();
        }
        final NewFriendDaoImpl requests = new NewFriendDaoImpl();
        // The push arrives asynchronously, so the test waits for the row before reading it.
        StandIns.waitFor("the pushed request", new Callable<Boolean>() {
            public Boolean call() {
                return requests.findById(asker.getUserId()) != null;
            }
        });
        NewFriendBean stored = requests.findById(asker.getUserId());
        assertEquals("我是新来的", stored.requestDesc);
        assertEquals("新同事", stored.nickName);
        // Status 1 and a count() of 1 show the request is stored as unread.
        assertEquals(1, stored.status);
        assertEquals(1, requests.count());

        ActivityController<NewFriendActivity> screen = Robolectric.buildActivity(NewFriendActivity.class).setup();
        final ListView list = (ListView) screen.get().findViewById(R.id.friend_new_friendList);
        // Both counts must be 1, because the adapter can hold data before the ListView has laid
        // out its row.
        StandIns.waitFor("the listed request", new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getCount() == 1 && list.getChildCount() == 1;
            }
        });
        View row = list.getChildAt(0);
        assertEquals("新同事", ((TextView) row.findViewById(R.id.friend_new_name)).getText().toString());
        assertEquals("我是新来的", ((TextView) row.findViewById(R.id.friend_description)).getText().toString());
        // Seen once the user leaves the screen: no longer unread.
        screen.pause();
        assertEquals(0, requests.count());
    }
}
