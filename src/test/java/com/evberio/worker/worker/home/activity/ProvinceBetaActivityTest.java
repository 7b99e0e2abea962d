/*
 * Drives the city picker end to end under Robolectric. The Nearby list is first allowed to fill,
 * then the title's city area is clicked and the activity it starts for a result is built from that
 * intent. A hot-city tile and then a town in its dialog are clicked, and the picker's result is
 * fed back into the main activity by hand. The test then expects the title to show the chosen city
 * and the list to hold only that city's jobs plus one intention row.
 */
package com.evberio.worker.worker.home.activity;

import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evberio.worker.R;
import com.evberio.worker.StandIns;
import com.evberio.worker.biz.BackendTestSupport;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.entity.net.JobNearbyInfo;
import com.evberio.view.pulltorefresh.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing a city (H3) from the Nearby title: a hot city's town filters the job list to that city. */
@RunWith(RobolectricTestRunner.class)
public class ProvinceBetaActivityTest {

    @Before
    public void start() {
        // Each test starts with no cached login info, logged out and past the splash, so the main
        // screen opens straight on the Nearby list as a visitor.
        LoginSession.cachedInfo = null;
        BackendTestSupport.logout();
        MainActivity.skipSplash();
    }

    @Test
    public void aHotCityTownRetitlesNearbyAndReloadsItsJobs() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The cast to HeaderViewListAdapter expects the list to carry header or footer views;
        // unwrapping it gives the job adapter itself, whose count and items exclude those extra
        // rows.
        final ListAdapter jobs = ((HeaderViewListAdapter) ((ListView) ((PullToRefreshListView) main
                .findViewById(R.id.nearby_listview)).getRefreshableView()).getAdapter()).getWrappedAdapter();
        // The first page must be in before the city is changed, so the final check sees the reload
        // for the new city rather than the initial load.
        StandIns.waitFor("nearby jobs", new Callable<Boolean>() {
            public Boolean call() {
                return jobs.getCount() > 0;
            }
        });
        main.findViewById(R.id.rl_filter_city).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        // The request code is checked because receiveResult below hands the picker's answer back
        // against this same request.
        assertEquals(255, pick.requestCode);

        ProvinceBetaActivity cities = Robolectric.buildActivity(ProvinceBetaActivity.class, pick.intent).setup().get();
        // Child 0 of the hot-city area holds the tiles; tile 3 is expected to read 深圳, and
        // clicking it opens a dialog that lists that city's towns.
        ViewGroup hot = (ViewGroup) ((ViewGroup) cities.findViewById(R.id.zp_province_filter2_hotcity_rl)).getChildAt(0);
        assertEquals("深圳", ((TextView) hot.getChildAt(3).findViewById(R.id.zp_province_filter2_history_item))
                .getText().toString());
        hot.getChildAt(3).performClick();
        AlertDialog towns = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("宝安区", towns.getListView().getItemAtPosition(3));
        // Picking town 3 finishes the picker, and its result carries the town's id under cityId
        // (440306 for 宝安区); the default 0 would turn a missing extra into a mismatch.
        shadowOf(towns).clickOnItem(3);
        assertTrue(cities.isFinishing());
        assertEquals(440306, shadowOf(cities).getResultIntent().getIntExtra("cityId", 0));

        // The picker and main activity are built separately, so the picker's result code and
        // intent are delivered to main explicitly.
        shadowOf(main).receiveResult(pick.intent, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertEquals("深圳", ((TextView) main.findViewById(R.id.actionbar_title_txt)).getText().toString());
        StandIns.waitFor("the jobs of 深圳", new Callable<Boolean>() {
            public Boolean call() {
                for (int i = 0; i < jobs.getCount(); i++) {
                    JobNearbyInfo row = (JobNearbyInfo) jobs.getItem(i);
                    // Every row must be either the intention card (intentionEnable 1) or a job of
                    // 富达电子; any other row means old jobs are still listed, so the condition stays
                    // false.
                    if (row.getIntentionEnable() != 1 && !"富达电子".equals(row.getCompanyName())) return false;
                }
                return jobs.getCount() == 4; // its three jobs and the intention card
            }
        });
    }
}
