package com.evberio.worker.worker.home.fragment;

import android.os.Handler;
import android.os.Message;

/**
 * Bound to the creating thread's looper. Each message runs animateContactIcon and schedules the next one.
 */
final class NearbyRefreshHandler extends Handler {
    final NearbyFragment fragment;

    NearbyRefreshHandler(NearbyFragment nearbyfragment) {
        super();
        fragment = nearbyfragment;
    }

    @Override
    public final void handleMessage(Message message) {
        NearbyFragment.animateContactIcon(fragment);
        // repeats itself every three seconds
        fragment.handler.sendEmptyMessageDelayed(0, 3000L);
        super.handleMessage(message);
    }
}
