/*
 * UI-thread task that refreshes the social fragment's badge after a SocialPacketListener event.
 */
package com.evberio.worker.worker.home.fragment;

final class SocialRefreshRunnable implements Runnable {
    final SocialPacketListener listener;

    SocialRefreshRunnable(SocialPacketListener socialpacketlistener) {
        listener = socialpacketlistener;
    }

    @Override
    public final void run() {
        listener.fragment.refreshBadge();
    }
}
