/*
 * Sets up an owner with two accepted friends, opens the group list and follows its right
 * action-bar button into the friend picker. Both rows are tapped, the button label is checked to
 * show the count of picked friends, and tapping it shows the loading dialog and starts a group
 * chat of type 1 whose object id is the new group's id. A fresh group list then shows one row,
 * GroupStore finds the group by that id, and tapping the row opens the chat for the same id.
 */
package com.evberio.worker.worker.friend.activity;

import android.content.Intent;
import android.widget.ListView;

import com.evberio.common.utils.DialogUtils;
import com.evberio.worker.R;
import com.evberio.worker.StandIns;
import com.evberio.worker.dao.GroupStore;
import com.evberio.worker.entity.net.LoginInfo;
import com.evberio.worker.worker.chat.activity.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Groups (F15) and creating one (F16): 发起群聊 opens the friend picker, two ticked friends and
 * 确定 create the group and open its chat; the group list then shows it and opens its chat.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupAvtivityTest {

    /** Taps a row of a laid-out list as a finger does. */
    static void tapRow(ListView list, int position) {
        // setSelection scrolls the row into view and idling the main looper lets the list lay it
        // out. getChildAt is then indexed from the first visible position, because a ListView only
        // holds child views for rows on screen: with first visible position 3, row 5 is child 2.
        list.setSelection(position);
        ShadowLooper.idleMainLooper();
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position,
                list.getAdapter().getItemId(position));
    }

    @Test
    public void pickedFriendsMakeAGroupThatIsListed() throws Exception {
        FriendCircle.of("群主甲", "群友乙", "群友丙");
        GroupAvtivity groups = Robolectric.buildActivity(GroupAvtivity.class).setup().get();
        groups.findViewById(R.id.common_actionbar_right_btn).performClick();
        Intent pick = shadowOf(groups).getNextStartedActivity();
        assertEquals(GroupCreatActivity.class.getName(), pick.getComponent().getClassName());

        final GroupCreatActivity picker = Robolectric.buildActivity(GroupCreatActivity.class, pick).setup().get();
        ListView friends = (ListView) picker.findViewById(R.id.group_friend_lv);
        // FriendCircle gave the owner two friends, so the picker is expected to list exactly two
        // rows.
        assertEquals(2, friends.getAdapter().getCount());
        tapRow(friends, 0);
        tapRow(friends, 1);
        // The label counts the ticked rows, so after two taps it reads 确定(2).
        assertEquals("确定(2)", ((android.widget.TextView) picker.findViewById(R.id.common_actionbar_right_btn)).getText().toString());
        picker.findViewById(R.id.common_actionbar_right_btn).performClick();
        assertNotNull(StandIns.withText(DialogUtils.getLoadingDialog().getWindow().getDecorView(),
                picker.getString(R.string.group_create_ing)));
        StandIns.waitFor("the new group's chat", new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(picker).peekNextStartedActivity() != null;
            }
        });
        Intent chat = shadowOf(picker).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(1, chat.getIntExtra("EXTRA_CHATTYPE", -1));
        // The chat object id travels as a string extra and is parsed back to a long so GroupStore
        // can be queried with it below.
        long mucId = Long.parseLong(chat.getStringExtra("EXTRA_CHATOBJID"));
        assertTrue(picker.isFinishing());

        // A new GroupAvtivity is built rather than reusing the first one, so the list is loaded
        // again and must include the group just made.
        final GroupAvtivity again = Robolectric.buildActivity(GroupAvtivity.class).setup().get();
        final ListView list = (ListView) again.findViewById(R.id.group_groups_list);
        StandIns.waitFor("the group in the list", new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getCount() == 1;
            }
        });
        assertNotNull(new GroupStore().findById(mucId));
        tapRow(list, 0);
        Intent open = shadowOf(again).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(String.valueOf(mucId), open.getStringExtra("EXTRA_CHATOBJID"));
    }
}
