/*
 * Click handler that forwards every click to the comment-add activity's confirmDiscard(), keeping
 * nothing but the activity reference.
 */
package com.evberio.worker.worker.recruit.activity;

import android.view.View;

final class CommentAddClickListener implements View.OnClickListener {

    final CommentAddActivity activity;

    CommentAddClickListener(CommentAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.confirmDiscard();
    }
}
