/*
 * Signs a fresh user in and waits until the session holds 5 points. It then opens the points
 * detail screen and checks its first tab: the header total, the first history entry, the rule
 * button's web page, and a row's link to the goods detail. After a recreate it checks that the
 * first tab is attached again and reloads its history. The test reads the tab's items, adapter and
 * list view fields directly.
 */
package com.evberio.worker.worker.sign.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evberio.common.activity.WebViewActivity;
import com.evberio.worker.R;
import com.evberio.worker.StandIns;
import com.evberio.worker.biz.BackendTestSupport;
import com.evberio.worker.biz.center.CenterApiImpl;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.entity.net.SignInfo;
import com.evberio.worker.worker.sign.activity.CommodityDetailActivity;
import com.evberio.worker.worker.sign.activity.PointDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Points history (G6): the first tab lists the user's points, the rule opens the web page and a
 * link row opens the goods detail.
 */
@RunWith(RobolectricTestRunner.class)
public class PointDetailFragmentTest {

    @Test
    public void historyListsThePointsAndOpensRuleAndGoods() throws Exception {
        BackendTestSupport.newUser("积分");
        BackendTestSupport.Reply<SignInfo> sign = new BackendTestSupport.Reply<SignInfo>();
        final CenterApiImpl api = new CenterApiImpl(RuntimeEnvironment.getApplication());
        api.signIn(sign);
        sign.ok();
        api.getTaskStatus();
        // The screen is opened only after the session total reads 5, so the header check below
        // does not run ahead of the sign-in.
        StandIns.waitFor("the points saved to the session", new Callable<Boolean>() {
            public Boolean call() {
                return LoginSession.loadInfo(RuntimeEnvironment.getApplication()).getTotalPoint() == 5;
            }
        });

        // The extra and the session total are both 5, so the header assertion holds whichever of
        // the two the screen shows; Url is left empty.
        Intent intent = new Intent().putExtra("point", 5).putExtra("Url", "");
        ActivityController<PointDetailActivity> screen = Robolectric.buildActivity(PointDetailActivity.class, intent).setup();
        final PointDetailActivity a = screen.get();
        final PointDetailFragment detail = (PointDetailFragment) a.getSupportFragmentManager()
                .findFragmentById(R.id.point_content);
        final PointFragment first = detail.fragments.get(0);
        // The history may still be empty at this point, so the test waits for it before reading
        // its first entry.
        StandIns.waitFor("the points history", new Callable<Boolean>() {
            public Boolean call() {
                return !first.items.isEmpty();
            }
        });
        assertEquals("5", ((TextView) a.findViewById(R.id.detail_point)).getText().toString());
        assertEquals("+5", first.items.get(0).getPointMsg());

        a.findViewById(R.id.common_actionbar_right_btn).performClick();
        Intent rule = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), rule.getComponent().getClassName());
        assertTrue(rule.getStringExtra("webview_url").endsWith("/seed/html/point-rule.html"));

        // A null convertView makes the adapter build a fresh row, with the list view as parent, so
        // the click lands on a real row's point_type view.
        View row = first.adapter.getView(0, null, first.refreshableListView);
        row.findViewById(R.id.point_type).performClick();
        assertEquals(CommodityDetailActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // turned, the screen lists the history again in the tab it shows
        screen.recreate();
        final PointFragment shown = ((PointDetailFragment) screen.get().getSupportFragmentManager()
                .findFragmentById(R.id.point_content)).fragments.get(0);
        assertTrue(shown.isAdded());
        StandIns.waitFor("the points history after turning", new Callable<Boolean>() {
            public Boolean call() {
                return !shown.items.isEmpty();
            }
        });
    }
}
