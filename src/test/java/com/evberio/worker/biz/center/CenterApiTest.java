/*
 * Exercises the points centre: commodity pages together with the user's total points, a daily
 * sign-in that adds 5 points once per day, the point detail log, a refused exchange and a paid
 * one. Each test makes a fresh user, so point totals are measured from that user's own balance.
 * The third test earns points through a job intention and a job application before signing in.
 * Results come back through Reply objects, whose await() exposes status, code and msg when a call
 * is refused.
 */
package com.evberio.worker.biz.center;

import android.app.Application;

import com.evberio.worker.StandIns;
import com.evberio.worker.biz.BackendTestSupport;
import com.evberio.worker.biz.BackendTestSupport.Reply;
import com.evberio.worker.biz.api.ZhaopinApiImpl;
import com.evberio.worker.biz.jobintention.JobIntentionApiImpl;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.entity.net.CommodityDetailInfo;
import com.evberio.worker.entity.net.CommodityListInfo;
import com.evberio.worker.entity.net.PointDetailListInfo;
import com.evberio.worker.entity.net.SignInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Points hall, sign-in, missions and commodities through CenterApiImpl against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class CenterApiTest {

    /**
     * Runs once before any test of the class, so every test's calls find StandIns started.
     */
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Test
    public void commoditiesPageAndSignInShowsInPoints() throws Exception {
        BackendTestSupport.newUser("小吴");
        final Application app = RuntimeEnvironment.getApplication();
        CenterApiImpl api = new CenterApiImpl(app);

        Reply<CommodityListInfo> first = new Reply<CommodityListInfo>();
        // With a page size of 2, three commodities give two pages, the second holding one, as the
        // asserts below check.
        api.getCenterInfo(1, 2, first);
        Reply<CommodityListInfo> second = new Reply<CommodityListInfo>();
        api.getCenterInfo(2, 2, second);
        assertEquals(2, first.ok().getValues().getCommodity().size());
        // Reads first.result directly, since first.ok() above already returned it.
        assertEquals(2, first.result.getPage().getTotalPages());
        assertEquals(1, second.ok().getValues().getCommodity().size());
        // Balance before signing in; every later total is checked as this value plus 5.
        final int before = first.result.getValues().getPointHallInfo().getTotalPoint();

        Reply<SignInfo> sign = new Reply<SignInfo>();
        api.signIn(sign);
        // Sign-in returns the new total; for example, a balance of 0 becomes 5.
        assertEquals(before + 5, sign.ok().getTotalPoint());
        Reply<SignInfo> again = new Reply<SignInfo>();
        api.signIn(again);
        // A second sign-in on the same day is refused with status 0 and a message, rather than
        // through a failed call.
        assertEquals(0, again.await().status);
        assertEquals("今天已经签到过了", again.msg);

        Reply<PointDetailListInfo> details = new Reply<PointDetailListInfo>();
        api.getPointDetails(1, 10, 0, details);
        // With the third argument 0, the sign-in entry comes first in the detail list.
        assertEquals("每日签到", details.ok().getValues().getPointDetail().get(0).getContent());
        assertEquals(before + 5, details.result.getValues().getPointInfo().getTotalPoint());

        // getTaskStatus takes no Reply; its result reaches LoginSession later, so the test polls
        // until the saved total matches.
        api.getTaskStatus();
        StandIns.waitFor("the saved points", new Callable<Boolean>() {
            public Boolean call() {
                return LoginSession.loadInfo(app).getTotalPoint() == before + 5;
            }
        });
    }

    @Test
    public void exchangeWithTooFewPointsIsRefusedWithItsCode() throws Exception {
        BackendTestSupport.newUser("小郑");
        CenterApiImpl api = new CenterApiImpl(RuntimeEnvironment.getApplication());

        Reply<CommodityDetailInfo> detail = new Reply<CommodityDetailInfo>();
        // The commodity costs 100 points, more than this fresh user has, so the exchange below
        // must be refused.
        api.getCommodityDetail("13800000000", 800001, detail);
        assertEquals(0, detail.ok().getConvertType());
        assertEquals(100, detail.result.getCommPoint());

        Reply<CommodityDetailInfo> exchange = new Reply<CommodityDetailInfo>();
        api.exchangeIntegral(800001, 0, exchange);
        // The refusal is reported through the code field, and result stays null because no
        // commodity came back.
        assertEquals("20064", exchange.await().code);
        assertNull(exchange.result);
    }

    @Test
    public void pointsFromMissionsBuyACommodity() throws Exception {
        BackendTestSupport.newUser("小蒋");
        Application app = RuntimeEnvironment.getApplication();
        Reply<Void> intention = new Reply<Void>();
        // Adding an intention and applying for a job each count toward the points; with the
        // sign-in's 5, they bring the fresh user to 25.
        new JobIntentionApiImpl(app).addJobIntention(0, 440300, 1, 3, null, intention);
        intention.ok();
        Reply<Void> apply = new Reply<Void>();
        // applyJob takes latitude before longitude, the reverse of the order getJobDetail uses.
        new ZhaopinApiImpl(app).applyJob(600005, 22.53, 113.93, apply);
        apply.ok();
        CenterApiImpl api = new CenterApiImpl(app);
        Reply<SignInfo> sign = new Reply<SignInfo>();
        api.signIn(sign);
        assertEquals(25, sign.ok().getTotalPoint());

        Reply<CommodityDetailInfo> exchange = new Reply<CommodityDetailInfo>();
        api.exchangeIntegral(800003, 1, exchange);
        // Commodity 800003 costs 20 points: 25 - 20 = 5 left, matching the -20 entry checked
        // below.
        assertEquals(5, exchange.ok().getTotalPoint());
        Reply<PointDetailListInfo> spent = new Reply<PointDetailListInfo>();
        // With the third argument 2, only this exchange is listed, not the earlier gains.
        api.getPointDetails(1, 10, 2, spent);
        assertEquals(1, spent.ok().getPage().getTotalCount());
        assertEquals("-20", spent.result.getValues().getPointDetail().get(0).getPointMsg());
        assertEquals(800003, spent.result.getValues().getPointDetail().get(0).getCommodityId());
    }

    @Test
    public void pointsHallIsRefusedWithoutLogin() throws Exception {
        BackendTestSupport.newUser("小冯");
        BackendTestSupport.logout();

        // The Reply is never read; only the redirect to login is checked.
        new CenterApiImpl(RuntimeEnvironment.getApplication()).getCenterInfo(1, 10, new Reply<CommodityListInfo>());
        BackendTestSupport.assertSentToLogin();
    }
}
