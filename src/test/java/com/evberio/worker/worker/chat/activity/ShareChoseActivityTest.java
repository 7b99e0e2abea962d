/*
 * Logs in, opens the contacts screen and checks that its friend list reports four entries, then
 * builds a job-share card and starts the share picker with it as the EXTRA_SHARE_MESSAGE extra.
 * The test finds the friend row whose user id is 1002, clicks it, and presses the send button in
 * the latest dialog. It then checks that the next started activity is the chat for that friend and
 * that it carries the same card id.
 */
package com.evberio.worker.worker.chat.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.evberio.communication.entity.net.ShareMessageInfo;
import com.evberio.communication.entity.table.ChatMessageBean;
import com.evberio.worker.R;
import com.evberio.worker.StandIns;
import com.evberio.worker.biz.BackendTestSupport;
import com.evberio.worker.worker.home.activity.ContactsListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Share a job card to a friend (Q3): pick the friend, send from the preview, the chat opens with the card.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareChoseActivityTest {

    @Test
    public void pickedFriendGetsTheCardInChat() throws Exception {
        BackendTestSupport.login("13900000001", "123456");
        ContactsListActivity contacts = Robolectric.buildActivity(ContactsListActivity.class).setup().get();
        final ListView synced = (ListView) contacts.findViewById(R.id.contact_friend_lv);
        // The four-row check fixes the order of steps: the share screen below is built only after
        // the contacts screen's list reports four friends.
        StandIns.waitFor("the synced friends", new Callable<Boolean>() {
            public Boolean call() {
                return synced.getAdapter().getCount() == 4;
            }
        });

        ShareMessageInfo card = new ShareMessageInfo();
        card.setType(ChatMessageBean.MessageType.shareJob.getValue());
        card.setShareId("600001");
        card.setShareTitle("普工");
        card.setShareContent("长白班，包吃住");
        Intent intent = new Intent().putExtra("EXTRA_SHARE_MESSAGE", card);
        ShareChoseActivity a = Robolectric.buildActivity(ShareChoseActivity.class, intent).setup().get();
        // friend stays -1 if no row has user id 1002, and the scan keeps the last match, so a
        // duplicate id picks the later row.
        int friend = -1;
        for (int i = 0; i < a.friendAdapter.getCount(); i++) {
            if (a.friendAdapter.getUser(i).userId == 1002) friend = i;
        }
        a.listView.performItemClick(a.listView.getAdapter().getView(friend, null, a.listView), friend, 0);
        // getLatestDialog returns the most recent dialog Robolectric recorded, which here is the
        // one the row click opened.
        Dialog preview = ShadowDialog.getLatestDialog();
        StandIns.withText(preview.getWindow().getDecorView(), a.getString(R.string.zp_sound_time_send)).performClick();

        // The chat object id is compared as the string "1002", while the row match above used the
        // numeric userId.
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1002", chat.getStringExtra("EXTRA_CHATOBJID"));
        assertEquals("600001", ((ShareMessageInfo) chat.getSerializableExtra("EXTRA_SHARE_MESSAGE")).getShareId());
    }
}
