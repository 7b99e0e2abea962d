package com.evberio.worker.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evberio.common.db.DbManager;
import com.evberio.worker.StandIns;
import com.evberio.worker.common.app.ZpApplication;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.worker.home.activity.AddFriendActivity;
import com.evberio.worker.worker.home.activity.AdvertisementActivity;
import com.evberio.worker.worker.home.activity.ContactsListActivity;
import com.evberio.worker.worker.login.activity.LoginActivityTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Restore after process death (S10): a session screen saves the user id; recreated from that state
 * in a new process, it opens the user's database again, sets the user and shows the ad screen
 * (which logs in again, S4). A first creation shows no ad.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionActivityTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    private static <T extends Activity> void restoresTheUserAndShowsTheAd(Class<T> screen) {
        ActivityController<T> before = Robolectric.buildActivity(screen).setup();
        assertNull(shadowOf(before.get()).getNextStartedActivity());
        Bundle saved = new Bundle();
        before.pause().saveInstanceState(saved).stop();
        assertEquals("1001", saved.getString("EXTRA_USERID"));

        // the process dies: the user id and the open database are gone
        ZpApplication.getInstance().setUserId(null);
        DbManager.clear();
        LoginSession.cachedInfo = null;

        T after = Robolectric.buildActivity(screen).create(saved).start().postCreate(saved).resume().get();
        assertEquals("1001", ZpApplication.getInstance().getCurrentUser());
        assertEquals("1001", DbManager.getInstance().getUserId());
        Intent next = shadowOf(after).getNextStartedActivity();
        assertEquals(AdvertisementActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void sessionScreensRestoreTheUserAfterProcessDeath() throws Exception {
        LoginSession.cachedInfo = null;
        LoginActivityTest.login("13900000001", "123456");
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }

        restoresTheUserAndShowsTheAd(AddFriendActivity.class);
        restoresTheUserAndShowsTheAd(ContactsListActivity.class);
    }
}
