/*
 * Runnable that, when run, sends AdvertisementActivity on to the main screen through skipToMain.
 */
package com.evberio.worker.worker.home.activity;

final class AdvertisementJumpTask implements Runnable {
    final AdvertisementActivity activity;

    AdvertisementJumpTask(AdvertisementActivity context) {
        this.activity = context;
    }

    @Override
    public final void run() {
        activity.skipToMain();
    }
}
