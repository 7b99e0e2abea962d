/*
 * Tests the Me tab after a login: its name, signature and points text come from the backend, the
 * sign-in offer dialog's button starts the sign-in screen, and each row starts its own screen. The
 * helpers click a view, or a dialog button found by its text, then drain every activity the
 * application recorded as started and return the class of the last one, so each check sees only
 * what its own click started. A second test signs a new user in first and expects no offer dialog
 * to be created.
 */
package com.evberio.worker.worker.home.fragment;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.evberio.common.activity.ImageBrowseActivity;
import com.evberio.common.activity.WebViewActivity;
import com.evberio.worker.R;
import com.evberio.worker.StandIns;
import com.evberio.worker.biz.BackendTestSupport;
import com.evberio.worker.biz.BackendTestSupport.Reply;
import com.evberio.worker.biz.center.CenterApiImpl;
import com.evberio.worker.entity.net.SignInfo;
import com.evberio.worker.worker.home.activity.FootprintActivity;
import com.evberio.worker.worker.home.activity.MainActivity;
import com.evberio.worker.worker.my.activity.JobStoreActivity;
import com.evberio.worker.worker.my.activity.MyJobApplyActivity;
import com.evberio.worker.worker.my.activity.MyResumeActivity;
import com.evberio.worker.worker.my.activity.PersonalInfoActivity;
import com.evberio.worker.worker.my.activity.TelephoneFareActivity;
import com.evberio.worker.worker.setup.activity.MainSetUpActivity;
import com.evberio.worker.worker.sign.activity.SignActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Me tab (M1): the user's name, signature and points from get-my-info, with the first sign-in
 * offer that leads to signing in; its rows (M2) open the screens they name.
 */
@RunWith(RobolectricTestRunner.class)
public class CenterFragmentTest {

    /**
     * Clicks the view with the given id and returns the class name of the last activity started
     * since the previous drain, or null if none was started.
     */
    static String opened(MainActivity main, int id) {
        main.findViewById(id).performClick();
        return lastStarted();
    }

    static String opened(MainActivity main, android.app.Dialog dialog, String button) {
        // The button is found by its text anywhere in the dialog's window, so no layout id is
        // needed; if the text is absent, findText returns null and the click throws.
        findText(dialog.getWindow().getDecorView(), button).performClick();
        return lastStarted();
    }

    /**
     * Depth-first search from view: it returns the view itself if it is a TextView with exactly
     * this text, otherwise the first match among its children in order, otherwise null.
     */
    public static android.view.View findText(android.view.View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Every started intent is taken off the application's queue, so earlier starts cannot be
     * mistaken for this one and the next call begins empty; null if nothing was started.
     */
    static String lastStarted() {
        Application app = RuntimeEnvironment.getApplication();
        Intent next;
        String last = null;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            last = next.getComponent().getClassName();
        }
        return last;
    }

    @Test
    public void meTabShowsTheUserAndItsRowsOpenTheirScreens() throws Exception {
        BackendTestSupport.login("13900000001", "123456");
        MainActivity.skipSplash();
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_center).performClick();
        // Idling the main looper runs the work posted by the tab switch before the wait for the
        // user's data begins.
        ShadowLooper.idleMainLooper();
        StandIns.waitFor("my info", new Callable<Boolean>() {
            public Boolean call() {
                return "张建国".equals(((TextView) main.findViewById(R.id.name_txt)).getText().toString());
            }
        });
        assertEquals("踏实肯干，想找个包吃住的厂", ((TextView) main.findViewById(R.id.signa_txt)).getText().toString());
        // Only the shape of the points line is checked, so any whole number of points passes.
        assertTrue(((TextView) main.findViewById(R.id.myresume_point_total)).getText().toString().matches("我有 \\d+ 积分"));

        CenterFragment center = (CenterFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_fragment_center);
        // For this user the offer dialog is expected to be showing, and its 马上去签到 button must
        // start the sign-in screen.
        assertTrue(center.loadingDialog.isShowing());
        assertEquals(SignActivity.class.getName(), opened(main, center.loadingDialog, "马上去签到"));

        // Each row can be checked on its own because opened() drains the queue, leaving it empty
        // for the next click.
        assertEquals(PersonalInfoActivity.class.getName(), opened(main, R.id.personal_msg_layout));
        assertEquals(MyJobApplyActivity.class.getName(), opened(main, R.id.jobapply_layout));
        assertEquals(MyResumeActivity.class.getName(), opened(main, R.id.myresume_layout));
        assertEquals(JobStoreActivity.class.getName(), opened(main, R.id.store_layout));
        assertEquals(FootprintActivity.class.getName(), opened(main, R.id.foot_layout));
        assertEquals(TelephoneFareActivity.class.getName(), opened(main, R.id.invite_friend_layout));
        assertEquals(SignActivity.class.getName(), opened(main, R.id.point_layout));
        assertEquals(WebViewActivity.class.getName(), opened(main, R.id.share_layout));
        assertEquals(MainSetUpActivity.class.getName(), opened(main, R.id.setup_layout));
        assertEquals(ImageBrowseActivity.class.getName(), opened(main, R.id.head_img));
    }

    @Test
    public void signInOfferIsNotRepeatedAfterSigningIn() throws Exception {
        // The new user's sign-in call is made and its reply checked with ok() before the main
        // screen is built, so the tab opens for a user who has already signed in.
        BackendTestSupport.newUser("签过到");
        Reply<SignInfo> sign = new Reply<SignInfo>();
        new CenterApiImpl(RuntimeEnvironment.getApplication()).signIn(sign);
        sign.ok();
        MainActivity.skipSplash();
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_center).performClick();
        ShadowLooper.idleMainLooper();
        StandIns.waitFor("my info", new Callable<Boolean>() {
            public Boolean call() {
                return "签过到".equals(((TextView) main.findViewById(R.id.name_txt)).getText().toString());
            }
        });
        // After the name shows, a further idle period of 500 passes before the check, so a dialog
        // created late by the info load would still be caught; null means none was created.
        StandIns.idleFor(500);
        CenterFragment center = (CenterFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_fragment_center);
        assertNull(center.loadingDialog);
    }
}
