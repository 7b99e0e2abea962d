/*
 * Drives the Nearby tab of MainActivity under Robolectric against the test backend. Each test
 * builds the main screen and waits until the fragment's jobList holds jobInfo, the intention card
 * from the server's page. It then taps a row, the card or the banner and checks which activity the
 * shadow records as started. mainWithJobs, nearby and list are shared helpers. Before each test
 * the cached login is cleared, the user is logged out and the splash is skipped, so tests start
 * logged out unless they log in themselves.
 */
package com.evberio.worker.worker.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.evberio.common.activity.WebViewActivity;
import com.evberio.view.pulltorefresh.PullToRefreshListView;
import com.evberio.worker.R;
import com.evberio.worker.StandIns;
import com.evberio.worker.biz.BackendTestSupport;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.worker.home.activity.JobWantedActivity;
import com.evberio.worker.worker.home.activity.MainActivity;
import com.evberio.worker.worker.login.activity.LoginActivity;
import com.evberio.worker.biz.jobintention.JobIntentionApiImpl;
import org.robolectric.RuntimeEnvironment;
import com.evberio.worker.worker.recruit.activity.JobDetailActivity;
import com.evberio.worker.worker.recruit.activity.JobDetailActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The Nearby tab's rows and banner: opening a job (H2) and the ad (H5). */
@RunWith(RobolectricTestRunner.class)
public class NearbyFragmentTest {

    /**
     * Runs before each test because LoginSession.cachedInfo is static and would otherwise carry a
     * login over from an earlier test; skipSplash is called here so it is in place before any test
     * builds MainActivity.
     */
    @Before
    public void start() {
        LoginSession.cachedInfo = null;
        BackendTestSupport.logout();
        MainActivity.skipSplash();
    }

    /**
     * Builds and sets up MainActivity, then blocks in StandIns.waitFor until the condition holds.
     * It returns only once the loaded rows include jobInfo, so callers can rely on the card being
     * in jobList; it is package-private static so other tests can reuse it.
     */
    static MainActivity mainWithJobs() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIns.waitFor("nearby jobs", new Callable<Boolean>() {
            public Boolean call() {
                // the server's page, which brings the intention card (cached rows come without it)
                return nearby(main).jobList.contains(nearby(main).jobInfo);
            }
        });
        return main;
    }

    /**
     * Looks the fragment up by its container id on every call instead of caching it, so it always
     * returns the fragment the manager holds at that moment.
     */
    static NearbyFragment nearby(MainActivity main) {
        return (NearbyFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_fragment_nearby);
    }

    /**
     * The PullToRefreshListView wraps the real ListView, and header views sit before the data rows
     * in it, so a row's adapter position is getHeaderViewsCount() plus its jobList index; the
     * tests add that count to every row index.
     */
    static ListView list(Activity main) {
        return (ListView) ((PullToRefreshListView) main.findViewById(R.id.nearby_listview)).getRefreshableView();
    }

    @Test
    public void aTappedJobOpensItsDetailAndIsMarkedVisitedOnReturn() throws Exception {
        MainActivity main = mainWithJobs();
        NearbyFragment nearby = nearby(main);
        ListView list = list(main);
        // Adapter position of jobList.get(0): with one header the first job row is position 1;
        // with none it is position 0.
        int position = list.getHeaderViewsCount();
        // performItemClick reaches the list's OnItemClickListener with this position, as a tap
        // would.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);

        // The detail screen is started for a result with the job id under "jobId", and the visited
        // flag isfootmark is still 0 at this point.
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(JobDetailActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(nearby.jobList.get(0).getJobId(), opened.intent.getLongExtra("jobId", 0));
        assertEquals(0, nearby.jobList.get(0).getIsfootmark());

        // Opens the detail screen through JobDetailActivityTest's helper with the same id, then
        // hands its result code and intent back to main as the answer to the request; only after
        // that is isfootmark expected to be 1.
        JobDetailActivity detail = JobDetailActivityTest.open(opened.intent.getLongExtra("jobId", 0));
        detail.finish();
        shadowOf(main).receiveResult(opened.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        assertEquals(1, nearby.jobList.get(0).getIsfootmark());
        // A freshly built row view reflects the updated flag, so the footprint icon is now
        // visible.
        View row = list.getAdapter().getView(position, null, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.normal_foot_icon).getVisibility());
    }

    @Test
    public void aUserWithAnIntentionSeesOneIntentionCardThatOpensTheIntentions() throws Exception {
        // Registers a fresh user and adds one job intention through the app's API; added.ok()
        // completes before the main screen is built, so the intention exists when the nearby page
        // loads.
        BackendTestSupport.newUser("有意向");
        BackendTestSupport.Reply<Void> added = new BackendTestSupport.Reply<Void>();
        new JobIntentionApiImpl(RuntimeEnvironment.getApplication()).addJobIntention(-1, 440300, 1, 4, "", added);
        added.ok();

        MainActivity main = mainWithJobs();
        NearbyFragment nearby = nearby(main);
        // The sum counts cards as long as job rows have view type 0 and the card type 1; the
        // assertions require a total of 1, with type 1 at index 2.
        int cards = 0;
        for (int i = 0; i < nearby.jobList.size(); i++) {
            cards += nearby.adapter.getItemViewType(i);
        }
        assertEquals(1, cards);
        assertEquals(1, nearby.adapter.getItemViewType(2));
        ListView list = list(main);
        // Index 2 plus the header count is the card's adapter position. The click may start
        // several activities, so the loop skips started intents until one targets
        // JobWantedActivity, ending with null if none does.
        View card = list.getAdapter().getView(list.getHeaderViewsCount() + 2, null, list);
        card.findViewById(R.id.job_sp_layout).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        while (next != null && !JobWantedActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull(next);
    }

    @Test
    public void aLoggedOutViewerSeesTheIntentionCardThatAsksForLogin() throws Exception {
        // Logged out by default from start(); the card's index is found with indexOf instead of
        // being fixed.
        MainActivity main = mainWithJobs();
        int card = nearby(main).jobList.indexOf(nearby(main).jobInfo);
        assertEquals(1, nearby(main).adapter.getItemViewType(card));
        ListView list = list(main);
        // Tapping the logged-out card must start LoginActivity somewhere among the started
        // intents.
        list.getAdapter().getView(list.getHeaderViewsCount() + card, null, list).findViewById(R.id.job_sp_layout).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        while (next != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull(next);
    }

    @Test
    public void theBannerLoadsOpensItsLinkAndCloses() throws Exception {
        // Logs in with a seeded account before main is built, so the banner is loaded for a
        // logged-in user.
        BackendTestSupport.login("13900000001", "123456");
        final MainActivity main = mainWithJobs();
        final View banner = main.findViewById(R.id.custom_ad_relative);
        // A second wait polls the banner's visibility; tapping a still hidden banner would not
        // test the shown one.
        StandIns.waitFor("the banner", new Callable<Boolean>() {
            public Boolean call() {
                return banner.getVisibility() == View.VISIBLE;
            }
        });
        // The image tap must start WebViewActivity carrying a webview_url extra; the loop skips
        // other started intents.
        main.findViewById(R.id.custom_ad_img).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        while (web != null && !WebViewActivity.class.getName().equals(web.getComponent().getClassName())) {
            web = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull(web);
        assertNotNull(web.getStringExtra("webview_url"));

        // The delete button hides the whole banner container, GONE rather than INVISIBLE.
        main.findViewById(R.id.custom_ad_delete).performClick();
        assertEquals(View.GONE, banner.getVisibility());
    }
}
