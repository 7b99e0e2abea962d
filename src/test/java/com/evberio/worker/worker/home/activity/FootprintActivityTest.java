/*
 * Tests the footprint list of viewed jobs. A new user views two jobs through the job-detail API in
 * a known order, and the screen must list them newest first. Opening row 0 must reopen the last
 * job viewed. Edit mode, turned on from the action bar, changes a row tap from opening to
 * selecting. The delete button then removes the selected footprint and returns the screen to
 * normal mode.
 */
package com.evberio.worker.worker.home.activity;

import com.evberio.worker.R;
import com.evberio.worker.StandIns;
import com.evberio.worker.biz.BackendTestSupport;
import com.evberio.worker.biz.BackendTestSupport.Reply;
import com.evberio.worker.biz.api.ZhaopinApiImpl;
import com.evberio.worker.entity.net.JobDetailInfo;
import com.evberio.worker.worker.my.activity.JobListsTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Footprints (M17): the jobs looked at are listed newest first, open again, and one is deleted in
 * edit mode.
 */
@RunWith(RobolectricTestRunner.class)
public class FootprintActivityTest {

    @Test
    public void viewedJobsAreListedOpenedAndOneDeleted() throws Exception {
        BackendTestSupport.newUser("逛街者");
        // Viewed in the order 600005, then 600006, so the newest-first order puts 600006 at row 0.
        for (long jobId : new long[] { 600005, 600006 }) {
            Reply<JobDetailInfo> seen = new Reply<JobDetailInfo>();
            // Each detail request is finished with ok() before the next one starts. This keeps the
            // viewing order that the list order is checked against.
            new ZhaopinApiImpl(RuntimeEnvironment.getApplication()).getJobDetail(jobId, 113.9, 22.5, seen);
            seen.ok();
        }
        final FootprintActivity activity = Robolectric.buildActivity(FootprintActivity.class).setup().get();
        StandIns.waitFor("the footprints", new Callable<Boolean>() {
            public Boolean call() {
                return activity.adapter.getCount() == 2;
            }
        });
        // The rows live in the inner ListView of the pull-to-refresh wrapper.
        android.widget.ListView list = (android.widget.ListView) activity.listView.getRefreshableView();
        assertEquals(600006L, JobListsTestSupport.openedJob(activity, activity.adapter, list, 0));

        // The right action bar button turns on edit mode, where tapping row 0 selects it instead
        // of opening it.
        activity.findViewById(R.id.common_actionbar_right_btn).performClick();
        JobListsTestSupport.tapRow(activity.adapter, list, 0);
        activity.deleteButton.performClick();
        // Deletion is asynchronous. Success shows up as the toast plus a single row left.
        StandIns.waitFor("the deletion", new Callable<Boolean>() {
            public Boolean call() {
                return "删除成功".equals(ShadowToast.getTextOfLatestToast()) && activity.adapter.getCount() == 1;
            }
        });
        // Deleting row 0 (600006) leaves 600005. normalMode being true means edit mode ended with
        // the deletion.
        assertEquals(600005L, activity.footprints.get(0).getJobId());
        assertTrue(activity.normalMode);
    }
}
