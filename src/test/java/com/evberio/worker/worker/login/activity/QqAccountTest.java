/*
 * Drives QQ login and registration, with the QQ user supplied through system properties named
 * sharesdk.qq.*. qqUser sets openid and nickname, one test adds figureurl, and the @After method
 * clears all three. waitForNext polls the shadow until an activity has started, then consumes that
 * intent. completeData fills CompleteDataActivity, requests a verify code, reads it back through
 * StandIns.backend.lastVerifyCode and submits. The screen after completion depends on whether a
 * head picture came with the QQ user: UpLoadPhotoActivity without one, MainActivity with one.
 */
package com.evberio.worker.worker.login.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.evberio.worker.R;
import com.evberio.worker.StandIns;
import com.evberio.worker.common.app.ZpApplication;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.entity.net.LoginInfo;
import com.evberio.worker.worker.home.activity.MainActivity;

import org.junit.After;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * QQ accounts through the ShareSDK stand-in (L2, L4, L6): a QQ account the server knows logs in
 * and opens the main screen; an unknown one (20038) is sent, from the login or the register
 * screen, to complete its data, where phone, code, password, gender and birthday make the account.
 */
@RunWith(RobolectricTestRunner.class)
public class QqAccountTest {

    private Application app;

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Before
    public void loggedOut() {
        app = RuntimeEnvironment.getApplication();
        LoginSession.cachedInfo = null;
    }

    /**
     * Clears all three properties, including figureurl that only one test sets, so the next test
     * sees no QQ user beyond what it sets itself.
     */
    @After
    public void noQqAccount() {
        System.clearProperty("sharesdk.qq.openid");
        System.clearProperty("sharesdk.qq.nickname");
        System.clearProperty("sharesdk.qq.figureurl");
    }

    private static void qqUser(String openId, String nickname) {
        System.setProperty("sharesdk.qq.openid", openId);
        System.setProperty("sharesdk.qq.nickname", nickname);
    }

    /**
     * peek leaves the intent queued, so the poll has no side effect; only after the wait does get
     * remove and return it, so each call consumes one started intent.
     */
    private static Intent waitForNext(final Activity activity, String what) throws Exception {
        StandIns.waitFor(what, new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Fills the complete-data screen opened by the intent (phone, server's code, password, 女, birthday). */
    private static Intent completeData(Intent complete, final String phone) throws Exception {
        // The intent passed in carries the openId, nickname and platform from the login or
        // register answer, so the screen is built with it.
        CompleteDataActivity data = Robolectric.buildActivity(CompleteDataActivity.class, complete).setup().get();
        ((EditText) data.findViewById(R.id.phone_edt)).setText(phone);
        data.findViewById(R.id.data_verifycode_btn).performClick();
        // Polls the backend until it has recorded a code for this phone, then types that code.
        StandIns.waitFor("the verify code", new Callable<Boolean>() {
            public Boolean call() {
                return StandIns.backend.lastVerifyCode(phone) != null;
            }
        });
        ((EditText) data.findViewById(R.id.verifycode_edt)).setText(StandIns.backend.lastVerifyCode(phone));
        ((EditText) data.findViewById(R.id.data_password_edt)).setText("secret2");
        // Gender is picked as item 1 in the alert dialog; the birthday screen is answered by
        // handing RESULT_OK with year, month and day extras back for the intent it started.
        data.findViewById(R.id.input_gender).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        data.findViewById(R.id.input_age).performClick();
        shadowOf(data).receiveResult(shadowOf(data).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("year", 1996).putExtra("month", 2).putExtra("day", 8));
        ((CheckBox) data.findViewById(R.id.completedata_select_checkbox)).setChecked(true);
        // Submitted with the agreement box ticked; the answer is the next started activity.
        data.findViewById(R.id.complete_btn).performClick();
        return waitForNext(data, "the registration answer");
    }

    @Test
    public void unknownQqAccountFromLoginIsSentToCompleteItsData() throws Exception {
        // An unknown openid sends the user to CompleteDataActivity with the openId, platform 1 and
        // the nickname cut from eight characters to its first six, and leaves auto-login off.
        qqUser("qq-open-new-1", "一二三四五六七八");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_qq_layout).performClick();

        Intent next = waitForNext(login, "the QQ login answer");
        assertEquals(CompleteDataActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("qq-open-new-1", next.getStringExtra("openId"));
        assertEquals("一二三四五六", next.getStringExtra("nickname"));
        assertEquals(1, next.getIntExtra("platform", -1));
        assertFalse(LoginSession.isAutoLogin(app));
    }

    @Test
    public void registerWithQqCompletesTheAccountThenTheQqLoginGoesStraightIn() throws Exception {
        // Starts from the register screen's QQ button; completing the data creates an account
        // holding the QQ nickname, and with no figureurl set the photo upload screen follows.
        qqUser("qq-open-new-2", "小王");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.findViewById(R.id.qq).performClick();
        Intent complete = waitForNext(register, "the QQ register answer");
        assertEquals(CompleteDataActivity.class.getName(), complete.getComponent().getClassName());

        final String phone = "13955560001";
        Intent next = completeData(complete, phone);
        assertEquals(UpLoadPhotoActivity.class.getName(), next.getComponent().getClassName());
        LoginInfo info = LoginSession.loadInfo(app);
        assertEquals(phone, info.getAccount());
        assertEquals("小王", info.getNickname());
        // The application's current user is the new account's id as a string.
        assertEquals(String.valueOf(info.getUserId()), ZpApplication.getInstance().getCurrentUser());

        // the account is now bound to this QQ user (L2): the next QQ login goes straight in
        ZpApplication.getInstance().setLogin(false);
        // Both the application's login flag and the static cached session are reset, so the second
        // QQ login starts from a logged-out state.
        LoginSession.cachedInfo = null;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_qq_layout).performClick();
        // The same openid now goes straight to MainActivity, with auto-login on and the phone as
        // the account.
        assertEquals(MainActivity.class.getName(), waitForNext(login, "the QQ login").getComponent()
                .getClassName());
        assertTrue(LoginSession.isAutoLogin(app));
        assertEquals(phone, LoginSession.loadInfo(app).getAccount());
    }

    @Test
    public void aQqAccountWithAHeadPictureOpensMainOnceComplete() throws Exception {
        // With figureurl set, completion opens MainActivity instead of the upload screen, and the
        // saved head is that URL.
        qqUser("qq-open-new-3", "阿芳");
        System.setProperty("sharesdk.qq.figureurl", "http://127.0.0.1/qq/head.png");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_qq_layout).performClick();

        Intent next = completeData(waitForNext(login, "the QQ login answer"), "13955560002");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1/qq/head.png", LoginSession.loadInfo(app).getHeadUrl());
        assertTrue(LoginSession.isAutoLogin(app));
    }
}
