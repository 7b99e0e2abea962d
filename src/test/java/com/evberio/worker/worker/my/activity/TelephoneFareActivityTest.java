/*
 * Checks the fare screen for an existing account. Once invites load, the balance and the two
 * invited friends must show. Sharing through one platform must report back a link that carries the
 * inviter and platform parameters. An exchange with a balance of 5 must be refused with a toast,
 * and the balance must stay unchanged. A subclass captures the share callback's data so the test
 * can inspect it.
 */
package com.evberio.worker.worker.my.activity;

import android.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.evberio.worker.R;
import com.evberio.worker.StandIns;
import com.evberio.worker.biz.BackendTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.concurrent.Callable;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.friends.Wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Invites and fare balance (M19): the balance and the invited friend are shown; the invite
 * button's share panel sends the invite link (M20); an exchange below 20 is refused (M21).
 */
@RunWith(RobolectricTestRunner.class)
public class TelephoneFareActivityTest {

    /** Records what the share platform reported to the screen. */
    public static class SharingTelephoneFareActivity extends TelephoneFareActivity {
        /**
         * Set only in onComplete, so it stays null until the share platform reports completion,
         * which the test waits on.
         */
        HashMap<String, Object> shared;

        @Override
        public void onComplete(Platform platform, int arg1, HashMap<String, Object> arg2) {
            // Because super is not called, the screen's own completion handling does not run here;
            // only the reported map is kept.
            shared = arg2;
        }
    }

    @Test
    public void balanceAndInvitesAreShownTheLinkSharedAndASmallBalanceKept() throws Exception {
        BackendTestSupport.login("13900000001", "123456");
        final SharingTelephoneFareActivity activity = Robolectric.buildActivity(SharingTelephoneFareActivity.class).setup().get();
        StandIns.waitFor("the invites", new Callable<Boolean>() {
            public Boolean call() {
                return activity.inviteAdapter != null;
            }
        });
        assertEquals("5", activity.fareTxt.getText().toString());
        assertEquals(2, activity.inviteAdapter.getCount());
        assertEquals("李秀英", activity.invites.get(1).getNickname());

        activity.findViewById(R.id.invite_friend_img).performClick();
        AlertDialog panel = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView platforms = panel.getListView();
        // Items of the share panel are platform names, and only the one equal to Wechat.NAME is
        // clicked.
        for (int i = 0; i < platforms.getAdapter().getCount(); i++) {
            if (Wechat.NAME.equals(platforms.getAdapter().getItem(i))) {
                platforms.performItemClick(null, i, i);
            }
        }
        StandIns.waitFor("the share", new Callable<Boolean>() {
            public Boolean call() {
                return activity.shared != null;
            }
        });
        assertTrue(activity.shared.toString(), activity.shared.toString().contains("inviter=1001&platform=2"));

        // With a balance of 5, the exchange must be refused with a toast, and the shown balance
        // must still read 5.
        activity.findViewById(R.id.fare_exchange_btn).performClick();
        assertEquals(activity.getString(R.string.yuebuzu), ShadowToast.getTextOfLatestToast());
        assertEquals("5", ((TextView) activity.findViewById(R.id.fare_txt)).getText().toString());
    }
}
