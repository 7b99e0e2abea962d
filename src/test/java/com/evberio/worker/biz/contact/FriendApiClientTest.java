/*
 * Walks a friendship and a group through the calls and the local cache. User A finds B by account
 * and sends a request; B fetches new friends into NewFriendDaoImpl and accepts; A then syncs
 * friends into WorkerUserDaoImpl and removes B, whose cached row becomes a stranger.
 * BackendTestSupport.login switches users, so each later call acts as whoever logged in last.
 * Groups are created, renamed, read, listed into GroupStore and left, after which GroupStore no
 * longer holds them.
 */
package com.evberio.worker.biz.contact;

import android.app.Application;

import com.evberio.communication.entity.table.ChatUserBean;
import com.evberio.communication.entity.table.NewFriendBean;
import com.evberio.worker.StandIns;
import com.evberio.worker.biz.BackendTestSupport;
import com.evberio.worker.biz.BackendTestSupport.Reply;
import com.evberio.worker.biz.social.NearFriendServiceImpl;
import com.evberio.worker.dao.GroupStore;
import com.evberio.worker.dao.NewFriendDaoImpl;
import com.evberio.worker.dao.WorkerUserDaoImpl;
import com.evberio.worker.entity.net.GroupMemberInfo;
import com.evberio.worker.entity.net.GroupsInfo;
import com.evberio.worker.entity.net.LoginInfo;
import com.evberio.worker.entity.net.NearFriendListInfo;
import com.evberio.worker.entity.table.WorkerUserBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Friends (FriendApiClient, NearFriendServiceImpl search) and groups (GroupApiImpl) against the stand-in
 * backend, with what the callbacks store in the user's cache database.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendApiClientTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Test
    public void requestFoundByPhoneIsAcceptedSyncedAndRemoved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoginInfo a = BackendTestSupport.newUser("阿强");
        LoginInfo b = BackendTestSupport.newUser("阿珍");
        // Both users are created first and newUser leaves the last one logged in, so A must log in
        // again before sending.
        BackendTestSupport.login(a.getAccount(), "123456");

        Reply<NearFriendListInfo> found = new Reply<NearFriendListInfo>();
        // Searches by B's account; the first hit must be B.
        new NearFriendServiceImpl(app).addFriend(b.getAccount(), 1, 10, found);
        assertEquals(b.getUserId(), found.ok().getValues().get(0).getUserId());
        Reply<WorkerUserBean> request = new Reply<WorkerUserBean>();
        // Request type 1 sends a request with its description; B later accepts through the same
        // call with type 2.
        new FriendApiClient(app).addFriend(b.getUserId(), 1, "一起上班", request);
        request.ok();

        BackendTestSupport.login(b.getAccount(), "123456");
        Reply<Integer> newFriends = new Reply<Integer>();
        // getNewFriends stores pending requests locally, so the check reads them from
        // NewFriendDaoImpl rather than from the reply.
        new FriendApiClient(app).getNewFriends(0, newFriends);
        newFriends.ok();
        NewFriendBean asked = new NewFriendDaoImpl().findById(a.getUserId());
        assertEquals("一起上班", asked.requestDesc);
        Reply<WorkerUserBean> accept = new Reply<WorkerUserBean>();
        new FriendApiClient(app).addFriend(a.getUserId(), 2, "", accept);
        // Accepting returns A's user bean and marks A as a friend in B's local user table.
        assertEquals("阿强", accept.ok().nickName);
        assertEquals(ChatUserBean.UserType.friend.getValue(), new WorkerUserDaoImpl().findById(a.getUserId()).type);

        BackendTestSupport.login(a.getAccount(), "123456");
        Reply<Integer> friends = new Reply<Integer>();
        new FriendApiClient(app).getFriends(-1, friends);
        // The reply carries the number of friends synced, and A has exactly one: B.
        assertEquals(Integer.valueOf(1), friends.ok());
        WorkerUserBean stored = new WorkerUserDaoImpl().findById(b.getUserId());
        assertEquals("阿珍", stored.nickName);
        assertEquals(ChatUserBean.UserType.friend.getValue(), stored.type);

        Reply<Void> remove = new Reply<Void>();
        new FriendApiClient(app).removeFriend(b.getUserId(), remove);
        remove.ok();
        // Removal keeps the cached user row but changes its type to stranger.
        assertEquals(ChatUserBean.UserType.stranger.getValue(), new WorkerUserDaoImpl().findById(b.getUserId()).type);
    }

    @Test
    public void groupIsCreatedRenamedListedAndLeft() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoginInfo b = BackendTestSupport.newUser("阿梅");
        // The user created last stays logged in and creates the group with B as the member, so the
        // group has two members.
        BackendTestSupport.newUser("阿华");

        Reply<Long> created = new Reply<Long>();
        new GroupApiImpl(app).createGroup(String.valueOf(b.getUserId()), created);
        long mucId = created.ok();
        Reply<Void> rename = new Reply<Void>();
        new GroupApiImpl(app).modifyGroup(mucId, "工友群", rename);
        rename.ok();
        Reply<GroupMemberInfo> info = new Reply<GroupMemberInfo>();
        new GroupApiImpl(app).getGroupInfo(mucId, -1, info);
        assertEquals("工友群", info.ok().getMucName());
        assertEquals(2, info.result.getGroupMember().size());
        Reply<GroupsInfo> list = new Reply<GroupsInfo>();
        // Listing also writes the group into GroupStore, which the next lines check.
        new GroupApiImpl(app).getGroupList(0, list);
        assertEquals(mucId, list.ok().getGroupList().get(0).mucId);
        assertEquals(mucId, new GroupStore().findById(mucId).mucId);

        Reply<Void> quit = new Reply<Void>();
        new GroupApiImpl(app).quitGroup(mucId, quit);
        quit.ok();
        // Quitting removes the group from GroupStore as well.
        assertNull(new GroupStore().findById(mucId));
    }

    @Test
    public void friendListIsRefusedWithoutLogin() throws Exception {
        BackendTestSupport.newUser("阿飞");
        BackendTestSupport.logout();

        new FriendApiClient(RuntimeEnvironment.getApplication()).getFriends(-1, new Reply<Integer>());
        BackendTestSupport.assertSentToLogin();
    }
}
