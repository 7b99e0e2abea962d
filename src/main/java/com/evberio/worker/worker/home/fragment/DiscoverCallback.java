/*
 * Back-press hook that re-registers the discover fragment's XMPP listeners and returns false, so
 * the back press is not reported as consumed.
 */
package com.evberio.worker.worker.home.fragment;

import com.evberio.worker.common.ui.DialogBackRegistry;

final class DiscoverCallback implements DialogBackRegistry.BackPressable {
    final DiscoverFragment fragment;

    DiscoverCallback(DiscoverFragment discoverfragment) {
        fragment = discoverfragment;
    }

    @Override
    public final boolean handleBack() {
        fragment.registerXmppListeners();
        return false;
    }
}
