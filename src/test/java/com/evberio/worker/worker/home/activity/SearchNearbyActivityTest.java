/*
 * Opens the search screen for one location code and waits for its hot work types. It then searches
 * one keyword through the action button and checks the results, the search box hint, the head of
 * the history list and that the result list is shown. Clicking the first job row must start the
 * job detail screen for a result, carrying that job's id.
 */
package com.evberio.worker.worker.home.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.evberio.view.pulltorefresh.PullToRefreshListView;
import com.evberio.worker.R;
import com.evberio.worker.StandIns;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.worker.recruit.activity.JobDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Searching jobs (H4) from the Nearby search box: a keyword lists matches, is kept in history, and a row opens R1. */
@RunWith(RobolectricTestRunner.class)
public class SearchNearbyActivityTest {

    @Test
    public void aKeywordListsMatchingJobsAndARowOpensTheJob() throws Exception {
        // Clearing the cached login info makes the screen run as a visitor; the location extra
        // 440300 is the only input besides the keyword.
        LoginSession.cachedInfo = null;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchNearbyActivity.class);
        intent.putExtra("search_location", "440300");
        final SearchNearbyActivity a = Robolectric.buildActivity(SearchNearbyActivity.class, intent).setup().get();
        // Waiting until 电工 appears among the hot words ties the test to that load having completed
        // before the keyword is entered.
        StandIns.waitFor("the hot work types", new Callable<Boolean>() {
            public Boolean call() {
                return a.hotWords.contains("电工");
            }
        });

        ((EditText) a.findViewById(R.id.contact_action_edit)).setText("司机");
        // With text in the box, the right button carries the search label, and clicking it runs
        // the search.
        assertEquals(a.getString(R.string.search_contact_text), a.actionRightButton.getText().toString());
        a.actionRightButton.performClick();
        StandIns.waitFor("the results", new Callable<Boolean>() {
            public Boolean call() {
                return a.nearbyJobs.size() > 0;
            }
        });
        // The first result, the hint ending in the keyword and the keyword at index 0 of the
        // history show that the newest search goes to the front of the history.
        assertEquals("货车司机（C1）", a.nearbyJobs.get(0).getJobName());
        assertTrue(a.searchEdit.getHint().toString().endsWith("司机"));
        assertEquals("司机", a.historyKeywords.get(0));
        assertTrue(a.findViewById(R.id.contact_contact_listview).isShown());

        ListView list = (ListView) ((PullToRefreshListView) a.findViewById(R.id.contact_contact_listview)).getRefreshableView();
        // Positions count header rows, so the header count is the first job row; the row view is
        // built from the adapter because performItemClick needs one.
        int position = list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
        ShadowActivity.IntentForResult opened = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(JobDetailActivity.class.getName(), opened.intent.getComponent().getClassName());
        // The default of 0 makes a missing jobId fail as a mismatch rather than pass unnoticed.
        assertEquals(600004L, opened.intent.getLongExtra("jobId", 0));
    }
}
