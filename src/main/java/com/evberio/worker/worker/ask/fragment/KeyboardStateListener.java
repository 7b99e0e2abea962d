/*
 * Forwards keyboard shown and hidden events from the layout to the fragment's send-message view,
 * doing nothing while that view is null.
 */
package com.evberio.worker.worker.ask.fragment;

import com.evberio.common.view.KeyboardLayout;

/**
 * 键盘状态变化
 */
final class KeyboardStateListener implements KeyboardLayout.KeyboardListener {
    final AskDetailfragment fragment;

    KeyboardStateListener(AskDetailfragment askdetailfragment) {
        super();
        fragment = askdetailfragment;
    }

    @Override
    public final void onKeyboardShown() {
        // The null checks let keyboard events arrive before sendMessageView is set without
        // throwing.
        if (fragment.sendMessageView != null)
            fragment.sendMessageView.onKeyboardShown();
    }

    @Override
    public final void onKeyboardHidden() {
        if (fragment.sendMessageView != null) {
            fragment.sendMessageView.onKeyboardHidden();
        }
    }
}
