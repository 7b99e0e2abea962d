/*
 * Passes DiscoverFragment badge changes on to MainActivity: true shows the discover red point and
 * false hides it.
 */
package com.evberio.worker.worker.home.activity;

import com.evberio.worker.worker.home.fragment.DiscoverFragment;

final class MainDiscoverListener implements DiscoverFragment.BadgeListener {

    final MainActivity activity;

    MainDiscoverListener(MainActivity mainactivity) {
        super();
        activity = mainactivity;
    }

    @Override
    public final void onBadgeChanged(boolean flag) {

        if (flag)
            activity.showDiscoverRedPoint();
        else
            activity.hideDiscoverRedPoint();
    }
}
