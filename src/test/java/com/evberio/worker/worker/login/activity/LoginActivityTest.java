/*
 * Exercises the password login screen against the backend that StandIns.start() brings up once per
 * class. login() fills both fields, taps the button and waits until the loading dialog is gone.
 * Each test then checks the toast, the next started activity and the saved session. The static
 * LoginSession.cachedInfo is cleared before every test so a session cannot leak between tests, and
 * login() is public static so ResetPasswordActivityTest reuses it.
 */
package com.evberio.worker.worker.login.activity;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.evberio.common.utils.DialogUtils;
import com.evberio.worker.R;
import com.evberio.worker.StandIns;
import com.evberio.worker.common.app.ZpApplication;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.worker.home.activity.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Password login (L1) against the stand-in backend: a wrong password, an unknown account's
 * register dialog, and a good login that opens the main screen with the session saved.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private Application app;

    /**
     * Static and run once per class, so the backend is up before any activity sends a request.
     */
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Before
    public void loggedOut() {
        app = RuntimeEnvironment.getApplication();
        LoginSession.cachedInfo = null;
    }

    /** Types the account and password on a new login screen and taps 登录; waits for the answer. */
    public static LoginActivity login(String account, String password) throws Exception {
        // Resets the recorded toasts first so getTextOfLatestToast can only report a toast raised
        // by this login.
        ShadowToast.reset();
        final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.user_name_edt)).setText(account);
        ((EditText) activity.findViewById(R.id.password_edt)).setText(password);
        activity.findViewById(R.id.login_btn).performClick();
        // Done means there is no loading dialog or it is no longer showing; this accepts both a
        // dismissed dialog and one that was never created.
        StandIns.waitFor("the login answer", new Callable<Boolean>() {
            public Boolean call() {
                return DialogUtils.getLoadingDialog() == null || !DialogUtils.getLoadingDialog().isShowing();
            }
        });
        return activity;
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStaysLoggedOut() throws Exception {
        // A wrong password shows the server's message as a toast, opens no screen and leaves
        // auto-login off.
        LoginActivity activity = login("13900000001", "wrong-password");

        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(LoginSession.isAutoLogin(app));
    }

    @Test
    public void unknownAccountOffersRegistration() throws Exception {
        // An account the server does not know brings up a dialog; its register button is found by
        // the register_l string text and must start RegisterActivity.
        LoginActivity activity = login("13922223333", "123456");

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        StandIns.withText(dialog.getWindow().getDecorView(), activity.getString(R.string.register_l)).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void goodLoginSavesTheSessionAndOpensMain() throws Exception {
        // A good login opens MainActivity with CHECK_VERSION true, turns auto-login on and stores
        // the account; the seeded account's current user is expected to be "1001".
        LoginActivity activity = login("13900000001", "123456");

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("CHECK_VERSION", false));
        assertTrue(LoginSession.isAutoLogin(app));
        assertEquals("1001", ZpApplication.getInstance().getCurrentUser());
        assertEquals("13900000001", LoginSession.loadInfo(app).getAccount());
    }
}
