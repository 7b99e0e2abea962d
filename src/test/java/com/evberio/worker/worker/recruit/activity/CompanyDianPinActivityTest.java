/*
 * Sets up a company with one fresh review by creating a new user who posts it through the API. It
 * then logs in as a different account and opens the company's ratings screen. The test waits for
 * the asynchronous rating list, then checks the header summary and the first row. It likes that
 * row and waits for the count to reach 1 and for the underlying rating object to record the like.
 */
package com.evberio.worker.worker.recruit.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evberio.view.pulltorefresh.PullToRefreshListView;
import com.evberio.worker.R;
import com.evberio.worker.StandIns;
import com.evberio.worker.biz.BackendTestSupport;
import com.evberio.worker.biz.api.ZhaopinApiImpl;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.entity.net.RatingResponseInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A company's ratings (R10) and liking one (R11), just after a new user has reviewed the company. */
@RunWith(RobolectricTestRunner.class)
public class CompanyDianPinActivityTest {

    @Before
    public void reviewed() throws Exception {
        // Clears cached login info, so newUser and login below set the session the activity will
        // read.
        LoginSession.cachedInfo = null;
        BackendTestSupport.newUser("点评人");
        // Reply collects the API callback, and ok() is read here as confirming the review was
        // accepted before the test moves on.
        BackendTestSupport.Reply<RatingResponseInfo> added = new BackendTestSupport.Reply<RatingResponseInfo>();
        new ZhaopinApiImpl(RuntimeEnvironment.getApplication()).addComment(500002L, 0, 4, 4, 5, 3,
                "车队管理规范，加班有补贴。", added);
        added.ok();
        // Switches to a seeded account, so the like comes from someone other than the reviewer.
        BackendTestSupport.login("13900000001", "123456");
    }

    @Test
    public void ratingsShowTheSummaryAndALikeCountsOnce() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyDianPinActivity.class);
        intent.putExtra("companyId", 500002L);
        final CompanyDianPinActivity a = Robolectric.buildActivity(CompanyDianPinActivity.class, intent).setup().get();
        StandIns.waitFor("the ratings", new Callable<Boolean>() {
            public Boolean call() {
                // The list is filled by an async request, so the test polls it rather than
                // asserting right after setup.
                return a.ratingList.size() > 0;
            }
        });
        assertEquals("鸿运物流", a.companyNameText.getText().toString());
        // Accepts any count of one or more with no leading zero, for example 共3人发表点评. Other
        // reviews of this company may exist, so the exact number is not fixed.
        assertTrue(a.descText.getText().toString().matches("共[1-9][0-9]*人发表点评"));
        assertTrue(a.totalScoreText.getText().toString().endsWith("分"));
        ListView list = (ListView) ((PullToRefreshListView) a.findViewById(R.id.dianpin_listview)).getRefreshableView();
        // The pull-to-refresh list has header views, so the first data row sits at the adapter
        // position equal to the header count. The new review must be listed first.
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("点评人", ((TextView) row.findViewById(R.id.comment_nickname_text)).getText().toString());
        final TextView likes = (TextView) row.findViewById(R.id.comment_praise_text);
        // A review just written has no likes yet.
        assertEquals("0", likes.getText().toString());

        // The like is sent to the backend, and the row's count text updates when the answer
        // arrives, so the same TextView is polled.
        row.findViewById(R.id.comment_praise_layout).performClick();
        StandIns.waitFor("the like", new Callable<Boolean>() {
            public Boolean call() {
                return "1".equals(likes.getText().toString());
            }
        });
        // The activity must also mark the model object as liked, not just change the label.
        assertEquals(1, a.ratingList.get(0).getIsLike());
    }
}
