package com.evberio.communication.common.marketapplition;

import android.app.Activity;
import android.content.Intent;

/**
 * What an app of the input bar does: open a screen for the user, then use its result.
 */
public abstract class ApplicationTask {

    /**
     * Opens the app's screen for a result.
     */
    public abstract void start(Activity activity);

    /**
     * Handles the result of the screen opened by start; false when the result is not this task's.
     */
    public abstract boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
