package com.evberio.worker.worker.chat.activity;

import android.app.Application;
import android.content.Intent;

import com.evberio.common.db.DbManager;
import com.evberio.communication.common.db.ChatMessageUtil;
import com.evberio.communication.entity.table.ChatMessageBean;
import com.evberio.worker.StandIns;
import com.evberio.worker.biz.api.ZhaopinApiImpl;
import com.evberio.worker.biz.service.MainService;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.dao.ChatMessageStore;
import com.evberio.worker.dao.WorkerUserDaoImpl;
import com.evberio.worker.entity.table.WorkerUserBean;
import com.evberio.worker.worker.login.activity.LoginActivityTest;
import com.evberio.xmpp.connection.XmppFactory;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Interview notices (C15): applying to a job makes the backend stand-in push the company's
 * interview invitation over XMPP; the handler that the app's MainService registers stores it under
 * the company, and the notice screen that is open for the company shows the next one as it arrives.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeActivityTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @After
    public void disconnect() {
        // Later test classes find no logged-in XMPP session of this one.
        XmppFactory.getInstance().getManager().disconnect();
    }

    private static void apply(Application app, long jobId) throws Exception {
        final String[] answer = { null };
        new ZhaopinApiImpl(app).applyJob(jobId, 22.59, 113.86, new ResponseHandler<Void>(app) {
            public void onResult(int actionId, String code, String msg, Void results) {
                answer[0] = actionId + ":" + code;
            }
        });
        StandIns.waitFor("the application's answer", new Callable<Boolean>() {
            public Boolean call() {
                return answer[0] != null;
            }
        });
        assertTrue(answer[0], answer[0].startsWith("1:"));
    }

    /** Creates the MainService that the application started (Robolectric only records the start); it registers the XMPP handlers. */
    static void startMainService() {
        Intent service;
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                && !MainService.class.getName().equals(service.getComponent().getClassName())) {
        }
        assertNotNull(service);
        Robolectric.buildService(MainService.class, service).create();
    }

    @Test
    public void interviewNoticeIsStoredAndReachesTheOpenNoticeScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        startMainService();
        LoginSession.cachedInfo = null;
        // As in a new process: no user database open yet (Robolectric wipes the files between tests).
        DbManager.clear();
        ChatMessageUtil.close();
        LoginActivityTest.login("13900000001", "123456");
        StandIns.waitFor("the XMPP login", new Callable<Boolean>() {
            public Boolean call() {
                return XmppFactory.getInstance().getConnection().isAvailable();
            }
        });

        final ChatMessageStore messages = new ChatMessageStore();
        final long before = messages.countMessages("friend_msg_", "500001");
        apply(app, 600001);
        StandIns.waitFor("the stored notice", new Callable<Boolean>() {
            public Boolean call() {
                return messages.countMessages("friend_msg_", "500001") == before + 1;
            }
        });
        WorkerUserBean company = new WorkerUserDaoImpl().findById(500001);
        assertNotNull(company);
        assertEquals("2", company.appId);

        Intent intent = new Intent(app, NoticeActivity.class).putExtra("EXTRA_CHATOBJID", "500001");
        final NoticeActivity screen = Robolectric.buildActivity(NoticeActivity.class, intent).setup().get();
        StandIns.waitFor("the stored notices on screen", new Callable<Boolean>() {
            public Boolean call() {
                return screen.adapter.getCount() == before + 1;
            }
        });

        apply(app, 600002);
        StandIns.waitFor("the new notice on screen", new Callable<Boolean>() {
            public Boolean call() {
                return screen.adapter.getCount() == before + 2;
            }
        });
        ChatMessageBean shown = (ChatMessageBean) screen.adapter.getItem((int) before + 1);
        assertEquals(ChatMessageBean.MessageType.interview.getValue(), shown.type);
        assertEquals(500001L, shown.from);
        assertTrue(shown.msgData, shown.msgData.contains("\"jobId\":600002"));
    }
}
