package com.evberio.worker.worker.home.fragment;

final class DiscoverRefreshRunnable implements Runnable {
    final DiscoverFragment fragment;

    DiscoverRefreshRunnable(DiscoverFragment discoverfragment) {
        fragment = discoverfragment;
    }

    @Override
    public final void run() {
        // Skipped when no badge listener is set. Otherwise onBadgeChanged is called with true.
        if (fragment.badgeListener != null)
            fragment.badgeListener.onBadgeChanged(true);
    }
}
