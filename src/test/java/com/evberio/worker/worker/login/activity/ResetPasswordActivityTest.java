/*
 * Resets a password through ResetPasswordActivity. The test first registers its own account
 * through AccountApiImpl, so changing its password leaves the accounts other tests use untouched.
 * It then requests a code on the screen, reads it from StandIns.backend, submits a new password
 * and expects LoginActivity with a success toast. Last, LoginActivityTest.login shows the new
 * password works; the account never got a head photo, so the upload screen follows.
 */
package com.evberio.worker.worker.login.activity;

import android.content.Intent;
import android.widget.EditText;

import com.evberio.common.callback.ResponseCallback;
import com.evberio.common.utils.DialogUtils;
import com.evberio.worker.R;
import com.evberio.worker.StandIns;
import com.evberio.worker.biz.account.AccountApiImpl;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.entity.net.LoginInfo;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reset password (L7) against the stand-in backend: the code the server sent and a new password
 * lead back to the login screen, where the new password logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Before
    public void loggedOut() {
        LoginSession.cachedInfo = null;
    }

    /** An account of this test's own (the seeded ones are shared with other tests), made through the app's API. */
    private static void registerThroughTheApi(String phone, String password) throws Exception {
        // Anonymous callbacks can only write through a final holder, so the statuses go into an
        // array the waits poll; index 0 is the code request, index 1 the registration, and 1 means
        // success.
        final int[] answers = new int[2];
        AccountApiImpl api = new AccountApiImpl(RuntimeEnvironment.getApplication());
        api.requestVerifyCode(phone, 2, new ResponseCallback<String>() {
            public void onResponse(int status, String code, String msg, String result) {
                answers[0] = status;
            }
        });
        // register() takes the code read from the backend as an argument, so the code must exist
        // first; waiting for status 1 here orders the two calls.
        StandIns.waitFor("the verify code", new Callable<Boolean>() {
            public Boolean call() {
                return answers[0] == 1;
            }
        });
        api.register(phone, password, 1, StandIns.backend.lastVerifyCode(phone), null, -1, "王五", 1, 0L, "",
                new ResponseCallback<LoginInfo>() {
                    public void onResponse(int status, String code, String msg, LoginInfo result) {
                        answers[1] = status;
                    }
                });
        StandIns.waitFor("the registration", new Callable<Boolean>() {
            public Boolean call() {
                return answers[1] == 1;
            }
        });
    }

    @Test
    public void resetsWithTheServersCodeAndTheNewPasswordLogsIn() throws Exception {
        final String phone = "13955550002";
        registerThroughTheApi(phone, "old-secret");
        final ResetPasswordActivity activity = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.phone_reset_edt)).setText(phone);
        activity.findViewById(R.id.reset_verifycode_btn).performClick();
        // Here the wait ends only once DialogUtils reports no loading dialog at all, unlike
        // LoginActivityTest, which also accepts a dialog that is not showing.
        StandIns.waitFor("the verify code", new Callable<Boolean>() {
            public Boolean call() {
                return DialogUtils.getLoadingDialog() == null;
            }
        });
        String code = StandIns.backend.lastVerifyCode(phone);
        assertNotNull(code);

        ((EditText) activity.findViewById(R.id.verifycode_reset_edt)).setText(code);
        ((EditText) activity.findViewById(R.id.password_reset_edt)).setText("new-secret");
        // The reset answer shows up as a started activity, which must be LoginActivity, along with
        // the success toast.
        activity.findViewById(R.id.submit_btn).performClick();
        StandIns.waitFor("the reset answer", new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());

        // the new password logs in; this account has no head photo yet, so the upload screen follows
        LoginActivity login = LoginActivityTest.login(phone, "new-secret");
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(UpLoadPhotoActivity.class.getName(), next.getComponent().getClassName());
    }
}
