/*
 * Drives the review screen through its checks in order: a salary-only rating is refused with the
 * environment toast, then padded short text is refused with the content toast. A full review is
 * then saved, which opens the company's ratings and finishes the screen. The test logs in first,
 * because submitting a review needs a session. It clears toasts so the final count covers only
 * this run. Two helpers from JobDetailActivityTest do the waiting and the intent lookup.
 */
package com.evberio.worker.worker.recruit.activity;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.evberio.worker.R;
import com.evberio.worker.biz.BackendTestSupport;
import com.evberio.worker.common.ui.LoginSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Writing a review (R12) as the job detail opens it for a company with no ratings. */
@RunWith(RobolectricTestRunner.class)
public class CommentAddActivityTest {

    @Before
    public void loggedIn() throws Exception {
        // Drops any login info cached by an earlier test, so the login below is the session the
        // activity reads.
        LoginSession.cachedInfo = null;
        BackendTestSupport.login("13900000001", "123456");
        // Resets Robolectric's toast record, so the count of two at the end holds only this test's
        // validation toasts.
        ShadowToast.reset();
    }

    /**
     * Each rating bar is a ViewGroup holding one clickable child per star, and stars is 1-based.
     * Rating 4 clicks child index 3.
     */
    private static void rate(CommentAddActivity a, int bar, int stars) {
        ((ViewGroup) a.findViewById(bar)).getChildAt(stars - 1).performClick();
    }

    @Test
    public void aRatedReviewIsPublishedAndTheRatingsOpen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentAddActivity.class);
        intent.putExtra("companyId", 500003L);
        CommentAddActivity a = Robolectric.buildActivity(CommentAddActivity.class, intent).setup().get();

        rate(a, R.id.comment_salary_ratingbar, 4);
        // Only the salary bar is rated, so submission stops at the environment check and nothing
        // is sent.
        a.findViewById(R.id.common_actionbar_right_btn).performClick();
        assertEquals(a.getString(R.string.comment_environment_toast), ShadowToast.getTextOfLatestToast());

        rate(a, R.id.comment_environment_ratingbar, 5);
        rate(a, R.id.comment_accommodation_ratingbar, 3);
        rate(a, R.id.comment_welfare_ratingbar, 4);
        ((EditText) a.findViewById(R.id.comment_edit)).setText("  还行  ");
        // All four bars are rated now, so the next check is the content. The padded text is
        // refused with the content toast.
        a.findViewById(R.id.common_actionbar_right_btn).performClick();
        assertEquals(a.getString(R.string.comment_content_toast), ShadowToast.getTextOfLatestToast());
        // The refusal leaves the field holding the trimmed text, with both leading and trailing
        // spaces removed.
        assertEquals("还行", ((EditText) a.findViewById(R.id.comment_edit)).getText().toString());

        ((EditText) a.findViewById(R.id.comment_edit)).setText("宿舍干净，工资按时发放。");
        a.findViewById(R.id.common_actionbar_right_btn).performClick();
        // Returns once the loading dialog shown during the save is gone or hidden.
        JobDetailActivityTest.waitIdle("the review to be saved");

        // Skips any other started intents until the ratings screen's intent. It must carry the
        // same company id the review was written for.
        Intent ratings = JobDetailActivityTest.started(a, CompanyDianPinActivity.class);
        assertNotNull(ratings);
        assertEquals(500003L, ratings.getLongExtra("companyId", 0));
        assertTrue(a.isFinishing());
        // Only the two refusals raised toasts, so the successful save adds none.
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
