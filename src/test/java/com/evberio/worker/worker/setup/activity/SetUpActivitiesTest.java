/*
 * Drives the settings screens. The main settings rows must open their screens, clearing the cache
 * must toast, and quitting must clear auto-login. The account screen shows the phone, and a
 * password change logs out but the new password works afterwards. The tests also cover unblocking
 * a user from the blacklist, sending feedback, and the about page's version check and links.
 * Started activities are read one at a time from each activity's shadow. Toasts that arrive
 * asynchronously are polled rather than read once.
 */
package com.evberio.worker.worker.setup.activity;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evberio.common.activity.WebViewActivity;
import com.evberio.worker.R;
import com.evberio.worker.StandIns;
import com.evberio.worker.biz.BackendTestSupport;
import com.evberio.worker.biz.contact.FriendApiClient;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.entity.net.LoginInfo;
import com.evberio.worker.worker.home.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings (U1–U9, U11) from the settings screens against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class SetUpActivitiesTest {

    /**
     * Set before every test from Robolectric's application and used for login-state checks and API
     * clients.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowToast.reset();
    }

    /**
     * Consumes one started intent per call, so each click must be followed by exactly one call. It
     * throws if nothing was started.
     */
    private static String next(android.app.Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Polls because the toast is raised from an async callback after the click returns.
     */
    private static void waitToast(final String text) throws Exception {
        StandIns.waitFor("toast " + text, new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void settingsRowsOpenTheirScreensAndQuitLogsOut() throws Exception {
        BackendTestSupport.login("13900000001", "123456");
        MainSetUpActivity a = Robolectric.buildActivity(MainSetUpActivity.class).setup().get();
        a.findViewById(R.id.account_setup_layout).performClick();
        assertEquals(AccountSetUpActivity.class.getName(), next(a));
        a.findViewById(R.id.blacklist_setup_layout).performClick();
        assertEquals(BlackNameActivity.class.getName(), next(a));
        a.findViewById(R.id.suggest_layout).performClick();
        assertEquals(FeedBackActivity.class.getName(), next(a));
        a.findViewById(R.id.about_layout).performClick();
        assertEquals(AboutActivity.class.getName(), next(a));

        a.findViewById(R.id.delete_layout).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The clear-cache confirm dialog runs the clear only on its positive button.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitToast("清除缓存成功");

        a.findViewById(R.id.set_quitlogin_btn).performClick();
        // Quitting returns to the main screen and turns off auto-login, so the next launch asks
        // for credentials.
        assertEquals(MainActivity.class.getName(), next(a));
        assertFalse(LoginSession.isAutoLogin(app));
    }

    @Test
    public void accountShowsThePhoneAndPasswordChangeLogsOut() throws Exception {
        // newUser returns the created account, whose account string is the phone number the
        // account screen must show.
        LoginInfo me = BackendTestSupport.newUser("改密");
        AccountSetUpActivity account = Robolectric.buildActivity(AccountSetUpActivity.class).setup().get();
        assertEquals(me.getAccount(), ((TextView) account.findViewById(R.id.tv_tel_setup)).getText().toString());
        account.findViewById(R.id.change_pwd_layout).performClick();
        assertEquals(ChangePasswordActivity.class.getName(), next(account));

        // Built directly rather than from the started intent, since the screen needs no extras.
        ChangePasswordActivity a = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // Each eye shows its own field: the new password's eye works after the current one's.
        a.findViewById(R.id.curren_pwd_eyebtn).performClick();
        a.findViewById(R.id.new_pwd_eyebtn).performClick();
        assertTrue(a.findViewById(R.id.new_pwd_eyebtn).isSelected());
        ((EditText) a.findViewById(R.id.curren_pwd_edt)).setText("123456");
        ((EditText) a.findViewById(R.id.new_pwd_edt)).setText("654321");
        a.findViewById(R.id.btn_confirm_changepwd).performClick();
        waitToast(a.getString(R.string.success_change_pwd));
        // A successful change closes the screen and sends the user to the main screen logged out.
        assertTrue(a.isFinishing());
        assertEquals(MainActivity.class.getName(), next(a));
        assertFalse(LoginSession.isAutoLogin(app));
        // Logging in with the new password proves the change reached the backend.
        BackendTestSupport.login(me.getAccount(), "654321");
    }

    @Test
    public void blacklistListsAndUnblocks() throws Exception {
        BackendTestSupport.newUser("拉黑者");
        BackendTestSupport.Reply<Void> block = new BackendTestSupport.Reply<Void>();
        // The new user blocks the account with id 1002 through the API, so the blacklist has
        // exactly one entry.
        new FriendApiClient(app).excludeMessageUsers("1002", 1, block);
        block.ok();

        final BlackNameActivity a = Robolectric.buildActivity(BlackNameActivity.class).setup().get();
        StandIns.waitFor("the blacklist", new Callable<Boolean>() {
            public Boolean call() {
                // Waits for the async list load to fill the adapter with that one blocked user.
                return a.adapter.getCount() == 1;
            }
        });
        ViewGroup row = (ViewGroup) a.adapter.getView(0, null, a.listView);
        // The first child of a row view is the unblock control. The row leaves the adapter once
        // the backend answers.
        row.getChildAt(0).performClick();
        StandIns.waitFor("the row removed", new Callable<Boolean>() {
            public Boolean call() {
                return a.adapter.getCount() == 0;
            }
        });
        BackendTestSupport.Reply<com.evberio.worker.entity.net.BlackNamesListInfo> list =
                new BackendTestSupport.Reply<com.evberio.worker.entity.net.BlackNamesListInfo>();
        new FriendApiClient(app).getBlackNames(1, 10, list);
        // Asks the backend for the blacklist again, so an empty result shows the unblock was
        // stored on the server.
        assertTrue(list.ok().getValues().isEmpty());
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() throws Exception {
        BackendTestSupport.login("13900000001", "123456");
        FeedBackActivity a = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.feedback_edt)).setText("很好用");
        a.findViewById(R.id.common_actionbar_right_btn).performClick();
        // The screen finishes as soon as the feedback is sent, so the success toast arrives after
        // finishing and is polled afterwards.
        assertTrue(a.isFinishing());
        waitToast(a.getString(R.string.feedback_success));
    }

    @Test
    public void aboutChecksTheVersionAndOpensItsPages() throws Exception {
        final AboutActivity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
        StandIns.waitFor("the version check", new Callable<Boolean>() {
            public Boolean call() {
                // latestVersion is filled when the version check on start returns. Until then,
                // tapping the check row would not produce the up-to-date toast.
                return a.latestVersion != null;
            }
        });
        a.findViewById(R.id.ll_check_verson_about).performClick();
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.tv_aboutapp_about).performClick();
        assertEquals(AboutOurActivity.class.getName(), next(a));
        a.findViewById(R.id.about_agreement_text).performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The user agreement is a page bundled in the app's assets, not a remote page.
        assertEquals("file:///android_asset/UserAgreement.html", web.getStringExtra("webview_url"));
    }
}
