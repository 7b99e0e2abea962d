/*
 * Checks job intentions and footprints for a fresh user. Two intentions are added and read one per
 * page to show the newest comes first; that one is then partly updated and deleted, leaving one.
 * Viewing two job details leaves two footprints, and deleting one by its id string leaves only the
 * other. Adding an intention without login must redirect to the login screen.
 */
package com.evberio.worker.biz.jobintention;

import android.app.Application;

import com.evberio.worker.StandIns;
import com.evberio.worker.biz.BackendTestSupport;
import com.evberio.worker.biz.BackendTestSupport.Reply;
import com.evberio.worker.biz.api.ZhaopinApiImpl;
import com.evberio.worker.biz.social.FootprintServiceImpl;
import com.evberio.worker.entity.net.JobCollectionListInfo;
import com.evberio.worker.entity.net.JobDetailInfo;
import com.evberio.worker.entity.net.JobWantedInfo;
import com.evberio.worker.entity.net.JobWantedListInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * Job intentions (JobIntentionApiImpl) and footprints (FootprintServiceImpl) against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class JobIntentionApiTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    /**
     * Reads one page of the current user's intentions; a pageSize of 1 puts one intention on each
     * page.
     */
    private static JobWantedListInfo intentions(int pageNo, int pageSize) throws Exception {
        Reply<JobWantedListInfo> reply = new Reply<JobWantedListInfo>();
        new JobIntentionApiImpl(RuntimeEnvironment.getApplication()).queryJobIntentions(pageNo, pageSize, reply);
        return reply.ok();
    }

    @Test
    public void intentionsAreAddedPagedUpdatedAndDeleted() throws Exception {
        BackendTestSupport.newUser("小陈");
        JobIntentionApiImpl api = new JobIntentionApiImpl(RuntimeEnvironment.getApplication());
        Reply<Void> add1 = new Reply<Void>();
        api.addJobIntention(0, 440300, 1, 3, "夜班也行", add1);
        add1.ok();
        Reply<Void> add2 = new Reply<Void>();
        // The second intention passes null for the free text that the first one sets.
        api.addJobIntention(0, 440100, 4, 2, null, add2);
        add2.ok();

        // Two intentions at one per page give 2 pages; page 1 holds the one added second and page
        // 2 the older one.
        JobWantedListInfo page1 = intentions(1, 1);
        assertEquals(2, page1.getPage().getTotalPages());
        JobWantedInfo newest = page1.getValues().get(0);
        assertEquals("广州", newest.getIntentionAddress());
        assertEquals("夜班也行", intentions(2, 1).getValues().get(0).getIntentionOther());

        Reply<Void> update = new Reply<Void>();
        // Passes -1 for two of the numbers and null for the text; the checks below expect type id
        // 1 while the address id from the add, 440100, stays unchanged.
        api.updateJobIntention(newest.getIntentionId(), -1, 1, -1, null, update);
        update.ok();
        JobWantedInfo updated = intentions(1, 10).getValues().get(0);
        assertEquals(1, updated.getIntentionTypeId());
        assertEquals(440100, updated.getIntentionAddressId());
        assertEquals("2000-3000元", updated.getIntentionSalary());

        Reply<Void> delete = new Reply<Void>();
        api.deleteJobIntention(newest.getIntentionId(), delete);
        delete.ok();
        // Deleting the newest intention leaves only the first.
        assertEquals(1, intentions(1, 10).getPage().getTotalCount());
    }

    @Test
    public void viewedJobsLeaveFootprintsThatCanBeDeleted() throws Exception {
        BackendTestSupport.newUser("小褚");
        Application app = RuntimeEnvironment.getApplication();
        // Each detail view records a footprint, so two distinct jobs give a total of 2.
        for (long jobId : new long[] { 600004, 600006 }) {
            Reply<JobDetailInfo> detail = new Reply<JobDetailInfo>();
            new ZhaopinApiImpl(app).getJobDetail(jobId, 113.93, 22.53, detail);
            detail.ok();
        }
        Reply<JobCollectionListInfo> before = new Reply<JobCollectionListInfo>();
        new FootprintServiceImpl(app).getFootprints(1, 10, before);
        assertEquals(2, before.ok().getPage().getTotalCount());

        Reply<Void> delete = new Reply<Void>();
        // Footprints are deleted by an id string, here holding a single id.
        new FootprintServiceImpl(app).deleteFootprints("600004", delete);
        delete.ok();
        Reply<JobCollectionListInfo> after = new Reply<JobCollectionListInfo>();
        new FootprintServiceImpl(app).getFootprints(1, 10, after);
        assertEquals(1, after.ok().getValues().size());
        assertEquals(600006, after.result.getValues().get(0).getJobId());
    }

    @Test
    public void addingIsRefusedWithoutLogin() throws Exception {
        BackendTestSupport.newUser("小卫");
        BackendTestSupport.logout();

        new JobIntentionApiImpl(RuntimeEnvironment.getApplication()).addJobIntention(0, 440300, 1, 3, null, new Reply<Void>());
        BackendTestSupport.assertSentToLogin();
    }
}
