/*
 * UI-thread task, posted when the connection comes up, that hides the message fragment's tip text.
 * It does nothing if the tip view has not been created.
 */
package com.evberio.worker.worker.home.fragment;

import android.view.View;

final class HideDisconnectedRunnable implements Runnable {
    final MessageConnectionListener2 listener;

    HideDisconnectedRunnable(MessageConnectionListener2 messageconnectionlistener2) {
        listener = messageconnectionlistener2;
    }

    @Override
    public final void run() {
        if (listener.fragment.tipText != null) {
            listener.fragment.tipText.setVisibility(View.GONE);
        }
    }
}
