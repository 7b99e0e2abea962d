/*
 * Collapses the send-message view on any touch and returns false, so the touch still reaches the
 * view's own handling.
 */
package com.evberio.worker.worker.ask.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * 触摸
 */
final class AskTouchListener implements View.OnTouchListener {
    final AskDetailfragment fragment;

    AskTouchListener(AskDetailfragment askdetailfragment) {
        super();
        fragment = askdetailfragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        fragment.sendMessageView.collapse();
        return false;
    }
}
