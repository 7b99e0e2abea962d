/*
 * Robolectric tests that drive the real login screen, job application call and notice screen
 * against the servers of StandIns, polling with StandIns.waitFor until asynchronous XMPP delivery
 * and database writes have happened. The helpers build on each other: login creates the recorded
 * MainService, resets the database handles, logs in and waits for the XMPP connection; apply calls
 * applyJob and requires action id 1; noticeOf does both, waits for the company's single stored
 * notice and opens NoticeActivity on it. Each test logs in itself, and the After hook disconnects
 * XMPP.
 */
package com.evberio.worker.worker.chat.activity;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evberio.common.db.DbManager;
import com.evberio.communication.common.db.ChatMessageUtil;
import com.evberio.communication.entity.table.ChatMessageBean;
import com.evberio.worker.R;
import com.evberio.worker.StandIns;
import com.evberio.worker.biz.api.ZhaopinApiImpl;
import com.evberio.worker.biz.service.MainService;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.dao.ChatMessageStore;
import com.evberio.worker.dao.WorkerUserDaoImpl;
import com.evberio.worker.entity.table.WorkerUserBean;
import com.evberio.worker.worker.login.activity.LoginActivityTest;
import com.evberio.worker.worker.recruit.activity.CompanyDetailsActivity;
import com.evberio.worker.worker.recruit.activity.JobDetailActivity;
import com.evberio.xmpp.connection.XmppFactory;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Interview notices (C15): applying to a job makes the backend stand-in push the company's
 * interview invitation over XMPP; the handler that the app's MainService registers stores it under
 * the company, and the notice screen that is open for the company shows the next one as it arrives.
 * A notice's card opens the job and its head the company (C17); one deleted from its long-press
 * menu leaves the screen and the database (C16).
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeActivityTest {

    @BeforeClass
    public static void servers() throws Exception {
        // Runs once before all tests of the class, so these servers keep their state from one test
        // to the next.
        StandIns.start();
    }

    @After
    public void disconnect() {
        // Later test classes find no logged-in XMPP session of this one.
        XmppFactory.getInstance().getManager().disconnect();
    }

    private static void apply(Application app, long jobId) throws Exception {
        // A one-element array lets the anonymous handler hand its result back, since a captured
        // local must be final; it stays null until the callback runs, which is what waitFor polls.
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
        // The message is the answer itself, so a failure shows the actual action id and code; only
        // action id 1 passes.
        assertTrue(answer[0], answer[0].startsWith("1:"));
    }

    /** Creates the MainService that the application started (Robolectric only records the start); it registers the XMPP handlers. */
    public static void startMainService() {
        Intent service;
        // Pops recorded service starts, dropping any that are not for MainService, until it finds
        // that start or the queue is empty; the empty body is all the loop needs.
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                && !MainService.class.getName().equals(service.getComponent().getClassName())) {
        }
        // Null means no MainService start is left in the queue, for example because an earlier
        // call already popped it.
        assertNotNull(service);
        // create runs the service's onCreate with the recorded intent, without starting a real
        // service.
        Robolectric.buildService(MainService.class, service).create();
    }

    /** Logs user 1001 in through the login screen, with the XMPP handlers of the MainService registered. */
    public static void login() throws Exception {
        startMainService();
        LoginSession.cachedInfo = null;
        // As in a new process: no user database open yet (Robolectric wipes the files between tests).
        DbManager.clear();
        // Closes the chat message database together with DbManager.clear, so both are opened again
        // for the user who logs in next.
        ChatMessageUtil.close();
        LoginActivityTest.login("13900000001", "123456");
        // Without this wait, a notice pushed after apply could arrive before the XMPP connection
        // is available.
        StandIns.waitFor("the XMPP login", new Callable<Boolean>() {
            public Boolean call() {
                return XmppFactory.getInstance().getConnection().isAvailable();
            }
        });
    }

    /** Applies to the job and opens the company's notice screen once the company's invitation is stored and shown. */
    private static NoticeActivity noticeOf(long jobId, String companyId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        login();
        apply(app, jobId);
        final ChatMessageStore messages = new ChatMessageStore();
        final String company = companyId;
        StandIns.waitFor("the stored notice", new Callable<Boolean>() {
            public Boolean call() {
                // Exactly one, because the files are wiped between tests and this application
                // sends one notice to the company.
                return messages.countMessages("friend_msg_", company) == 1;
            }
        });
        Intent intent = new Intent(app, NoticeActivity.class).putExtra("EXTRA_CHATOBJID", companyId);
        // setup takes the activity through create, start and resume, so its adapter is loading
        // while the wait below polls it.
        final NoticeActivity screen = Robolectric.buildActivity(NoticeActivity.class, intent).setup().get();
        StandIns.waitFor("the notice on screen", new Callable<Boolean>() {
            public Boolean call() {
                return screen.adapter.getCount() == 1;
            }
        });
        // Empties the started-activity queue, so the tests' getNextStartedActivity calls see only
        // the intents their clicks start.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        return screen;
    }

    @Test
    public void interviewNoticeIsStoredAndReachesTheOpenNoticeScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        login();

        final ChatMessageStore messages = new ChatMessageStore();
        // Counting first lets the test compare relative counts instead of assuming the company had
        // no notices.
        final long before = messages.countMessages("friend_msg_", "500001");
        apply(app, 600001);
        StandIns.waitFor("the stored notice", new Callable<Boolean>() {
            public Boolean call() {
                return messages.countMessages("friend_msg_", "500001") == before + 1;
            }
        });
        WorkerUserBean company = new WorkerUserDaoImpl().findById(500001);
        assertNotNull(company);
        // The notice's sender must also be stored as a user record, with appId "2".
        assertEquals("2", company.appId);

        Intent intent = new Intent(app, NoticeActivity.class).putExtra("EXTRA_CHATOBJID", "500001");
        final NoticeActivity screen = Robolectric.buildActivity(NoticeActivity.class, intent).setup().get();
        StandIns.waitFor("the stored notices on screen", new Callable<Boolean>() {
            public Boolean call() {
                return screen.adapter.getCount() == before + 1;
            }
        });

        // The screen stays open here, so the count can only rise to before + 2 through the
        // screen's live update.
        apply(app, 600002);
        StandIns.waitFor("the new notice on screen", new Callable<Boolean>() {
            public Boolean call() {
                return screen.adapter.getCount() == before + 2;
            }
        });
        // The last row: with before = 0 it is index 1, the notice for job 600002.
        ChatMessageBean shown = (ChatMessageBean) screen.adapter.getItem((int) before + 1);
        assertEquals(ChatMessageBean.MessageType.interview.getValue(), shown.type);
        assertEquals(500001L, shown.from);
        assertTrue(shown.msgData, shown.msgData.contains("\"jobId\":600002"));
    }

    @Test
    public void noticeCardOpensTheJobAndItsHeadTheCompany() throws Exception {
        NoticeActivity screen = noticeOf(600003, "500001");
        // Builds row 0 straight from the adapter, so its click listeners can be used without
        // laying out the list.
        View row = screen.adapter.getView(0, null, screen.listView);

        row.findViewById(R.id.commu_interview).performClick();
        // Each call pops one intent, so the next call returns the intent of the head click.
        Intent job = shadowOf(screen).getNextStartedActivity();
        assertEquals(JobDetailActivity.class.getName(), job.getComponent().getClassName());
        // The default of 0 makes a missing extra fail the comparison.
        assertEquals(600003L, job.getLongExtra("jobId", 0));
        row.findViewById(R.id.commu_user_head_from).performClick();
        Intent company = shadowOf(screen).getNextStartedActivity();
        assertEquals(CompanyDetailsActivity.class.getName(), company.getComponent().getClassName());
        assertEquals(500001L, company.getLongExtra("companyId", 0));
    }

    @Test
    public void noticeDeletedFromItsMenuLeavesTheScreenAndTheDatabase() throws Exception {
        NoticeActivity screen = noticeOf(600004, "500002");
        View row = screen.adapter.getView(0, null, screen.listView);

        // performLongClick returns true only if a long-click listener handled the click.
        assertTrue(row.findViewById(R.id.commu_interview).performLongClick());
        Dialog menu = ShadowDialog.getLatestDialog();
        // The dialog's items are read from the first child of its content view, whose first entry
        // must be the delete text.
        ListView items = (ListView) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(screen.getString(R.string.commu_chat_delete), items.getAdapter().getItem(0));
        // Clicking position 0 chooses delete; no row view is needed, so null is passed.
        items.performItemClick(null, 0, items.getAdapter().getItemId(0));

        assertFalse(menu.isShowing());
        assertEquals(0, screen.adapter.getCount());
        // noticeOf made sure exactly one notice was stored, so 0 shows that this one was deleted
        // from the database too.
        assertEquals(0, new ChatMessageStore().countMessages("friend_msg_", "500002"));
    }
}
