/*
 * Tests the job intention flow for a fresh user. An empty list opens an add form, and the form is
 * filled from two dialog pickers and one picker activity. Saving the form, then pausing and
 * resuming the list, shows one intention. Opening that row shows a read-only form whose delete
 * action empties the list again. Each server round trip is followed by waitLoaded, which polls the
 * shared loading dialog until it is gone or hidden. pick always acts on the most recently shown
 * dialog, so multi-level choices are made by successive calls.
 */
package com.evberio.worker.worker.home.activity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evberio.commonzp.activity.CurrenPositonActivity;
import com.evberio.view.pulltorefresh.PullToRefreshListView;
import com.evberio.worker.R;
import com.evberio.worker.StandIns;
import com.evberio.worker.biz.BackendTestSupport;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.entity.net.JobWantedInfo;
import com.evberio.worker.worker.home.view.QidaStyleView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job intentions: the list (H6), adding one (H7) and deleting it (H8), for a new user. */
@RunWith(RobolectricTestRunner.class)
public class JobWantedActivityTest {

    /**
     * Runs before each test: clears the static cached login and registers a new user, so the list
     * starts empty.
     */
    @Before
    public void newUser() throws Exception {
        LoginSession.cachedInfo = null;
        BackendTestSupport.newUser("求职者");
    }

    private static ActivityController<JobWantedActivity> openList() throws Exception {
        final ActivityController<JobWantedActivity> c = Robolectric.buildActivity(JobWantedActivity.class).setup();
        waitLoaded();
        return c;
    }

    private static void waitLoaded() throws Exception {
        StandIns.waitFor("the answer", new Callable<Boolean>() {
            public Boolean call() {
                // Treats "no loading dialog at all" the same as "dialog hidden", so any state
                // without a visible loader counts as loaded.
                return com.evberio.common.utils.DialogUtils.getLoadingDialog() == null
                        || !com.evberio.common.utils.DialogUtils.getLoadingDialog().isShowing();
            }
        });
    }

    private static void pick(int position) {
        // Uses the latest dialog, so the second of two picks reaches the second-level dialog the
        // first pick opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView items = (ListView) dialog.getWindow().findViewById(R.id.contact_contact_listview);
        items.performItemClick(items.getAdapter().getView(position, null, items), position, 0);
    }

    private static String text(HelpToFindActivity a, int id) {
        // The form's fields are QidaStyleView, and their value is read through getText rather than
        // a TextView.
        return ((QidaStyleView) a.findViewById(id)).getText();
    }

    @Test
    public void anIntentionIsAddedThenListedThenDeleted() throws Exception {
        ActivityController<JobWantedActivity> list = openList();
        assertTrue(list.get().wantedList.isEmpty());

        list.get().findViewById(R.id.common_actionbar_right_img).performClick();
        Intent add = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(HelpToFindActivity.class.getName(), add.getComponent().getClassName());
        // The isSave extra set to true opens the form in add mode.
        assertTrue(add.getBooleanExtra("isSave", false));
        HelpToFindActivity form = Robolectric.buildActivity(HelpToFindActivity.class, add).setup().get();

        form.findViewById(R.id.where_layout).performClick();
        // The first pick chooses the province and the second the city, giving "广东 深圳". The saved
        // intention keeps only the city (checked below).
        pick(2);
        pick(1);
        assertEquals("广东 深圳", text(form, R.id.where_layout));

        form.findViewById(R.id.type_layout).performClick();
        // The job type comes from another activity. The test plays both sides: it builds the
        // picker from the recorded intent, clicks item 0, then feeds the picker's result code and
        // intent back to the form.
        ShadowActivity.IntentForResult typeIntent = shadowOf(form).getNextStartedActivityForResult();
        CurrenPositonActivity types = Robolectric.buildActivity(CurrenPositonActivity.class, typeIntent.intent).setup().get();
        ListView typeList = (ListView) types.findViewById(R.id.curren_position_list);
        typeList.performItemClick(null, 0, 0);
        shadowOf(form).receiveResult(typeIntent.intent, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        assertEquals("普工", text(form, R.id.type_layout));

        form.findViewById(R.id.salary_layout).performClick();
        // Salary item 3 is stored as "4000-5000元", as the assertion below shows.
        pick(3);
        ((EditText) form.findViewById(R.id.help_edittext)).setText("想找包吃住的厂");
        form.findViewById(R.id.help_btn).performClick();
        waitLoaded();
        assertTrue(form.isFinishing());

        // Pausing and resuming makes the list reload, and waitLoaded waits for that request.
        list.pause().resume();
        waitLoaded();
        assertEquals(1, list.get().wantedList.size());
        JobWantedInfo info = list.get().wantedList.get(0);
        assertEquals("深圳", info.getIntentionAddress());
        assertEquals("普工", info.getIntentionType());
        assertEquals("4000-5000元", info.getIntentionSalary());

        ListView rows = (ListView) ((PullToRefreshListView) list.get().findViewById(R.id.wanted_listview)).getRefreshableView();
        // Header views come before the data rows in the adapter, so the first intention sits at
        // getHeaderViewsCount().
        int position = rows.getHeaderViewsCount();
        TextView time = (TextView) rows.getAdapter().getView(position, null, rows).findViewById(R.id.time_txt);
        assertEquals("有效期至" + info.getIntentionExpireTime(), time.getText().toString());
        rows.performItemClick(rows.getAdapter().getView(position, null, rows), position, 0);
        Intent edit = shadowOf(list.get()).getNextStartedActivity();
        HelpToFindActivity shown = Robolectric.buildActivity(HelpToFindActivity.class, edit).setup().get();
        assertEquals("深圳", text(shown, R.id.where_layout));
        // Opened from a row, the form is read-only: the submit button is hidden, and the right
        // action bar button deletes the intention instead.
        assertFalse(shown.findViewById(R.id.help_btn).isShown());
        shown.findViewById(R.id.common_actionbar_right_btn).performClick();
        waitLoaded();
        assertTrue(shown.isFinishing());

        list.pause().resume();
        waitLoaded();
        assertTrue(list.get().wantedList.isEmpty());
    }
}
