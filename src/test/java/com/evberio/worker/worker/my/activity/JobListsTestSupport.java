package com.evberio.worker.worker.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.evberio.worker.R;
import com.evberio.worker.biz.BackendTestSupport.Reply;
import com.evberio.worker.biz.api.ZhaopinApiImpl;
import com.evberio.worker.worker.recruit.activity.JobDetailActivity;

import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job rows of the Me lists: a tap on a row as the adapters wire it, and jobs collected through the backend. */
public final class JobListsTestSupport {

    private JobListsTestSupport() {
    }

    public static void tapRow(BaseAdapter adapter, ListView list, int position) {
        adapter.getView(position, null, list).findViewById(R.id.foot_normal_main_layout).performClick();
    }

    /** Taps a row in normal mode and returns the job id the detail screen was opened with. */
    public static long openedJob(Activity activity, BaseAdapter adapter, ListView list, int position) {
        tapRow(adapter, list, position);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(JobDetailActivity.class.getName(), detail.getComponent().getClassName());
        return detail.getLongExtra("jobId", -1);
    }

    public static void collect(long... jobIds) throws Exception {
        for (long jobId : jobIds) {
            Reply<Void> reply = new Reply<Void>();
            new ZhaopinApiImpl(RuntimeEnvironment.getApplication()).collectJob(jobId, reply);
            reply.ok();
        }
    }
}
