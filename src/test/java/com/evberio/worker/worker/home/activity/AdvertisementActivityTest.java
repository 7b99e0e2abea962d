/*
 * Tests the ad screen in two cases, a later launch with a stored login and a launch without one.
 * The first test logs in and lets the XMPP session authenticate, then disconnects it. It then
 * resets a preference and the static showSplash flag to act like a new process, and follows the
 * chain from SplashActivity to MainActivity to AdvertisementActivity by passing each recorded
 * intent to the next build. Because both tests read the static LoginSession.cachedInfo and the
 * singleton XMPP manager, each test clears the cached login first. Timing is driven by
 * StandIns.idleFor, so the 3 s forward is checked without real waiting.
 */
package com.evberio.worker.worker.home.activity;

import android.content.Intent;

import com.evberio.common.utils.PreferenceUtils;
import com.evberio.worker.StandIns;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.worker.login.activity.LoginActivityTest;
import com.evberio.xmpp.connection.XmppManager;
import com.evberio.xmpp.connection.XmppFactory;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A later launch (S3, S4) with a stored login: the launcher forwards to the main screen, whose
 * first creation shows the ad screen; the ad screen logs in to the stand-in XMPP server with the
 * cached account and opens the main screen after 3 s.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvertisementActivityTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Test
    public void laterLaunchShowsTheAdAndLogsInAgain() throws Exception {
        // The cached login is static and lives across tests in the same JVM, so it is cleared
        // before this test logs in.
        LoginSession.cachedInfo = null;
        LoginActivityTest.login("13900000001", "123456");
        // Drains every intent the login started. The getNextStartedActivity calls below then see
        // only intents from the splash, main and ad screens.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        // The factory returns one shared manager, so the same connection is checked after the
        // first login and after the ad screen's login.
        final XmppManager xmpp = XmppFactory.getInstance().getManager();
        StandIns.waitFor("the first XMPP login", new Callable<Boolean>() {
            public Boolean call() {
                return xmpp.getConnection().isAuthenticated();
            }
        });
        // Disconnecting, and waiting until isConnected is false, means the later isAuthenticated
        // wait can only pass after a new login made by the ad screen.
        xmpp.disconnect();
        StandIns.waitFor("the disconnect", new Callable<Boolean>() {
            public Boolean call() {
                return !xmpp.isConnected();
            }
        });
        // a new process: the guide was seen before, and MainActivity is created for the first time
        PreferenceUtils.put(RuntimeEnvironment.getApplication(), "SHARE_TEMP_INFOS", "splash_launch", false);
        // showSplash is static, so setBoolean takes null as its target. Setting it true makes
        // MainActivity act as if it were created for the first time in this process.
        Field showSplash = MainActivity.class.getDeclaredField("showSplash");
        showSplash.setAccessible(true);
        showSplash.setBoolean(null, true);

        // setup() runs create, start and resume. The splash screen's next intent targets
        // MainActivity and is passed on as is.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent main = shadowOf(splash).getNextStartedActivity();
        MainActivity first = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // MainActivity finishes at once because it hands over to the ad screen instead of showing
        // its tabs.
        assertTrue(first.isFinishing());
        Intent ad = shadowOf(first).getNextStartedActivity();
        assertEquals(AdvertisementActivity.class.getName(), ad.getComponent().getClassName());

        final AdvertisementActivity adScreen = Robolectric.buildActivity(AdvertisementActivity.class, ad).setup().get();
        StandIns.waitFor("the auto-login", new Callable<Boolean>() {
            public Boolean call() {
                return xmpp.getConnection().isAuthenticated();
            }
        });
        // peek leaves the queue untouched. Nothing is started yet, although the login has
        // finished, because the forward waits for the 3 s timer.
        assertNull(shadowOf(adScreen).peekNextStartedActivity());
        // Advances the clock by 3000 ms so the delayed forward runs.
        StandIns.idleFor(3000);

        Intent next = shadowOf(adScreen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The forward marks the main screen to run its version check.
        assertTrue(next.getBooleanExtra("CHECK_VERSION", false));
        Robolectric.buildActivity(MainActivity.class, next).setup();
        assertTrue(adScreen.isFinishing());
    }

    @Test
    public void withoutAStoredLoginTheAdOnlyWaitsThreeSeconds() throws Exception {
        LoginSession.cachedInfo = null;
        AdvertisementActivity adScreen = Robolectric.buildActivity(AdvertisementActivity.class).setup().get();
        // 2900 ms is 100 ms short of the delay, so nothing has started yet. The next 100 ms bring
        // the total to exactly 3000.
        StandIns.idleFor(2900);
        assertNull(shadowOf(adScreen).peekNextStartedActivity());
        StandIns.idleFor(100);

        Intent next = shadowOf(adScreen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Without a stored login, no service is bound and the session does not count as
        // auto-login.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty());
        assertFalse(LoginSession.isAutoLogin(RuntimeEnvironment.getApplication()));
    }
}
