/*
 * Tests the points centre, missions and goods detail screens, each with a freshly created user, so
 * points and sign-in days start at zero. Screens load asynchronously, so each test polls an
 * activity field before asserting. Signing in from the points centre or from the sign mission row
 * must award points and count one consecutive day. The other missions open a detail screen whose
 * action leads to the matching feature.
 */
package com.evberio.worker.worker.sign.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evberio.common.activity.WebViewActivity;
import com.evberio.worker.R;
import com.evberio.worker.StandIns;
import com.evberio.worker.biz.BackendTestSupport;
import com.evberio.worker.entity.net.LoginInfo;
import com.evberio.worker.entity.net.MissionInfo;
import com.evberio.worker.worker.home.activity.JobWantedActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Points centre, sign-in, missions and goods (G1–G5, G7) from their screens against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class SignActivitiesTest {

    private LoginInfo me;

    /**
     * Every test gets a new account, so signing in is always the user's first and the expected
     * totals start from 0.
     */
    @Before
    public void freshUser() throws Exception {
        ShadowToast.reset();
        me = BackendTestSupport.newUser("签到者");
    }

    /**
     * Looks the view up under the given root rather than the activity, which suits list rows and
     * dialogs.
     */
    private static String text(Activity a, View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Consumes one started intent from the activity's queue, or returns null if none is left.
     */
    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void pointsCentreShowsTheUserAndGoodsAndSignsIn() throws Exception {
        final SignActivity a = Robolectric.buildActivity(SignActivity.class).setup().get();
        StandIns.waitFor("the points centre", new Callable<Boolean>() {
            public Boolean call() {
                // The goods list is the last part of the points centre to load, so the header
                // fields are asserted after it.
                return !a.commodityList.isEmpty();
            }
        });
        assertEquals("签到者", a.nameView.getText().toString());
        assertEquals("0积分", a.pointView.getText().toString());
        assertTrue(a.signView.isClickable());

        // The sign view stops being clickable once the sign answer is applied, and that is what
        // the wait polls.
        a.signView.performClick();
        StandIns.waitFor("the sign answer", new Callable<Boolean>() {
            public Boolean call() {
                return !a.signView.isClickable();
            }
        });
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        assertEquals("签到成功，获得5积分，已连续签到1天", a.signView.getText().toString());
        assertEquals("5积分", a.pointView.getText().toString());
        // The first sign-in gives 5 points, so the total goes from 0 to 5 and the streak is 1 day.
        assertEquals("您已经连续签到1天了", a.daysView.getText().toString());

        // The exclamation icon opens the sign-in rules page from the server's html path.
        a.findViewById(R.id.gantan).performClick();
        Intent rule = next(a);
        assertEquals(WebViewActivity.class.getName(), rule.getComponent().getClassName());
        assertTrue(rule.getStringExtra("webview_url").endsWith("/seed/html/sign-rule.html"));

        ListView list = a.refreshListView.getRefreshableView();
        int row = list.getHeaderViewsCount();
        // The first row after the headers must open the first commodity, with its id in
        // commodity_id.
        list.performItemClick(null, row, row);
        Intent goods = next(a);
        assertEquals(CommodityDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(a.commodityList.get(0).getCommodityId(), goods.getLongExtra("commodity_id", 0));
    }

    @Test
    public void missionsSignFromTheSignRowAndOpenTheTaskDetail() throws Exception {
        final MissionActivity a = Robolectric.buildActivity(MissionActivity.class).setup().get();
        StandIns.waitFor("the missions", new Callable<Boolean>() {
            public Boolean call() {
                return !a.missions.isEmpty();
            }
        });
        // Picks the missions by type, 0 for signing in and 1 for the job intention, so list order
        // does not matter. If a type repeats, the last one wins.
        MissionInfo.Mission sign = null, intention = null;
        for (MissionInfo.Mission m : a.missions) {
            if (m.getMissionType() == 0) sign = m;
            if (m.getMissionType() == 1) intention = m;
        }
        int header = a.listView.getHeaderViewsCount();
        // The sign row signs in place instead of opening a screen, and the activity must update
        // the same Mission object in the list, whose status is polled.
        a.listView.performItemClick(null, header + a.missions.indexOf(sign), 0);
        final MissionInfo.Mission signed = sign;
        StandIns.waitFor("the sign answer", new Callable<Boolean>() {
            public Boolean call() {
                return signed.getStatus() == 1;
            }
        });
        // Signing in from missions sets an OK result with the new streak, so the caller can
        // refresh its sign-in state.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(1, shadowOf(a).getResultIntent().getIntExtra("signDays", 0));

        // A non-sign mission opens its detail screen instead.
        a.listView.performItemClick(null, header + a.missions.indexOf(intention), 0);
        Intent detail = next(a);
        assertEquals(MissionDetailActivity.class.getName(), detail.getComponent().getClassName());

        final MissionDetailActivity d = Robolectric.buildActivity(MissionDetailActivity.class, detail).setup().get();
        StandIns.waitFor("the mission detail", new Callable<Boolean>() {
            public Boolean call() {
                // The intro text is empty until the mission detail loads, so a non-empty text
                // marks the load.
                return d.introText.getText().length() > 0;
            }
        });
        assertEquals("发布求职意向，让企业主动找到你，可获得10积分。", d.introText.getText().toString());
        assertEquals("立即发布求职意向", d.actionButton.getText().toString());
        // The action button opens the job-wanted screen for this mission and closes the detail.
        d.actionButton.performClick();
        assertEquals(JobWantedActivity.class.getName(), next(d).getComponent().getClassName());
        assertTrue(d.isFinishing());
    }

    @Test
    public void goodsDetailShowsTheCommodity() throws Exception {
        // The goods detail needs only the commodity id, and an Intent without a component is
        // enough for buildActivity.
        Intent intent = new Intent().putExtra("commodity_id", 800001L);
        final CommodityDetailActivity a = Robolectric.buildActivity(CommodityDetailActivity.class, intent).setup().get();
        StandIns.waitFor("the goods detail", new Callable<Boolean>() {
            public Boolean call() {
                return a.nameText.getText().length() > 0;
            }
        });
        assertEquals("商品名称：10元话费", a.nameText.getText().toString());
        assertEquals("兑换有效期：2026-12-31", a.validText.getText().toString());
        // The detail layout becomes visible once the commodity is bound, and the exchange button
        // has a label whatever the user's points.
        assertEquals(View.VISIBLE, a.layout.getVisibility());
        assertFalse(a.convertButton.getText().toString().isEmpty());
    }
}
