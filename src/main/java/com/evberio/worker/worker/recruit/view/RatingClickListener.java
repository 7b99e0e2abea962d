/*
 * Click handler for the job detail rating view. If LoginSession reports auto-login it opens the
 * view's comment page, otherwise it starts the login flow.
 */
package com.evberio.worker.worker.recruit.view;

import android.view.View;

import com.evberio.worker.common.ui.LoginSession;

final class RatingClickListener implements View.OnClickListener {

	final JobDetailRatingView ratingView;
    RatingClickListener(JobDetailRatingView view) {
		ratingView = view;
	}

	@Override
	public final void onClick(View v) {
        if (LoginSession.isAutoLogin(ratingView.getContext())) {
            ratingView.openCommentPage();
        } else {
            LoginSession.goToLogin(ratingView.getContext());
        }
    }
}
