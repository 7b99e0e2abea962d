/*
 * Reacts to the comment list adapter's action on the job detail rating view. A logged-in user is
 * taken to the view's comment page, and anyone else is sent to the login screen.
 */
package com.evberio.worker.worker.recruit.view;

import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.worker.recruit.comment.CommentAdapter;

final class JobDetailRatingListener implements CommentAdapter.ActionListener {

	final JobDetailRatingView ratingView;
	

	JobDetailRatingListener(JobDetailRatingView view) {
		this.ratingView = view;
	}

	@Override
    public final void onAction() {
        if (LoginSession.isAutoLogin(ratingView.getContext())) {
            ratingView.openCommentPage();
        } else {
            LoginSession.goToLogin(ratingView.getContext());
        }
    }
}
