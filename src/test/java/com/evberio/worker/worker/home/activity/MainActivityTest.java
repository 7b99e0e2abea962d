package com.evberio.worker.worker.home.activity;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evberio.view.pulltorefresh.PullToRefreshListView;
import com.evberio.worker.R;
import com.evberio.worker.StandIns;
import com.evberio.worker.common.app.ZpApplication;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.entity.net.JobNearbyInfo;
import com.evberio.worker.worker.ask.activity.AskActivity;
import com.evberio.worker.worker.login.activity.LoginActivity;
import com.evberio.worker.worker.login.activity.LoginActivityTest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's five tabs (S5, S6) against the stand-in backend: nearby jobs and nearby
 * people load after the location fix, Discover shows its entries, Messages and Me lead to the
 * login screen while logged out and show their pages once logged in; an expired session (20001)
 * sends the user back to the login screen (L10).
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Application app;

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Before
    public void loggedOut() {
        app = RuntimeEnvironment.getApplication();
        LoginSession.cachedInfo = null;
        MainActivity.skipSplash();
    }

    /**
     * Counts only data rows: the ListView's adapter wraps the real one to add headers, so the
     * wrapped adapter's count is used.
     */
    private static int rows(View list) {
        ListAdapter adapter = ((ListView) ((PullToRefreshListView) list).getRefreshableView()).getAdapter();
        return ((HeaderViewListAdapter) adapter).getWrappedAdapter().getCount();
    }

    /**
     * Drains the application's started-activity queue until it reaches an intent for the given
     * class. Intents skipped along the way are consumed, and null means none matched.
     */
    private static Intent nextStarted(Class<?> type) {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) return next;
        }
        return null;
    }

    @Test
    public void loggedOutTabsShowTheListsAndGateMessagesAndMe() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIns.waitFor("nearby jobs", new Callable<Boolean>() {
            public Boolean call() {
                return rows(main.findViewById(R.id.nearby_listview)) > 0;
            }
        });
        ListAdapter jobs = ((HeaderViewListAdapter) ((ListView) ((PullToRefreshListView) main
                .findViewById(R.id.nearby_listview)).getRefreshableView()).getAdapter()).getWrappedAdapter();
        assertNotNull(((JobNearbyInfo) jobs.getItem(0)).getJobName());
        assertEquals("上海", ((TextView) main.findViewById(R.id.actionbar_title_txt)).getText().toString());

        main.findViewById(R.id.main_tab_friends).performClick();
        // Idling the looper lets the fragment switch for the tab run before visibility is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(main.friendFragment.isVisible());
        StandIns.waitFor("nearby people", new Callable<Boolean>() {
            public Boolean call() {
                return rows(main.findViewById(R.id.near_peoplenearby_listview)) > 0;
            }
        });

        main.findViewById(R.id.main_tab_discover).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.findViewById(R.id.ask_layout).isShown());
        assertTrue(main.findViewById(R.id.school_layout).isShown());
        main.findViewById(R.id.ask_layout).performClick();
        assertNotNull(nextStarted(AskActivity.class));

        main.findViewById(R.id.main_tab_message).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(nextStarted(LoginActivity.class));
        // Logged out, the Messages tab only starts login: its fragment stays hidden.
        assertFalse(main.messageFragment.isVisible());
        main.findViewById(R.id.main_tab_center).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(nextStarted(LoginActivity.class));
        // After the Me tab also redirects to login, the Discover page is still the one shown.
        assertTrue(main.findViewById(R.id.ask_layout).isShown());
    }

    @Test
    public void loggedInMessagesAndMeShowTheirPages() throws Exception {
        LoginActivityTest.login("13900000001", "123456");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.findViewById(R.id.main_tab_message).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.messageFragment.isVisible());
        assertTrue(main.findViewById(R.id.message_list).isShown());

        main.findViewById(R.id.main_tab_center).performClick();
        ShadowLooper.idleMainLooper();
        StandIns.waitFor("my info", new Callable<Boolean>() {
            public Boolean call() {
                return "张建国".equals(((TextView) main.findViewById(R.id.name_txt)).getText().toString());
            }
        });
        assertTrue(main.findViewById(R.id.name_txt).isShown());
        // Logged in, neither tab starts the login screen.
        assertNull(nextStarted(LoginActivity.class));
    }

    @Test
    public void expiredSessionReturnsToLogin() throws Exception {
        LoginActivityTest.login("13900000001", "123456");
        // Replacing the stored token makes the backend reject the session, which logs the user
        // out.
        LoginSession.saveValue(app, "token", "expired-token");
        Robolectric.buildActivity(MainActivity.class).setup();
        StandIns.waitFor("the login screen", new Callable<Boolean>() {
            public Boolean call() {
                return !LoginSession.isAutoLogin(app);
            }
        });

        assertNotNull(nextStarted(LoginActivity.class));
        // The logout also clears the app's current user.
        assertNull(ZpApplication.getInstance().getCurrentUser());
    }
}
