package com.evberio.communication.communication.activity;

import android.content.Intent;

import com.evberio.common.baseactivity.TrackFragmentActivity;
import com.evberio.communication.common.marketapplition.ApplicationTask;

/**
 * A screen with the input bar's apps: it starts an app's screen and gives the app its result.
 */
public class AppTaskFragmentActivity extends TrackFragmentActivity {

    private ApplicationTask runningTask;

    /**
     * Opens the task's screen; its result goes back to the task.
     */
    public void startTask(ApplicationTask task) {
        runningTask = task;
        task.start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (runningTask != null && runningTask.onActivityResult(requestCode, resultCode, data)) {
            runningTask = null;
        }
    }
}
