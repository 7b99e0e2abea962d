package com.evberio.worker.biz;

import android.app.Application;
import android.content.Intent;

import com.evberio.common.utils.PreferenceUtils;
import com.evberio.worker.StandIns;
import com.evberio.worker.biz.account.AccountApiImpl;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.common.db.CacheManager;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.entity.net.LoginInfo;
import com.evberio.worker.worker.login.activity.LoginActivity;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Biz-level tests against the stand-in backend: the servers (StandIns), a login through the app's
 * AccountApiImpl that leaves the session as the login screen does, and a handler that keeps the answer.
 */
public final class BackendTestSupport {

    private BackendTestSupport() {
    }

    /** A ResponseHandler that keeps what the app's callback passed on. */
    public static final class Reply<T> extends ResponseHandler<T> {
        public volatile boolean done;
        public int status;
        public String code;
        public String msg;
        public T result;

        public Reply() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public void onResult(int actionId, String code, String msg, T results) {
            this.status = actionId;
            this.code = code;
            this.msg = msg;
            this.result = results;
            this.done = true;
        }

        /** Waits for the answer; returns the payload after checking that the backend accepted the call. */
        public T ok() throws Exception {
            await();
            assertEquals("status of the answer (" + code + " " + msg + ")", 1, status);
            return result;
        }

        public Reply<T> await() throws Exception {
            StandIns.waitFor("the backend's answer", new Callable<Boolean>() {
                public Boolean call() {
                    return done;
                }
            });
            return this;
        }
    }

    private static int registered;

    /** A phone number no other test uses. */
    public static String newPhone() {
        return String.format("1377000%04d", ++registered);
    }

    /** Registers a fresh account (password 123456) with the verify code the server issued, and logs it in. */
    public static LoginInfo newUser(String nickname) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String phone = newPhone();
        AccountApiImpl api = new AccountApiImpl(app);
        Reply<String> code = new Reply<String>();
        api.requestVerifyCode(phone, 2, code);
        code.ok();
        Reply<LoginInfo> reg = new Reply<LoginInfo>();
        api.register(phone, "123456", -1, StandIns.backend.lastVerifyCode(phone), null, 0, nickname, 1,
                631152000000L, null, reg);
        reg.ok();
        return login(phone, "123456");
    }

    /** Ends the session as logging out does: requests then carry no token. */
    public static void logout() {
        PreferenceUtils.put(RuntimeEnvironment.getApplication(), "SHARE_TEMP_INFOS", "auto_login", false);
    }

    /** Waits until the app, told 20001 by the backend, has ended the session and opened the login screen. */
    public static void assertSentToLogin() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        StandIns.waitFor("the login screen", new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(app).peekNextStartedActivity() != null;
            }
        });
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(LoginSession.isAutoLogin(app));
    }

    /** Logs in through AccountApiImpl, switches auto-login on and opens the user's cache as the app does. */
    public static LoginInfo login(String account, String password) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoginSession.cachedInfo = null;
        Reply<LoginInfo> reply = new Reply<LoginInfo>();
        new AccountApiImpl(app).login(account, password, null, 0, reply);
        LoginInfo info = reply.ok();
        PreferenceUtils.put(app, "SHARE_TEMP_INFOS", "auto_login", true);
        CacheManager.initCache(app, String.valueOf(info.getUserId()));
        return info;
    }
}
