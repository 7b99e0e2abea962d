package com.evberio.worker.worker.chat.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.text.style.ImageSpan;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.evberio.common.activity.ImageBrowseActivity;
import com.evberio.common.db.DbManager;
import com.evberio.communication.communication.activity.SendPositionAcitivity;
import com.evberio.communication.communication.view.PictureMsgView;
import com.evberio.communication.communication.view.PositionMsgView;
import com.evberio.communication.communication.view.VoiceMsgView;
import com.evberio.communication.common.db.ChatMessageUtil;
import com.evberio.communication.biz.manager.BizManager;
import com.evberio.communication.common.message.MessageSummary;
import com.evberio.communication.entity.table.ChatMessageBean;
import com.evberio.worker.ChatPeer;
import com.evberio.worker.R;
import com.evberio.worker.StandIns;
import com.evberio.picture.imageloager.GalleryActivity;
import com.evberio.worker.biz.BackendTestSupport.Reply;
import com.evberio.worker.biz.contact.FriendApiClient;
import com.evberio.worker.biz.contact.GroupApiImpl;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.dao.GroupStore;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.entity.net.PersonDetailsInfo;
import com.evberio.worker.worker.friend.activity.GroupCreatActivity;
import com.evberio.worker.worker.friend.activity.GroupSetActivity;
import com.evberio.worker.worker.friend.activity.PeopleDetailsActivity;
import com.evberio.worker.worker.my.activity.PersonalInfoActivity;
import com.evberio.worker.worker.recruit.activity.CompanyDetailsActivity;
import com.evberio.worker.worker.recruit.activity.JobDetailActivity;
import com.evberio.worker.worker.login.activity.LoginActivityTest;
import com.evberio.xmpp.connection.XmppFactory;
import com.evberio.xmpp.packet.UserPacket;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.util.StringUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The chat screen (C6, C9, receipts) between the app's user 1001 (张建国, logged in through the
 * login screen) and plain XMPP clients of the other users, over the stand-in XMPP server: a text
 * typed in the send bar reaches the friend and the server's receipt marks it; the friend's answer
 * appears in the open chat; a group message reaches every member; a message written while offline
 * is marked failed and goes out when tapped again, and one deleted from its menu is gone; older
 * messages come 15 at a time on a pull (C8); the chat of a group the user is removed from closes
 * (C14). From the apps panel a picture is uploaded and sent as its url, a position as its place (C7);
 * a picture, job card and company card open their screens (C10); avatars open the user's own profile
 * or the friend's page (C11); the customer-service key opens a chat with the service (C12); the right
 * icon opens a new group with the friend or the group's settings (C13). A held and released voice
 * button records, uploads and sends "url#seconds"; a received voice plays on a tap and is read (C6,
 * C9); an emoji picked from the face panel is sent as its code and shown as its picture (C6).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /**
     * Every peer made by peer() in the running test, closed in closePeers.
     */
    private final List<ChatPeer> peers = new ArrayList<ChatPeer>();

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Before
    public void loggedIn() throws Exception {
        // Drops the login info cached by an earlier test so this login starts from nothing.
        LoginSession.cachedInfo = null;
        // As in a new process: no user database open yet (Robolectric wipes the files between tests).
        DbManager.clear();
        // The chat message store is closed too, for the same reason as the database.
        ChatMessageUtil.close();
        // The main service runs before the login, and the test waits for the XMPP connection
        // because most tests send or receive at once.
        NoticeActivityTest.startMainService();
        LoginActivityTest.login("13900000001", "123456");
        waitForConnection();
    }

    @After
    public void closePeers() {
        for (ChatPeer peer : peers) peer.close();
        // Later test classes find no logged-in XMPP session of this one.
        XmppFactory.getInstance().getManager().disconnect();
    }

    /**
     * Registered here so closePeers closes it even when the test fails.
     */
    private ChatPeer peer(String userId, String password) throws Exception {
        ChatPeer peer = new ChatPeer(userId, password);
        peers.add(peer);
        return peer;
    }

    private static void waitForConnection() throws Exception {
        StandIns.waitFor("the XMPP login", new Callable<Boolean>() {
            public Boolean call() {
                return XmppFactory.getInstance().getConnection().isAvailable();
            }
        });
    }

    /**
     * Empties the application's queue of started screens first, so nextStarted later sees only
     * what the chat opens.
     */
    private static ChatActivity open(int chatType, String chatObjId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        // chatType is 0 for a friend and 1 for a group here, with the friend's user id or the
        // group id as the object id.
        intent.putExtra("EXTRA_APPID", "3");
        intent.putExtra("EXTRA_CHATTYPE", chatType);
        intent.putExtra("EXTRA_CHATOBJID", chatObjId);
        // Screens opened before (the login's main screen) are not this chat's.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    /**
     * Sets the text and taps send, the same path as a user typing.
     */
    private static void type(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.commu_et_sendmessage)).setText(text);
        chat.findViewById(R.id.commu_btn_send).performClick();
    }

    /**
     * Takes the first entry of page 0 from the contact dao as the newest message; table is
     * friend_msg_ or group_msg_, and null stands for no page or an empty one.
     */
    private static ChatMessageBean newest(String table, String id) {
        List<ChatMessageBean> page = BizManager.getInstance().getContactDao().loadMessages(table, id, 0);
        return page == null || page.isEmpty() ? null : page.get(0);
    }

    /** The list row of the newest message, laid out. */
    private static View lastRow(ChatActivity chat) {
        // getCount() - 1 is the last message; row then adds the header count.
        return row(chat, chat.adapter.getCount() - 1);
    }

    /** The list row of the message at index, laid out. */
    private static View row(ChatActivity chat, int index) {
        ListView list = chat.listView;
        // Adapter positions include header views, so index 0 is the first message after any
        // header.
        return list.getAdapter().getView(list.getHeaderViewsCount() + index, null, list);
    }

    /** The message view (text, picture, card...) of a row. */
    private static View content(View row) {
        // The message view is the first child of the row's content container.
        return ((android.view.ViewGroup) row.findViewById(R.id.commu_chat_content)).getChildAt(0);
    }

    /**
     * Takes the next started screen and asserts it is screen, naming screen in the message when
     * nothing was started.
     */
    private static Intent nextStarted(android.app.Activity activity, Class<?> screen) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing opened, expected " + screen.getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Fetches the user's friends into the database, as the Friends tab does. */
    private static void syncFriends() throws Exception {
        Reply<Integer> sync = new Reply<Integer>();
        // Fetches every friend (-1) into the database; ok() gives the result before the test goes
        // on.
        new FriendApiClient(RuntimeEnvironment.getApplication()).getFriends(-1, sync);
        sync.ok();
    }

    private static void waitForCount(final ChatActivity chat, final int count) throws Exception {
        StandIns.waitFor(count + " messages in the chat", new Callable<Boolean>() {
            public Boolean call() {
                return chat.adapter.getCount() == count;
            }
        });
    }

    @Test
    public void textToFriendReachesTheFriendAndTheServersReceiptMarksIt() throws Exception {
        ChatPeer friend = peer("1002", "123456");
        final ChatActivity chat = open(0, "1002");
        // The input is emptied once the text is sent.
        type(chat, "你好，明天上班吗？");
        assertEquals("", ((EditText) chat.findViewById(R.id.commu_et_sendmessage)).getText().toString());

        Message got = friend.next();
        assertNotNull(got);
        assertEquals("你好，明天上班吗？", MessageSummary.getContent(got.getBody()));
        // The bare name of the sender's JID is the app user's id.
        assertEquals("1001", StringUtils.parseName(got.getFrom()));
        // The sender's id and nickname travel in a "from" extension of UserPacket's namespace.
        UserPacket sender = (UserPacket) got.getExtension("from", UserPacket.NAMESPACE);
        assertEquals(1001L, sender.getUserId());
        assertEquals("张建国", sender.getNickname());

        // The stored message and the adapter's row are awaited separately for isDelivered 1, since
        // each updates when the receipt is handled.
        StandIns.waitFor("the receipt", new Callable<Boolean>() {
            public Boolean call() {
                ChatMessageBean sent = newest("friend_msg_", "1002");
                return sent != null && sent.isDelivered == 1;
            }
        });
        // The stored message has the packet id the friend received.
        assertEquals(got.getPacketID(), newest("friend_msg_", "1002").packetId);
        StandIns.waitFor("the row's state", new Callable<Boolean>() {
            public Boolean call() {
                return chat.adapter.getItem(chat.adapter.getCount() - 1).isDelivered == 1;
            }
        });
        TextView state = (TextView) lastRow(chat).findViewById(R.id.commu_msg_status_txt);
        assertEquals(chat.getString(R.string.commu_msg_statu_send), state.getText().toString());
        assertEquals(View.VISIBLE, state.getVisibility());
    }

    @Test
    public void friendsAnswerIsStoredAndAppearsInTheOpenChat() throws Exception {
        ChatPeer friend = peer("1002", "123456");
        final ChatActivity chat = open(0, "1002");
        // Counted first, so the check below holds whatever the chat already showed.
        final int before = chat.adapter.getCount();
        // false marks a friend message, not a group one; the returned packet id is matched against
        // the stored message.
        final String packetId = friend.sendText("1001", false, "上班，八点到");

        StandIns.waitFor("the answer in the chat", new Callable<Boolean>() {
            public Boolean call() {
                return chat.adapter.getCount() == before + 1;
            }
        });
        // The new message sits at index before, right after the earlier ones.
        ChatMessageBean shown = chat.adapter.getItem(before);
        assertEquals(1002L, shown.from);
        assertEquals("上班，八点到", MessageSummary.getContent(shown.msgData));
        ChatMessageBean stored = newest("friend_msg_", "1002");
        assertEquals(packetId, stored.packetId);
        assertEquals(1002L, stored.from);
    }

    @Test
    public void messageDeletedFromItsMenuLeavesTheChatAndTheDatabase() throws Exception {
        ChatPeer friend = peer("1002", "123456");
        final ChatActivity chat = open(0, "1002");
        friend.sendText("1001", false, "第一条");
        friend.sendText("1001", false, "第二条");
        StandIns.waitFor("both messages in the chat", new Callable<Boolean>() {
            public Boolean call() {
                return chat.adapter.getCount() == 2;
            }
        });

        // A long click on the message view opens a menu dialog whose first item is delete.
        View content = ((android.view.ViewGroup) lastRow(chat).findViewById(R.id.commu_chat_content)).getChildAt(0);
        assertTrue(content.performLongClick());
        ListView menu = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals(chat.getString(R.string.commu_chat_delete), menu.getAdapter().getItem(0));
        // With a null view, performItemClick still runs the menu's listener for item 0.
        menu.performItemClick(null, 0, menu.getAdapter().getItemId(0));

        // Only the second message is gone, from both the adapter and the table.
        assertEquals(1, chat.adapter.getCount());
        assertEquals("第一条", MessageSummary.getContent(chat.adapter.getItem(0).msgData));
        assertEquals(1, BizManager.getInstance().getContactDao().countMessages("friend_msg_", "1002"));
        assertEquals("第一条", MessageSummary.getContent(newest("friend_msg_", "1002").msgData));
    }

    /**
     * Depth-first search for the first ListView under view; null when there is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void groupMessageReachesEveryMemberAndAMembersAnswerTheGroupChat() throws Exception {
        ChatPeer friend = peer("1002", "123456");
        // User 1 also takes part in the service chat test below; here it is the second member.
        ChatPeer service = peer("1", "service-1");
        // Filled by the callback and polled below: 0 means no answer yet, -1 an answer without an
        // id.
        final long[] groupId = { 0 };
        // The members are given as comma separated user ids.
        new GroupApiImpl(RuntimeEnvironment.getApplication()).createGroup("1002,1",
                new ResponseHandler<Long>(RuntimeEnvironment.getApplication()) {
                    public void onResult(int actionId, String code, String msg, Long results) {
                        groupId[0] = results == null ? -1 : results;
                    }
                });
        StandIns.waitFor("the new group", new Callable<Boolean>() {
            public Boolean call() {
                return groupId[0] != 0;
            }
        });
        assertTrue(groupId[0] > 0);
        final ChatActivity chat = open(1, String.valueOf(groupId[0]));
        type(chat, "大家好");

        // Each member gets the message from the group's address, whose name is the group id.
        for (ChatPeer member : new ChatPeer[] { friend, service }) {
            Message got = member.next();
            assertNotNull("member " + member.userId, got);
            assertEquals("大家好", MessageSummary.getContent(got.getBody()));
            assertEquals(String.valueOf(groupId[0]), StringUtils.parseName(got.getFrom()));
        }

        final int before = chat.adapter.getCount();
        // true marks a group message, addressed to the group id.
        friend.sendText(String.valueOf(groupId[0]), true, "收到");
        StandIns.waitFor("the member's answer in the group chat", new Callable<Boolean>() {
            public Boolean call() {
                return chat.adapter.getCount() == before + 1;
            }
        });
        ChatMessageBean stored = newest("group_msg_", String.valueOf(groupId[0]));
        assertEquals(1002L, stored.from);
        assertEquals("收到", MessageSummary.getContent(stored.msgData));
        // The answer is stored only in the group table, not in the friend table under the same id.
        assertEquals(null, newest("friend_msg_", String.valueOf(groupId[0])));

        // the member's page, left with a new remark, reopens the group chat
        syncFriends();
        // The member's avatar in the group chat opens the member's page.
        row(chat, before).findViewById(R.id.commu_user_head_from).performClick();
        Intent member = nextStarted(chat, PeopleDetailsActivity.class);
        // A RESULT_OK from the member's page makes the chat start itself again with the same type
        // and id, as asserted below.
        shadowOf(chat).receiveResult(member, Activity.RESULT_OK, null);
        Intent again = nextStarted(chat, ChatActivity.class);
        assertEquals(1, again.getIntExtra("EXTRA_CHATTYPE", -1));
        assertEquals(String.valueOf(groupId[0]), again.getStringExtra("EXTRA_CHATOBJID"));
    }

    @Test
    public void messageWrittenOfflineIsMarkedFailedAndResentWhenTapped() throws Exception {
        ChatPeer friend = peer("1002", "123456");
        final ChatActivity chat = open(0, "1002");
        // The app's own connection is dropped while the chat stays open.
        XmppFactory.getInstance().getManager().disconnect();
        StandIns.waitFor("the connection to close", new Callable<Boolean>() {
            public Boolean call() {
                return !XmppFactory.getInstance().getConnection().isAvailable();
            }
        });
        type(chat, "在吗");

        // Sent while offline, the message is stored with fail code 1000 and its row shows the
        // status icon.
        ChatMessageBean failed = newest("friend_msg_", "1002");
        assertEquals(1000, failed.sendFailCode);
        View status = lastRow(chat).findViewById(R.id.commu_msg_status_img);
        assertEquals(View.VISIBLE, status.getVisibility());
        // The failed send opened the connection again with the last login.
        waitForConnection();

        // Tapping the status icon asks for confirmation; confirming resends.
        status.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        StandIns.withText(dialog.getWindow().getDecorView(), "确定").performClick();

        Message got = friend.next();
        assertNotNull(got);
        // The resent message keeps its packet id and database row, with its fail code back to 0
        // and the icon hidden.
        assertEquals(failed.packetId, got.getPacketID());
        ChatMessageBean resent = newest("friend_msg_", "1002");
        assertEquals(failed.id, resent.id);
        assertEquals(0, resent.sendFailCode);
        assertEquals(View.GONE, lastRow(chat).findViewById(R.id.commu_msg_status_img).getVisibility());
    }

    @Test
    public void olderMessagesComeAPageAtATimeWhenThePullIsReleased() throws Exception {
        ChatPeer friend = peer("1002", "123456");
        // All 20 reach the store before the chat opens, so the first page comes from the database.
        for (int i = 1; i <= 20; i++) friend.sendText("1001", false, "第" + i + "条");
        StandIns.waitFor("the friend's 20 messages", new Callable<Boolean>() {
            public Boolean call() {
                return BizManager.getInstance().getContactDao().countMessages("friend_msg_", "1002") == 20;
            }
        });
        final ChatActivity chat = open(0, "1002");
        // The first page holds the 15 newest, oldest first: 20 - 15 = 5 stay hidden, so it runs
        // from the 6th to the 20th.
        StandIns.waitFor("the newest page", new Callable<Boolean>() {
            public Boolean call() {
                return chat.adapter.getCount() == 15;
            }
        });
        assertEquals("第6条", MessageSummary.getContent(chat.adapter.getItem(0).msgData));
        assertEquals("第20条", MessageSummary.getContent(chat.adapter.getItem(14).msgData));

        // Scrolled to the top, the list is pulled down and let go.
        for (int i = 0; i < 20 && chat.listView.getFirstVisiblePosition() > 0; i++) {
            chat.listView.scrollListBy(-chat.listView.getHeight());
            StandIns.idleFor(20);
        }
        // A down, two moves and an up pull the list 590 px downwards in 100 ms; the list's pull
        // handling then asks for the older page.
        long t = SystemClock.uptimeMillis();
        chat.listView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        chat.listView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 20, 0));
        chat.listView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 600, 0));
        chat.listView.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 600, 0));
        // The 5 older messages come in, making 20, all in order.
        StandIns.waitFor("the older page", new Callable<Boolean>() {
            public Boolean call() {
                return chat.adapter.getCount() == 20;
            }
        });
        for (int i = 0; i < 20; i++) {
            assertEquals("第" + (i + 1) + "条", MessageSummary.getContent(chat.adapter.getItem(i).msgData));
        }
    }

    @Test
    public void chatOfAGroupTheUserIsRemovedFromCloses() throws Exception {
        ChatPeer owner = peer("1002", "123456");
        // The friend creates a group with the app user through the backend, and the new group's id
        // is read from groupInfo.mucId.
        final long groupId = owner.call("13900000002", "muc/add-group.jspx", "adminId", "1002", "memberIds", "1001")
                .getAsJsonObject().getAsJsonObject("groupInfo").get("mucId").getAsLong();
        final GroupStore groups = new GroupStore();
        // The member learns of the group by a push, awaited in the local group store.
        StandIns.waitFor("the group pushed to the member", new Callable<Boolean>() {
            public Boolean call() {
                return groups.findById(groupId) != null;
            }
        });
        final ChatActivity chat = open(1, String.valueOf(groupId));
        assertFalse(chat.isFinishing());

        // Removing the app user from the group makes the open chat finish with a toast, and the
        // group leaves the store.
        owner.call("13900000002", "muc/fire-group.jspx", "mucId", String.valueOf(groupId), "memberIds", "1001");
        StandIns.waitFor("the chat to close", new Callable<Boolean>() {
            public Boolean call() {
                return chat.isFinishing();
            }
        });
        assertEquals(chat.getString(R.string.commu_chat_group_deleted), ShadowToast.getTextOfLatestToast());
        assertNull(groups.findById(groupId));
    }

    @Test
    public void pictureAndPositionFromTheAppsPanelReachTheFriend() throws Exception {
        ChatPeer friend = peer("1002", "123456");
        final ChatActivity chat = open(0, "1002");
        GridView apps = (GridView) chat.findViewById(R.id.commu_chat_app_choose);
        // The add button shows the apps panel.
        chat.findViewById(R.id.commu_btn_add).performClick();
        assertEquals(View.VISIBLE, apps.getVisibility());

        // A picture picked in the gallery is uploaded to the backend and sent as its url.
        apps.performItemClick(null, 0, 0);
        Intent gallery = nextStarted(chat, GalleryActivity.class);
        File photo = new File(chat.getCacheDir(), "photo.jpg");
        FileOutputStream out = new FileOutputStream(photo);
        out.write(new byte[] { (byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9 });
        out.close();
        ArrayList<String> picked = new ArrayList<String>();
        picked.add(photo.getPath());
        // The gallery's answer carries the picked path as a string list under "path".
        shadowOf(chat).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra("path", picked));
        // The stored message changes to the uploaded url once the upload ends, so the wait looks
        // for an http prefix.
        StandIns.waitFor("the uploaded picture's url", new Callable<Boolean>() {
            public Boolean call() {
                ChatMessageBean sent = newest("friend_msg_", "1002");
                return sent != null && MessageSummary.getContent(sent.msgData).startsWith("http");
            }
        });
        Message got = friend.next();
        assertNotNull(got);
        String url = MessageSummary.getContent(got.getBody());
        assertTrue(url, url.startsWith(StandIns.backend.baseUrl()));
        // Rebuilt from the packet, the message's type is picture.
        assertEquals(ChatMessageBean.MessageType.picture.getValue(),
                MessageSummary.buildFromPacket(got, "1001", got.getBody()).type);
        waitForCount(chat, 1);
        assertEquals(url, MessageSummary.getContent(newest("friend_msg_", "1002").msgData));
        assertTrue(content(lastRow(chat)) instanceof PictureMsgView);

        // A place picked on the position screen is sent as "latitude,longitude,address".
        apps.performItemClick(null, 1, 1);
        // Position 1 opens the position screen, which is then run from that very intent.
        Intent request = nextStarted(chat, SendPositionAcitivity.class);
        SendPositionAcitivity picker = Robolectric.buildActivity(SendPositionAcitivity.class, request).setup().get();
        final EditText address = (EditText) picker.findViewById(R.id.commu_position_search_txt);
        // Waits for the picker to fill in its located address before it is overwritten.
        StandIns.waitFor("the located address", new Callable<Boolean>() {
            public Boolean call() {
                return address.getText().length() > 0;
            }
        });
        address.setText("深圳市南山区科技园");
        picker.findViewById(R.id.common_actionbar_right_btn).performClick();
        // Hands the picker's result to the chat as onActivityResult would.
        shadowOf(chat).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        got = friend.next();
        assertNotNull(got);
        // A limit of 3 keeps any commas inside the address in the third part.
        String[] place = MessageSummary.getContent(got.getBody()).split(",", 3);
        assertEquals("深圳市南山区科技园", place[2]);
        // Throws if the latitude is not a number.
        Double.parseDouble(place[0]);
        waitForCount(chat, 2);
        View position = content(lastRow(chat));
        assertTrue(position instanceof PositionMsgView);
    }

    @Test
    public void tappedPictureAndCardsOpenTheirScreens() throws Exception {
        ChatPeer friend = peer("1002", "123456");
        syncFriends();
        final ChatActivity chat = open(0, "1002");
        String picture = StandIns.backend.baseUrl() + "/seed/user/1002.png";
        friend.send("1001", false, ChatMessageBean.MessageType.picture, picture);
        // Job and company cards carry JSON with the shared id; tapping them opens the detail with
        // that id as a long.
        friend.send("1001", false, ChatMessageBean.MessageType.shareJob, "{\"type\":5,\"shareId\":\"600001\",\"shareTitle\":\"普工\"}");
        friend.send("1001", false, ChatMessageBean.MessageType.shareCompany, "{\"type\":6,\"shareId\":\"500001\",\"shareTitle\":\"公司\"}");
        waitForCount(chat, 3);

        content(row(chat, 0)).performClick();
        Intent browse = nextStarted(chat, ImageBrowseActivity.class);
        assertEquals(picture, browse.getStringArrayListExtra("image_urls").get(0));
        // The browser opens on the tapped picture, page 0.
        assertEquals(0, browse.getIntExtra("current_page", -1));
        content(row(chat, 1)).performClick();
        assertEquals(600001L, nextStarted(chat, JobDetailActivity.class).getLongExtra("jobId", 0));
        content(row(chat, 2)).performClick();
        assertEquals(500001L, nextStarted(chat, CompanyDetailsActivity.class).getLongExtra("companyId", 0));
    }

    @Test
    public void avatarsOpenTheUsersOwnProfileOrTheFriendsPage() throws Exception {
        ChatPeer friend = peer("1002", "123456");
        syncFriends();
        final ChatActivity chat = open(0, "1002");
        friend.sendText("1001", false, "看看我的资料");
        waitForCount(chat, 1);
        type(chat, "好的");
        waitForCount(chat, 2);

        // Row 0 is the friend's message with its receiving-side avatar; row 1 is the user's own,
        // with the sending-side avatar.
        row(chat, 0).findViewById(R.id.commu_user_head_from).performClick();
        PersonDetailsInfo person = (PersonDetailsInfo) nextStarted(chat, PeopleDetailsActivity.class)
                .getSerializableExtra("detailsInfo");
        assertEquals(1002L, person.getUserId());
        row(chat, 1).findViewById(R.id.commu_user_head_send).performClick();
        nextStarted(chat, PersonalInfoActivity.class);
    }

    @Test
    public void customerServiceKeyOpensAChatWithTheService() throws Exception {
        ChatPeer friend = peer("1002", "123456");
        syncFriends();
        final ChatActivity chat = open(0, "1002");
        friend.sendText("1001", false, "有问题请找客服");
        waitForCount(chat, 1);

        // The text view is the first child of the message view; the service key must be its one
        // clickable span.
        TextView text = (TextView) ((android.view.ViewGroup) content(row(chat, 0))).getChildAt(0);
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] keys = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        assertEquals(1, keys.length);
        assertEquals("客服", spanned.subSequence(spanned.getSpanStart(keys[0]), spanned.getSpanEnd(keys[0])).toString());
        // The span's action is run directly; the started chat is then awaited.
        keys[0].onClick(text);
        StandIns.waitFor("the service chat", new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(chat).peekNextStartedActivity() != null;
            }
        });
        Intent service = nextStarted(chat, ChatActivity.class);
        // The service is user "1", opened as a friend chat.
        assertEquals("1", service.getStringExtra("EXTRA_CHATOBJID"));
        assertEquals(0, service.getIntExtra("EXTRA_CHATTYPE", -1));
    }

    @Test
    public void rightIconOpensGroupSettingsOrANewGroupWithTheFriend() throws Exception {
        ChatPeer owner = peer("1002", "123456");
        syncFriends();
        ChatActivity chat = open(0, "1002");
        // In a friend chat the right icon is shown and opens GroupCreatActivity with the friend's
        // id.
        assertEquals(View.VISIBLE, chat.actionBar.findViewById(R.id.common_actionbar_right_img).getVisibility());
        chat.actionBar.findViewById(R.id.common_actionbar_right_img).performClick();
        assertEquals(1002L, nextStarted(chat, GroupCreatActivity.class).getLongExtra("EXTRA_USERID", 0));

        final long groupId = owner.call("13900000002", "muc/add-group.jspx", "adminId", "1002", "memberIds", "1001")
                .getAsJsonObject().getAsJsonObject("groupInfo").get("mucId").getAsLong();
        final GroupStore groups = new GroupStore();
        StandIns.waitFor("the group pushed to the member", new Callable<Boolean>() {
            public Boolean call() {
                return groups.findById(groupId) != null;
            }
        });
        chat = open(1, String.valueOf(groupId));
        chat.actionBar.findViewById(R.id.common_actionbar_right_img).performClick();
        // In a group chat the same icon opens the group settings with the group id and creator
        // 1002.
        Intent settings = nextStarted(chat, GroupSetActivity.class);
        assertEquals(groupId, settings.getLongExtra("EXTRA_CHATOBJID", 0));
        assertEquals(1002L, settings.getLongExtra("EXTRA_CREATEID", 0));
    }

    /** A device's recorder writes its file while it records; Robolectric's writes none: this one writes the AMR header. */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        /**
         * The parent shadow starts first, then the header is written to the output path so a
         * non-empty file exists for the upload.
         */
        @Implementation
        protected void start() {
            super.start();
            try {
                FileOutputStream out = new FileOutputStream(getOutputPath());
                out.write("#!AMR\n".getBytes("US-ASCII"));
                out.close();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Test
    @Config(shadows = Microphone.class)
    public void heldVoiceReachesTheFriendAndAReceivedOnePlaysAndIsRead() throws Exception {
        ChatPeer friend = peer("1002", "123456");
        final ChatActivity chat = open(0, "1002");
        // The voice button shows the record button.
        chat.findViewById(R.id.commu_btn_voice).performClick();
        View record = chat.findViewById(R.id.commu_chat_record);
        assertEquals(View.VISIBLE, record.getVisibility());
        long t = SystemClock.uptimeMillis();
        record.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The recorder's length is taken from the wall clock (System.currentTimeMillis).
        Thread.sleep(1300);
        // Down and up around the sleep make one hold; 1300 ms counts as 1 second, as the "#1"
        // check below shows.
        record.dispatchTouchEvent(MotionEvent.obtain(t, t + 1300, MotionEvent.ACTION_UP, 10, 10, 0));

        // The recording is uploaded and sent as "url#seconds".
        StandIns.waitFor("the uploaded voice's url", new Callable<Boolean>() {
            public Boolean call() {
                ChatMessageBean sent = newest("friend_msg_", "1002");
                return sent != null && MessageSummary.getContent(sent.msgData).startsWith("http");
            }
        });
        Message got = friend.next();
        assertNotNull(got);
        String voice = MessageSummary.getContent(got.getBody());
        assertTrue(voice, voice.startsWith(StandIns.backend.baseUrl()) && voice.endsWith("#1"));
        assertEquals(ChatMessageBean.MessageType.voice.getValue(), MessageSummary.buildFromPacket(got, "1001", got.getBody()).type);
        waitForCount(chat, 1);
        assertTrue(content(lastRow(chat)) instanceof VoiceMsgView);

        // The friend's voice plays on a tap, to its end, and counts as read.
        friend.send("1001", false, ChatMessageBean.MessageType.voice, voice);
        waitForCount(chat, 2);
        // The url without its "#seconds" part is what the player opens.
        String url = voice.substring(0, voice.lastIndexOf('#'));
        // Registers a 1000 ms clip for that source so the shadow player can play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ViewGroup played = (ViewGroup) content(row(chat, 1));
        // The received voice starts unread.
        assertEquals(0, chat.adapter.getItem(1).isRead);
        played.performClick();
        TextView length = (TextView) played.getChildAt(0);
        assertEquals("1''", length.getText().toString());
        // The playing drawable shows during playback; after 1500 ms of idling the 1000 ms clip has
        // ended, the idle drawable is back and the message is read in both the adapter and the
        // store.
        assertEquals(R.drawable.commu_chatfrom_voice_palying, shadowOf(length.getCompoundDrawables()[0]).getCreatedFromResId());
        StandIns.idleFor(1500);
        assertEquals(R.drawable.commu_chatfrom_voice_playing_n, shadowOf(length.getCompoundDrawables()[0]).getCreatedFromResId());
        assertEquals(1, chat.adapter.getItem(1).isRead);
        assertEquals(1, newest("friend_msg_", "1002").isRead);
    }

    @Test
    public void emojiPickedFromTheFacePanelIsSentAndShownAsItsPicture() throws Exception {
        ChatPeer friend = peer("1002", "123456");
        final ChatActivity chat = open(0, "1002");
        chat.findViewById(R.id.commu_btn_face).performClick();
        View faces = chat.findViewById(R.id.commu_chat_face_choose);
        assertEquals(View.VISIBLE, faces.getVisibility());
        ViewPager pager = (ViewPager) faces.findViewById(R.id.commu_pager);
        // Idled so the pager builds its first page of faces.
        ShadowLooper.idleMainLooper();
        GridView page = (GridView) pager.getChildAt(0);
        // The third face (position 2) inserts its code "[emoji_3]" into the input.
        page.performItemClick(null, 2, 2);
        EditText input = (EditText) chat.findViewById(R.id.commu_et_sendmessage);
        assertEquals("[emoji_3]", input.getText().toString());
        chat.findViewById(R.id.commu_btn_send).performClick();

        Message got = friend.next();
        assertNotNull(got);
        assertEquals("[emoji_3]", MessageSummary.getContent(got.getBody()));
        waitForCount(chat, 1);
        TextView text = (TextView) ((ViewGroup) content(lastRow(chat))).getChildAt(0);
        Spanned shown = (Spanned) text.getText();
        // The code is shown as exactly one ImageSpan made from the emoji's drawable.
        ImageSpan[] images = shown.getSpans(0, shown.length(), ImageSpan.class);
        assertEquals(1, images.length);
        assertEquals(R.drawable.emoji_3, shadowOf(images[0].getDrawable()).getCreatedFromResId());
    }
}
