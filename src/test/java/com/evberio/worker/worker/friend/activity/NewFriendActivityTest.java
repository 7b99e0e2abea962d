/*
 * Creates two users and sends a friend request with a message to the first through
 * FriendApiClient, then logs in as that first user and opens the new-friend screen. The single
 * listed row shows the asker's nickname and message, with its accept button visible. Clicking
 * accept shows the add-friend success toast. After that the button is hidden, the status view is
 * shown, and local storage holds the asker with the friend user type.
 */
package com.evberio.worker.worker.friend.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evberio.communication.entity.table.ChatUserBean;
import com.evberio.worker.R;
import com.evberio.worker.StandIns;
import com.evberio.worker.biz.BackendTestSupport;
import com.evberio.worker.biz.BackendTestSupport.Reply;
import com.evberio.worker.biz.contact.FriendApiClient;
import com.evberio.worker.dao.WorkerUserDaoImpl;
import com.evberio.worker.entity.net.LoginInfo;
import com.evberio.worker.entity.table.WorkerUserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

/**
 * Friend requests (F13): a request sent to the user is fetched and listed with its message;
 * accepting it (F14) turns the row's button into the status and makes the sender a friend.
 */
@RunWith(RobolectricTestRunner.class)
public class NewFriendActivityTest {

    @Test
    public void requestIsListedAndAccepted() throws Exception {
        LoginInfo me = BackendTestSupport.newUser("接受者");
        LoginInfo asker = BackendTestSupport.newUser("请求者");
        // Mode 1 sends the request with its message; elsewhere in these tests mode 2 is used on
        // the receiving side to accept.
        Reply<WorkerUserBean> ask = new Reply<WorkerUserBean>();
        new FriendApiClient(RuntimeEnvironment.getApplication()).addFriend(me.getUserId(), 1, "一起找工作", ask);
        ask.ok();
        BackendTestSupport.login(me.getAccount(), "123456");

        final NewFriendActivity activity = Robolectric.buildActivity(NewFriendActivity.class).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.friend_new_friendList);
        StandIns.waitFor("the request", new Callable<Boolean>() {
            public Boolean call() {
                // Both counts are checked because the row is read through getChildAt below, which
                // needs a child view and not only an adapter entry.
                return list.getAdapter().getCount() == 1 && list.getChildCount() == 1;
            }
        });
        View row = list.getChildAt(0);
        assertEquals("请求者", ((TextView) row.findViewById(R.id.friend_new_name)).getText().toString());
        assertEquals("一起找工作", ((TextView) row.findViewById(R.id.friend_description)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.friend_new_receive).getVisibility());

        row.findViewById(R.id.friend_new_receive).performClick();
        StandIns.waitFor("the accept answer", new Callable<Boolean>() {
            public Boolean call() {
                return activity.getString(R.string.add_friend_success).equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // Idling after the toast lets the row's pending view changes run before their visibility
        // is asserted.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, row.findViewById(R.id.friend_new_receive).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.friend_new_status).getVisibility());
        // The DAO lookup reads the locally stored asker, so the accept must also have updated
        // local storage.
        assertEquals(ChatUserBean.UserType.friend.getValue(), new WorkerUserDaoImpl().findById(asker.getUserId()).type);
    }
}
