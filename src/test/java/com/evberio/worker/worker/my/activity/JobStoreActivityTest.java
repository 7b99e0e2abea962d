/*
 * Checks the collected-jobs screen from start to end. A new user collects two jobs through the
 * API, and the screen is built. The test then waits until its adapter holds both jobs. A tap in
 * normal mode must open the detail screen for the job listed first. The action-bar button then
 * switches to edit mode, where tapping row 0 and the delete button must remove that job.
 */
package com.evberio.worker.worker.my.activity;

import com.evberio.worker.R;
import com.evberio.worker.StandIns;
import com.evberio.worker.biz.BackendTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

/**
 * Collected jobs (M16): listed, opened, and one removed in edit mode.
 */
@RunWith(RobolectricTestRunner.class)
public class JobStoreActivityTest {

    @Test
    public void collectedJobsAreListedOpenedAndOneRemoved() throws Exception {
        BackendTestSupport.newUser("收藏者");
        JobListsTestSupport.collect(600003, 600004);
        final JobStoreActivity activity = Robolectric.buildActivity(JobStoreActivity.class).setup().get();
        StandIns.waitFor("the collected jobs", new Callable<Boolean>() {
            public Boolean call() {
                return activity.adapter.getCount() == 2;
            }
        });
        // The first id is kept so that, after the removal, the test can show that a different job
        // now sits at position 0.
        long first = activity.jobs.get(0).getJobId();
        assertEquals(first, JobListsTestSupport.openedJob(activity, activity.adapter, activity.listView, 0));

        activity.findViewById(R.id.common_actionbar_right_btn).performClick();
        JobListsTestSupport.tapRow(activity.adapter, activity.listView, 0);
        activity.deleteButton.performClick();
        StandIns.waitFor("the removal", new Callable<Boolean>() {
            public Boolean call() {
                return activity.getString(R.string.uncollect_success).equals(ShadowToast.getTextOfLatestToast())
                        && activity.adapter.getCount() == 1;
            }
        });
        assertEquals(true, activity.jobs.get(0).getJobId() != first);
        // After the delete, normalMode must be true again, so removing a job also leaves edit
        // mode.
        assertEquals(true, activity.normalMode);
    }
}
