/*
 * Tests what the main screen does besides its tabs. A second backend built from a modified seed,
 * with a chosen version record, drives the update dialog checks. Before each test the cached login
 * is cleared and the splash is skipped, so MainActivity shows its tabs at once. The cache-clean
 * test sets the stored last-clean time, empties the running process list and stops the screen, so
 * the clean decision runs on stop. The badge test seeds unread counts in the recent-session store,
 * and dialogs are found by searching their views for a given text.
 */
package com.evberio.worker.worker.home.activity;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evberio.common.utils.PreferenceUtils2;
import com.evberio.communication.entity.table.ChatMessageBean;
import com.evberio.communication.entity.table.MessageRecentBean;
import com.evberio.stub.server.BackendServer;
import com.evberio.worker.R;
import com.evberio.worker.StandIns;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.dao.ChatMessageStore;
import com.evberio.worker.dao.MessageRecentStore;
import com.evberio.worker.worker.ask.activity.AskActivity;
import com.evberio.worker.worker.login.activity.LoginActivityTest;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the main screen does besides its tabs: the update check on resume against the stand-in's
 * version record (S7), the chat cache clean when it stops in the background every 5 days (S8) and
 * the badges on the Messages and Discover tabs (S9).
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityBackgroundTest {

    /**
     * One day in milliseconds: 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    private Application app;

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Before
    public void loggedOut() {
        app = RuntimeEnvironment.getApplication();
        LoginSession.cachedInfo = null;
        // Without this, MainActivity would forward to the splash or ad screen instead of showing
        // its tabs.
        MainActivity.skipSplash();
    }

    /** A stand-in backend whose version record is the given release. */
    private static BackendServer backendWithVersion(int versionCode, int releaseType) throws Exception {
        // Reads the shared seed file, which is resolved against the working directory, and
        // overrides only the version record.
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                new FileInputStream("stubs/server/seed.json"), "UTF-8")).getAsJsonObject();
        JsonObject version = seed.getAsJsonObject("version");
        version.addProperty("versionCode", versionCode);
        version.addProperty("releaseType", releaseType);
        // The changed seed goes to a temporary file, so the shared seed file stays as it is.
        File file = File.createTempFile("seed", ".json");
        FileOutputStream out = new FileOutputStream(file);
        out.write(seed.toString().getBytes("UTF-8"));
        out.close();
        // Port 0 lets the system pick a free port. The backend.url property points the app's
        // requests at this server until the test restores it.
        BackendServer server = BackendServer.start(0, file);
        System.setProperty("backend.url", server.baseUrl());
        return server;
    }

    /**
     * Searches depth first for a TextView whose text equals the given string exactly.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static Dialog waitForDialog(final String text) throws Exception {
        // The one-element array holds the result, because the anonymous Callable can only capture
        // final variables. If several showing dialogs match, the last one wins.
        final Dialog[] found = new Dialog[1];
        StandIns.waitFor("the dialog " + text, new Callable<Boolean>() {
            public Boolean call() {
                for (Dialog d : ShadowDialog.getShownDialogs()) {
                    if (d.isShowing() && shows(d.getWindow().getDecorView(), text)) found[0] = d;
                }
                return found[0] != null;
            }
        });
        return found[0];
    }

    @Test
    public void resumeOffersANewerVersionAndForcesAForcedOne() throws Exception {
        String updateMsg = "1. 修复已知问题\n2. 优化附近职位加载速度";
        // Version 2 with release type 0 is a newer, optional release: its dialog can be cancelled.
        BackendServer newer = backendWithVersion(2, 0);
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            Dialog optional = waitForDialog(updateMsg);
            assertTrue(shadowOf(optional).isCancelable());
            assertTrue(shows(optional.getWindow().getDecorView(), app.getString(R.string.commom_home_update_now)));
        } finally {
            newer.stop();
        }

        // ShadowDialog.reset forgets the first dialog, so the wait below can only match the one
        // for the forced release.
        LoginActivityTest.login("13900000001", "123456");
        ShadowDialog.reset();
        BackendServer forced = backendWithVersion(2, 1);
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            assertFalse(shadowOf(waitForDialog(updateMsg)).isCancelable());
        } finally {
            forced.stop();
            System.setProperty("backend.url", StandIns.backend.baseUrl());
        }
    }

    @Test
    public void backgroundStopCleansTheChatCacheEveryFiveDays() throws Exception {
        LoginActivityTest.login("13900000001", "123456");
        final ChatMessageStore messages = new ChatMessageStore();
        // 205 messages for session 1002, five more than the 200 the clean keeps.
        for (int i = 0; i < 205; i++) {
            ChatMessageBean m = new ChatMessageBean();
            m.packetId = "clean-" + i;
            m.from = 1002;
            m.msgData = "消息" + i;
            m.sendTime = System.currentTimeMillis();
            messages.insertMessage("friend_msg_", "1002", m);
        }
        // A recent session with unread count and last message set but no stored chat messages. The
        // clean must reset it.
        MessageRecentBean empty = new MessageRecentBean();
        empty.sessionId = 1003;
        empty.earlyMsg = "旧消息";
        empty.unreadNum = 3;
        new MessageRecentStore().save(empty);
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // An empty process list makes the app count as running in the background when the screen
        // stops.
        shadowOf(am).setProcesses(Collections.<ActivityManager.RunningAppProcessInfo>emptyList());
        PreferenceUtils2 prefs = PreferenceUtils2.PreferenceStore.open("OTHER_PREF_INFOS");

        // four days since the last clean: nothing is cleaned
        prefs.putLong(app, "1001cache_time", System.currentTimeMillis() - 4 * DAY);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.pause().stop();
        assertEquals(205, messages.countMessages("friend_msg_", "1002"));

        // six days: the newest 200 messages are kept, the empty session is reset, the time is new
        prefs.putLong(app, "1001cache_time", System.currentTimeMillis() - 6 * DAY);
        // The second stop, after six days, starts the clean. It finishes asynchronously, so the
        // test waits for the session reset.
        main.restart().resume().pause().stop();
        StandIns.waitFor("the cache clean", new Callable<Boolean>() {
            public Boolean call() {
                return new MessageRecentStore().findByIdAndType(1003, 0).unreadNum == 0;
            }
        });
        // Of messages 0–204, the newest 200 are 5–204, so the message checked holds "消息5".
        assertEquals(200, messages.countMessages("friend_msg_", "1002"));
        assertEquals("消息5", messages.loadMessages("friend_msg_", "1002", 199).get(0).msgData);
        assertEquals("", new MessageRecentStore().findByIdAndType(1003, 0).earlyMsg);
        // The last-clean time was set anew, so it now falls within the past day.
        assertTrue(prefs.getLong(app, "1001cache_time", 0L) > System.currentTimeMillis() - DAY);
    }

    @Test
    public void tabBadgesShowUnreadMessagesCappedAndTheDailyDiscoverPoint() throws Exception {
        LoginActivityTest.login("13900000001", "123456");
        MessageRecentStore recents = new MessageRecentStore();
        // Two sessions with 50 and 51 unread make 101 in total. That is over 99, so the badge
        // reads "99+".
        for (int i = 0; i < 2; i++) {
            MessageRecentBean r = new MessageRecentBean();
            r.sessionId = 1002 + i;
            r.earlyMsg = "你好";
            r.unreadNum = 50 + i;
            recents.save(r);
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity main = controller.get();
        StandIns.waitFor("the unread count", new Callable<Boolean>() {
            public Boolean call() {
                return main.messageBadge.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("99+", main.messageBadge.getText().toString());
        // The Discover red point shows because Ask has not been opened today.
        assertEquals(View.VISIBLE, main.findViewById(R.id.red_point_ask_iv).getVisibility());

        // opening Ask marks today as seen: the Discover point is gone on the next resume
        main.findViewById(R.id.main_tab_discover).performClick();
        main.findViewById(R.id.ask_layout).performClick();
        Intent ask = shadowOf(main).getNextStartedActivity();
        assertNotNull(ask);
        assertEquals(AskActivity.class.getName(), ask.getComponent().getClassName());
        // The resume re-evaluates the badge, and idling the main looper runs the UI work it posts.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(View.INVISIBLE, main.findViewById(R.id.red_point_ask_iv).getVisibility());
    }
}
