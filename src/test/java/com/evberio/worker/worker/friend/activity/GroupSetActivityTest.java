/*
 * Creates a group through GroupApiImpl as the logged-in owner and opens its settings screen with
 * the group id, owner id and name as extras, then drives the member grid. One test checks that the
 * owner is the first cell and opens a member's profile. It then adds a third friend through the
 * picker until the count reaches four, switches to edit mode and removes a member. The other test
 * renames the group through the rename dialog, checks the shown name and the result intent, then
 * dissolves the group and checks that the main screen starts and GroupStore no longer holds the
 * group.
 */
package com.evberio.worker.worker.friend.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.evberio.worker.R;
import com.evberio.worker.StandIns;
import com.evberio.worker.biz.BackendTestSupport.Reply;
import com.evberio.worker.biz.contact.GroupApiImpl;
import com.evberio.worker.dao.GroupStore;
import com.evberio.worker.entity.net.LoginInfo;
import com.evberio.worker.entity.net.PersonDetailsInfo;
import com.evberio.worker.entity.table.WorkerUserBean;
import com.evberio.worker.worker.home.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A group's settings as its owner opens them from the group chat: members shown and opened (F17),
 * a friend added through the picker (F18), a member removed (F19), the group renamed (F20) and
 * dissolved (F21).
 */
@RunWith(RobolectricTestRunner.class)
public class GroupSetActivityTest {

    /** The owner's new group with the given friends, opened as the group chat's settings. */
    static GroupSetActivity open(LoginInfo owner, String memberIds, String name) throws Exception {
        // The Reply's ok() result is the new group's id, which becomes EXTRA_CHATOBJID below.
        Reply<Long> created = new Reply<Long>();
        new GroupApiImpl(RuntimeEnvironment.getApplication()).createGroup(memberIds, created);
        long mucId = created.ok();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupSetActivity.class);
        intent.putExtra("EXTRA_CHATOBJID", mucId);
        intent.putExtra("EXTRA_CREATEID", owner.getUserId());
        intent.putExtra("EXTRA_GROUPNAME", name);
        final GroupSetActivity activity = Robolectric.buildActivity(GroupSetActivity.class, intent).setup().get();
        // The expected count is the comma-separated member ids plus the owner: "11,12" splits into
        // 2 ids, so 3 members.
        waitMembers(activity, memberIds.split(",").length + 1);
        return activity;
    }

    static void waitMembers(final GroupSetActivity activity, final int count) throws Exception {
        StandIns.waitFor(count + " members", new Callable<Boolean>() {
            public Boolean call() {
                // getUserCount is compared rather than the adapter's count, because the grid also
                // has cells past the users, as the taps on cells 3 and 5 below show.
                return activity.memberAdapter.getUserCount() == count;
            }
        });
        // Idling after the count matches lets the grid lay out its cells before a test taps them.
        ShadowLooper.idleMainLooper();
    }

    static void tapCell(GridView grid, int position) {
        ShadowLooper.idleMainLooper();
        // As with list rows, the child is indexed from the first visible position; the position is
        // also passed as the item id.
        grid.performItemClick(grid.getChildAt(position - grid.getFirstVisiblePosition()), position, position);
    }

    @Test
    public void membersAreShownAddedAndRemoved() throws Exception {
        LoginInfo[] circle = FriendCircle.of("群主子", "成员丑", "成员寅", "成员卯");
        final GroupSetActivity activity = open(circle[0], circle[1].getUserId() + "," + circle[2].getUserId(), "三人群");
        assertEquals(circle[0].getUserId(), ((WorkerUserBean) activity.memberAdapter.getItem(0)).userId);

        // Cell 0 is the owner, so cell 1 is the first invited member.
        tapCell(activity.memberGrid, 1);
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(PeopleDetailsActivity.class.getName(), profile.getComponent().getClassName());
        long shown = ((PersonDetailsInfo) profile.getSerializableExtra("detailsInfo")).getUserId();
        assertEquals(((WorkerUserBean) activity.memberAdapter.getItem(1)).userId, shown);

        // With three members, cell 3 is the first cell past the users, and tapping it starts the
        // picker for a result.
        tapCell(activity.memberGrid, 3);
        Intent add = shadowOf(activity).getNextStartedActivityForResult().intent;
        final GroupCreatActivity picker = Robolectric.buildActivity(GroupCreatActivity.class, add).setup().get();
        ListView friends = (ListView) picker.findViewById(R.id.group_friend_lv);
        for (int i = 0; i < friends.getAdapter().getCount(); i++) {
            if (((WorkerUserBean) friends.getAdapter().getItem(i)).userId == circle[3].getUserId()) {
                GroupAvtivityTest.tapRow(friends, i);
            }
        }
        picker.findViewById(R.id.common_actionbar_right_btn).performClick();
        StandIns.waitFor("the picker to close", new Callable<Boolean>() {
            public Boolean call() {
                return picker.isFinishing();
            }
        });
        // The picker's own result is not forwarded: the settings screen receives RESULT_CANCELED
        // with no data, and the check below still expects four members.
        shadowOf(activity).receiveResult(add, Activity.RESULT_CANCELED, null);
        waitMembers(activity, 4);

        // With four members, cell 5 lies past the user cells, and tapping it turns on edit mode.
        tapCell(activity.memberGrid, 5);
        assertTrue(activity.memberAdapter.isEditMode());
        // In edit mode a tap on the owner's cell 0 leaves the count at four, while a tap on cell 1
        // removes that member and the count drops to three.
        tapCell(activity.memberGrid, 0);
        assertEquals(4, activity.memberAdapter.getUserCount());
        tapCell(activity.memberGrid, 1);
        waitMembers(activity, 3);
    }

    @Test
    public void groupIsRenamedThenDissolved() throws Exception {
        LoginInfo[] circle = FriendCircle.of("群主辰", "成员巳");
        final GroupSetActivity activity = open(circle[0], String.valueOf(circle[1].getUserId()), "两人群");
        // The group id is kept before dissolving so GroupStore can be checked for it afterwards.
        long mucId = activity.chatObjId;

        activity.findViewById(R.id.group_name_rl).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.dialog_edittext)).setText("搬砖小分队");
        PeopleDetailsActivityTest.confirm();
        StandIns.waitFor("the new name", new Callable<Boolean>() {
            public Boolean call() {
                return "搬砖小分队".equals(((TextView) activity.findViewById(R.id.group_name_tv)).getText().toString());
            }
        });
        // Besides the shown name, the new name goes into the activity's result intent under
        // groupName.
        assertEquals("搬砖小分队", shadowOf(activity).getResultIntent().getStringExtra("groupName"));

        // Dissolving uses the same confirm step as renaming; it ends with the screen finishing and
        // MainActivity started.
        activity.findViewById(R.id.group_delete_btn).performClick();
        PeopleDetailsActivityTest.confirm();
        StandIns.waitFor("the main screen", new Callable<Boolean>() {
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(new GroupStore().findById(mucId));
    }
}
