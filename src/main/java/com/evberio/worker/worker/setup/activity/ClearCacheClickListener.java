/*
 * Dialog button listener for MainSetUpActivity: whichever button fires it, a SessionCacheCleaner
 * built on the activity runs on a new thread, so the click returns without waiting for cleaning.
 */
package com.evberio.worker.worker.setup.activity;

import android.content.DialogInterface;

import com.evberio.worker.biz.task.SessionCacheCleaner;

final class ClearCacheClickListener implements DialogInterface.OnClickListener {

    ClearCacheClickListener(MainSetUpActivity host) {
        this.activity = host;
    }

    private final MainSetUpActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SessionCacheCleaner cleaner = new SessionCacheCleaner(activity);
        (new Thread(cleaner)).start();
    }
}
