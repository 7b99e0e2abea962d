/*
 * UI-thread task, posted on an XMPP connection error, that shows the disconnected text in the
 * message fragment's tip view if that view exists.
 */
package com.evberio.worker.worker.home.fragment;

import com.evberio.worker.R;

final class ShowDisconnectedRunnable implements Runnable {
    final MessageConnectionListener2 listener;

    ShowDisconnectedRunnable(MessageConnectionListener2 listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        if (listener.fragment.tipText != null) {
            listener.fragment.tipText.setText(R.string.commu_disconnected);
            // 0 is View.VISIBLE.
            listener.fragment.tipText.setVisibility(0);
        }
    }
}
