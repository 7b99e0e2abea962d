/*
 * Exercises the job detail screen as the job lists open it, with a jobId extra. Each test starts
 * logged out. The open helper waits until the detail scroll view becomes visible, which marks a
 * loaded job. The started helper walks the activity's queue of started intents to find one by
 * target class. The button helper searches a dialog's view tree for a labelled button, and
 * waitIdle polls until the shared loading dialog is gone. The other activity tests in this package
 * reuse text, started and waitIdle.
 */
package com.evberio.worker.worker.recruit.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evberio.communication.communication.activity.PositionActivity;
import com.evberio.view.pulltorefresh.PullToRefreshListView;
import com.evberio.worker.R;
import com.evberio.worker.StandIns;
import com.evberio.worker.biz.BackendTestSupport;
import com.evberio.worker.biz.api.ZhaopinApiImpl;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.entity.net.NearFriendInfo;
import com.evberio.worker.worker.chat.activity.ShareChoseActivity;
import com.evberio.worker.worker.friend.activity.PeopleDetailsActivity;
import com.evberio.worker.entity.net.PersonDetailsInfo;
import com.evberio.worker.worker.login.activity.LoginActivity;
import com.evberio.worker.worker.my.activity.MyResumeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The job detail screen (R1-R6, R8) against the stand-in backend: the job as the lists open it,
 * its location, who signed up, calling, collecting, sharing and signing up.
 */
@RunWith(RobolectricTestRunner.class)
public class JobDetailActivityTest {

    @Before
    public void loggedOut() {
        // Clears cached login info and ends the backend session, so tests that need a user log in
        // explicitly.
        LoginSession.cachedInfo = null;
        BackendTestSupport.logout();
        // Resets toast history, so getTextOfLatestToast reflects only this test's toasts.
        ShadowToast.reset();
    }

    /** Opens the detail as the job lists do (jobId extra) and waits until the job is shown. */
    public static JobDetailActivity open(long jobId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobDetailActivity.class);
        intent.putExtra("jobId", jobId);
        final JobDetailActivity activity = Robolectric.buildActivity(JobDetailActivity.class, intent).setup().get();
        StandIns.waitFor("the job detail", new Callable<Boolean>() {
            public Boolean call() {
                // The scroll view is shown only once a job has loaded. A missing or withdrawn job
                // keeps it GONE, so open would wait for such a job until StandIns.waitFor gives
                // up.
                return activity.findViewById(R.id.new_job_detai_activity_scrollview).getVisibility() == View.VISIBLE;
            }
        });
        return activity;
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the first queued intent whose component is the given class, or null if none is left.
     * Every intent before it is consumed, including implicit intents with no component, so a later
     * call cannot see them.
     */
    static Intent started(android.app.Activity a, Class<?> type) {
        Intent next = shadowOf(a).getNextStartedActivity();
        while (next != null && (next.getComponent() == null || !type.getName().equals(next.getComponent().getClassName()))) {
            next = shadowOf(a).getNextStartedActivity();
        }
        return next;
    }

    /**
     * Depth-first search in child order that returns the first Button whose text equals the label,
     * or null. A ViewGroup that is itself a matching Button is returned before its children are
     * searched.
     */
    static Button button(View view, String label) {
        if (view instanceof Button && label.equals(((Button) view).getText().toString())) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void waitIdle(String what) throws Exception {
        StandIns.waitFor(what, new Callable<Boolean>() {
            public Boolean call() {
                // Passes when no loading dialog was ever made or when the last one is hidden. The
                // wait relies on the request having shown the dialog before this check runs.
                return com.evberio.common.utils.DialogUtils.getLoadingDialog() == null
                        || !com.evberio.common.utils.DialogUtils.getLoadingDialog().isShowing();
            }
        });
    }

    @Test
    public void detailShowsJobCompanyAndOpensItsLocation() throws Exception {
        JobDetailActivity a = open(600001L);
        assertEquals("手机装配普工", text(a, R.id.new_jobdetail_jobname_txt));
        assertEquals("富达电子", text(a, R.id.new_company_textview));
        assertEquals("4000-5000元", text(a, R.id.new_jobdetail_salary_btn));
        assertTrue(text(a, R.id.new_jobdetail_address_txt).contains("深圳市宝安区西乡街道"));
        assertTrue(a.findViewById(R.id.job_detail_bottom).isShown());

        // Tapping the location row opens the map screen with the job's full address and
        // coordinates.
        a.findViewById(R.id.new_job_location_layout).performClick();
        Intent position = started(a, PositionActivity.class);
        assertEquals("深圳市宝安区西乡街道固戍工业区8栋", position.getStringExtra("address"));
        // A tolerance of 1e-6 compares the latitude within floating-point rounding.
        assertEquals(22.5937, position.getDoubleExtra("latitude", 0), 1e-6);
    }

    @Test
    public void aWithdrawnJobShowsTheServersHintAndNoContent() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobDetailActivity.class);
        intent.putExtra("jobId", 699999L);
        // Built without open, because a withdrawn job never shows the scroll view that open waits
        // for.
        JobDetailActivity a = Robolectric.buildActivity(JobDetailActivity.class, intent).setup().get();
        waitIdle("the detail answer");
        // The toast shows the server's message text unchanged.
        assertEquals("职位不存在或已下架", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.findViewById(R.id.new_job_detai_activity_scrollview).getVisibility());
        a.finish();
        // The default passed is true, so reading false proves the activity set the result extra
        // explicitly when finishing.
        assertEquals(false, shadowOf(a).getResultIntent().getBooleanExtra("isFootMark", true));
    }

    @Test
    public void signUpGridOpensWhoSignedUp() throws Exception {
        // A second seeded account signs up for job 600003, so the sign-up grid has at least one
        // person. It then logs out so the detail is viewed like the others.
        BackendTestSupport.login("13900000002", "123456");
        BackendTestSupport.Reply<Void> applied = new BackendTestSupport.Reply<Void>();
        new ZhaopinApiImpl(RuntimeEnvironment.getApplication()).applyJob(600003L, 22.59, 113.86, applied);
        applied.await();
        BackendTestSupport.logout();

        JobDetailActivity a = open(600003L);
        assertTrue(a.findViewById(R.id.job_detail_signup_layout).isShown());
        GridView grid = (GridView) a.findViewById(R.id.new_gridview_details);
        // Any grid cell opens the full list of people who signed up, carrying the same job id.
        grid.performItemClick(grid, 0, 0);
        Intent list = started(a, RegistrationActivity.class);
        assertEquals(600003L, list.getLongExtra("jobId", 0));

        final RegistrationActivity people = Robolectric.buildActivity(RegistrationActivity.class, list).setup().get();
        StandIns.waitFor("the people who signed up", new Callable<Boolean>() {
            public Boolean call() {
                return people.nearFriends.size() > 0;
            }
        });
        ListAdapter rows = ((ListView) ((PullToRefreshListView) people.findViewById(R.id.registration_listview))
                .getRefreshableView()).getAdapter();
        // Finds the list index of the known applicant by nickname. If the name repeats, the last
        // match wins.
        int mine = -1;
        for (int i = 0; i < people.nearFriends.size(); i++) {
            if ("李秀英".equals(((NearFriendInfo) people.nearFriends.get(i)).getNickname())) mine = i;
        }
        assertTrue(mine >= 0);
        ListView listView = (ListView) ((PullToRefreshListView) people.findViewById(R.id.registration_listview))
                .getRefreshableView();
        // Adds the header count, because adapter positions include the pull-to-refresh header
        // views while nearFriends does not.
        View row = rows.getView(listView.getHeaderViewsCount() + mine, null, listView);
        row.findViewById(R.id.rl_friend_item).performClick();
        Intent person = started(people, PeopleDetailsActivity.class);
        // The row's click passes the person as a serializable PersonDetailsInfo. User id 1002 is
        // the account that signed up above.
        assertEquals(1002L, ((PersonDetailsInfo) person.getSerializableExtra("detailsInfo")).getUserId());

        // a refresh while one for the same page is pending lists each person once
        int count = people.nearFriends.size();
        // Two refreshes are fired back to back, so the second starts while the first request for
        // the same page is still pending.
        new RegistrationRefreshListener(people).onPullDownToRefresh();
        new RegistrationRefreshListener(people).onPullDownToRefresh();
        StandIns.waitFor("the refreshed list", new Callable<Boolean>() {
            public Boolean call() {
                return people.pageIndex > 1;
            }
        });
        // After pageIndex moves past 1, the sleep and main-looper idle let a late second response
        // be delivered. The list size must still match the earlier count.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertEquals(count, people.nearFriends.size());
    }

    @Test
    public void callNeedsLoginThenDialsTheCompany() throws Exception {
        JobDetailActivity a = open(600001L);
        // Calling needs login, so a logged-out tap goes to the login screen instead of a dialog.
        a.findViewById(R.id.job_detail_bottom_btn1).performClick();
        assertNotNull(started(a, LoginActivity.class));

        BackendTestSupport.login("13900000001", "123456");
        a.findViewById(R.id.job_detail_bottom_btn1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        button(dialog.getWindow().getDecorView(), "拨打").performClick();
        // The dial intent is started from the application context rather than the activity, so it
        // is read from the application's shadow.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        // The tel: URI carries the company phone as stored, dash included.
        assertEquals("tel:0755-26880001", dial.getDataString());
    }

    @Test
    public void collectShowsTheCollectedIcon() throws Exception {
        // A fresh user has not collected this job, so the tap collects it rather than removing it.
        BackendTestSupport.newUser("收藏者");
        JobDetailActivity a = open(600002L);
        a.findViewById(R.id.job_detail_actionbar_store_iv).performClick();
        waitIdle("the collect answer");
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // Compares the drawable's source resource id, since drawable objects cannot be compared
        // directly.
        assertEquals(R.drawable.store_ico, shadowOf(((android.widget.ImageView) a
                .findViewById(R.id.job_detail_actionbar_store_iv)).getDrawable()).getCreatedFromResId());
        // Reopening the job loads it again from the backend, so the flag proves the collect was
        // stored on the server, not just in the icon.
        assertEquals(1, open(600002L).jobInfo.getIsCollected());
    }

    @Test
    public void shareOpensThePanelAndTheAppEntrySendsToAFriend() throws Exception {
        BackendTestSupport.login("13900000001", "123456");
        JobDetailActivity a = open(600001L);
        a.findViewById(R.id.job_detail_actionbar_share_iv).performClick();
        // Sharing first fetches a share link behind the loading dialog, and the platform panel
        // appears only after it returns.
        waitIdle("the share link");
        AlertDialog panel = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(panel.isShowing());
        ListView platforms = panel.getListView();
        // The app's own entry is the last item of the platform list, after any external platforms.
        int last = platforms.getCount() - 1;
        assertEquals(a.getString(R.string.app_name), platforms.getItemAtPosition(last));
        shadowOf(panel).clickOnItem(last);
        Intent chose = started(a, ShareChoseActivity.class);
        assertNotNull(chose);
    }

    @Test
    public void signUpWithIncompleteResumeOffersTheResume() throws Exception {
        // A brand-new user's resume is incomplete, so signing up shows the resume prompt instead
        // of applying.
        BackendTestSupport.newUser("新用户");
        JobDetailActivity a = open(600001L);
        a.findViewById(R.id.job_detail_bottom_btn3).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        button(dialog.getWindow().getDecorView(), "去完善简历").performClick();
        assertNotNull(started(a, MyResumeActivity.class));
    }
}
