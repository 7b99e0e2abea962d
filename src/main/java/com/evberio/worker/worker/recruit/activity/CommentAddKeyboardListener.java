/*
 * Reacts to the soft keyboard showing or hiding on the comment screen. Each event posts a task
 * that scrolls the content to the bottom and, when an emotion panel exists, passes the event on to
 * it.
 */
package com.evberio.worker.worker.recruit.activity;

import android.view.View;

import com.evberio.common.view.KeyboardLayout;

/**
 * 键盘显示/隐藏监听器
 */
final class CommentAddKeyboardListener implements KeyboardLayout.KeyboardListener {

	final CommentAddActivity activity;

	CommentAddKeyboardListener(CommentAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onKeyboardShown() {
        // Posting runs the scroll on a later turn of the view's message queue instead of inside
        // this callback.
        this.activity.scrollView.post(new CommentAddOpenScrollTask(this));
        
        if(this.activity.emotionView != null) {
			this.activity.emotionView.setVisibility(View.VISIBLE);
            this.activity.emotionView.onKeyboardShown();
		}
	}

	@Override
	public final void onKeyboardHidden() {
		this.activity.scrollView.post(new CommentAddCloseScrollTask(this));
		
		if(this.activity.emotionView != null) {
            this.activity.emotionView.onKeyboardHidden();
		}	
	}
}
