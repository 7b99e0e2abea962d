/*
 * Forwards keyboard show and hide events from a KeyboardLayout to the activity's emotionView when
 * one is set.
 */
package com.evberio.worker.worker.ask.activity;

import com.evberio.common.view.KeyboardLayout;

final class AskPostKeyboardListener implements KeyboardLayout.KeyboardListener {
	final AskPostActivity activity;
	
    AskPostKeyboardListener(AskPostActivity askPostActivity) {
        this.activity = askPostActivity;
    }

    @Override
    public final void onKeyboardShown() {
        // emotionView may be null, and in that case each event is dropped instead of forwarded.
        if (this.activity.emotionView != null) {
            this.activity.emotionView.onKeyboardShown();
        }
    }

    @Override
    public final void onKeyboardHidden() {
        if (this.activity.emotionView != null) {
            this.activity.emotionView.onKeyboardHidden();
        }
    }
}
