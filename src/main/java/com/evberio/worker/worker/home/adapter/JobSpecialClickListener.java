/*
 * Handles a tap on the special row in the nearby-job list. It first logs a tracking event with a
 * fixed label under the adapter's context. It then starts the job-wanted screen when the session
 * allows auto login, or the login screen otherwise.
 */
package com.evberio.worker.worker.home.adapter;

import android.content.Intent;
import android.view.View;

import com.evberio.common.baseactivity.TrackActivity;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.worker.home.activity.JobWantedActivity;
import com.evberio.worker.worker.login.activity.LoginActivity;

final class JobSpecialClickListener implements View.OnClickListener {
    final JobAdapter adapter;

    JobSpecialClickListener(JobAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        TrackActivity.trackEvent(adapter.context, "\u9644\u8fd1\u62db\u8058\u6c42\u804c\u610f\u5411\u680f\u76ee");
        if (LoginSession.isAutoLogin(adapter.context)) {
            Intent intent = new Intent(adapter.context,JobWantedActivity.class);
            adapter.context.startActivity(intent);
        } else {
            Intent intent = new Intent(adapter.context, LoginActivity.class);
            adapter.context.startActivity(intent);
        }
    }
}
