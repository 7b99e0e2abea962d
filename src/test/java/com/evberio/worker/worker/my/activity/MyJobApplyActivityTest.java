/*
 * Checks the applications screen. A new user applies to two jobs through the API with fixed
 * coordinates, and the screen must list both. A filter with no matches must raise a toast. Another
 * filter must keep both rows and set applyStatus to 1. A row tap must then start a screen with the
 * job id. The two static helpers wait for loading to end and pick a filter row.
 */
package com.evberio.worker.worker.my.activity;

import android.app.Dialog;
import android.widget.ListView;

import com.evberio.common.utils.DialogUtils;
import com.evberio.worker.R;
import com.evberio.worker.StandIns;
import com.evberio.worker.biz.BackendTestSupport;
import com.evberio.worker.biz.BackendTestSupport.Reply;
import com.evberio.worker.biz.api.ZhaopinApiImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

/**
 * My applications (M15): all applications are listed, the status filter narrows them (none is
 * waiting: the stand-in company invites at once), and a row opens the job.
 */
@RunWith(RobolectricTestRunner.class)
public class MyJobApplyActivityTest {

    /**
     * Loading counts as finished when no loading dialog exists or it is no longer showing, so this
     * returns at once if the screen never created one.
     */
    static void waitLoaded() throws Exception {
        StandIns.waitFor("the list", new Callable<Boolean>() {
            public Boolean call() {
                return DialogUtils.getLoadingDialog() == null || !DialogUtils.getLoadingDialog().isShowing();
            }
        });
    }

    static void filter(MyJobApplyActivity activity, int row) throws Exception {
        // The filter control is reached as the first child of the third child of the action-bar
        // right layout. Changing that layout breaks this lookup. The row is then chosen by
        // position in the latest dialog's list.
        android.view.ViewGroup right = (android.view.ViewGroup) activity.findViewById(R.id.common_actionbar_right_layout);
        ((android.view.ViewGroup) right.getChildAt(2)).getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView items = (ListView) dialog.findViewById(R.id.list_dialog_list);
        items.performItemClick(null, row, row);
        waitLoaded();
    }

    @Test
    public void applicationsAreListedFilteredAndOpened() throws Exception {
        BackendTestSupport.newUser("求职者");
        for (long jobId : new long[] { 600001, 600002 }) {
            Reply<Void> apply = new Reply<Void>();
            new ZhaopinApiImpl(RuntimeEnvironment.getApplication()).applyJob(jobId, 22.5, 113.9, apply);
            apply.ok();
        }
        MyJobApplyActivity activity = Robolectric.buildActivity(MyJobApplyActivity.class).setup().get();
        waitLoaded();
        assertEquals(2, activity.adapter.getCount());

        ShadowToast.reset();
        // Row 2 matches no application here, so the empty-filter toast must appear. Resetting
        // toasts first keeps an earlier toast from satisfying this check.
        filter(activity, 2);
        assertEquals(activity.getString(R.string.no_company_for_filter), ShadowToast.getTextOfLatestToast());
        filter(activity, 1);
        assertEquals(1, activity.applyStatus);
        assertEquals(2, activity.adapter.getCount());

        // The position skips the list's header views, so the tap lands on the first data row,
        // which must open job 600002.
        activity.listView.performItemClick(null, activity.listView.getHeaderViewsCount(), 0);
        assertEquals(600002L, org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getLongExtra("jobId", -1));
    }
}
