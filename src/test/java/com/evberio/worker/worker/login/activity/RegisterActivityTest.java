/*
 * Walks registration through both screens against the test backend. RegisterActivity takes the
 * phone and requests a code, which leads to CompleteRegisterActivity with the phone as the
 * "account" extra. The code is read back from StandIns.backend, and the other fields and the two
 * picker screens are answered through shadow results. Success shows as the next started activity
 * plus the account saved in LoginSession. Each wait polls peekNextStartedActivity so the intent
 * stays queued for the assertion after it.
 */
package com.evberio.worker.worker.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.evberio.worker.R;
import com.evberio.worker.StandIns;
import com.evberio.worker.common.ui.LoginSession;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Registration in two steps (L3, L5) against the stand-in backend: the phone asks for a verify
 * code, then the code the server sent, a password, nickname, gender, birthday and job make the
 * account; a new account has no head photo, so the photo upload screen follows.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Before
    public void loggedOut() {
        LoginSession.cachedInfo = null;
    }

    @Test
    public void registersInTwoStepsWithTheServersCode() throws Exception {
        final String phone = "13955550001";
        // The code request answers by starting step two, so a started intent is the sign that the
        // backend replied.
        final RegisterActivity first = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) first.findViewById(R.id.input_edt)).setText(phone);
        first.findViewById(R.id.get_verifycode_btn).performClick();
        StandIns.waitFor("the verify code", new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(first).peekNextStartedActivity() != null;
            }
        });
        Intent step2 = shadowOf(first).getNextStartedActivity();
        assertEquals(CompleteRegisterActivity.class.getName(), step2.getComponent().getClassName());
        assertEquals(phone, step2.getStringExtra("account"));
        // Read only after the wait, once the backend has handled the request for this phone.
        String code = StandIns.backend.lastVerifyCode(phone);
        assertNotNull(code);

        // Built from step2 so the screen receives the account extra.
        final CompleteRegisterActivity second = Robolectric.buildActivity(CompleteRegisterActivity.class, step2)
                .setup().get();
        ((EditText) second.findViewById(R.id.verifycode_register_edt)).setText(code);
        ((EditText) second.findViewById(R.id.password_register_edt)).setText("secret1");
        ((EditText) second.findViewById(R.id.nickname_edt)).setText("李小工");
        second.findViewById(R.id.input_gender_txt).performClick();
        // Gender is item 0 in the alert dialog; the birthday and current-job screens are answered
        // by returning RESULT_OK with their extras to the intent each one started.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        second.findViewById(R.id.input_age_txt).performClick();
        shadowOf(second).receiveResult(shadowOf(second).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("year", 1995).putExtra("month", 4).putExtra("day", 20));
        second.findViewById(R.id.login_curren_job_txt).performClick();
        shadowOf(second).receiveResult(shadowOf(second).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("value", "普工").putExtra("id", 1));
        ((CheckBox) second.findViewById(R.id.regist_select_checkbox)).setChecked(true);
        // Submitted with the agreement box ticked; the next started activity signals the
        // registration answer.
        second.findViewById(R.id.confirm_button).performClick();
        StandIns.waitFor("the registration answer", new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(second).peekNextStartedActivity() != null;
            }
        });

        // A new account without a head photo lands on UpLoadPhotoActivity, with the phone saved as
        // the account and a positive user id.
        assertEquals(UpLoadPhotoActivity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertEquals(phone, LoginSession.loadInfo(RuntimeEnvironment.getApplication()).getAccount());
        assertTrue(LoginSession.loadInfo(RuntimeEnvironment.getApplication()).getUserId() > 0);
    }
}
