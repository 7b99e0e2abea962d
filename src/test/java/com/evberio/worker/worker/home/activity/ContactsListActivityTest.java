/*
 * Tests the contacts list after a backend login. The list's first three rows are fixed entry rows,
 * and synced friends follow from index 3. The test waits until friend 1002 appears and checks the
 * name shown in its row. It then clicks rows through clickRow, which condenses the started intent
 * into one string, so each target activity and its extras are compared in one assert. Row 2, the
 * service chat, starts its activity asynchronously, so it is polled for separately.
 */
package com.evberio.worker.worker.home.activity;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.evberio.worker.R;
import com.evberio.worker.StandIns;
import com.evberio.worker.biz.BackendTestSupport;
import com.evberio.worker.entity.net.PersonDetailsInfo;
import com.evberio.worker.entity.table.WorkerUserBean;
import com.evberio.worker.worker.chat.activity.ChatActivity;
import com.evberio.worker.worker.friend.activity.GroupAvtivity;
import com.evberio.worker.worker.friend.activity.NewFriendActivity;
import com.evberio.worker.worker.friend.activity.PeopleDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Contacts (F12): the friends synced from the backend are listed under the three entry rows, which
 * open friend requests, groups and the service chat; a friend's row opens the profile.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsListActivityTest {

    /**
     * Builds the row at the position, clicks its inner layout and takes the started intent off the
     * queue. It returns "class|chatObjId|nickname". A missing extra yields null, which
     * concatenation turns into the text "null", as in "...NewFriendActivity|null|null". The click
     * must start an activity at once, or next is null.
     */
    static String clickRow(ContactsListActivity activity, ListView list, int position) {
        // A null convertView inflates a fresh row. The click listener sits on list_item_layout,
        // not on the row itself.
        android.view.View row = list.getAdapter().getView(position, null, list);
        row.findViewById(R.id.list_item_layout).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next.getComponent().getClassName() + "|" + next.getStringExtra("EXTRA_CHATOBJID") + "|"
                + (next.hasExtra("detailsInfo") ? ((PersonDetailsInfo) next.getSerializableExtra("detailsInfo")).getNickname() : null);
    }

    @Test
    public void friendsAreListedAndEveryRowLeadsOn() throws Exception {
        BackendTestSupport.login("13900000001", "123456");
        ContactsListActivity activity = Robolectric.buildActivity(ContactsListActivity.class).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.contact_friend_lv);
        StandIns.waitFor("the synced friend", new Callable<Boolean>() {
            public Boolean call() {
                // rowOf returns 3 or more when it finds the friend and -1 otherwise, so > 0 means
                // "found".
                return rowOf(list, 1002) > 0;
            }
        });
        int row = rowOf(list, 1002);
        android.view.View friendRow = list.getAdapter().getView(row, null, list);
        assertEquals("李秀英", ((TextView) friendRow.findViewById(R.id.contact_friend_name_txt)).getText().toString());

        assertEquals(NewFriendActivity.class.getName() + "|null|null", clickRow(activity, list, 0));
        assertEquals(GroupAvtivity.class.getName() + "|null|null", clickRow(activity, list, 1));
        assertEquals(PeopleDetailsActivity.class.getName() + "|null|李秀英", clickRow(activity, list, row));

        // Row 2 opens the service chat only after asynchronous work, so the test polls with peek
        // instead of reading the queue at once.
        list.getAdapter().getView(2, null, list).findViewById(R.id.list_item_layout).performClick();
        StandIns.waitFor("the service chat", new Callable<Boolean>() {
            public Boolean call() {
                // activity(list) yields the same activity the list was inflated in.
                return shadowOf(activity(list)).peekNextStartedActivity() != null;
            }
        });
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1", chat.getStringExtra("EXTRA_CHATOBJID"));
    }

    /**
     * Starts at index 3 so the three entry rows, whose items are not cast, are skipped. The result
     * is the first row whose userId matches, or -1.
     */
    static int rowOf(ListView list, long userId) {
        for (int i = 3; i < list.getAdapter().getCount(); i++) {
            if (((WorkerUserBean) list.getAdapter().getItem(i)).userId == userId) return i;
        }
        return -1;
    }

    /**
     * The ListView's context is the activity that inflated it.
     */
    static android.app.Activity activity(ListView list) {
        return (android.app.Activity) list.getContext();
    }
}
