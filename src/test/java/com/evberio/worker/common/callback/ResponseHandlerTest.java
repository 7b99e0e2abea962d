/*
 * Checks how the app's ResponseHandler treats a backend answer to a logged-in sign-in request. A
 * reply with code 20001 ends the session and opens the login screen without reaching onResult. Any
 * other code reaches onResult and leaves the session alone. Each test starts from a logged-in user
 * and a local HTTP server whose reply body the test sets beforehand. The server also keeps the
 * request body so the token sent can be checked. signInAndWait drives the Robolectric main looper
 * until a result or a started screen appears.
 */
package com.evberio.worker.common.callback;

import android.app.Application;
import android.content.Intent;

import com.evberio.common.db.DbManager;
import com.evberio.common.utils.PreferenceUtils;
import com.evberio.worker.biz.center.CenterApiImpl;
import com.evberio.worker.common.app.ZpApplication;
import com.evberio.worker.common.db.CacheManager;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.entity.net.SignInfo;
import com.evberio.worker.worker.login.activity.LoginActivity;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A logged-in request answered by the backend through the app's ResponseHandler.
 */
@RunWith(RobolectricTestRunner.class)
public class ResponseHandlerTest {
    /**
     * Local HTTP server standing in for the backend; it is created in loggedInUserAndBackend and
     * stopped in stopBackend for each test.
     */
    private HttpServer server;
    /**
     * Set by each test before signing in and read on the server's thread, hence volatile; the
     * handler sends it as UTF-8 with status 200.
     */
    private volatile String replyBody;
    /**
     * Whole body of the last request, captured on the server's thread so the second test can check
     * which token went out.
     */
    private volatile String requestBody;
    private Application app;
    /**
     * Stays null until onResult runs, then holds actionId, code, msg and results in that order, so
     * a null after the 20001 reply shows onResult was never called.
     */
    private Object[] result;

    private final ResponseHandler<SignInfo> handler;

    public ResponseHandlerTest() {
        handler = new ResponseHandler<SignInfo>(RuntimeEnvironment.getApplication()) {
            @Override
            public void onResult(int actionId, String code, String msg, SignInfo results) {
                result = new Object[] { actionId, code, msg, results };
            }
        };
    }

    @Before
    public void loggedInUserAndBackend() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // User id, saved login values, auto-login flag and the user's cache are all set so one
        // test has a session to end and the other one to keep; each of them is asserted
        // afterwards.
        ZpApplication.getInstance().setUserId("42");
        LoginSession.saveValue(app, "userId", 42L);
        LoginSession.saveValue(app, "token", "tok-42");
        PreferenceUtils.put(app, "SHARE_TEMP_INFOS", "auto_login", true);
        CacheManager.initCache(app, "42");

        // Port 0 lets the system pick a free port, which is read back below for the backend.url
        // property.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) {
                try {
                    // The \A delimiter makes next() return the whole request stream as one token.
                    requestBody = new java.util.Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
                    byte[] out = replyBody.getBytes("UTF-8");
                    ex.sendResponseHeaders(200, out.length);
                    OutputStream os = ex.getResponseBody();
                    os.write(out);
                    os.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        server.start();
        // Published as the backend.url system property; stopBackend clears it again so a later
        // test does not see this port.
        System.setProperty("backend.url", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopBackend() {
        // Clears the DbManager state left by this test before the next one sets up its own user.
        DbManager.clear();
        System.clearProperty("backend.url");
        server.stop(0);
    }

    /**
     * Sends the sign-in, then idles the main looper every 20 ms for at most 10 seconds, stopping
     * once onResult has stored a result (expectResult true) or a screen has been started (false).
     * On timeout it returns quietly and the assertions that follow report the failure; a reply
     * after about 300 ms is seen around the 15th round.
     */
    private void signInAndWait(final boolean expectResult) throws InterruptedException {
        new CenterApiImpl(app).signIn(handler);
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Under Robolectric, callbacks posted to the main thread run only when its looper is
            // idled, so without this the handler would never be called.
            ShadowLooper.idleMainLooper();
            // peek leaves the intent queued, so the test can still take it with
            // getNextStartedActivity.
            if (expectResult ? result != null : shadowOf(app).peekNextStartedActivity() != null) return;
            Thread.sleep(20);
        }
    }

    @Test
    public void code20001EndsTheSessionAndOpensLogin() throws Exception {
        // Status 0 with code 20001 is the reply the handler treats as an ended login.
        replyBody = "{\"status\":0,\"code\":\"20001\",\"msg\":\"please log in again\"}";
        signInAndWait(false);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("LoginActivity not started", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // No result, no current user, no auto-login, not logged in and no database helper: the
        // whole session was torn down and onResult skipped.
        assertNull(result);
        assertNull(ZpApplication.getInstance().getCurrentUser());
        assertFalse(LoginSession.isAutoLogin(app));
        assertFalse(ZpApplication.getInstance().isLogin());
        assertNull(DbManager.getInstance().getHelper());
        assertEquals("please log in again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherCodesReachTheScreenAndLeaveTheSession() throws Exception {
        replyBody = "{\"status\":0,\"code\":\"30002\",\"msg\":\"already signed\"}";
        signInAndWait(true);

        assertNotNull(result);
        assertEquals(0, result[0]);
        assertEquals("30002", result[1]);
        assertEquals("already signed", result[2]);
        assertNull(shadowOf(app).getNextStartedActivity());
        // User, auto-login flag and database user are unchanged, and the request carried the saved
        // token.
        assertEquals("42", ZpApplication.getInstance().getCurrentUser());
        assertEquals(true, LoginSession.isAutoLogin(app));
        assertEquals(true, requestBody.contains("token=tok-42"));
        assertEquals("42", DbManager.getInstance().getUserId());
    }
}
