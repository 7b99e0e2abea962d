/*
 * Runs the account biz calls against an in-process HTTP server and checks both sides of each
 * exchange. The handler records each request's path and form parameters, and the shared
 * ResponseCallback records what the app reported. Each test sets replyCode and replyBody, fires a
 * call, and then awaitCallback pumps the Robolectric main looper until the callback fires, after
 * which the recorded requests and the outcome are asserted. startBackend and stopBackend bracket
 * every test, so each test gets a fresh server.
 */
package com.evberio.common.aquery;

import android.app.Activity;
import android.content.Context;

import com.evberio.common.callback.ResponseCallback;
import com.evberio.common.utils.DeviceUtils;
import com.evberio.common.utils.PreferenceUtils;
import com.evberio.worker.biz.account.AccountApiImpl;
import com.evberio.worker.entity.net.LoginInfo;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * What CommonAjaxQuery sends through the account biz class to a local backend, and what the
 * app's AjaxCallback makes of the replies.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonAjaxQueryTest {
    private HttpServer server;
    /**
     * The server's handler thread fills both lists and the test thread reads them, so they are
     * touched only while holding the received lock.
     */
    private final List<String> paths = new ArrayList<String>();
    private final List<Map<String, String>> received = new ArrayList<Map<String, String>>();
    /**
     * A test sets these before it issues its call. The handler reads them for every reply, so one
     * value serves all requests until it is changed.
     */
    private int replyCode = 200;
    private String replyBody;
    private Context context;

    /** What the ResponseCallback was told. */
    private Object[] outcome;

    private final ResponseCallback<Object> callback = new ResponseCallback<Object>() {
        @Override
        public void onResponse(int actionId, String code, String msg, Object result) {
            // Stored in the order actionId, code, msg, result, and the tests read them by index.
            // Index 0 is compared against 1 for success and 0 for failure.
            outcome = new Object[] { actionId, code, msg, result };
        }
    };

    @Before
    public void startBackend() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Port 0 lets the system choose a free port. It is read back after start and published in
        // the backend.url system property.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) {
                try {
                    InputStream in = ex.getRequestBody();
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buf = new byte[1024];
                    // Reads the whole form body and then splits it into name and value pairs. A
                    // pair with no equals sign is dropped, and both sides of a kept pair are
                    // URL-decoded.
                    for (int n; (n = in.read(buf)) > 0;) body.write(buf, 0, n);
                    Map<String, String> params = new HashMap<String, String>();
                    for (String pair : body.toString("UTF-8").split("&")) {
                        String[] kv = pair.split("=", 2);
                        if (kv.length == 2) params.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
                    }
                    synchronized (received) {
                        paths.add(ex.getRequestURI().getPath());
                        received.add(params);
                    }
                    byte[] out = replyBody == null ? new byte[0] : replyBody.getBytes("UTF-8");
                    // A length of -1 tells the server that no body follows, which is how an empty
                    // or null replyBody is sent, as in the 500 case.
                    ex.sendResponseHeaders(replyCode, out.length == 0 ? -1 : out.length);
                    OutputStream os = ex.getResponseBody();
                    os.write(out);
                    os.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        server.start();
        System.setProperty("backend.url", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopBackend() {
        System.clearProperty("backend.url");
        server.stop(0);
    }

    private void awaitCallback() throws InterruptedException {
        // Clears outcome and then idles the main looper every 20 ms so that work posted there can
        // run. It gives up after 10 seconds with a failed assertion.
        outcome = null;
        long end = System.currentTimeMillis() + 10000;
        while (outcome == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertNotNull("callback never fired", outcome);
    }

    private Map<String, String> lastRequest() {
        synchronized (received) {
            // Returns the most recent request and throws if none has been recorded yet.
            return received.get(received.size() - 1);
        }
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private ResponseCallback cb() {
        return callback;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void versionSuffixIsSplitOffAndCommonParamsAreSentWithoutTokenWhenNotAutoLogin() throws Exception {
        // Expects the path the server saw to carry no version suffix while InterfaceVersion holds
        // it. Without auto-login, neither token nor userId is sent.
        replyBody = "{\"status\":1,\"code\":\"\",\"msg\":\"sent\",\"data\":{}}";
        Activity screen = Robolectric.buildActivity(Activity.class).create().get();
        new AccountApiImpl(screen).requestVerifyCode("13800000000", 2, cb());
        awaitCallback();

        assertEquals("/zhaopin/usercenter/get-verifycode.jspx", paths.get(0));
        Map<String, String> p = lastRequest();
        assertEquals("3.0.0", p.get("InterfaceVersion"));
        assertEquals("3", p.get("AppId"));
        assertEquals("13800000000", p.get("account"));
        assertEquals("2", p.get("type"));
        assertEquals(DeviceUtils.getVersionCode(context), p.get("VersionCode"));
        assertTrue(p.get("DeviceType").matches("A[12]"));
        assertTrue(p.get("Resolution").matches("\\d+X\\d+"));
        assertEquals("local", p.get("ChannelId"));
        assertFalse(p.containsKey("token"));
        assertFalse(p.containsKey("userId"));

        assertEquals(1, outcome[0]);
        assertEquals("sent", outcome[2]);
        assertEquals("", outcome[3]);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void loginWithoutSuffixSendsNoVersionAndItsSessionIsSentOnlyOnceAutoLoginIsOn() throws Exception {
        // login sends its password as an md5 and sends no InterfaceVersion. The session it returns
        // is attached to later requests only after auto_login is set to true in the
        // SHARE_TEMP_INFOS store.
        replyBody = "{\"status\":1,\"code\":\"\",\"msg\":\"\",\"data\":{\"userId\":42,\"token\":\"tok-42\",\"nickname\":\"Li\"}}";
        new AccountApiImpl(context).login("13800000000", "secret", null, 0, cb());
        awaitCallback();

        assertEquals("/zhaopin/usercenter/user/login.jspx", paths.get(0));
        Map<String, String> p = lastRequest();
        assertFalse(p.containsKey("InterfaceVersion"));
        assertEquals(DeviceUtils.md5("secret"), p.get("password"));
        assertFalse(p.containsKey("token"));
        LoginInfo info = (LoginInfo) outcome[3];
        assertEquals(1, outcome[0]);
        assertEquals(42L, info.getUserId());
        assertEquals("13800000000", info.getAccount());

        // Auto-login still off: the saved session is not sent.
        new AccountApiImpl(context).requestVerifyCode("13800000000", 1, cb());
        awaitCallback();
        assertFalse(lastRequest().containsKey("token"));
        assertFalse(lastRequest().containsKey("userId"));

        PreferenceUtils.put(context, "SHARE_TEMP_INFOS", "auto_login", true);
        new AccountApiImpl(context).requestVerifyCode("13800000000", 1, cb());
        awaitCallback();
        assertEquals("tok-42", lastRequest().get("token"));
        assertEquals("42", lastRequest().get("userId"));
        assertEquals("3", lastRequest().get("AppId"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void businessErrorAndHttpFailureReachTheCallbackAsFailures() throws Exception {
        // A reply with status 0 reaches the callback with actionId 0 and the reply's code and msg.
        // An HTTP 500 with no body reaches it with actionId 0, the status code as text and a null
        // result.
        replyBody = "{\"status\":0,\"code\":\"20004\",\"msg\":\"not registered\"}";
        new AccountApiImpl(context).login("13800000000", "secret", null, 0, cb());
        awaitCallback();
        assertEquals(0, outcome[0]);
        assertEquals("20004", outcome[1]);
        assertEquals("not registered", outcome[2]);

        replyCode = 500;
        replyBody = null;
        new AccountApiImpl(context).requestVerifyCode("13800000000", 2, cb());
        awaitCallback();
        assertEquals(0, outcome[0]);
        assertEquals("500", outcome[1]);
        assertEquals(null, outcome[3]);
    }
}
