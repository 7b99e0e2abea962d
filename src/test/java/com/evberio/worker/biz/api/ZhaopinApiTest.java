/*
 * Checks job and company calls end to end. Each call is given a Reply, and reply.ok() returns its
 * result, which the test compares with what a later call reads back. Nearby jobs are checked page
 * by page. Collecting and uncollecting a job is read back from both the collection list and the
 * job detail. A followed company and a posted comment are read back from their own lists, and a
 * collect without a logged-in user must send the app to login.
 */
package com.evberio.worker.biz.api;

import android.app.Application;

import com.evberio.worker.StandIns;
import com.evberio.worker.biz.BackendTestSupport;
import com.evberio.worker.biz.BackendTestSupport.Reply;
import com.evberio.worker.biz.api2.ApiServiceImpl;
import com.evberio.worker.biz.nearby.NearJobServiceImpl;
import com.evberio.worker.entity.net.CompanySimpleListInfo;
import com.evberio.worker.entity.net.JobCollectionListInfo;
import com.evberio.worker.entity.net.JobDetailInfo;
import com.evberio.worker.entity.net.NearJobListInfo;
import com.evberio.worker.entity.net.RatingInfo;
import com.evberio.worker.entity.net.RatingResponseInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/**
 * Jobs and companies through ZhaopinApiImpl, NearJobServiceImpl and ApiServiceImpl against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class ZhaopinApiTest {
    /**
     * Fixed position passed with every nearby and detail query, so both helpers ask about the same
     * spot.
     */
    private static final double LON = 113.93, LAT = 22.53;

    /**
     * Runs once before any test of the class, so every test's calls find StandIns started.
     */
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    /**
     * Fetches one page of three nearby jobs at the fixed position; the other arguments are the
     * same for every call, so two pages differ only by pageNo.
     */
    private static NearJobListInfo nearbyJobs(int pageNo) throws Exception {
        Reply<NearJobListInfo> reply = new Reply<NearJobListInfo>();
        new NearJobServiceImpl(RuntimeEnvironment.getApplication())
                .filterJobs(pageNo, 3, LON, LAT, -1, -1, -1, -1, -1, 0, reply);
        return reply.ok();
    }

    /**
     * Job detail at the fixed position; used to read back the collected flag after collect and
     * uncollect.
     */
    private static JobDetailInfo detail(long jobId) throws Exception {
        Reply<JobDetailInfo> reply = new Reply<JobDetailInfo>();
        new ZhaopinApiImpl(RuntimeEnvironment.getApplication()).getJobDetail(jobId, LON, LAT, reply);
        return reply.ok();
    }

    @Test
    public void nearbyJobsComeInPages() throws Exception {
        NearJobListInfo first = nearbyJobs(1);
        NearJobListInfo second = nearbyJobs(2);

        // The first page must be full, so the total is at least three for the page math below.
        assertEquals(3, first.getValues().size());
        int total = first.getPage().getTotalCount();
        // Ceiling division by the page size 3: with 7 jobs, (7 + 2) / 3 = 3 pages; with 6 jobs, 8
        // / 3 = 2.
        assertEquals((total + 2) / 3, first.getPage().getTotalPages());
        // The second page holds the rest, up to three: with a total of 4 it holds min(3, 1) = 1
        // job, and with 9 it holds 3.
        assertEquals(Math.min(3, total - 3), second.getValues().size());
        // Different first job ids show that page 2 is not page 1 served again.
        assertNotEquals(first.getValues().get(0).getJobId(), second.getValues().get(0).getJobId());
    }

    @Test
    public void collectAttendAndCommentAreReadBack() throws Exception {
        BackendTestSupport.newUser("小孙");
        Application app = RuntimeEnvironment.getApplication();
        ZhaopinApiImpl api = new ZhaopinApiImpl(app);

        Reply<Void> collect = new Reply<Void>();
        api.collectJob(600002, collect);
        collect.ok();
        Reply<JobCollectionListInfo> stored = new Reply<JobCollectionListInfo>();
        new ApiServiceImpl(app).getCollectionJobList(1, 10, stored);
        assertEquals(600002, stored.ok().getValues().get(0).getJobId());
        // The collected state also shows in the job detail: isCollected reads 1 here and 0 after
        // unCollectJob.
        assertEquals(1, detail(600002).getIsCollected());
        Reply<Void> uncollect = new Reply<Void>();
        // unCollectJob takes the id as a string, while collectJob takes a number.
        api.unCollectJob("600002", uncollect);
        uncollect.ok();
        assertEquals(0, detail(600002).getIsCollected());

        Reply<Void> attend = new Reply<Void>();
        api.addAttention(500002, attend);
        attend.ok();
        Reply<CompanySimpleListInfo> attended = new Reply<CompanySimpleListInfo>();
        new ApiServiceImpl(app).getAttentionList(1, attended);
        assertEquals(500002, attended.ok().getValues().get(0).getCompanyId());

        Reply<RatingResponseInfo> comment = new Reply<RatingResponseInfo>();
        // The content mixes Chinese text with an ampersand, so the read-back check shows it
        // survives the request unaltered.
        api.addComment(500002, 0, 5, 4, 4, 3, "食堂不错 & 加班多", comment);
        comment.ok();
        Reply<RatingInfo> comments = new Reply<RatingInfo>();
        api.getComments(500002, 1, 10, comments);
        assertEquals("食堂不错 & 加班多", comments.ok().getValues().getCommentList().get(0).getCommentContent());
    }

    @Test
    public void collectingIsRefusedWithoutLogin() throws Exception {
        BackendTestSupport.newUser("小李");
        // newUser leaves the new user logged in; logout drops that session, so the next call runs
        // without one.
        BackendTestSupport.logout();

        new ZhaopinApiImpl(RuntimeEnvironment.getApplication()).collectJob(600001, new Reply<Void>());
        // The refusal shows not through the Reply but as the app being sent to the login screen.
        BackendTestSupport.assertSentToLogin();
    }
}
