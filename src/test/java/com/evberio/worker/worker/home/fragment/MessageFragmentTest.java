/*
 * Runs the Messages tab against a live XMPP login for user 1001. StandIns.start runs once for the
 * class. Before each test, messagesTab closes any open user databases, logs in through the login
 * screen and waits for the XMPP connection, then builds the main screen on the Messages tab and
 * keeps the controller, activity and fragment. After each test, disconnect ends the XMPP session.
 * The tests drive the fragment's adapter, popupMenu, contactHeader and tipText, with peer 1002
 * sending a message and the server dropping 1001's sessions.
 */
package com.evberio.worker.worker.home.fragment;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evberio.common.db.DbManager;
import com.evberio.communication.common.db.ChatMessageUtil;
import com.evberio.communication.entity.table.MessageRecentBean;
import com.evberio.worker.ChatPeer;
import com.evberio.worker.R;
import com.evberio.worker.StandIns;
import com.evberio.worker.biz.BackendTestSupport.Reply;
import com.evberio.worker.biz.contact.FriendApiClient;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.dao.ChatMessageStore;
import com.evberio.worker.dao.MessageRecentStore;
import com.evberio.worker.dao.WorkerUserDaoImpl;
import com.evberio.worker.worker.friend.activity.GroupCreatActivity;
import com.evberio.worker.worker.home.activity.AddFriendActivity;
import com.evberio.worker.worker.home.activity.ContactsListActivity;
import com.evberio.worker.worker.home.activity.MainActivity;
import com.evberio.worker.worker.login.activity.LoginActivityTest;
import com.evberio.worker.worker.my.activity.PersonalInfoActivity;
import com.evberio.xmpp.connection.XmppFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Messages tab of user 1001 (logged in through the login screen, XMPP up): a chat swiped open
 * is deleted with its messages (C2); the "+" menu opens group creation and add-friend (C3); the
 * contacts header shows the friend count and opens contacts or the user's own profile (C4); the
 * disconnected tip shows when the server cuts the XMPP connection (C5).
 */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    /**
     * The controller is kept so a test can pause and resume the screen; all three fields are set
     * afresh before each test.
     */
    private ActivityController<MainActivity> screen;
    private MainActivity main;
    private MessageFragment fragment;

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Before
    public void messagesTab() throws Exception {
        // Every test logs in afresh with no cached login info.
        LoginSession.cachedInfo = null;
        // As in a new process: no user database open yet (Robolectric wipes the files between tests).
        DbManager.clear();
        ChatMessageUtil.close();
        LoginActivityTest.login("13900000001", "123456");
        // The screen is built only once the connection is available, so the tab starts connected
        // and the tip test can expect the tip hidden at first.
        StandIns.waitFor("the XMPP login", new Callable<Boolean>() {
            public Boolean call() {
                return XmppFactory.getInstance().getConnection().isAvailable();
            }
        });
        MainActivity.skipSplash();
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        main = screen.get();
        main.findViewById(R.id.main_tab_message).performClick();
        ShadowLooper.idleMainLooper();
        fragment = (MessageFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_fragment_message);
    }

    @After
    public void disconnect() {
        // Later test classes find no logged-in XMPP session of this one.
        XmppFactory.getInstance().getManager().disconnect();
    }

    /**
     * Linear search of the adapter for the recent-chat row with this session id; returns -1 if
     * there is none.
     */
    private int indexOf(long sessionId) {
        for (int i = 0; i < fragment.adapter.getCount(); i++) {
            if (((MessageRecentBean) fragment.adapter.getItem(i)).sessionId == sessionId) return i;
        }
        return -1;
    }

    /**
     * Each event carries the gesture's down time and the current uptime, and is recycled once
     * dispatched.
     */
    private static void touch(View view, long downTime, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void swipedChatIsDeletedWithItsMessages() throws Exception {
        // The peer logs in as 1002 and sends one message to 1001, which must then appear as a row;
        // the peer is closed even if the wait fails.
        ChatPeer friend = new ChatPeer("1002", "123456");
        try {
            friend.sendText("1001", false, "周末加班吗");
            StandIns.waitFor("the friend's row", new Callable<Boolean>() {
                public Boolean call() {
                    return indexOf(1002) >= 0;
                }
            });
        } finally {
            friend.close();
        }
        ListView list = (ListView) main.findViewById(R.id.message_list);
        ShadowLooper.idleMainLooper();
        // Only visible rows are children of the ListView, so the adapter index is turned into a
        // child index by adding the header count and subtracting the first visible position.
        ViewGroup row = (ViewGroup) list.getChildAt(list.getHeaderViewsCount() + indexOf(1002) - list.getFirstVisiblePosition());
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The finger goes down 10 px from the row's right edge and moves left in 40 px steps while
        // x stays above a third of the width: for a 480 px row it goes down at 470, moves through
        // 440, 400 … 200 and lifts at 160.
        touch(list, t, MotionEvent.ACTION_DOWN, row.getWidth() - 10, y);
        for (int x = row.getWidth() - 40; x > row.getWidth() / 3; x -= 40) {
            touch(list, t, MotionEvent.ACTION_MOVE, x, y);
        }
        touch(list, t, MotionEvent.ACTION_UP, row.getWidth() / 3, y);
        StandIns.idleFor(300);
        View delete = row.getChildAt(0);
        // Child 0 is the delete button behind the row and child 1 the content; the content sliding
        // left by at least the button's width, within 1 px, means the row is open.
        assertTrue("the row slid open", row.getChildAt(1).getTranslationX() <= -delete.getWidth() + 1);

        delete.performClick();
        // The row leaves the adapter as soon as the button is clicked, while the database is only
        // checked through a wait.
        assertEquals(-1, indexOf(1002));
        final MessageRecentStore recents = new MessageRecentStore();
        final ChatMessageStore messages = new ChatMessageStore();
        StandIns.waitFor("the chat gone from the database", new Callable<Boolean>() {
            public Boolean call() {
                // Both the recent-chat row for 1002 and every stored message with 1002 must be
                // gone.
                return recents.findByIdAndType(1002, 100) == null && messages.countMessages("friend_msg_", "1002") == 0;
            }
        });
    }

    @Test
    public void plusMenuOpensGroupCreationAndAddFriend() throws Exception {
        Class<?>[] screens = { GroupCreatActivity.class, AddFriendActivity.class };
        for (int i = 0; i < screens.length; i++) {
            // Draining earlier starts first means the intent checked is the one this menu click
            // started.
            while (shadowOf(main).getNextStartedActivity() != null) {
            }
            // Popup entry i must start screens[i] (0 for group creation, 1 for add friend), and
            // the menu must close on the click.
            fragment.actionBar.findViewById(R.id.common_actionbar_right_img).performClick();
            ((ViewGroup) fragment.popupMenu.getContentView()).getChildAt(i).performClick();
            assertTrue(!fragment.popupMenu.isShowing());
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void contactsHeaderCountsFriendsAndOpensContactsOrOwnProfile() throws Exception {
        // The friends are fetched (as the Friends tab does) and the user comes back to the screen.
        Reply<Integer> sync = new Reply<Integer>();
        new FriendApiClient(main).getFriends(-1, sync);
        sync.ok();
        screen.pause().resume();
        // The header count is compared with the number of friends in the local database rather
        // than with a fixed number, so it follows whatever the fetch stored.
        final int friends = new WorkerUserDaoImpl().countFriends();
        assertTrue(friends > 0);
        final TextView count = (TextView) fragment.contactHeader.findViewById(R.id.tv_people_nearby_contacts_amount);
        StandIns.waitFor("the contact count", new Callable<Boolean>() {
            public Boolean call() {
                // The text is the count followed by 位联系人, e.g. 3位联系人 for three friends.
                return (friends + "位联系人").equals(count.getText().toString());
            }
        });

        ((ViewGroup) fragment.contactHeader).getChildAt(0).performClick();
        // The header's first child starts the contacts list, while fm_people_contacts inside the
        // header starts the user's own profile.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ContactsListActivity.class.getName(), next.getComponent().getClassName());
        fragment.contactHeader.findViewById(R.id.fm_people_contacts).performClick();
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(PersonalInfoActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void tipShowsWhenTheServerCutsTheConnection() throws Exception {
        // The tip must exist and stay hidden while connected, before the server ends 1001's
        // sessions.
        final TextView tip = fragment.tipText;
        assertNotNull(tip);
        assertEquals(View.GONE, tip.getVisibility());

        StandIns.xmpp.dropSessions("1001");
        StandIns.waitFor("the disconnected tip", new Callable<Boolean>() {
            public Boolean call() {
                return tip.getVisibility() == View.VISIBLE;
            }
        });
        // Once visible, the tip must show the disconnected string from resources.
        assertEquals(main.getString(R.string.commu_disconnected), tip.getText().toString());
    }
}
