/*
 * Runs on back presses registered with DialogBackRegistry. It makes the message fragment register
 * its listeners again.
 */
package com.evberio.worker.worker.home.fragment;

import com.evberio.worker.common.ui.DialogBackRegistry;

final class MessageFragmentListener implements DialogBackRegistry.BackPressable {
    final MessageFragment fragment;

    MessageFragmentListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleBack() {
        fragment.registerListeners();
        // Returns false in every case, after the re-registration has run.
        return false;
    }
}
