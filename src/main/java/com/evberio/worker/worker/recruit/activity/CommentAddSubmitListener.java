package com.evberio.worker.worker.recruit.activity;

import android.view.View;

/**
 * 按钮的点击监听器
 */
final class CommentAddSubmitListener implements View.OnClickListener {

	final CommentAddActivity activity;

	CommentAddSubmitListener(CommentAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// The publish button checks and submits the comment.
		CommentAddActivity.submitComment(activity);
	}
}
